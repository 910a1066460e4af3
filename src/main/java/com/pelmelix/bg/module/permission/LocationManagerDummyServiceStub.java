package com.pelmelix.bg.module.permission;

import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;
import com.tencent.hookframework.ipc.Static;

import java.util.ArrayList;

import pelmelix.common.module.permission.PermissionRequestInfo;

/**
 * Location stub: when the config denies a call, it answers with empty results instead of real
 * data.
 */
public class LocationManagerDummyServiceStub extends DummyServiceStub {

	public LocationManagerDummyServiceStub(PermissionManagerImpl admin) {
		super(admin);
	}

	/**
	 * Always 2, so every location call goes straight to the permission check.
	 */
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
		
		if (code ==  Static.LocationManagerService.getAllProviders
				|| code == Static.LocationManagerService.getProviders) {
			ret = 1;
			
			// An empty provider list, not null.
			outReply.writeNoException();
			outReply.writeStringList(new ArrayList<String>());
			
		} else if (code == Static.LocationManagerService.getBestProvider) {
			ret = 1;
			
			outReply.writeNoException();
			outReply.writeString(null);
			
		} else if ((code == Static.LocationManagerService.requestLocationUpdates)
				|| (code == Static.LocationManagerService.requestLocationUpdatesPI)) {
			
			ret = 1;
			
			outReply.writeNoException();
			
		} else if (code == Static.LocationManagerService.getLastKnownLocation) {
			ret = 1;
			
			outReply.writeNoException();
			// A 0 in the parcelable slot reads as a null Location. For isProviderEnabled and
			// addGpsStatusListener below, 0 reads as false.
			outReply.writeInt(0);
		} else if (code == Static.LocationManagerService.isProviderEnabled) {
			ret = 1;
			
			outReply.writeNoException();
			outReply.writeInt(0);
		} else if (code == Static.LocationManagerService.addGpsStatusListener) {
			ret = 1;
			
			outReply.writeNoException();
			outReply.writeInt(0);
		}
		return ret;
	}

	@Override
	protected PermissionRequestInfo getPermissionRequestInfo(HookCallbackContext inContext) throws RemoteException {
		PermissionRequestInfo req = null;
		
		final int code = inContext.mCode;
		
		if (code == Static.LocationManagerService.getAllProviders
				|| code == Static.LocationManagerService.getProviders
				|| code == Static.LocationManagerService.getBestProvider
				|| code == Static.LocationManagerService.isProviderEnabled
				|| code == Static.LocationManagerService.requestLocationUpdates
				|| code == Static.LocationManagerService.requestLocationUpdatesPI
				|| code == Static.LocationManagerService.addGpsStatusListener
				|| code == Static.LocationManagerService.getLastKnownLocation) {
			// Every hooked location call maps to rid 12. No parcel is read here, so no rewind is
			// needed.
			req = newRequestInfo(inContext, 12);
		}
		
		return req;
	}

}
