package pelmelix.common.module.powersaving;

/**
 * 按当前电量估算的剩余可用小时数
 */
public interface IBatteryInfoHelper {
	/** 通话 */
	double getCallRemainHours();

	/** 待机 */
	double getStayRemainHours();

	/** 连续使用 */
	double getContinueRemainHours();

	/** 满电时最长可用（待机） */
	double getMaxPowerUseHours();
}
