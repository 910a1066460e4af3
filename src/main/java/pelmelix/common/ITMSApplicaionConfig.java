package pelmelix.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 向SDK提供环境配置数据（product、build、channel等）
 */
public interface ITMSApplicaionConfig {

	/**
	 * 把配置放入传入的map，并返回它
	 */
	HashMap config(Map paramMap);
}
