/*
 * Adapts ISharkCallBack to ResultCallback by packing the onFinish arguments and the stored cookie
 * into a CallbackResult.
 */
package common.shark.callback;

import com.qq.taf.jce.JceStruct;

import java.lang.ref.SoftReference;

import meri.service.ISharkCallBack;

/*
 * Shark回调结果适配器模式
 */
public class SharkCallbackAdapter implements ISharkCallBack {

	/**
	 * The callback is held softly, so it can be reclaimed under memory pressure, and the result is
	 * then dropped.
	 */
	private SoftReference callbackRef;
	private Object cookie;

	/**
	 * 构造函数
	 * 
	 * @param callback
	 *            回调接口
	 * @param cookie
	 *            回调关联的对象　
	 */
	public SharkCallbackAdapter(ResultCallback callback, Object cookie) {
		this.callbackRef = new SoftReference(callback);
		this.cookie = cookie;
	}

	@Override
	public void onFinish(int cmdid, int retcode, int returncode, int tcp, JceStruct jcestruct) {
		ResultCallback callback = (ResultCallback) this.callbackRef.get();
		if (callback != null) {
			callback.onResult(new CallbackResult(cookie, cmdid, retcode, returncode, tcp, jcestruct));

			// Clearing the reference turns later onFinish calls into no-ops, so the callback fires
			// at most once.
			this.callbackRef.clear();
		}
	}

}
