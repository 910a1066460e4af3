package common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Device facts for the registration info: SIM, storage and CPU.
 */
public class SystemInfo {

    /**
     * The SIM's subscriber id, or "" when it can't be read (no SIM or no permission).
     */
    public static String getSubscriberId(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = tm.getSubscriberId();
        } catch (Exception e) {
            LogUtils.error("SystemInfo", "getSubscriberId: " + e.getMessage());
        }
        return id == null ? "" : id;
    }

    /**
     * Total bytes of the data partition.
     */
    public static long getDataStorageTotal() {
        return getDataStorageInfo()[0];
    }

    /**
     * {total, available} bytes of the data partition.
     */
    public static long[] getDataStorageInfo() {
        LongPair size = new LongPair();
        ConfigUtil.fillInnerSize(size);
        return new long[] {size.second, size.first};
    }

    public static String getCpuModel() {
        String model = readCpuInfo("Hardware");
        if (model == null)
            model = readCpuInfo("model name");
        return model == null ? "" : model;
    }

    /**
     * The highest frequency of cpu0 in kHz, or "" when unknown.
     */
    public static String getCpuMaxFreq() {
        String freq = readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        return freq == null ? "" : freq.trim();
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    private static String readCpuInfo(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equals(key))
                    return line.substring(colon + 1).trim();
            }
        } catch (Exception e) {
            // unreadable: unknown
        }
        return null;
    }

    private static String readLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (Exception e) {
            return null;
        }
    }
}
