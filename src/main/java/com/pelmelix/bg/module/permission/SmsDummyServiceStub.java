package com.pelmelix.bg.module.permission;

import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;
import com.tencent.hookframework.ipc.Static;

import pelmelix.common.module.permission.PermissionRequestIDs;
import pelmelix.common.module.permission.PermissionRequestInfo;

/**
 * Sms stub. Sending asks for rid 4; a denied send is answered as done with nothing sent.
 */
class SmsDummyServiceStub extends DummyServiceStub {

	SmsDummyServiceStub(PermissionManagerImpl admin) {
		super(admin);
	}

	@Override
	protected int onNonConifgCallback(HookCallbackContext inContext,
			HookCallbackContext outContext) {
		return 2;
	}

	@Override
	protected int onConifgApprovedCallback(HookCallbackContext inContext,
			HookCallbackContext outContext) {
		int ret = 2;
		final int code = inContext.mCode;
		final Parcel outReply = outContext.mReply;
		if (code == Static.SmsManagerService.sendData
				|| code == Static.SmsManagerService.sendMultipartText
				|| code == Static.SmsManagerService.sendText
				|| code == Static.SmsManagerService.sendTextwithOptions) {
			ret = 1;
			outReply.writeNoException();
		}
		return ret;
	}

	@Override
	protected PermissionRequestInfo getPermissionRequestInfo(HookCallbackContext inContext) throws RemoteException {
		PermissionRequestInfo req = null;
		final int code = inContext.mCode;
		if (code == Static.SmsManagerService.sendData
				|| code == Static.SmsManagerService.sendMultipartText
				|| code == Static.SmsManagerService.sendText
				|| code == Static.SmsManagerService.sendTextwithOptions) {
			req = newRequestInfo(inContext, PermissionRequestIDs.RID_SMS);
		}
		return req;
	}
}
