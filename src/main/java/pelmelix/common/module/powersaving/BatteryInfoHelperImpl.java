package pelmelix.common.module.powersaving;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 以满电可用时长乘当前电量比例估算
 */
class BatteryInfoHelperImpl implements IBatteryInfoHelper {
	private static final double FULL_CALL_HOURS = 10;
	private static final double FULL_STAY_HOURS = 300;
	private static final double FULL_CONTINUE_HOURS = 6;

	private final Context mContext;

	BatteryInfoHelperImpl(Context context) {
		mContext = context;
	}

	@Override
	public double getCallRemainHours() {
		return FULL_CALL_HOURS * batteryRatio();
	}

	@Override
	public double getStayRemainHours() {
		return FULL_STAY_HOURS * batteryRatio();
	}

	@Override
	public double getContinueRemainHours() {
		return FULL_CONTINUE_HOURS * batteryRatio();
	}

	@Override
	public double getMaxPowerUseHours() {
		return FULL_STAY_HOURS;
	}

	/** 0-1，取不到电量时为0 */
	private double batteryRatio() {
		Intent battery = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery == null) {
			return 0;
		}
		int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		return scale > 0 ? (double) level / scale : 0;
	}
}
