package pelmelix.common.module.optimize;

/**
 * 见OptimizeManagerImpl.getCpuHelper
 */
public interface ICpuHelper {
}
