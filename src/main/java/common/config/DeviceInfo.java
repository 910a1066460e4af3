/*
 * Builds the identity block sent with server requests and keeps it in two CommonInput objects that
 * always hold equal values. Each object carries a device id, the channel number, the user and corp
 * ids, the whole-hour time zone offset and the app version code. The device id is tried from a
 * stored value first, then from UserAction.getQIMEI(), and then from an MD5 hash of Build fields
 * plus the Wi-Fi MAC. A digit string built from field lengths is the last resort. Session creates
 * one instance and calls updateCorpAndUser when the account changes.
 */
package common.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import application.App;

import com.tencent.beacon.event.UserAction;

import common.sp.AccountSP;
import common.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Properties;
import java.util.TimeZone;

import smd.sharkauto.MESecure.CommonInput;

public class DeviceInfo {

	private String deviceId;

	private int channelId = -1;

	private CommonInput commonInput;

	private CommonInput commonInputAlt;

	public DeviceInfo(int corpId, int userId) {

		// On a freshly built object both fields still hold their defaults, so the id and the
		// channel are always resolved here.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = resolveDeviceId();
		}

		if (channelId < 0) {
			channelId = loadChannel();
		}

		// The raw offset ignores daylight saving, and integer division truncates toward zero:
		// UTC+8 gives 28800000/1000/3600 = 8, and UTC+5:30 gives 19800000 ms, which becomes 5.
		commonInput = new CommonInput(userId, corpId, deviceId, TimeZone.getDefault().getRawOffset() / 1000 / 3600, AppConfig.versionCode, channelId);
		commonInputAlt = new CommonInput(userId, corpId, deviceId, TimeZone.getDefault().getRawOffset() / 1000 / 3600, AppConfig.versionCode, channelId);
	}

	/**
	 * Only the ids and the time zone are refreshed; the device id, version code and channel keep
	 * their constructor values.
	 */
	public void updateCorpAndUser(int corpId, int userId) {
		commonInput.corpId = corpId;
		commonInput.userId = userId;
		commonInput.timezone = TimeZone.getDefault().getRawOffset() / 1000 / 3600;
		commonInputAlt.corpId = corpId;
		commonInputAlt.userId = userId;
		commonInputAlt.timezone = TimeZone.getDefault().getRawOffset() / 1000 / 3600;
	}

	public CommonInput getCommonInput() {
		return commonInput;
	}

	public CommonInput getCommonInputAlt() {
		return commonInputAlt;
	}

	/**
	 * Returns the integer CHANNEL property of channel.ini in the assets root, or 0 when that file
	 * is absent or an IOException occurs.
	 */
	private int loadChannel() {
		int channel = 0;
		AssetManager assetManager = AppConfig.application.getAssets();
		try {
			String[] files = assetManager.list("");
			for (String file : files) {
				if (file.equals("channel.ini")) {
					InputStream in = assetManager.open(file);
					Properties prop = new Properties();
					prop.load(in);
					channel = Integer.parseInt(prop.getProperty("CHANNEL"));
					in.close();
					prop.clear();
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return channel;
	}

    /**
     * 获取设备id
     */
    private String resolveDeviceId() {

        String beaconDeviceTag = "beaconDeviceid";
        String deviceId;
        if (!TextUtils.isEmpty(this.deviceId)) {
            deviceId = this.deviceId;

        } else {

            LogUtils.info(beaconDeviceTag, "getQIMEI() called");

            try {
                deviceId = AccountSP.getPrefsMode();
                LogUtils.info(beaconDeviceTag, "lastSessionId id it's :" + deviceId);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UserAction.getQIMEI();
                    LogUtils.info(beaconDeviceTag, "from beacon device id it's :" + deviceId);
                }
                deviceId = deviceId.replace(" ", "");
                // An id that is empty or only zeros once spaces are removed, such as "0000 0000",
                // is replaced by the locally computed hash.
                if (deviceId.replace("0", "").equals("")) {
                    deviceId = buildDeviceHash();
                    LogUtils.info(beaconDeviceTag, "device id we get it ourselves, it's :" + deviceId);

                }
                LogUtils.info(beaconDeviceTag, "final device id it's :" + deviceId);

            } catch (Exception e) {
                // Any exception in the lookup chain also falls back to the local hash.
                LogUtils.info(beaconDeviceTag, "getQIMEI() exception occured :" + e.getMessage());
                deviceId = buildDeviceHash();
            }



        }

        return deviceId;
    }



    private String getMacAddress(Context context) {
    	// MAC 地址不直接作为 id 使用，只参与生成设备 id 的哈希
        String macAddress = null;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
        if (null != wifiInfo) {
            macAddress = wifiInfo.getMacAddress();
        }
        return macAddress;
    }
    
    public String buildDeviceHash(){
    	StringBuilder m_szDevIDShort = new StringBuilder();
        // Fields are joined without separators, and a null MAC address contributes the text null.
        m_szDevIDShort.append(Build.BRAND)
                .append(Build.CPU_ABI)
                .append(Build.DEVICE)
                .append(Build.DISPLAY)
                .append(Build.HOST)
                .append(Build.ID)
                .append(Build.MANUFACTURER)
                .append(Build.MODEL)
                .append(Build.PRODUCT)
                .append(Build.TAGS)
                .append(Build.TYPE)
                .append(Build.USER)
                .append(getMacAddress(App.getApplication()));


        String m_szAndroidID;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(m_szDevIDShort.toString().getBytes());
            byte[] digestBytes = digest.digest();
            StringBuilder m_szLongID = new StringBuilder(2 * digestBytes.length);

            for (byte b : digestBytes) {
                // Masking maps the signed byte to 0..255, and values below 16 get a leading zero
                // so each byte gives two hex digits: -1 becomes ff and 10 becomes 0a.
                int intVal = 255 & b;
                if(intVal < 16) {
                    m_szLongID.append("0");
                }
                m_szLongID.append(Integer.toHexString(intVal));
            }

            // The MD5 digest is 16 bytes, so the id is always the two-digit prefix plus 32 hex
            // digits, 34 characters.
            m_szAndroidID = "35" + m_szLongID.toString();
        } catch (Exception e) {
            m_szAndroidID = this.buildFallbackDeviceId();
        }

        return m_szAndroidID;
    	
    }
    
    /**
     * Called only when the MD5 step throws. It appends the last decimal digit of 13 Build field
     * lengths, so an 11-character MODEL adds 1, and the result is 15 characters.
     */
    private String buildFallbackDeviceId() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("35");
        sb.append(Build.BOARD.length() % 10);
        sb.append(Build.BRAND.length() % 10);
        sb.append(Build.CPU_ABI.length() % 10);
        sb.append(Build.DEVICE.length() % 10);
        sb.append(Build.DISPLAY.length() % 10);
        sb.append(Build.HOST.length() % 10);
        sb.append(Build.ID.length() % 10);
        sb.append(Build.MANUFACTURER.length() % 10);
        sb.append(Build.MODEL.length() % 10);
        sb.append(Build.PRODUCT.length() % 10);
        sb.append(Build.TAGS.length() % 10);
        sb.append(Build.TYPE.length() % 10);
        sb.append(Build.USER.length() % 10);
        return sb.toString();
    }
}
