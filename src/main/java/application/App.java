/*
 * Sets up the process-wide application object: on creation it stores itself in a static field,
 * initialises PELMELIXContext with a shark config and outlet, and records the screen size.
 * resetApp schedules a restart through AppRestarter.
 */
package application;

import android.app.Application;
import android.util.DisplayMetrics;

import common.config.AppConfig;
import common.shark.SharkAppConfig;
import common.shark.SharkOutletImpl;

import pelmelix.common.PELMELIXContext;

public class App extends Application {

    /**
     * Pixel sizes are read once in onCreate. They stay 0 until then and are not updated
     * afterwards.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        PELMELIXContext.init(instance, null, 2, new SharkAppConfig(), new SharkOutletImpl());

        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Application getApplication() {
        return instance;
    }

    /**
     * The restarter runs 3000 ms later on the main handler, and its alarm adds another 2000 ms, so
     * the new launch comes about 5 s after this call.
     */
    public static void resetApp() {
        AppConfig.mainHandler.postDelayed(new AppRestarter(), 3000);
    }

}
