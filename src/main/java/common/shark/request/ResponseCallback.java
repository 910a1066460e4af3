/*
 * Receives the decoded response, or null, with the caller's cookie and message.
 */
package common.shark.request;

/**
 * 结果回调
 */
public interface ResponseCallback {

	public void onComplete(Object response, Object cookie, String errorMsg);
}
