/*
 * Answers every IBatteryInfoHelper estimate with zero hours, so callers get a fixed value without
 * any battery calculation.
 */
package pelmelix.common.module.powersaving;

class NullBatteryInfoHelper implements IBatteryInfoHelper {
	@Override
	public double getCallRemainHours() {
		return 0;
	}

	@Override
	public double getStayRemainHours() {
		return 0;
	}

	@Override
	public double getContinueRemainHours() {
		return 0;
	}

	@Override
	public double getMaxPowerUseHours() {
		return 0;
	}

}
