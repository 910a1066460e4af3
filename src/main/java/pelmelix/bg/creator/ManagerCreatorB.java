package pelmelix.bg.creator;

import pelmelix.common.creator.ManagerCreatorC;

/**
 * 创建后台模块管理器：与ManagerCreatorC同一套创建与缓存（两边的管理器在onCreate中互相获取）
 */
public final class ManagerCreatorB {

	public static <T> T getManager(Class<T> clazz) {
		return ManagerCreatorC.getManager(clazz);
	}
}
