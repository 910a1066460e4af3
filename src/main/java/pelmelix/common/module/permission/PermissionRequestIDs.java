package pelmelix.common.module.permission;

/**
 * 权限请求id（rid）
 */
public final class PermissionRequestIDs {
	public static final int RID_CALL = 0;
	public static final int RID_PHONE_INFO = 1;
	public static final int RID_CONTACTS = 2;
	public static final int RID_CALL_LOG = 3;
	public static final int RID_SMS = 4;
	public static final int RID_LOCATION = 12;

	public static int getCount() {
		return RID_LOCATION + 1;
	}
}
