/*
 * Manages device connectivity settings: Wi-Fi and Bluetooth state through cached system services,
 * mobile data through reflective calls chosen by SDK version, and APNs through the telephony
 * carriers content provider queried via SysDBService. onCreate fills every cached field, so it
 * must run before any other method; most methods then return false, -1 or UNKNOWN when a service
 * is null. APN names read from the provider are normalized by APNNameMatcher, whose output
 * getAPNType classifies as 0 for net or 1 for wap. switchTo combines these: it reads the preferred
 * APN, classifies it, and writes the first matching APN's id back into the preferred APN.
 */
package com.pelmelix.bg.module.netsetting;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelmelix.common.PELMELIXContextInternal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import meri.service.SysDBService;

import pelmelix.bg.creator.BaseManagerB;
import pelmelix.common.TMServiceFactory;
import pelmelix.common.exception.OperationSecurityException;
import pelmelix.common.spi.IDualSimAdpter;
import pelmelix.common.utils.Log;
import pelmelix.common.utils.NetworkUtil;
import pelmelix.common.utils.SDKUtil;

public final class NetSettingManagerImpl extends BaseManagerB {
	/**
	 * ALL_APNS_URI lists every carrier row, CAN_BE_USED_APNS_URI the current carrier's rows, and
	 * USED_APN_URI the single preferred APN, which is both read and written.
	 */
	private final Uri ALL_APNS_URI = Uri.parse("content://telephony/carriers");
	private final Uri CAN_BE_USED_APNS_URI = Uri.parse("content://telephony/carriers/current");
	private final Uri USED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
	
	final private static String COLUMN_ID  = "_id";
	final private static String COLUMN_APN  = "apn";
	final private static String COLUMN_TYPE = "type";
	final private static String COLUMN_CURRENT = "current";
	/**
	 * A type value ending in this suffix is treated by isApnDisabled as a switched-off APN.
	 */
	final private static String SUFFIX = "_suffix_apn";
	
	private final String[] mProjections = {
        COLUMN_ID,
        COLUMN_APN,
        COLUMN_TYPE
	};

	private Context mContext;
	private SysDBService mSysDBService;
	private TelephonyManager mTelephonyManager;
	private WifiManager mWifiManager;
	private BluetoothAdapter mBluetoothAdapter;
	private ConnectivityManager mConectivityManager;
	
	@Override
	public int getSingletonType() {
		return 0;
	}

	@Override
	public void onCreate(Context context) {
		mContext = context;
		mSysDBService = TMServiceFactory.getSysDBService();
		mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		// May be null if the adapter lookup times out or no adapter exists; every Bluetooth method
		// checks for this first.
		mBluetoothAdapter = getDefaultBluetoothAdapter();
		mConectivityManager = NetworkUtil.getConnectivityManager(context);
	}
	
