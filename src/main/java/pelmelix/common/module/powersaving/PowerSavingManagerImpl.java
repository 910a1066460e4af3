/*
 * Applies a PowerSavingConfig to system settings and relays system state broadcasts to registered
 * listeners. onCreate stores the context and registers one AbsPowerSavingBroadcastReceiver
 * subclass for screen, battery, wifi, connectivity and Bluetooth actions. That receiver reads
 * isClose and mConfig from this class and forwards each of its callbacks to every live listener in
 * mBatterySaveEventListeners. setPowerSavingConfig writes brightness, screen-off timeout, haptics,
 * vibration, sync, airplane mode, radios and animation scales in one pass, and marks each radio it
 * toggles through static flags on AbsPowerSavingBroadcastReceiver. onCreate must run before any
 * setting or helper call, because all of them use mContext.
 */
package pelmelix.common.module.powersaving;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.internal.utils.BrightnessUtil;
import pelmelix.common.module.netsetting.NetSettingManager;

/**
 * 省电优化管理类。
 * 
 * 监听屏幕、电池、wifi、移动网络和蓝牙的状态变化，并按省电配置调整亮度、关屏时间、振动、同步、飞行模式、网络、蓝牙和动画等设置。
 */
class PowerSavingManagerImpl extends BaseManagerC {

