package QQPIM;

/**
 * Network type of a download. DownloadThread compares values with == and !=, so they are
 * canonical constants. CT_GPRS stands for any mobile connection, which must differ from both
 * CT_NONE and CT_WIFI.
 */
public enum ConnectType {
    CT_NONE, CT_WIFI, CT_GPRS
}
