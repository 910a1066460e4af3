package pelmelix.common.module.networkload;

import pelmelix.common.TMServiceFactory;

/**
 * 下载用掉的移动网络流量
 */
final class NetworkloadProperties {
    private static final String PREFS = "networkload";
    private static final String KEY_MOBILE_BYTES = "self_mobile_download_bytes";

    static long getSelfMobileDownloadBytes() {
        return TMServiceFactory.getPreferenceService(PREFS).getLong(KEY_MOBILE_BYTES, 0);
    }

    static void updateSelfMobileDownloadBytes(long bytes) {
        TMServiceFactory.getPreferenceService(PREFS).putLong(KEY_MOBILE_BYTES, bytes);
    }
}
