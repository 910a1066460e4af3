package com.pelmelix.bg.module.permission;

import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;
import com.tencent.hookframework.ipc.Static;

import pelmelix.common.module.permission.PermissionRequestIDs;
import pelmelix.common.module.permission.PermissionRequestInfo;

/**
 * TelephonyRegistry stub. Phone state listeners (which report the cell location) ask for rid 12; a
 * denied listen registers nothing.
 */
class TelephonyRegistryDummyServiceStub extends DummyServiceStub {

	TelephonyRegistryDummyServiceStub(PermissionManagerImpl admin) {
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
		if (code == Static.TelephonyRegistryService.listen) {
			ret = 1;
			outReply.writeNoException();
		}
		return ret;
	}

	@Override
	protected PermissionRequestInfo getPermissionRequestInfo(HookCallbackContext inContext) throws RemoteException {
		PermissionRequestInfo req = null;
		final int code = inContext.mCode;
		if (code == Static.TelephonyRegistryService.listen) {
			req = newRequestInfo(inContext, PermissionRequestIDs.RID_LOCATION);
		}
		return req;
	}
}
