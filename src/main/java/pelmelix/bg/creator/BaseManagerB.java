package pelmelix.bg.creator;

import pelmelix.common.creator.BaseManagerC;

/**
 * 后台模块管理器基类，由{@link ManagerCreatorB}创建
 */
public abstract class BaseManagerB extends BaseManagerC {
}
