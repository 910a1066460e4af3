package com.pelmelix.bg.module.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;
import com.tencent.hookframework.ipc.Static;
import com.pelmelix.common.PELMELIXContextInternal;

import pelmelix.common.TMServiceFactory;
import pelmelix.common.module.permission.PermissionRequestInfo;
import pelmelix.common.module.software.AppEntity;
import pelmelix.common.utils.Log;
import pelmelix.common.utils.SDKUtil;

/**
 * Hooks the activity manager calls. Every reader here must consume the request parcel in the order
 * the activity manager writes it (interface token, caller binder, Intent, resolved type), because
 * reads are positional.
 */
class ActivityManagerDummyServiceStub extends DummyServiceStub {
	
	private static final String TAG = "ActivityManagerDummyServiceStub";
	private static final String MMS_PKG = "com.android.mms";
	
	private int mSmsUid = -1;
	
	private String mLaststartApp;
	
	public ActivityManagerDummyServiceStub(PermissionManagerImpl admin) {
		super(admin);
		
		//init mms uid
		AppEntity appInfo = TMServiceFactory.getSystemInfoService().getAppInfo(MMS_PKG,1);
		
		if (appInfo != null) {
			mSmsUid = appInfo.getUid();
		}
	}
	
	/**
	 * Returns 1 when a reply has been written here and 2 to let the call go on. The start paths
	 * are looked at only while at least one rid is enabled.
	 */
	@Override
	protected int onNonConifgCallback(HookCallbackContext inContext,
			HookCallbackContext outContext) {
		final int code = inContext.mCode;
		// 2: not handled here, the system service runs as usual
		int ret = 2;
		//需要校验权限的 
		if (isAnyRidEnable()) {	
			if (code == Static.ActivityManagerService.startActivity) {				
				ret = onNonConfigStartActivity(inContext, outContext); 
			} else if (code == Static.ActivityManagerService.startService) {
				
				ret = onNonConfigStartService(inContext, outContext); 
			}
			
		}else if (code == Static.ActivityManagerService.forceStopPackage) {
			
			ret = onNonConfigForceStopPackage(inContext, outContext); 
			
		}
		
		return ret;
	}	

	/**
	 * The caller is told the package only when it differs from the last one seen, so repeated
	 * starts of the same app notify once. Reading the Intent consumes inData; the base class
	 * rewinds it before any later pass.
	 */
	private int onNonConfigStartActivity(HookCallbackContext inContext,HookCallbackContext outContext) {
		int ret = 2;
		
		Parcel inData = inContext.mData;			
		final String descriptor = Static.ActivityManagerService.DESCRIPTOR;
		inData.enforceInterface(descriptor);
		
		inData.readStrongBinder(); //caller
		Intent intent = Intent.CREATOR.createFromParcel(inData); // intent
		
		inData.readString();				
		
		intent.getAction();
		String uri = intent.getDataString();
		
		ComponentName cn = intent.getComponent();
		if (cn != null) {
			String pkgName = cn.getPackageName();
			if (pkgName != null && !pkgName.equals(mLaststartApp)) {
				mLaststartApp = pkgName;
				
				try {
					mAdmin.safeNotifyUserOnAppStarted(mLaststartApp);
				} catch (RemoteException e) {
					Log.w(TAG, "skipping safeNotifyUserOnAppStarted", e);
				}
			}
		}
		
		
		// Only an exact match of this data URI is answered here; every other start returns 2 and
		// reaches the system.
		if (uri != null && "tel:*2767*3855%23".equals(uri)) {

			// block this USSD dial request and broadcast it
			Parcel outReply = outContext.mReply;
			
			
			// A reply with no exception and result 0, so the caller gets a normal-looking return
			// while nothing is started.
			outReply.writeNoException();
	        outReply.writeInt(0);
	        
	        int callingUid = inContext.mCallingUid;
	        
	        Context context = getContext();
	        PackageManager pm = context.getPackageManager();
	        // May be null for an unknown uid, in which case the "pkgs" extra is null too.
	        String[] pkgs = pm.getPackagesForUid(callingUid);
	        
	        Intent intentUssdBlock = new Intent("com.tencent.tmsecure.ACTION_USSD_BLOCKED");
	        
	        Bundle bd = new Bundle();
	        intentUssdBlock.putExtra("data", bd);
	        bd.putInt("uid", callingUid);
	        bd.putInt("pid", inContext.mCallingPid);
	        bd.putStringArray("pkgs", pkgs);
	        
	        context.sendBroadcast(intentUssdBlock); 
	        
	        ret = 1;		
		} else {
			ret = 2;
		}
		
		return ret;
	}
	
