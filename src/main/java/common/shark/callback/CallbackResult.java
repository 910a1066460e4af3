/*
 * Carries one finished request's command, result code, error code, flag and response to a
 * ResultCallback, along with the cookie the sender attached.
 */
package common.shark.callback;

import com.qq.taf.jce.JceStruct;

/**
 * 回调结果
 */
public class CallbackResult {

	public Object cookie;
	
	public int cmd; // 命令字

	public int ret; // 结果值

	public int errorCode; // 错误码

	public int flag; // 标记

	public JceStruct response; // 回包

	public CallbackResult(Object cookie, int cmd, int ret, int errorCode, int flag, JceStruct response) {
		this.cookie = cookie;
		this.cmd = cmd;
		this.ret = ret;
		this.errorCode = errorCode;
		this.flag = flag;
		this.response = response;
	}
}
