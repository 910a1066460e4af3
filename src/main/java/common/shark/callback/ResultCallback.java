/*
 * Receives each completed low-level request as one CallbackResult.
 */
package common.shark.callback;

/**
 * 底层请求结果的回调
 */
public interface ResultCallback {
	void onResult(CallbackResult result);
}
