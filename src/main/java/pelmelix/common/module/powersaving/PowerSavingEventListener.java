package pelmelix.common.module.powersaving;

import android.content.Intent;

/**
 * 省电相关事件。fromPowerSaving表示这次变化由省电设置引起。
 */
public interface PowerSavingEventListener {
	void onBatteryLevelChanged(Intent intent);

	void onFinishBatteryCharging(Intent intent);

	void onStartBatteryCharging(Intent intent);

	void onStopBatteryCharging(Intent intent);

	void onCloseWifi(boolean fromPowerSaving);

	void onOpenWifi(boolean fromPowerSaving);

	void onCloseMobileNetwork(boolean fromPowerSaving);

	void onOpenMobileNetwork(boolean fromPowerSaving);

	void onCloseBlueTooth(boolean fromPowerSaving);

	void onOpenBlueTooth(boolean fromPowerSaving);
}
