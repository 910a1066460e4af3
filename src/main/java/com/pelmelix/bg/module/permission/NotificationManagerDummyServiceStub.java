package com.pelmelix.bg.module.permission;

import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;

import pelmelix.common.module.permission.PermissionRequestInfo;

/**
 * Notification stub. Notifications are not tied to a permission request here, so every call passes
 * through.
 */
class NotificationManagerDummyServiceStub extends DummyServiceStub {

	NotificationManagerDummyServiceStub(PermissionManagerImpl admin) {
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
		return 2;
	}

	@Override
	protected PermissionRequestInfo getPermissionRequestInfo(HookCallbackContext inContext) throws RemoteException {
		return null;
	}
}
