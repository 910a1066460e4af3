package business.remindnormal.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import activity.MainActivity;

import com.tencent.smd.R;

import common.config.AccountInfo;
import common.sp.AccountSP;
import common.sp.SettingSP;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.RemindStore;
import server.SharkServer;

/** What the remind screens' tests share: the server stand-in, the signed-in user, the screen. */
public final class RemindScreens {

    /** Starts the stand-in with no reminds and points the app's shark and file API at it. */
    public static SharkServer startServer() throws Exception {
        SharkServer server = SharkServer.start(0);
        System.setProperty("shark.port", String.valueOf(server.port()));
        // the file API's URLs name no port: they reach the stand-in with it as the HTTP proxy
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        RemindStore.clear();
        return server;
    }

    public static void stopServer(SharkServer server) {
        System.clearProperty("http.proxyHost");
        server.stop();
    }

    /** User 7 (小红) is signed in, on a device that has shown the introduction. */
    public static void signIn() {
        AccountInfo me = new AccountInfo();
        me.userId = 7;
        me.token = "token7";
        me.deviceId = "device7";
        me.userName = "小红";
        me.loggedIn = true;
        AccountSP.saveAccountInfo(me);
        SettingSP.setIntroductionShowed(true);
    }

    public static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    public static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; group != null && i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T inner = child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
