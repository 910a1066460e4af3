/*
 * Pairs a request-type enum with the caller's own data to tell requests apart.
 */
package common.shark.request;

/**
 * 底层命令字请求区分键
 */
public class RequestKey {

	/** 类型 */
	public Enum type;

	/** 附加数据 */
	public Object cookie;

	public RequestKey(Enum type, Object cookie) {
		this.type = type;
		this.cookie = cookie;
	}
}
