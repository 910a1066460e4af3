package com.pelmelix.bg.module.permission;

import android.os.RemoteException;
import android.util.SparseArray;

import com.tencent.hookframework.client.AbsHookCallback;
import com.tencent.hookframework.client.ProxyBinderManager;
import com.tencent.hookframework.ipc.HookCallbackContext;
import com.tencent.hookframework.ipc.Static;

/**
 * Registers one stub per hooked service. HOOKING_SERVICE_IDS, HOOKING_SERVICE_METHODS,
 * HOOKING_SERVICE_AVAILABILITIES and mCallbackStubs are parallel arrays, so row i of each must
 * describe the same service. Reordering one without the others binds methods to the wrong stub.
 */
class DummyServiceProxy{
	
	
	private static final int[] HOOKING_SERVICE_IDS = {
		0,
		1,
		2,
		5,
		6,
		4,
		7,
	};
	
	private static final int[][] HOOKING_SERVICE_METHODS = {
		{
			Static.ActivityManagerService.getContentProvider,
			Static.ActivityManagerService.startActivity,
			Static.ActivityManagerService.startService,
			Static.ActivityManagerService.forceStopPackage,
		},
		
	    {
			Static.LocationManagerService.getAllProviders,
			Static.LocationManagerService.getProviders,
			Static.LocationManagerService.getBestProvider,
			Static.LocationManagerService.requestLocationUpdates,
			Static.LocationManagerService.requestLocationUpdatesPI,
			Static.LocationManagerService.getLastKnownLocation,
			Static.LocationManagerService.isProviderEnabled,
			Static.LocationManagerService.addGpsStatusListener,
		},
		
		{
			Static.NotificationManagerService.enqueueNotificationWithTag,
		},
		
		{
			Static.PhoneManagerService.call,
			Static.PhoneManagerService.dial,
			Static.PhoneManagerService.getCellLocation,
			Static.PhoneManagerService.getNeighboringCellInfo,
			Static.PhoneManagerService.updateServiceLocation,
		},
		
		{
			Static.PhoneSubInfoManagerService.getDeviceId,
			Static.PhoneSubInfoManagerService.getIccSerialNumber,
			Static.PhoneSubInfoManagerService.getLine1Number,
			Static.PhoneSubInfoManagerService.getSubscriberId,
		},
		
		{
			Static.SmsManagerService.sendData,
			Static.SmsManagerService.sendMultipartText,
			Static.SmsManagerService.sendText,
			Static.SmsManagerService.sendTextwithOptions,
		},
		
		{
			Static.TelephonyRegistryService.listen,			
		},
	};

	//是否有该service
	private final static boolean[] HOOKING_SERVICE_AVAILABILITIES = {
		Static.ActivityManagerService.DESCRIPTOR != null,
		Static.LocationManagerService.DESCRIPTOR != null,
		Static.NotificationManagerService.DESCRIPTOR != null,
		Static.PhoneManagerService.DESCRIPTOR != null,
		Static.PhoneSubInfoManagerService.DESCRIPTOR != null,
		Static.SmsManagerService.DESCRIPTOR != null,
		Static.TelephonyRegistryService.DESCRIPTOR != null,
	};
	
	private final AbsHookCallback[] mCallbackStubs ;
	private SparseArray<AbsHookCallback> mServiceIdToCallbackStubs ;
	
	private PermissionManagerImpl mAdmin;
	
	/**
	 * Raises the priority of the first thread that delivers a call to this callback. The flag is
	 * per callback, so later threads keep their own priority.
	 */
	static final class StubToEngineCallback extends AbsHookCallback {
		
		private DummyServiceStub mStub;
		private boolean mHasSetMaxPriority;
		
		StubToEngineCallback(DummyServiceStub stub) {
			mStub = stub;
		}

		@Override
		public int onCallback(HookCallbackContext inContext,
				HookCallbackContext outContext) throws RemoteException {
			if (!mHasSetMaxPriority) {
				Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
				// Sets the nice value of the calling thread only.
				android.os.Process.setThreadPriority(-1);
				mHasSetMaxPriority = true;
			}
			return mStub.onCallback(inContext, outContext);
		}
		
	}
	
	
	DummyServiceProxy(PermissionManagerImpl admin) {
		mAdmin = admin;		
		
		mCallbackStubs = new AbsHookCallback[] {
				new StubToEngineCallback(new ActivityManagerDummyServiceStub(admin)),
				new StubToEngineCallback(new LocationManagerDummyServiceStub(admin)),
				new StubToEngineCallback(new NotificationManagerDummyServiceStub(admin)),
				new StubToEngineCallback(new PhoneDummyServiceStub(admin)),
				new StubToEngineCallback(new PhoneSubInfoManagerDummyServiceStub(admin)),
				new StubToEngineCallback(new SmsDummyServiceStub(admin)),
				new StubToEngineCallback(new TelephonyRegistryDummyServiceStub(admin)),
		};
		
		// append accepts the out-of-order id 4 after 6; SparseArray then falls back to a sorted
		// insert.
		mServiceIdToCallbackStubs = new SparseArray<AbsHookCallback>(16);		
	}
	
	void addCallbacks() {
		final ProxyBinderManager pbm = mAdmin.mPbm;
		
		for (int i=0; i<HOOKING_SERVICE_IDS.length; ++i) { 
			// A service whose descriptor is null is skipped entirely: no stub is mapped and no
			// methods are hooked.
			if (HOOKING_SERVICE_AVAILABILITIES[i]) {
				final int serviceID = HOOKING_SERVICE_IDS[i];
				final AbsHookCallback callbackStub = mCallbackStubs[i];
				
				mServiceIdToCallbackStubs.append(serviceID, callbackStub); 				
				
				int[] methodIDs = HOOKING_SERVICE_METHODS[i];
				for (int j=0; j<methodIDs.length; ++j) {
					int methodID = methodIDs[j];
					// Method ids of -1 are not registered.
					if (methodID != -1) {
						pbm.addHookCallback(
								serviceID, methodID, callbackStub);	
					}
				}

			}			
		}
	}
	
}
