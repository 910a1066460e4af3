package pelmelix.common.creator;

import android.content.Context;

/**
 * SDK管理器基类，由{@link ManagerCreatorC}创建
 */
public abstract class BaseManagerC {

	/** 每次获取都新建 */
	public static final int SINGLETON_NONE = 0;
	/** 进程内只建一个（默认） */
	public static final int SINGLETON_PROCESS = 1;

	private BaseManagerC mImpl;

	public abstract void onCreate(Context context);

	/**
	 * 0 每次新建，其它值进程内只建一个
	 */
	public int getSingletonType() {
		return SINGLETON_PROCESS;
	}

	protected void setImpl(BaseManagerC impl) {
		mImpl = impl;
	}

	/**
	 * SDK授权是否已过期。本应用没有随包授权，所以始终为过期。
	 */
	public boolean isExpired() {
		return true;
	}
}
