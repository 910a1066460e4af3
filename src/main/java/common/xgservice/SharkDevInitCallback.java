/*
 * Turns the server's reply to a device-init request into a success flag and passes it to the
 * report listener currently stored on the manager. The manager passes itself in, so the listener
 * reached here is whichever one its most recent reportToken call saved.
 */
package common.xgservice;

import common.shark.request.ResponseCallback;
import common.utils.FileTypeUtils;
import common.utils.LogUtils;

import smd.sharkauto.MESecure.SCESecureDevInit;

/**
 * DevInit响应处理
 */
class SharkDevInitCallback implements  ResponseCallback{
    final XGSharkManager mngr;

    SharkDevInitCallback(XGSharkManager mngr){
        this.mngr = mngr;
    }

    @Override
    public void onComplete(Object responseData, Object contextData, String errorString) {
        handleDevInitResult((SCESecureDevInit)responseData, contextData, errorString);
    }

    /**
     * 设备上报Token到服务器的结果处理
     * @param scDevInit 响应对象
     * @param contextData 上下文对象
     * @param errorString 错误字串
     */
    public void handleDevInitResult(SCESecureDevInit scDevInit, Object contextData, String errorString){
        // Success needs both a blank error string and a zero return code; for example, a null
        // error with ret 3 still gives false. When the error string is not blank, the response
        // object is not read at all.
        Boolean reportSuccess = FileTypeUtils.isBlank(errorString) && scDevInit.retVal.ret == 0;
        LogUtils.info("xgRegister", "report to srv error:" + errorString);
        //设备上报这个Token到服务器结果回调
        if(mngr.reportListener != null){
            mngr.reportListener.onReport(reportSuccess);
        }
    }
}
