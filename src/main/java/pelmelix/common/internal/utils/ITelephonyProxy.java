package pelmelix.common.internal.utils;

/**
 * 一个电话服务（双卡机可有多个）
 */
interface ITelephonyProxy {

	void call(String number);

	void cancelMissedCallsNotification();

	boolean endCall();

	boolean endCall(int slot);
}
