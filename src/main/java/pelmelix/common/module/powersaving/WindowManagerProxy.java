package pelmelix.common.module.powersaving;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.view.IWindowManager;

import pelmelix.common.utils.Log;

/**
 * 系统窗口服务的动画倍数（需要SET_ANIMATION_SCALE）
 */
class WindowManagerProxy {
	private static final String TAG = "WindowManagerProxy";
	private final IWindowManager mWindowManager = IWindowManager.Stub.asInterface(ServiceManager.getService("window"));

	/** @return 各动画倍数，取不到时为null */
	float[] getAnimationScales() {
		if (mWindowManager == null) {
			return null;
		}
		try {
			return mWindowManager.getAnimationScales();
		} catch (RemoteException e) {
			Log.w(TAG, "getAnimationScales", e);
			return null;
		}
	}

	void setAnimationScales(float[] scales) {
		if (mWindowManager == null || scales == null) {
			return;
		}
		try {
			mWindowManager.setAnimationScales(scales);
		} catch (RemoteException | SecurityException e) {
			Log.w(TAG, "setAnimationScales", e);
		}
	}
}
