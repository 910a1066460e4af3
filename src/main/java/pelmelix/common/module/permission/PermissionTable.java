package pelmelix.common.module.permission;

import java.util.HashMap;

/**
 * 各应用（uid）对各权限请求（rid）的处理：0 允许，1 拒绝，2 询问用户。未设置时允许。
 */
public final class PermissionTable {
	public static final int VALUE_ALLOW = 0;
	public static final int VALUE_DENY = 1;
	public static final int VALUE_ASK = 2;

	/** 被拒绝的内容查询改到这个空的内容提供者 */
	private static final String DUMMY_DATABASE = "pelmelix.permission.dummy";

	private final HashMap<Long, Integer> mValues = new HashMap<Long, Integer>();

	public synchronized int getValue(int uid, int rid) {
		Integer v = mValues.get(key(uid, rid));
		return v == null ? VALUE_ALLOW : v;
	}

	public synchronized void setValue(int uid, int rid, int value) {
		mValues.put(key(uid, rid), value);
	}

	public String getDummyDatabaseName() {
		return DUMMY_DATABASE;
	}

	private static long key(int uid, int rid) {
		return ((long) uid << 32) | rid;
	}
}
