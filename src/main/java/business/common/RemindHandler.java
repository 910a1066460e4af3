package business.common;

import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.SC_SmdInfo;

//具体类中需要实现的方法集合
public interface RemindHandler {

    /** 获取标题 */
    String getTitle();

    /** 获取摘要 */
    String getSubtitle();

    /** 设置来源 */
    void bindSource(long sourceId, String sourceUrl);

    /** 设置来源 */
    void setSource(Long sourceId, String sourceUrl);

    /** 赋值资源 */
    void applyInfo(SC_SmdInfo shareInfo);

    /** 赋值资源 */
    void applyShare(CSESecureSmdCreateShare share);

}
