package pelmelix.common.module.optimize;

/**
 * 见OptimizeManagerImpl.getAutoBootHelper
 */
public interface IAutoBootHelper {
}
