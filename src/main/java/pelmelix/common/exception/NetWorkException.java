package pelmelix.common.exception;

/**
 * 网络操作失败，带错误码
 */
public class NetWorkException extends Exception {

	private final int mErrCode;

	public NetWorkException(int errCode, String errMsg) {
		super(errMsg);
		mErrCode = errCode;
	}

	public int getErrCode() {
		return mErrCode;
	}

	public String getErrMsg() {
		return getMessage();
	}
}
