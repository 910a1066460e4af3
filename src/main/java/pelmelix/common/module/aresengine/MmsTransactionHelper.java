package pelmelix.common.module.aresengine;

/**
 * 彩信收发助手，见AresEngineHelper.createDefaultMmsTransactionHelper
 */
public interface MmsTransactionHelper {
}
