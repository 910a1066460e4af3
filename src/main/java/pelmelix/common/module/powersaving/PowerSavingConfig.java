package pelmelix.common.module.powersaving;

/**
 * 省电配置。*Operation：0 不变，1 打开，2 关闭。
 */
public class PowerSavingConfig {
	/**
	 * 动画设置（mAnimationState为下标）：个位为窗口动画倍数，十位为过渡动画倍数
	 */
	public static final int[] ANIMATION_STATE_SETTINGS = { 11, 0 };

	/** 亮度1-255，0或以下为自动亮度 */
	public int mBrightness;
	/** 关屏时间，毫秒 */
	public int mScreenOffTime;
	public int mHapticFeedbackStateOperation;
	public int mVibrateStateOperation;
	public int mAutoSyncStateOperation;
	/** 1 打开飞行模式（同时关闭wifi、移动网络、蓝牙） */
	public int mAirplaneModeStateOperation;
	public int mWifiStateOperation;
	public int mMobileNetWorkStateOperation;
	public int mBlueToothStateOperation;
	public int mAnimationState;
	/** 自动关闭蓝牙的条件位：2 未连接设备，4 搜索不到设备，8 一律关闭 */
	public int mBlueToothAutoCloseCondition;
}
