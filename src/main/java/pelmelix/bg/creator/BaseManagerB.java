package pelmelix.bg.creator;

import android.content.Context;

/**
 * 后台模块管理器基类，由{@link ManagerCreatorB}创建
 */
public abstract class BaseManagerB {

	/** 每次获取都新建 */
	public static final int SINGLETON_NONE = 0;
	/** 进程内只建一个（默认） */
	public static final int SINGLETON_PROCESS = 1;

	public abstract void onCreate(Context context);

	/**
	 * 0 每次新建，其它值进程内只建一个
	 */
	public int getSingletonType() {
		return SINGLETON_PROCESS;
	}
}