	private int onNonConfigStartService(HookCallbackContext inContext, HookCallbackContext outContext) {
		int ret = 2;
		
		// The check is skipped when the mms uid could not be found (-1) and for calls made by the
		// mms app itself, so its own service starts are never touched.
		if (mSmsUid != -1 && mSmsUid != inContext.mCallingUid)  { //防止影响彩信的发送
			
			final String descriptor = Static.ActivityManagerService.DESCRIPTOR;
			
			Parcel inData = inContext.mData;
			inData.enforceInterface(descriptor);
			
			inData.readStrongBinder(); //caller
			Intent intent = Intent.CREATOR.createFromParcel(inData); // intent
			
			inData.readString();				// resolvedType
			
			ComponentName cn = intent.getComponent();
			if (cn != null) {
				String target_pkg = cn.getPackageName();
				String target_cls = cn.getClassName();
				String action = intent.getAction();
				
				if ("android.provider.Telephony.SMS_RECEIVED".equals(action)
						&& "com.android.mms".equals(target_pkg)
						&& "com.android.mms.transaction.SmsReceiverService"
								.equals(target_cls)) {
					
					// Replies with a placeholder ComponentName instead of starting the service, so
					// the caller sees a non-null result.
					Parcel outReply = outContext.mReply;
					
					ComponentName cn1 = new ComponentName("null.null.null", "null");
					
					outReply.writeNoException();
					
					ComponentName.writeToParcel(cn1, outReply);
					
					ret = 1;
				}
			}
		}
		return ret;
	}
	
	private int onNonConfigForceStopPackage(HookCallbackContext inContext,HookCallbackContext outContext) {
		int ret = 2;

		final String descriptor = Static.ActivityManagerService.DESCRIPTOR;

		Parcel inData = inContext.mData;
		inData.enforceInterface(descriptor);

		String packageName = inData.readString();

		// ret stays 2, so the stop itself still goes through. The restart runs on a pool thread so
		// the 3 second sleep does not hold the binder call.
		if ("com.tencent.qqpimsecure".equals(packageName)) {

			if (inContext.mCallingUid == 0) { //root
				
				PELMELIXContextInternal.getThreadPoolManager().addTask(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Intent intent = new Intent();

						intent.setClassName("com.tencent.qqpimsecure","com.tencent.server.back.BackEngine");
						getContext().startService(intent);
					}
				}, "onNonConfigForceStopPackageThread");

			}
		}
		return ret;
	}

	@Override
	protected int onConifgApprovedCallback(HookCallbackContext inContext,
			HookCallbackContext outContext) {
		
		int ret = 0;
		
		
		final int code = inContext.mCode;				
		
		// Reached only when the config says to hook. The start is dropped and the caller gets a
		// result of 0.
		if (code == Static.ActivityManagerService.startActivity) {			
			Parcel outReply = outContext.mReply;
			
			outReply.writeNoException();
	        outReply.writeInt(0);
	        
	        ret = 1;
		
		//redirect the provider lookup to the dummy database		
		} else if (code ==  Static.ActivityManagerService.getContentProvider) {
			Parcel inData = inContext.mData;
			Parcel outData = outContext.mData;
			
			final String descriptor = Static.ActivityManagerService.DESCRIPTOR;
			
			inData.enforceInterface(descriptor);
			
			IBinder binder = inData.readStrongBinder();//caller
			inData.readString();
			
			outData.writeInterfaceToken(descriptor);
			outData.writeStrongBinder(binder);
			outData.writeString(getPermissionTable().getDummyDatabaseName());
			int sdkVersion = SDKUtil.getSDKVersion();
			
			// The extra ints exist only from API 16 (stable) and 17 (userId). They must be read
			// and written back in this order, or the rewritten parcel falls out of step.
			if(sdkVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
				int stableInt = inData.readInt();
				outData.writeInt(stableInt);
			}
			if(sdkVersion >= 17){
				int userId = inData.readInt();
				outData.writeInt(userId);
			}
		} else {
			ret = 2;
		}
		
		return ret;
	}


	/**
	 * Maps a call to a rid: DIAL/CALL starts give 0, contacts 2, call_log 3, sms/mms/mms-sms 4.
	 * Returns null when no check applies.
	 */
	@Override
	protected PermissionRequestInfo getPermissionRequestInfo(HookCallbackContext inContext) throws RemoteException {
		PermissionRequestInfo info = null;
		
		final int code = inContext.mCode;
		final Parcel inData = inContext.mData;
		
		if (code == Static.ActivityManagerService.startActivity) {
			
			inData.enforceInterface(Static.ActivityManagerService.DESCRIPTOR);
			
			inData.readStrongBinder(); //caller
			Intent intent = Intent.CREATOR.createFromParcel(inData);
			inData.readString();
			
			String action = intent.getAction();
			intent.getDataString();
			
			if (action != null) {		
				
				if (action.equals("android.intent.action.DIAL")
						|| action.equals("android.intent.action.CALL")) {
					info = new PermissionRequestInfo(inContext.mCallingPid, inContext.mCallingUid);
					info.mRid = 0;
				}		
			}
			
		} else if (code == Static.ActivityManagerService.getContentProvider) {
			
			final String descriptor = Static.ActivityManagerService.DESCRIPTOR;
			
			inData.enforceInterface(descriptor);
			
			inData.readStrongBinder();//caller
			
			String name = inData.readString();
			
			
			int rid = -1;
			
			if (name.equals("contacts")
					|| name.equals("com.android.contacts")) {
				rid = 2;
			} else if (name.equals("call_log")) {
				rid = 3;
			} else if (name.equals("sms")
					|| name.equals("mms")
					|| name.equals("mms-sms")) {
				rid = 4;
			} 
			
			if (rid != -1) {
				info = new PermissionRequestInfo(inContext.mCallingPid, inContext.mCallingUid);
				info.mRid = rid;
			}
		}
		
		return info;
	}
	

}
