package common.utils;

import android.content.Context;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.tencent.esecuresdk.imagefetch.DisplayUtils;

import java.lang.reflect.Method;

/**
 * Device and build facts. Sizes in pixels come from {@link DisplayUtils}.
 */
public class ConfigUtil {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }

    /**
     * A system property, "" when unset or unreadable.
     */
    public static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * first = available, second = total bytes of the external storage (0 when not mounted).
     */
    public static void fillSdcardSize(LongPair size) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            fillSize(Environment.getExternalStorageDirectory().getPath(), size);
    }

    /**
     * first = available, second = total bytes of the data partition.
     */
    public static void fillInnerSize(LongPair size) {
        fillSize(Environment.getDataDirectory().getPath(), size);
    }

    private static void fillSize(String path, LongPair size) {
        try {
            StatFs fs = new StatFs(path);
            size.first = fs.getAvailableBytes();
            size.second = fs.getTotalBytes();
        } catch (Exception e) {
            LogUtils.error("ConfigUtil", "statfs " + path + ": " + e.getMessage());
        }
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /**
     * The device id, "" when it can't be read (no permission on newer systems).
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
            LogUtils.error("ConfigUtil", "getImei: " + e.getMessage());
        }
        return imei == null ? "" : imei;
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    public static String getBuildVersionIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getBuildVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getBuildRadioVersion() {
        return Build.getRadioVersion();
    }

    /**
     * Pixels of the back camera's largest picture size, 0 when there is none.
     */
    public static int getCamPixel() {
        return getCameraPixel(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static int getFrontCamPixel() {
        return getCameraPixel(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    private static int getCameraPixel(int facing) {
        int pixels = 0;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing != facing)
                    continue;
                Camera camera = Camera.open(i);
                try {
                    for (Camera.Size s : camera.getParameters().getSupportedPictureSizes())
                        pixels = Math.max(pixels, s.width * s.height);
                } finally {
                    camera.release();
                }
                break;
            }
        } catch (Exception e) {
            LogUtils.error("ConfigUtil", "camera: " + e.getMessage());
        }
        return pixels;
    }

    public static String getProductDevice() {
        return Build.DEVICE;
    }

    public static String getProductBoard() {
        return Build.BOARD;
    }

    public static String getDevice() {
        return getProductDevice();
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
