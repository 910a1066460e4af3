/*
 * Integer codes for UrlCheckResultV2.level, running from 0 to 5. Results hold SL_NONE until a scan
 * response supplies a level.
 */
package pelmelix.common.module.urlcheck;

public final class UrlCheckSafeLevelV2 {

    /**
     *  不明确url安全等级
     */
     public static final int SL_NONE = 0;

    /**
     * 恶意 1
     */
     public static final int SL_HIGH = 1;

    /**
     * 可疑 2
     */
     public static final int SL_MIDDLE = 2;

    /**
     * 未知 3
     */
     public static final int SL_LOW = 3;

    /**
     * 安全 4
     */
     public static final int SL_SAFE = 4;

    /**
     * 认证 5
     */
     public static final int SL_AUTH = 5;
}
