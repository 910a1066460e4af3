package pelmelix.common.internal.utils;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * 屏幕亮度设置（需要WRITE_SETTINGS）
 */
public final class BrightnessUtil {

	public static void startAutoBrightness(ContentResolver resolver) {
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}

	public static void closeAutoBrightness(ContentResolver resolver) {
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/**
	 * @param brightness 0-255
	 */
	public static void setBrightness(int brightness, ContentResolver resolver) {
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
	}
}
