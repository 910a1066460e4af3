/*
 * Base class for requests that wrap a command in a CSESecureCommonEntry and send it through the
 * shared SharkQueue under one fixed outer command. Subclasses call sendRequest or sendNotify,
 * which differ only in the retry-limit argument, and receive replies in their own onResult because
 * the class is its own ResultCallback. handleResult then filters replies by request type, unwraps
 * the ReturnValue and payload, and reports to a ResponseCallback. For handleResult, the cookie
 * passed to the send call must be a RequestKey.
 */
package common.shark.request;

import com.qq.taf.jce.JceStruct;
import com.pelmelix.common.PELMELIXContextInternal;

import common.config.Session;
import common.shark.callback.CallbackResult;
import common.shark.callback.ResultCallback;
import common.shark.callback.SharkCallbackAdapter;
import common.shark.net.RespondResult;
import common.shark.net.RespondUtil;
import common.shark.net.SharkHelper;

import smd.sharkauto.MESecure.CSESecureCommonEntry;
import smd.sharkauto.MESecure.CommonInput;
import smd.sharkauto.MESecure.ReturnValue;
import smd.sharkauto.MESecure.SCESecureCommonEntry;

import pelmelix.common.module.sdknetpool.sharknetwork.ConverterUtil;
import pelmelix.common.module.sdknetpool.sharknetwork.SharkQueue;

/**
 * 负责底层命令字的申请
 */
public abstract class SharkRequest implements ResultCallback {

    /**
     * 获取命令字输入对象
     * 
     * @return 命令字输入对象
     */
    public CommonInput getCommonInput() {
        // A new CommonInput is fetched from the session's device info on every send, and
        // subclasses may override this to supply a different one.
        return Session.getInstance().getDeviceInfo().getCommonInput();
    }

	/**
	 * 发送请求
	 * 
	 * @param cmd 命令字
	 * @param cookie 用户的数据
	 * @param data 数据
	 */
	protected void sendRequest(int cmd, Object cookie, JceStruct data) {
		// 获取　SharkQueue　对象
		SharkQueue sharkQueue = PELMELIXContextInternal.getSharkQueue();
		CSESecureCommonEntry input = new CSESecureCommonEntry();
		input.cmd = cmd;

		// 建立命令字输入对象
		input.comInput = this.getCommonInput();

		// 如果有请求的内容
		if (data != null) {
			// With null data, req stays unset and only cmd and comInput are sent.
			input.req = ConverterUtil.serializable(data);
		}

		// 建立命令字输出对象
		SCESecureCommonEntry output = new SCESecureCommonEntry();

		// 发送命令字
		SharkCallbackAdapter callbackAdapter = new SharkCallbackAdapter(this, cookie != null ? cookie : input);
		// A null cookie is replaced by the input entry. Every wrapped command goes out under outer
		// command 9998, and the real one travels in input.cmd.
		sharkQueue.sendShark(9998, input, output, SharkConstants.maxRetries, callbackAdapter, 30 * 1000);
	}

	/**
	 * 发送通知
	 * 
	 * @param cmd 命令字
	 * @param cookie 用户的数据
	 * @param data 数据
	 */
	protected void sendNotify(int cmd, Object cookie, JceStruct data) {
		SharkQueue sharkQueue = PELMELIXContextInternal.getSharkQueue();
		CSESecureCommonEntry input = new CSESecureCommonEntry();
		input.cmd = cmd;
		input.comInput = this.getCommonInput();

		if (data != null) {
			input.req = ConverterUtil.serializable(data);
		}

		SCESecureCommonEntry output = new SCESecureCommonEntry();
		SharkCallbackAdapter callbackAdapter = new SharkCallbackAdapter(this, cookie != null ? cookie : input);
		// Identical to sendRequest except that it passes SharkConstants.sendLimit instead of
		// maxRetries.
		sharkQueue.sendShark(9998, input, output, SharkConstants.sendLimit, callbackAdapter, 30 * 1000);
	}

	/**
	 * 处理返回结果
	 * 
	 * @param result 请求结果
	 * @param type 类型
	 * @param response 成功的时候应答的数据对象
	 * @param callback 回调：返回成功／失败
	 */
	protected void handleResult(CallbackResult result, Enum type, JceStruct response, ResponseCallback callback) {
		// 从 result 的cookie中获取到请求键
		RequestKey requestKey = (RequestKey) result.cookie;

		// Results of another request type are ignored, so one onResult can route several types
		// through repeated calls.
		if (requestKey.type == type) {
			// 网络异常：
			if (result.errorCode != 0) {
				// The network error is reported, but processing continues, so the caller is still
				// called back below.
				SharkHelper.handleNetworkError(result.errorCode);
			}
			// 判断返回数据是否为空，如果为空则 回调结果给用户
			if (result.response == null || !(result.response instanceof SCESecureCommonEntry)) {
				// A missing response, or one that is not an SCESecureCommonEntry, yields a null
				// response and a generic retry message.
				callback.onComplete(null, requestKey.cookie, "网络或服务器异常，请稍候重试");
			} else {
				SCESecureCommonEntry entry = (SCESecureCommonEntry) result.response;

				// 从应答结构中取出ReturnValue
				ReturnValue returnValue = null;
				returnValue = entry != null ? entry.retVal : null;
				// RespondUtil derives the success flag and message from the error code and the
				// ReturnValue.
				RespondResult respondResult = RespondUtil.fromReturnValue(result.errorCode, returnValue);
				String errorMessage = respondResult.message;

				// 如果成功，处理响应数据response
				if (respondResult.success) {
					if (response != null) {
						// On success the payload in entry.value is decoded into the caller's
						// response object in place, and its embedded message replaces the
						// ReturnValue message. On failure the undecoded object is still passed on,
						// with the failure message.
						ConverterUtil.getJceStruct(entry.value, response);
						errorMessage = SharkHelper.extractErrorMessage(response);
					}
				}

				// 回调结果给用户
				callback.onComplete(response, requestKey.cookie, errorMessage);
			}
		}
	}
}
