/*
 * Handle for a request that records a cancel mark and a state (pending, sending or finished),
 * which other code sets and reads.
 */
package meri.service;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 请求句柄，可以标记取消请求
 *
 */
public class SharkHandler {
	public static final int STATE_PANDING = 0;//等待发送
	public static final int STATE_SENDING = 1;//正在发送
	public static final int STATE_FINISH  = 2;
	boolean isCancel =false;
	/**
	 * Starts at 0, which is STATE_PANDING.
	 */
	AtomicInteger mState  = new AtomicInteger();

	public boolean cancel(){
		isCancel = true;
		// Only sets the mark; the return value is false on every call, so it does not tell the
		// caller whether sending was stopped.
		return false;
	}

	public boolean isCancel() {
		return isCancel;
	}

	public int getState() {
		return (int)mState.get();
	}
	
	public void setState(int state) {
		mState.set(state);
	}
}