	private Context mContext;
	private PowerSavingConfig mConfig; // 省电配置，包括关屏时间，wifi状态等
	private IBatteryInfoHelper mBatteryInfoHelper;
	/**
	 * Starts true, so the receiver reports power saving as closed until setPowerSavingConfig
	 * passes a value.
	 */
	private boolean isClose = true;
	// 省电广播接收器，将事件分发给已注册的监听
	private AbsPowerSavingBroadcastReceiver mPowerSavingBroadcastReceiver = new AbsPowerSavingBroadcastReceiver() {
		@Override
		public boolean isPowerSavingClose() {
			return isClose;
		}

		@Override
		public PowerSavingConfig getPowerSavingConfig() {
			// Null until the first setPowerSavingConfig call with a non-null config.
			return mConfig;
		}

		@Override
		public void onBatteryLevelChanged(Intent intent) {
			// Cleared references are skipped but left in the list. The loop walks a snapshot, so a
			// listener may register or unregister from inside a callback.
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onBatteryLevelChanged(intent);
				}
			}
		}

		@Override
		public void onFinishBatteryCharging(Intent intent) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onFinishBatteryCharging(intent);
				}
			}
		}

		@Override
		public void onStartBatteryCharging(Intent intent) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onStartBatteryCharging(intent);
				}
			}
		}

		@Override
		public void onStopBatteryCharging(Intent intent) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onStopBatteryCharging(intent);
				}
			}
		}

		@Override
		public void onCloseWifi(boolean fromPowerSaving) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onCloseWifi(fromPowerSaving);
				}
			}
		}

		@Override
		public void onOpenWifi(boolean fromPowerSaving) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onOpenWifi(fromPowerSaving);
				}
			}
		}

		@Override
		public void onCloseMobileNetwork(boolean fromPowerSaving) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onCloseMobileNetwork(fromPowerSaving);
				}
			}
		}

		@Override
		public void onOpenMobileNetwork(boolean fromPowerSaving) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onOpenMobileNetwork(fromPowerSaving);
				}
			}
		}

		@Override
		public void onCloseBlueTooth(boolean fromPowerSaving) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onCloseBlueTooth(fromPowerSaving);
				}
			}
		}

		@Override
		public void onOpenBlueTooth(boolean fromPowerSaving) {
			for (WeakReference<PowerSavingEventListener> listener : mBatterySaveEventListeners) {
				PowerSavingEventListener tempListener = listener.get();
				if (tempListener != null) {
					tempListener.onOpenBlueTooth(fromPowerSaving);
				}
			}
		}
	};

	/**
	 * Listeners are held weakly, so a caller must keep its own reference or the listener silently
	 * drops out of dispatch. The copy-on-write list lets the receiver iterate while other threads
	 * register or unregister.
	 */
	private List<WeakReference<PowerSavingEventListener>> mBatterySaveEventListeners = new CopyOnWriteArrayList<WeakReference<PowerSavingEventListener>>();

	@Override
	public int getSingletonType() {
		return 1;
	}

	@Override
	public void onCreate(Context context) {
		mContext = context;

		// 注册广播接受者
		registerMonitor();
	}

	private void registerMonitor() {
		// Screen on and off broadcasts are delivered only to receivers registered in code, as
		// here. Battery changed is a sticky broadcast, so registration also delivers the current
		// battery state right away.
		IntentFilter eventFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF); // 用于接受关屏
		eventFilter.addAction(Intent.ACTION_SCREEN_ON);
		eventFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		eventFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		eventFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		eventFilter
				.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		eventFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		eventFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		eventFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		mContext.registerReceiver(mPowerSavingBroadcastReceiver, eventFilter);
		
	}

	/**
	 * 注册定制的信号改变监听。
	 * 
	 * @param listener
	 *            定制的信号改变监听
	 */
	public void registerBatterySaveEventListener(PowerSavingEventListener listener) {
		// Each call adds a new entry, so registering the same listener twice makes it receive each
		// event twice. A null listener yields a reference that dispatch skips.
		mBatterySaveEventListeners.add(new WeakReference<PowerSavingEventListener>(listener));
	}

	/**
	 * 取消注册定制的信号改变监听。
	 * 
	 * @param listener
	 *            定制的信号改变监听
	 */
	public void unRegisterBatterySaveEventListener(PowerSavingEventListener listener) {
		if (listener != null) {
			// Compares by identity and removes only the first match, so a listener registered
			// twice needs two calls. Entries whose referent was collected never match and remain
			// in the list.
			synchronized (mBatterySaveEventListeners) {
				for (int i = 0; i < mBatterySaveEventListeners.size(); i++) {
					WeakReference<PowerSavingEventListener> tempListener = mBatterySaveEventListeners.get(i);
					if (tempListener.get() == listener) {
						mBatterySaveEventListeners.remove(tempListener);
						break;
					}
				}
			}
		}
	}

	/**
	 * 设置省电样式。
	 * 
	 * @param config
	 *            省电配置
	 * @param isClose
	 *            是否关闭省电优化
	 */
	public void setPowerSavingConfig(PowerSavingConfig config, boolean isClose) {
		// A null config leaves both mConfig and isClose unchanged.
		if (config == null) {
			return;
		}

		mConfig = config;

		this.isClose = isClose;

		// A brightness of zero or below switches to automatic brightness. Any positive value turns
		// automatic brightness off and writes that value.
		if (config.mBrightness <= 0) {
			BrightnessUtil.startAutoBrightness(mContext.getContentResolver());
		} else {
			BrightnessUtil.closeAutoBrightness(mContext.getContentResolver());
			BrightnessUtil.setBrightness(config.mBrightness,
					mContext.getContentResolver());
		}

		operateScreenOffTime(config.mScreenOffTime);
		// For this and the following operation fields, 1 turns the feature on, 2 turns it off and
		// any other value leaves it as it is.
		if (config.mHapticFeedbackStateOperation == 1) {
			setHapticFeedBack(true);
		} else if (config.mHapticFeedbackStateOperation == 2) {
			setHapticFeedBack(false);
		}

		if (config.mVibrateStateOperation == 1) {
			switchVibrationState(true);
		} else if (config.mVibrateStateOperation == 2) {
			switchVibrationState(false);
		}

		if (config.mAutoSyncStateOperation == 1) {
			switchAutoSyncState(true);
		} else if (config.mAutoSyncStateOperation == 2) {
			switchAutoSyncState(false);
		}

		NetSettingManager netSettingManager = ManagerCreatorC
				.getManager(NetSettingManager.class);

		
		// The airplane state is read once, before any change, and drives both branches below.
		int airplaneModeOn = Settings.System.getInt(
				mContext.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0);
		boolean isOpen = airplaneModeOn == 1 ? true : false;

		// Any operation other than 1 turns airplane mode off or leaves it alone: 2 turns it off if
		// it was on, and other values skip it. Wifi, mobile data and Bluetooth then follow their
		// own operation fields, and each radio changes only when its current state differs from
		// the requested one.
		if (config.mAirplaneModeStateOperation != 1) {
			if(config.mAirplaneModeStateOperation == 2){
				if(isOpen)
					switchAirplaneModeState(false);
			}
			
			// 打开Wifi
			if (config.mWifiStateOperation == 1
					&& !netSettingManager.isWifiEnabled()) {
				netSettingManager.setWifiEnabled(true);
				// The static flag marks this wifi change as made by power saving. It is set only
				// when a change is actually requested.
				AbsPowerSavingBroadcastReceiver.isWifiSetByPowerSaving = true;
			}
			// 关闭wifi
			else if (config.mWifiStateOperation == 2
					&& netSettingManager.isWifiEnabled()) {
				netSettingManager.setWifiEnabled(false);
				AbsPowerSavingBroadcastReceiver.isWifiSetByPowerSaving = true;
			}

			// 打开移动网络
			NetSettingManager netManager = ManagerCreatorC
					.getManager(NetSettingManager.class);
			if (config.mMobileNetWorkStateOperation == 1
					&& !netManager.getMobileDataConnectivity()) {
				ManagerCreatorC.getManager(NetSettingManager.class)
						.setMobileDataConnectivity(true);
				AbsPowerSavingBroadcastReceiver.isMobileNetworkSetByPowerSaving = true;
			}
			// 关闭移动网络
			else if (config.mMobileNetWorkStateOperation == 2
					&& netManager.getMobileDataConnectivity()) {
				ManagerCreatorC.getManager(NetSettingManager.class)
						.setMobileDataConnectivity(false);
				AbsPowerSavingBroadcastReceiver.isMobileNetworkSetByPowerSaving = true;
			}

			if (config.mBlueToothStateOperation == 1
					&& !netSettingManager.isBluetoothEnabled()) {
				netSettingManager.enableBluetooth();

				AbsPowerSavingBroadcastReceiver.isBluetoothSetByPowerSaving = true;
			} else if (config.mBlueToothStateOperation == 2
					&& netSettingManager.isBluetoothEnabled()) {
				netSettingManager.disableBluetooth();

				AbsPowerSavingBroadcastReceiver.isBluetoothSetByPowerSaving = true;
			}
		} else { 
			if(!isOpen)
				switchAirplaneModeState(true);
			else{
				// 飞行模式已打开时，关闭仍处于打开状态的wifi、移动网络和蓝牙
				if(netSettingManager.isWifiEnabled()){
					netSettingManager.setWifiEnabled(false);
					AbsPowerSavingBroadcastReceiver.isWifiSetByPowerSaving = true;
				}
				
				// 关闭移动网络
				NetSettingManager netManager = ManagerCreatorC
						.getManager(NetSettingManager.class);
				if(netManager.getMobileDataConnectivity()){
					ManagerCreatorC.getManager(NetSettingManager.class)
					.setMobileDataConnectivity(false);
					
					AbsPowerSavingBroadcastReceiver.isMobileNetworkSetByPowerSaving = true;
				}
				
				if(netSettingManager.isBluetoothEnabled()){
					netSettingManager.disableBluetooth();
					
					AbsPowerSavingBroadcastReceiver.isBluetoothSetByPowerSaving = true;
				}
			}
		}

		// mAnimationState indexes ANIMATION_STATE_SETTINGS, so a value outside that array throws
		// ArrayIndexOutOfBoundsException.
		operateScreenAnimation(PowerSavingConfig.ANIMATION_STATE_SETTINGS[config.mAnimationState]);
	}

	/**
	 * 返回当前的电池电量
	 */
	public int getBatteryLevel() {
		// Returns the last level seen by the broadcast receiver, held in a static field shared by
		// all instances.
		return AbsPowerSavingBroadcastReceiver.mLastBatteryLevel;
	}

	/**
	 * 设置关屏时间。
	 * 
	 * @param time
	 *            关屏时间
	 */
	private void operateScreenOffTime(int time) {
		// Writes the timeout, then notifies observers of that setting's URI so components watching
		// it see the new value.
		Settings.System.putInt(mContext.getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, time);
		Uri uri = Settings.System
				.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT);
		mContext.getContentResolver().notifyChange(uri, null);
	}

	/**
	 * 设置动画。
	 * 
	 * @param value
	 *            属性值
	 */
	private void operateScreenAnimation(int value) {
		WindowManagerProxy mWindowManager = new WindowManagerProxy();
		float[] mAnimationScales = mWindowManager.getAnimationScales();
		if (mAnimationScales != null && mAnimationScales.length >= 1) {
			// The value packs two scales as decimal digits: the ones digit goes to the first scale
			// and the tens digit to the second. Example: 21 gives scales 1 and 2, and a third
			// scale, if present, keeps the value it was read with.
			mAnimationScales[0] = value % 10;
		}
		if (mAnimationScales != null && mAnimationScales.length >= 2) {
			mAnimationScales[1] = (value / 10) % 10;
		}
		mWindowManager.setAnimationScales(mAnimationScales);
	}

	/**
	 * 切换震动状态。
	 * 
	 * @param isOpen
	 *            是否振动(true:打开震动模式，false:关闭震动模式)
	 */
	private void switchVibrationState(boolean isOpen) {
		// 声音管理
		AudioManager audioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		// VibrateSetting
		audioManager
				.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
						isOpen ? AudioManager.VIBRATE_SETTING_ON
								: AudioManager.VIBRATE_SETTING_OFF);
	}

	/**
	 * 切换自动同步状态。
	 * 
	 * @param isOpen
	 *            是否自动同步(true:开启自动同步状态，false:关闭自动同步状态)
	 */
	private void switchAutoSyncState(boolean isOpen) {
		// Sets the device-wide master auto-sync switch rather than sync for a single account.
		ContentResolver.setMasterSyncAutomatically(isOpen);
	}

	/**
	 * 用于控制触感反馈控制标识。
	 * 
	 * @param isOpen
	 *            是否打开震感反馈(true:打开震感反馈，false:关闭震感反馈)
	 */
	private void setHapticFeedBack(boolean isOpen) {
		// 触感反馈
		Settings.System.putInt(mContext.getContentResolver(),
				Settings.System.HAPTIC_FEEDBACK_ENABLED, isOpen ? 1 : 0);
	}

	/**
	 * 切换飞行模式。
	 * 
	 * @param airplaneModeState
	 *            飞行模式状态
	 */
	private void switchAirplaneModeState(boolean airplaneModeState) {
		// 飞行模式
		Settings.System
				.putInt(mContext.getContentResolver(),
						android.provider.Settings.System.AIRPLANE_MODE_ON,
						airplaneModeState ? 1 : 0);
		// After the setting is written, the airplane mode changed broadcast, carrying a boolean
		// state extra, tells other components about the switch.
		Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
		intent.putExtra("state", airplaneModeState);
		mContext.sendBroadcast(intent);
	}

	/**
	 * 获取电池相关信息的帮助类。
	 */
	public synchronized IBatteryInfoHelper getBatteryInfoHelper() {
		// Created lazily on the first call and reused afterwards. Synchronization keeps concurrent
		// first calls from building two helpers.
		if (mBatteryInfoHelper == null) {
			mBatteryInfoHelper = new BatteryInfoHelperImpl(mContext);
		}
		return mBatteryInfoHelper;
	}
}
