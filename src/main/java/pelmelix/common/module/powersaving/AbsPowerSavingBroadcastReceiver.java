package pelmelix.common.module.powersaving;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

/**
 * 把电池、wifi、移动网络和蓝牙的广播转成省电事件。省电设置改动某项前置位isXxxSetByPowerSaving，
 * 该项下一次变化报告为由省电引起（省电关闭时不算），随即清位。
 */
abstract class AbsPowerSavingBroadcastReceiver extends BroadcastReceiver implements PowerSavingEventListener {
	static boolean isWifiSetByPowerSaving;
	static boolean isMobileNetworkSetByPowerSaving;
	static boolean isBluetoothSetByPowerSaving;
	/** 最近一次电量百分比，-1为未知 */
	static int mLastBatteryLevel = -1;
	private static int sLastPlugged = -1;
	private static int sLastStatus = -1;

	public abstract boolean isPowerSavingClose();

	public abstract PowerSavingConfig getPowerSavingConfig();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			onBattery(intent);
		} else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
			int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
			if (state == WifiManager.WIFI_STATE_ENABLED) {
				onOpenWifi(fromPowerSaving(isWifiSetByPowerSaving));
				isWifiSetByPowerSaving = false;
			} else if (state == WifiManager.WIFI_STATE_DISABLED) {
				onCloseWifi(fromPowerSaving(isWifiSetByPowerSaving));
				isWifiSetByPowerSaving = false;
			}
		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
				if (info.isConnected()) {
					onOpenMobileNetwork(fromPowerSaving(isMobileNetworkSetByPowerSaving));
				} else {
					onCloseMobileNetwork(fromPowerSaving(isMobileNetworkSetByPowerSaving));
				}
				isMobileNetworkSetByPowerSaving = false;
			}
		} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
			if (state == BluetoothAdapter.STATE_ON) {
				onOpenBlueTooth(fromPowerSaving(isBluetoothSetByPowerSaving));
				isBluetoothSetByPowerSaving = false;
			} else if (state == BluetoothAdapter.STATE_OFF) {
				onCloseBlueTooth(fromPowerSaving(isBluetoothSetByPowerSaving));
				isBluetoothSetByPowerSaving = false;
			}
		}
	}

	private boolean fromPowerSaving(boolean setByPowerSaving) {
		return setByPowerSaving && !isPowerSavingClose();
	}

	private void onBattery(Intent intent) {
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int level = scale > 0 ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
		if (level != mLastBatteryLevel) {
			mLastBatteryLevel = level;
			onBatteryLevelChanged(intent);
		}
		if (sLastPlugged != -1 && (sLastPlugged == 0) != (plugged == 0)) {
			if (plugged != 0) {
				onStartBatteryCharging(intent);
			} else {
				onStopBatteryCharging(intent);
			}
		}
		if (status == BatteryManager.BATTERY_STATUS_FULL && sLastStatus != BatteryManager.BATTERY_STATUS_FULL
				&& plugged != 0) {
			onFinishBatteryCharging(intent);
		}
		sLastPlugged = plugged;
		sLastStatus = status;
	}
}
