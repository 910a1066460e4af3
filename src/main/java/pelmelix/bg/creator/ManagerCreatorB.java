package pelmelix.bg.creator;

import android.content.Context;

import java.util.HashMap;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.creator.ManagerCreatorC;

/**
 * 创建后台模块管理器：在PELMELIXContext.init之后创建并调用onCreate
 */
public final class ManagerCreatorB {

	private static final HashMap<Class<?>, BaseManagerB> sManagers = new HashMap<Class<?>, BaseManagerB>();
	/** 管理器所属的应用上下文；重新init后重新创建 */
	private static Context sContext;

	/**
	 * 与ManagerCreatorC共用一把锁：两边的管理器在onCreate中互相获取
	 */
	public static <T> T getManager(Class<T> clazz) {
		synchronized (ManagerCreatorC.class) {
			Context context = PELMELIXContext.getApplicaionContext();
			if (context != sContext) {
				sManagers.clear();
				sContext = context;
			}
			BaseManagerB manager = sManagers.get(clazz);
			if (manager == null) {
				try {
					manager = (BaseManagerB) clazz.newInstance();
				} catch (Exception e) {
					throw new IllegalArgumentException(clazz.getName(), e);
				}
				manager.onCreate(context);
				if (manager.getSingletonType() != BaseManagerB.SINGLETON_NONE) {
					sManagers.put(clazz, manager);
				}
			}
			return clazz.cast(manager);
		}
	}
}
