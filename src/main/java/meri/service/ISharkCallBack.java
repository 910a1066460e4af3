package meri.service;

import com.qq.taf.jce.JceStruct;

/**
 * Shark请求的结果回调
 */
public interface ISharkCallBack {

	/**
	 * @param cmdid 命令字
	 * @param retcode 通道结果：0 为收到回包，否则为网络错误码
	 * @param returncode 0 为成功；网络错误码或服务器返回的错误码
	 * @param tcp 0 为 HTTP 通道
	 * @param resp 发送时传入的输出对象，成功时已填充
	 */
	void onFinish(int cmdid, int retcode, int returncode, int tcp, JceStruct resp);
}
