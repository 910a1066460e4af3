/*
 * Integer codes for UrlCheckResultV2.linkType, which defaults to UT_NONE.
 */
package pelmelix.common.module.urlcheck;

public final class UrlCheckUrlTypeV2 {
     public static final int UT_NONE = 0;
    /**
     * 安装包
     */
     public static final int UT_APK = 1;
}
