package common.shark.net;

import smd.sharkauto.MESecure.ReturnValue;

/**
 * 把网络错误码和服务器的ReturnValue转成应答结果
 */
public class RespondUtil {

	/**
	 * 仅当 errorCode 为 0 且 rv.ret 为 0 时成功
	 */
	public static RespondResult fromReturnValue(int errorCode, ReturnValue rv) {
		RespondResult result = new RespondResult();
		if (errorCode != 0) {
			result.message = SharkHelper.NETWORK_ERROR;
		} else if (rv == null) {
			result.message = SharkHelper.SERVER_ERROR;
		} else if (rv.ret != 0) {
			result.message = rv.message == null || rv.message.trim().length() == 0 ? SharkHelper.SERVER_ERROR + "(" + rv.ret + ")" : rv.message;
		} else {
			result.success = true;
		}
		return result;
	}
}
