package common.shark.net;

/**
 * 应答结果：是否成功，失败时的提示
 */
public class RespondResult {

	public boolean success;

	/** 成功时为null */
	public String message;
}
