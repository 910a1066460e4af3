package pelmelix.common.internal.utils;

import android.content.Context;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.telecom.TelecomManager;

import com.android.internal.telephony.ITelephony;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.utils.Log;

/**
 * 按服务名取得的电话服务：拨号经ITelephony，挂断和未接来电通知经TelecomManager
 */
final class InnerTelephonyProxy implements ITelephonyProxy {

	private static final String TAG = "InnerTelephonyProxy";
	private final String mServiceName;

	InnerTelephonyProxy(String serviceName) {
		mServiceName = serviceName;
	}

	@Override
	public void call(String number) {
		ITelephony telephony = ITelephony.Stub.asInterface(ServiceManager.checkService(mServiceName));
		if (telephony == null) {
			return;
		}
		try {
			telephony.call(PELMELIXContext.getApplicaionContext().getPackageName(), number);
		} catch (RemoteException e) {
			Log.e(TAG, e);
		}
	}

	@Override
	public void cancelMissedCallsNotification() {
		telecom().cancelMissedCallsNotification();
	}

	@Override
	public boolean endCall() {
		return telecom().endCall();
	}

	@Override
	/** TelecomManager挂断当前通话，与卡槽无关 */
	public boolean endCall(int slot) {
		return endCall();
	}

	private static TelecomManager telecom() {
		return (TelecomManager) PELMELIXContext.getApplicaionContext().getSystemService(Context.TELECOM_SERVICE);
	}
}
