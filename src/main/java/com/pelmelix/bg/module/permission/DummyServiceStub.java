package com.pelmelix.bg.module.permission;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import com.tencent.hookframework.ipc.HookCallbackContext;

import pelmelix.bg.module.permission.IUserDummyServiceCallback;
import pelmelix.common.module.permission.PermissionRequestInfo;
import pelmelix.common.module.permission.PermissionTable;
import pelmelix.common.module.permission.RidEnableList;
import pelmelix.common.utils.Log;

/**
 * Shared flow for a hooked service. The non-config pass runs first, then the permission table and
 * the user decide whether the call is replaced.
 */
abstract class DummyServiceStub {
	private static final String TAG = "DummyServiceStub";
	
	protected PermissionManagerImpl mAdmin;
	
	protected DummyServiceStub(PermissionManagerImpl admin) {
		mAdmin = admin;
	}
	
	protected void beginRead() {
		mAdmin.beginRead();
	}

	protected void endRead() {
		mAdmin.endRead();
	}
	
	protected void beginWrite() {
		mAdmin.beginWrite();			
	}

	protected void endWrite() {
		mAdmin.endWrite();
	}
	
	protected PermissionTable getPermissionTable() {
		return mAdmin.mPermissionTable;
	}	
	
	protected final Context getContext() {
		return mAdmin.mPermissionManagerContext.mContext;
	}
	
	/**
	 * A null enable list counts as every rid disabled.
	 */
	protected boolean isRidEnable(int rid) {
		boolean ret = false;
		final RidEnableList ridEnables = mAdmin.mRidEnables;
		if (ridEnables != null) {
			ret = ridEnables.get(rid);
		}
		return ret;
	}
	
	protected boolean isAnyRidEnable() {
		boolean ret = false;
		final RidEnableList ridEnables = mAdmin.mRidEnables;
		if (ridEnables != null) {
			ret = ridEnables.isAnyRidEnable();
		}
		return ret;
	}
	
	private IUserDummyServiceCallback getUserCallback() {
		return mAdmin.mUserCallback;
	}
	
	protected static PermissionRequestInfo newRequestInfo(HookCallbackContext context) {
		PermissionRequestInfo ret = new PermissionRequestInfo(context.mCallingPid, context.mCallingUid);
		ret.mPid = context.mCallingPid;
		ret.mUid = context.mCallingUid;
		return ret;
	}
	
	protected static PermissionRequestInfo newRequestInfo(HookCallbackContext context, int rid) {
		PermissionRequestInfo ret = newRequestInfo(context);
		ret.mRid = rid;
		return ret;
	}
	
	/**
	 * The read lock is held for the whole call, including a wait for the user's answer. The
	 * elapsed time is logged at rising levels: under 1 s debug, under 5 s warn, otherwise error.
	 */
	int onCallback(HookCallbackContext inContext,
			HookCallbackContext outContext) throws RemoteException {
		int ret = 2;
		long start = SystemClock.uptimeMillis();
		try {
			Log.d(TAG, "onCallback() service = " + inContext.mServiceID	+ " code = " + inContext.mCode);

			beginRead();
			
			ret = onNonConifgCallback(inContext, outContext); //2 means not handled yet; anything else is returned as is
			if (ret != 2) {
				return ret;
			}
			
			// The non-config pass may have consumed the parcels, so all four are rewound before
			// the config pass reads them again.
			Parcel[] parcels = new Parcel[] {inContext.mData, inContext.mReply, outContext.mData, outContext.mReply};
			for (int i = 0; i < parcels.length; i++) { // rewind all parcels
				parcels[i].setDataPosition(0);
			}
			
			//查看配置 用户还是否需要确认
			if (shouldHookByConfig(inContext, outContext)) {
				// 重新设置位置
				for (int i = 0; i < parcels.length; i++) {
					// getPermissionRequestInfo consumed inData, so the parcels are rewound again.
					parcels[i].setDataPosition(0);
				}
				ret = onConifgApprovedCallback(inContext, outContext);							
			} 

		} finally {
			endRead();
			
			long elapsed = SystemClock.uptimeMillis() - start;
			
			if (elapsed < 1000) {
				Log.d(TAG, "onCallback() service = " + inContext.mServiceID + " code = " + inContext.mCode + " elapsed " + elapsed);
			} else if (elapsed < 5000) {
				Log.w(TAG, "onCallback() service = " + inContext.mServiceID + " code = " + inContext.mCode + " elapsed " + elapsed);
			} else {
				Log.e(TAG, "onCallback() service = " + inContext.mServiceID + " code = " + inContext.mCode + " elapsed " + elapsed);
			}
		}

		return ret;
	}
	
	/**
	 * True means the stub answers the call instead of the system. A missing table, missing user
	 * callback, null request or disabled rid always gives false, so the call passes through.
	 */
	private boolean shouldHookByConfig(HookCallbackContext inContext,
			HookCallbackContext outContext) throws RemoteException {
		
		//used return value
		boolean ret = false;
		
		PermissionTable permTable = getPermissionTable();
		if (permTable != null) { // 必须有数据才进行
			
			final IUserDummyServiceCallback userCallback = getUserCallback();
			
			if (userCallback != null) { //必须有用户回调才进行处理
						
				//build RequestInfo 
				PermissionRequestInfo req = getPermissionRequestInfo(inContext);
							
				if (req != null) {			
									
					boolean isRidEnable = isRidEnable(req.mRid);						
					
					if (isRidEnable) {										
						
						//允许、禁止、询问
						final int permValue = permTable.getValue(inContext.mCallingUid, req.mRid);
						req.mValue = permValue;
						int userAction = permValue;
						
						// Value 0 allows, 1 denies, and 2 asks the user, where any nonzero answer
						// denies. An unknown value leaves ret false.
						if (permValue == 2) {
							userAction = mAdmin.safeNotifyUserOnRequestAsked(req);
						}
						
						switch (permValue) {
						case 0:
							mAdmin.safeNotifyUserOnRequestAccepted(req);
							ret = false;
							break;
						case 1:
							mAdmin.safeNotifyUserOnRequestAborted(req);		
							ret = true;
							break;
						case 2:
							ret = userAction != 0;
							break;
						default:
							break;
						}		
							
					}			
						
				}// req end	

					
			}
		} // permTable end
		
		return ret;
	}
	
	protected abstract int onNonConifgCallback(HookCallbackContext inContext,
		HookCallbackContext outContext);
	
	protected abstract int onConifgApprovedCallback(HookCallbackContext inContext,
			HookCallbackContext outContext);
	
	protected abstract PermissionRequestInfo getPermissionRequestInfo(HookCallbackContext inContext) throws RemoteException;
	
}
