package pelmelix.common.userlog;

/**
 * 旧的日志标记类型（UserLog中已废弃的重载使用）
 */
@Deprecated
public final class UserLogTag {
}
