/*
 * Resolves the MMS service center URL, proxy address and proxy port in the constructor, in up to
 * three stages. It first reads rows from the current APN table, then falls back to the fixed
 * per-name values in DefaultAPN, and last to fixed values chosen by network operator code. The
 * getters only read the resulting fields, and the constructor also calls isProxySet to decide
 * whether to parse a port.
 */
package com.pelmelix.common.module.aresengine;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;

import pelmelix.common.TMServiceFactory;
import pelmelix.common.utils.PhoneInfoUtil;

class MmsTransactionSettings
{
    private static final String APN_TYPE_MMS = "mms";
    private static final String APN_TYPE_ALL = "*";

    /**
     * The order of these columns fixes the indices below: type 0, mmsc 1, mmsproxy 2, mmsport 3.
     */
    private static final String[] APN_PROJECTION = new String[] { "type", "mmsc", "mmsproxy", "mmsport" };
    private static final int COLUMN_TYPE = 0;
    private static final int COLUMN_MMSC = 1;
    private static final int COLUMN_MMSPROXY = 2;
    private static final int COLUMN_MMSPORT = 3;
    private String mServiceCenter;
    private String mProxyAddress;
    /**
     * -1 means no port is known; it stays so unless a port is parsed or a fallback sets one.
     */
    private int mProxyPort = -1;

    public String getMmscUrl()
    {
        return this.mServiceCenter;
    }

    public String getProxyAddress() {
        return this.mProxyAddress;
    }

    public int getProxyPort() {
        return this.mProxyPort;
    }

    public boolean isProxySet() {
        return (this.mProxyAddress != null) && (this.mProxyAddress.trim().length() != 0);
    }

    /**
     * True when types is null or empty; otherwise true only if one comma-separated entry equals
     * requestType or "*" exactly, so "default,mms" matches "mms" but "default" does not.
     */
    private static boolean isValidApnType(String types, String requestType) {
        boolean bRet = true;

        if ((!TextUtils.isEmpty(types))) {
            String[] typeArray = types.split(",");
            int len = typeArray.length;
            int i = 0;
            bRet = false;
            while (i < len) {
                types = typeArray[i];
                if ((types.equals(requestType)) || (types.equals("*"))) {
                    bRet = true;
                    break;
                }
                ++i;
            }
        }

        return bRet;
    }

    public MmsTransactionSettings(Context context, String apn) {
        int operator;
        Cursor cur = null;
        try
        {
            String searchCondition = null;
            String[] searchArgs = null;

            // With a null apn there is no filter, so every row of the current APN set is scanned.
            if (apn != null) {
                searchCondition = "apn=?";
                searchArgs = new String[] { apn.trim() };
            }

            cur = TMServiceFactory.getSysDBService().query(Uri.withAppendedPath(Telephony.Carriers.CONTENT_URI, "current"),
                APN_PROJECTION, searchCondition, searchArgs, null);

            if ((cur != null) && (cur.moveToFirst())) {
                // Stops at the first row with a non-empty mmsc, but a matching row with an empty
                // mmsc still writes the proxy, which later rows may overwrite.
                while ((!(cur.isAfterLast())) && (TextUtils.isEmpty(this.mServiceCenter))) {
                    String type = cur.getString(0);

                    if (isValidApnType(type, "mms")) {
                        this.mServiceCenter = cur.getString(1);
                        this.mProxyAddress = cur.getString(2);

                        // A port is parsed only when a non-blank proxy exists; a null or
                        // unparsable port leaves mProxyPort at its previous value.
                        if (isProxySet()) {
                            String port = cur.getString(3);
                            try {
                                this.mProxyPort = Integer.parseInt(port);
                            }
                            catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    cur.moveToNext();
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally {
            if (cur != null) {
                cur.close();
            }
        }

        // This lookup replaces all three fields, so an unknown apn name leaves them null, null and
        // -1.
        if (TextUtils.isEmpty(this.mServiceCenter)) {
            this.mServiceCenter = DefaultAPN.getServiceCenter(apn);

            this.mProxyAddress = DefaultAPN.getProxyAddress(apn);

            this.mProxyPort = DefaultAPN.getProxyPort(apn);
        }

        // Null here means the name was unknown too; the operator code then decides, and any code
        // other than 1 or 2 gets the same values as 0, always with port 80.
        if (this.mServiceCenter == null) {
            operator = PhoneInfoUtil.getNetworkOperatorCode(context);

            switch (operator) {
            case 0:
                this.mServiceCenter = "http://mmsc.monternet.com";
                this.mProxyAddress = "10.0.0.172";
                break;
            case 1:
                this.mServiceCenter = "http://mmsc.myuni.com.cn";
                this.mProxyAddress = "10.0.0.172";
                break;
            case 2:
                this.mServiceCenter = "http://mmsc.vnet.mobi";
                this.mProxyAddress = "10.0.0.200";
                break;
            default:
                this.mServiceCenter = "http://mmsc.monternet.com";
                this.mProxyAddress = "10.0.0.172";
            }

            this.mProxyPort = 80;
        }
    }
}
