package pelmelix.common.userlog;

/**
 * 日志级别，按ordinal与UserLogCloudCmd.getLoglevel()比较
 */
public enum Level {
	LEVEL_VERBOSE, LEVEL_DEBUG, LEVEL_INFO, LEVEL_WARN, LEVEL_ERROR
}
