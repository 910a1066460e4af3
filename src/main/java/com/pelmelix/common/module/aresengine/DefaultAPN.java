/*
 * Maps an APN name to a fixed MMS service center, proxy address and proxy port, with one set of
 * static fields for each recognised name. The three lookups match the name the same way:
 * case-insensitively, against four known names. They return null, or -1 for the port, when the
 * name is null or not among them.
 */
package com.pelmelix.common.module.aresengine;

public class DefaultAPN {
    private static String mServiceCenter_cmwap = "http://mmsc.monternet.com";
    private static String mProxyAddress_cmwap = "10.0.0.172";
    private static int mProxyPort_cmwap = 80;

    private static String mServiceCenter_uniwap = "http://mmsc.myuni.com.cn";
    private static String mProxyAddress_uniwap = "10.0.0.172";
    private static int mProxyPort_uniwap = 80;

    private static String mServiceCenter_ctwap = "http://mmsc.vnet.mobi";
    private static String mProxyAddress_ctwap = "10.0.0.200";
    private static int mProxyPort_ctwap = 80;

    /**
     * The 3gwap entry holds the same service center, proxy and port as uniwap, so both names
     * resolve to identical settings.
     */
    private static String mServiceCenter_3gwap = "http://mmsc.myuni.com.cn";
    private static String mProxyAddress_3gwap = "10.0.0.172";
    private static int mProxyPort_3gwap = 80;

    public static String getServiceCenter(String apn)
    {
        String sc = null;

        if (apn != null) {
            // Lower-casing makes the match case-insensitive, so "CMWAP" and "cmwap" give the same
            // value.
            apn = apn.toLowerCase();

            if (apn.equals("cmwap"))
                sc = mServiceCenter_cmwap;
            else if (apn.equals("uniwap"))
                sc = mServiceCenter_uniwap;
            else if (apn.equals("ctwap"))
                sc = mServiceCenter_ctwap;
            else if (apn.equals("3gwap")) {
                sc = mServiceCenter_3gwap;
            }
        }

        // Null when apn is null or matches none of the four names; MmsTransactionSettings tests
        // for this null to fall back further.
        return sc;
    }

    public static String getProxyAddress(String apn)
    {
        String proxyAddr = null;

        if (apn != null) {
            apn = apn.toLowerCase();

            if (apn.equals("cmwap"))
                proxyAddr = mProxyAddress_cmwap;
            else if (apn.equals("uniwap"))
                proxyAddr = mProxyAddress_uniwap;
            else if (apn.equals("ctwap"))
                proxyAddr = mProxyAddress_ctwap;
            else if (apn.equals("3gwap")) {
                proxyAddr = mProxyAddress_3gwap;
            }
        }

        return proxyAddr;
    }

    public static int getProxyPort(String apn)
    {
        // -1 is returned unchanged for a null or unrecognised name, while every recognised name
        // gives 80.
        int port = -1;

        if (apn != null) {
            apn = apn.toLowerCase();

            if (apn.equals("cmwap"))
                port = mProxyPort_cmwap;
            else if (apn.equals("uniwap"))
                port = mProxyPort_uniwap;
            else if (apn.equals("ctwap"))
                port = mProxyPort_ctwap;
            else if (apn.equals("3gwap")) {
                port = mProxyPort_3gwap;
            }
        }
		
        return port;
    }
}
