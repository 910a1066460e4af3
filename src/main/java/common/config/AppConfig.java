/*
 * Computes process-wide settings once, when the class is first loaded: the application object,
 * package name, version name and code, a channel value, a handler, and folder paths under the
 * app's external files directory. Static fields are initialized in the order written, so each one
 * may use only those above it; packageName must precede the version fields. initSdks sets up the
 * WeChat API and crash reporting, and wxApi stays null until it runs.
 */
package common.config;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import application.App;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import common.resource.ResourceIndex;
import common.sp.AppSP;
import common.utils.FileTypeUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppConfig {

	public static AtomicBoolean initialized = new AtomicBoolean(false);

	public static IWXAPI wxApi;

	public static AtomicBoolean registered = new AtomicBoolean(false);

	public static ResourceIndex commonConfig;

	public static final Application application = App.getApplication();

	public static final String packageName = application.getPackageName();

	public static final String versionName = getVersionName();

	public static final int versionCode = getVersionCode();

    /**
     * The no-argument Handler binds to the looper of whichever thread first loads this class, so
     * that first access must happen on a thread that has a looper.
     */
    public static final Handler mainHandler = new Handler();

	/**
	 * UrlBuilder.getBaseUrl maps 1 and 2 to other hosts and any other value to the default host.
	 */
	public static final int channel = AppSP.getPrefsMode();

	public static final String externalFilesPath = getExternalFilesPath();

	/**
	 * These folder paths are fixed suffixes joined to the external path and are not created here.
	 */
	public static final String portraitDir = externalFilesPath + "/.smd/portrait";

	public static final String webappCacheDir = externalFilesPath + "/.smd/webappCache";

	public static final String appImageCacheDir = externalFilesPath + "/.smd/appImageCache";

	public static final String iconsDir = externalFilesPath + "/.smd/icons";

	public static final String filesDir = externalFilesPath + "/files";

	public static final String updateDir = externalFilesPath + "/.smd/update";

	public static final Bundle getMetaData() {
		Bundle data = null;
		try {
			data = application.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return data;
	}

	private static String getVersionName() {
		PackageInfo packageInfo = null;
		String versionName = null;
		try {
			packageInfo = application.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

        versionName = packageInfo.versionName;
		return versionName;
	}

	private static int getVersionCode() {
		int versionCode = 0;
		try {
			// Any exception while reading or converting the version name leaves the code at 0, and
			// then Session.hasUpgrade is true for any positive minimum.
			versionCode = FileTypeUtils.versionToInt(getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private static File getExternalFilesDir() {
		return application.getExternalFilesDir(null);
	}

	private static String getExternalFilesPath() {
		return getExternalFilesDir().getPath();
	}

    public static void initSdks() {
        //weixin
        wxApi = WXAPIFactory.createWXAPI(application, "YOUR_WX_APP_ID", true);
        // Registration uses the same app id the API object was created with.
        wxApi.registerApp("YOUR_WX_APP_ID");

        //bugly
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
    }
}
