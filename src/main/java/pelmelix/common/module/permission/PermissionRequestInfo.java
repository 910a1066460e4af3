package pelmelix.common.module.permission;

/**
 * 一次被拦截的权限请求：调用方、请求id和结果值
 */
public final class PermissionRequestInfo {
	public int mPid;
	public int mUid;
	public int mRid;
	public int mValue;

	public PermissionRequestInfo(int pid, int uid) {
		mPid = pid;
		mUid = uid;
	}
}
