package pelmelix.common.module.optimize;

/**
 * 见OptimizeManagerImpl.getMemoryHelper
 */
public interface IMemoryHelper {
}
