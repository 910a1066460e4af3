package pelmelix.common.creator;

import android.content.Context;

import java.util.HashMap;

import pelmelix.common.PELMELIXContext;

/**
 * 创建SDK管理器：在PELMELIXContext.init之后，于应用进程内创建并调用onCreate
 */
public final class ManagerCreatorC {

	private static final HashMap<Class<?>, BaseManagerC> sManagers = new HashMap<Class<?>, BaseManagerC>();
	/** 管理器所属的应用上下文；重新init后重新创建 */
	private static Context sContext;

	/**
	 * ManagerCreatorB的后台管理器也由此创建
	 */
	public static <T> T getManager(Class<T> clazz) {
		synchronized (ManagerCreatorC.class) {
			Context context = PELMELIXContext.getApplicaionContext();
			if (context != sContext) {
				sManagers.clear();
				sContext = context;
			}
			BaseManagerC manager = sManagers.get(clazz);
			if (manager == null) {
				try {
					manager = (BaseManagerC) clazz.newInstance();
				} catch (Exception e) {
					throw new IllegalArgumentException(clazz.getName(), e);
				}
				manager.onCreate(context);
				if (manager.getSingletonType() != BaseManagerC.SINGLETON_NONE) {
					sManagers.put(clazz, manager);
				}
			}
			return clazz.cast(manager);
		}
	}
}
