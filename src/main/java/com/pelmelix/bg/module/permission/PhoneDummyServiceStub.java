package com.pelmelix.bg.module.permission;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;
import com.tencent.hookframework.ipc.Static;

import java.util.ArrayList;

import pelmelix.common.module.permission.PermissionRequestIDs;
import pelmelix.common.module.permission.PermissionRequestInfo;

/**
 * Phone stub. Calls and dials ask for rid 0, cell location queries for rid 12. A denied call is
 * answered as done with nothing done.
 */
class PhoneDummyServiceStub extends DummyServiceStub {

	PhoneDummyServiceStub(PermissionManagerImpl admin) {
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
		if (code == Static.PhoneManagerService.call
				|| code == Static.PhoneManagerService.dial) {
			ret = 1;
			outReply.writeNoException();
		} else if (code == Static.PhoneManagerService.getCellLocation) {
			ret = 1;
			outReply.writeNoException();
			outReply.writeInt(0);
		} else if (code == Static.PhoneManagerService.getNeighboringCellInfo) {
			ret = 1;
			outReply.writeNoException();
			outReply.writeTypedList(new ArrayList<Parcelable>());
		} else if (code == Static.PhoneManagerService.updateServiceLocation) {
			ret = 1;
			outReply.writeNoException();
		}
		return ret;
	}

	@Override
	protected PermissionRequestInfo getPermissionRequestInfo(HookCallbackContext inContext) throws RemoteException {
		PermissionRequestInfo req = null;
		final int code = inContext.mCode;
		if (code == Static.PhoneManagerService.call
				|| code == Static.PhoneManagerService.dial) {
			req = newRequestInfo(inContext, PermissionRequestIDs.RID_CALL);
		} else if (code == Static.PhoneManagerService.getCellLocation
				|| code == Static.PhoneManagerService.getNeighboringCellInfo
				|| code == Static.PhoneManagerService.updateServiceLocation) {
			req = newRequestInfo(inContext, PermissionRequestIDs.RID_LOCATION);
		}
		return req;
	}
}
