package pelmelix.common.exception;

/**
 * 系统因权限拒绝了操作
 */
public class OperationSecurityException extends Exception {

	public OperationSecurityException(Throwable cause) {
		super(cause);
	}
}