	/**
	 * Fetches the default adapter on a separate handler thread, waiting up to 3 seconds for it.
	 */
	private BluetoothAdapter getDefaultBluetoothAdapter(){
		// The adapter is fetched on a separate handler thread and handed back through an
		// AtomicReference. The done flag is set and notifyAll is called under the class monitor,
		// so a runnable that finishes before the caller starts waiting is still seen through the
		// flag.
		final AtomicReference<BluetoothAdapter> result = new AtomicReference<BluetoothAdapter>(null);
		final AtomicBoolean done = new AtomicBoolean(false);
		Runnable getBluetoothAdapter = new Runnable(){
			@Override
			public void run() { 
				result.set(BluetoothAdapter.getDefaultAdapter());
				synchronized (NetSettingManagerImpl.class) {
					done.set(true);
					NetSettingManagerImpl.class.notifyAll();
				}
			}
		};
		HandlerThread getBluetoothAdapterThread = PELMELIXContextInternal.getThreadPoolManager().newFreeHandlerThread("getBluetoothAdapter");
		getBluetoothAdapterThread.start();
		Handler handler = new Handler(getBluetoothAdapterThread.getLooper());
		handler.post(getBluetoothAdapter);
		try {
			synchronized (NetSettingManagerImpl.class) {
				// The deadline loop re-waits only for the time left, which absorbs spurious
				// wakeups. After 3000 ms it stops waiting and returns whatever the reference
				// holds, which is null if the runnable has not run yet. An interrupt also ends the
				// wait early.
				long deadline = System.currentTimeMillis() + 3000;
				while (!done.get()) {
					long remaining = deadline - System.currentTimeMillis();
					if (remaining <= 0) {
						break;
					}
					NetSettingManagerImpl.class.wait(remaining);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Quitting the looper ends the temporary thread whether or not the lookup finished.
		getBluetoothAdapterThread.getLooper().quit();
		return result.get();
	}

	/**
	 * Whether Wifi is currently active or not.
	 * @return True if actively.
	 */
	public boolean isWifiActive() {
		NetworkInfo activeNetInfo = null;
		try {
			// A NullPointerException from the system info service is logged and treated as no
			// active network, so the method returns false.
			activeNetInfo = TMServiceFactory.getSystemInfoService().getActiveNetworkInfo();
		} catch (NullPointerException ex) {
			Log.w("getActiveNetworkInfo", " getActiveNetworkInfo NullPointerException--- \n" + ex.getMessage());
		}
		return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * If it is enabled
	 */
	public boolean isWifiEnabled() {
		return mWifiManager == null ? false : mWifiManager.isWifiEnabled();
	}

	/**
	 * Open or close WiFi
	 *
	 * @param enabled true will be opened
	 */
	public boolean setWifiEnabled(boolean enabled) {
		return mWifiManager == null ? false : mWifiManager.setWifiEnabled(enabled);
	}

	/**
	 * WiFi status
	 *
	 * @return {@link WifiManager#WIFI_STATE_DISABLING},
	 * {@link WifiManager#WIFI_STATE_DISABLED},
	 * {@link WifiManager#WIFI_STATE_ENABLING},
	 * {@link WifiManager#WIFI_STATE_ENABLED},
	 * {@link WifiManager#WIFI_STATE_UNKNOWN}
	 */
	public int getWifiState() {
		return mWifiManager == null ? WifiManager.WIFI_STATE_UNKNOWN : mWifiManager.getWifiState();
	}

	/**
	 * RSSI value of the WiFi signal strength indication。
	 */
	public int getWifiRssi() {
		// Returns -1 only when there is no WifiManager; otherwise it returns the connection's
		// reported RSSI.
		return mWifiManager == null ? -1 : mWifiManager.getConnectionInfo().getRssi();
	}
	
	/**
	 * Get the status of bluetooth
	 *
	 * @return true if enabled
	 */
	public boolean isBluetoothEnabled() {
		return mBluetoothAdapter == null ? false : mBluetoothAdapter.isEnabled();
	}

	/**
	 * Enable bluetooth
	 *
	 * @return true if enabeld
	 */
	public boolean enableBluetooth() {
		// An adapter that is already enabled reports success without calling enable(); otherwise
		// the result of enable() is returned. disableBluetooth mirrors this.
		return mBluetoothAdapter == null ? false : (mBluetoothAdapter.isEnabled() ? true : mBluetoothAdapter.enable());
	}

	/**
	 * Disable bluetooth
	 *
	 * @return true if disabled
	 */
	public boolean disableBluetooth() {
		return mBluetoothAdapter == null ? false : (mBluetoothAdapter.isEnabled() == false ? true : mBluetoothAdapter.disable());
	}

	public int getBluetoothState() {
		return mBluetoothAdapter == null ? -1 : mBluetoothAdapter.getState();
	}

	/**
	 * Open or close mobile data connection.
	 *
	 * @param enabled
	 */
	public boolean setMobileDataConnectivity(boolean enabled) {
		// SDK versions above 8 toggle data through ConnectivityManager; older versions go through
		// the ITelephony binder.
		return SDKUtil.getSDKVersion() > 8 ? setMobileDataConnectivityOnHighSDKVersion(enabled)
				: setMobileDataConnectivityOnLowSDKVersion(enabled);
	}

	/**
	 * Get the status of mobile data connection.
	 *
	 * @return true if open
	 */
	public boolean getMobileDataConnectivity() {
		return SDKUtil.getSDKVersion() > 8 ? getMobileDataConnectivityOnHighSDKVersion()
				: getMobileDataConnectivityOnLowSDKVersion();
	}

	private boolean setMobileDataConnectivityOnLowSDKVersion(boolean enabled) {
		boolean result = true;
		// Nothing is called when the data state already matches, and the method returns true in
		// that case. Here "on" means getDataState() reports DATA_CONNECTED.
		if (getMobileDataConnectivityOnLowSDKVersion() != enabled) {
			Method dataConnSwitchmethod;
			Class<?> telephonyManagerClass;
			Object ITelephonyStub;
			Class<?> ITelephonyClass;
			try {
				// getITelephony is a hidden method reached by reflection. Any failure in the
				// chain, including a null stub, is caught below and returns false.
				telephonyManagerClass = Class.forName(mTelephonyManager.getClass().getName());
				Method getITelephonyMethod = telephonyManagerClass.getDeclaredMethod("getITelephony");
				getITelephonyMethod.setAccessible(true);
				ITelephonyStub = getITelephonyMethod.invoke(mTelephonyManager);
				ITelephonyClass = Class.forName(ITelephonyStub.getClass().getName());
				if (enabled) {
					dataConnSwitchmethod = ITelephonyClass.getDeclaredMethod("enableDataConnectivity");
				} else {
					dataConnSwitchmethod = ITelephonyClass.getDeclaredMethod("disableDataConnectivity");
				}
				dataConnSwitchmethod.setAccessible(true);
				dataConnSwitchmethod.invoke(ITelephonyStub);
			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	private boolean getMobileDataConnectivityOnLowSDKVersion() {
		return mTelephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED;
	}

	private boolean setMobileDataConnectivityOnHighSDKVersion(boolean enabled) {
		if (mConectivityManager != null) {
			try {
				Method method = mConectivityManager.getClass().getMethod("setMobileDataEnabled", boolean.class);

				method.invoke(mConectivityManager, enabled);
				
				// The dual-SIM adapter, when present, is called after the main reflective call.
				// Its outcome does not change the true that is returned.
				IDualSimAdpter adatper = PELMELIXContextInternal.sDualSimAdapter;
				if(adatper != null)
					adatper.setMobileDataConnectivityOnHighSDKVersionEx(mConectivityManager, enabled);
				
				return true;
			} catch (SecurityException e) {
				e.printStackTrace();

				return false;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();

				return false;
			} catch (IllegalAccessException e) {
				e.printStackTrace();

				return false;
			} catch (InvocationTargetException e) {
				e.printStackTrace();

				return false;
			}
		} else {
			return false;
		}
	}

	private boolean getMobileDataConnectivityOnHighSDKVersion() {
		if (mConectivityManager != null) {
			try {
				Method method = mConectivityManager.getClass().getMethod("getMobileDataEnabled");

				// Any of the caught reflection failures, or a null manager, falls through to
				// false.
				return (Boolean) method.invoke(mConectivityManager);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/**
	 * Whether mobile data connection is active or not.
	 *
	 * @return True if active.
	 */
	public boolean isMobileDataConnectivityActive() {
		boolean result = false;
		NetworkInfo info = null;
		try {
			info = TMServiceFactory.getSystemInfoService().getActiveNetworkInfo();
		} catch (NullPointerException ex) {
			Log.w("getActiveNetworkInfo", " getActiveNetworkInfo NullPointerException--- \n" + ex.getMessage());
		}
		// Only a network that is connecting or connected is examined; a null or otherwise-stated
		// network counts as inactive.
		if (info != null
				&& (info.getState() == NetworkInfo.State.CONNECTING || info.getState() == NetworkInfo.State.CONNECTED)) {
			boolean bRet = false;
			
			// The dual-SIM adapter gets the first say; if it is absent or returns false, the
			// network type decides, so only TYPE_MOBILE counts.
			IDualSimAdpter adatper = PELMELIXContextInternal.sDualSimAdapter;
			if (adatper != null)
				bRet = adatper.isMobileDataConnectivityActiveEx(info);
			
			if(!bRet)
				bRet = (info.getType() == ConnectivityManager.TYPE_MOBILE);
			
			result = bRet;
		}

		return result;
	}

	/**
	 * Get current APN name.
	 *
	 * @return Trimmed name if possible
	 * @throws OperationSecurityException
	 */
	public String getCurUsedApn() throws OperationSecurityException {
		String result = null;
		Cursor cursor = null;
		try {
			// Only the first row's "apn" column is read. A missing row, a missing column or an
			// empty value leaves the result null.
			cursor = mSysDBService.query(USED_APN_URI, null, null, null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndex("apn");
				if( index != -1 ) {
					String apn = cursor.getString(index);
					if( !TextUtils.isEmpty(apn) ) {
						// Normalizes a name such as "CMWAP" to "cmwap"; a name with no known
						// prefix gives null.
						result = APNNameMatcher.matchAPN(apn);
					}
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			// Permission failures from the provider are rethrown as the checked
			// OperationSecurityException.
			throw new OperationSecurityException(e);
		}
		if (cursor != null) {
			cursor.close();
		}
		return result;
	}
	
	/**
	 * Get APN type (APN:Access Point Name: side to connect the corresponding side dial-up or WAP gateway by the mobile phone).
	 *
	 * @return 0 for net, 1 for wap, -1 if not found
	 */
	public int getAPNType(String apnname) {
		int result = -1;
		// Net is checked before wap. Null, empty or unnormalized names match neither and return
		// -1.
		if ( APNNameMatcher.isNetType(apnname) ) {
			result = 0;
		} else if ( APNNameMatcher.isWapType(apnname) ) {
			result = 1;
		}
		return result;
	}

	/**
	 * Get APN type (APN:Access Point Name: side to connect the corresponding side dial-up or WAP gateway by the mobile phone).
	 *
	 * @return 0 for net, 1 for wap, -1 if not found
	 * @throws OperationSecurityException
	 */
	public int getCurUsedApnType() throws OperationSecurityException {
		// A null name from getCurUsedApn passes through getAPNType and returns -1.
		return getAPNType(getCurUsedApn());
	}

	/**
	 * Check the current APN status.
	 *
	 * @return 当前APN状态
	 * @throws OperationSecurityException
	 */
	public boolean getApnState() throws OperationSecurityException {
		boolean result = false;
		Cursor cursor = null;
		try {
			// Rows are scanned in provider order and the first decisive row settles the result.
			cursor = mSysDBService.query (CAN_BE_USED_APNS_URI, mProjections, null, null, null);
			if(cursor != null && cursor.moveToFirst()) {
				int typeIndex = cursor.getColumnIndex(COLUMN_TYPE);
				int count = 0;
				while (!cursor.isAfterLast()) {
					String type = cursor.getString(typeIndex);
					// Rows without a type are skipped and do not affect the result.
					if (type == null) {
						cursor.moveToNext();
						continue;
					}

					// 直接断定为APN关闭
					if (isApnDisabled(type)) {
						result = false;
						break;
					}

					// count is tested right after the increment, so the first row whose type is
					// neither disabled nor MMS makes the result true. If every typed row is MMS,
					// the result stays false.
					if (!isMmsApn(type)) {
						count++;
					}

					if (count > 0) {
						result = true;
						break;
					}
					cursor.moveToNext();
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new OperationSecurityException(e);
		}
		if (cursor != null) {
			cursor.close();
		}
		return result;
	}
	
	/**
	 * @param apntype 0 for net, 1 for wap
	 * @return true if successes
	 */
	public boolean switchTo(int apntype) throws OperationSecurityException {
		boolean result = false;
		String apnname = getCurUsedApn();
		int cur_type = getAPNType(apnname);
		// Acts only below SDK 14, only when the target differs from the current type, and only
		// when the target is not -1. For example, a current "cmwap" (type 1) with switchTo(0)
		// proceeds.
		if ( (cur_type != apntype) && (apntype != -1) && SDKUtil.getSDKVersion() < 14 ) {
			// Any target other than 0 is mapped to the "wap" suffix. The first qualifying row is
			// the one chosen.
			List<APNEntity> apnlist = getUsefulAPNList( apntype == 0 ? "net" : "wap" );
			if (apnlist.size() > 0) {
		        APNEntity apn = apnlist.get(0);
		        ContentValues values = new ContentValues();
		        // The chosen row's id is written as apn_id into the preferred-APN URI, and true is
		        // returned once update is called.
		        values.put("apn_id", apn.id);

				mSysDBService.update(USED_APN_URI, values, null, null);
				result = true;
		    }
		}
		return result;
	}
	
	private List<APNEntity> getUsefulAPNList(String type) throws OperationSecurityException {
    	final String[] projection = {
	    	COLUMN_ID,
	    	COLUMN_APN,
	    	COLUMN_TYPE,
	    	COLUMN_CURRENT
    	};
		List<APNEntity> list = new ArrayList<APNEntity>();
    	Cursor Cursor = null;
	    try {
	    	SysDBService dbService = TMServiceFactory.getSysDBService();
		    // This query goes through a freshly obtained SysDBService rather than the cached
		    // field. A null cursor returns the empty list.
		    Cursor = dbService.query(ALL_APNS_URI, projection, null, null, null);
		    if (Cursor == null) return list;
		    
		    int id_index = Cursor.getColumnIndex(COLUMN_ID);
		    int type_index = Cursor.getColumnIndex(COLUMN_TYPE);
		    int current_index = Cursor.getColumnIndex(COLUMN_CURRENT);
		    int apn_index = Cursor.getColumnIndex(COLUMN_APN);
	     
		    if( Cursor.moveToFirst() ) {
		   		while (Cursor.isAfterLast() == false) {
	                APNEntity apn = new APNEntity();
	                apn.id = Cursor.getString(id_index);
	                apn.apn = Cursor.getString(apn_index);
	                apn.type = Cursor.getString(type_index);
	                apn.current = Cursor.getString(current_index);

	                // A row qualifies only when current is "1", its apn ends with the requested
	                // suffix (case-sensitive, for example "cmnet" for "net"), and its type is
	                // non-null and not MMS.
	                if(	apn.current != null && apn.current.equals("1") && 
	                	apn.apn != null && apn.apn.endsWith(type) && 
	                	apn.type != null && !isMmsApn(apn.type) ) {
	                	list.add(apn);
	                }
		            Cursor.moveToNext();
		        }
		    }
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new OperationSecurityException(e);
		}
		if (Cursor != null) {
			Cursor.close();
		}
		return list;
	}
	
	private boolean isMmsApn(String type) {
		// The check is a case-insensitive suffix test, so "default,supl,mms" counts as MMS while
		// "mms,default" does not.
		return type.toLowerCase().endsWith("mms");
	}
	
	private boolean isApnDisabled(String type) {
		// Unlike isMmsApn, this suffix test is case-sensitive and accepts null, which returns
		// false.
		return type != null && type.endsWith(SUFFIX);
	}
	
	/**
	 * Holds one carrier row's columns as raw strings. The id is written back unchanged as apn_id
	 * by switchTo.
	 */
	static final class APNEntity {
		public String id;
	    public String apn;
	    public String current;
	    public String type;
	}
}
