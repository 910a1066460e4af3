/*
 * Logs the outcome of the push SDK's unregister call. Neither branch changes any state, so a
 * failed unregister is not retried.
 */
package common.xgservice;

import com.tencent.android.tpush.XGIOperateCallback;

import common.utils.LogUtils;

/**
 * 信鸽注销回调
 */
final class XGUnregisterCallback implements XGIOperateCallback {
    @Override
    public void onSuccess(Object object, int i) {
        LogUtils.info("xgUnRegister", "xgserver unregister succeed");
    }

    @Override
    public void onFail(Object object, int errorCode, String msg) {
        LogUtils.info("xgUnRegister", "xgserver unregister failed, error:" + msg);
    }
}
