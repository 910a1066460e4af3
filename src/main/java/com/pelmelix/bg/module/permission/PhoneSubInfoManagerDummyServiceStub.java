package com.pelmelix.bg.module.permission;

import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;
import com.tencent.hookframework.ipc.Static;

import pelmelix.common.module.permission.PermissionRequestIDs;
import pelmelix.common.module.permission.PermissionRequestInfo;

/**
 * PhoneSubInfo stub. Reads of the phone's identity ask for rid 1; a denied read answers null.
 */
class PhoneSubInfoManagerDummyServiceStub extends DummyServiceStub {

	PhoneSubInfoManagerDummyServiceStub(PermissionManagerImpl admin) {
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
		if (code == Static.PhoneSubInfoManagerService.getDeviceId
				|| code == Static.PhoneSubInfoManagerService.getIccSerialNumber
				|| code == Static.PhoneSubInfoManagerService.getLine1Number
				|| code == Static.PhoneSubInfoManagerService.getSubscriberId) {
			ret = 1;
			outReply.writeNoException();
			outReply.writeString(null);
		}
		return ret;
	}

	@Override
	protected PermissionRequestInfo getPermissionRequestInfo(HookCallbackContext inContext) throws RemoteException {
		PermissionRequestInfo req = null;
		final int code = inContext.mCode;
		if (code == Static.PhoneSubInfoManagerService.getDeviceId
				|| code == Static.PhoneSubInfoManagerService.getIccSerialNumber
				|| code == Static.PhoneSubInfoManagerService.getLine1Number
				|| code == Static.PhoneSubInfoManagerService.getSubscriberId) {
			req = newRequestInfo(inContext, PermissionRequestIDs.RID_PHONE_INFO);
		}
		return req;
	}
}
