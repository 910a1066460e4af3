package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.smd.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import activity.MainActivity;
import server.SharkServer;

/**
 * Starts the app (App and MainActivity) under Robolectric and prints what the screen shows: on the
 * splash, then on the page the splash leads to. Not a test; run it with
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * It talks to the server stand-in on -Dshark.port, or starts one of its own when that is unset.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SharkServer server = null;
        if (System.getProperty("shark.port") == null) {
            server = SharkServer.start(0);
            System.setProperty("shark.port", String.valueOf(server.port()));
        }
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            print("splash", activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            print("after the splash", activity);
        } finally {
            if (server != null) {
                server.stop();
                System.clearProperty("shark.port");
            }
        }
    }

    private static void print(String when, MainActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        System.out.println("== " + when + ": " + (page == null ? "no page" : page.getClass().getName()));
        print(activity.getWindow().getDecorView().findViewById(R.id.main_container), "  ");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " [checked]" : " [unchecked]");
        }
        if (!view.isEnabled()) {
            line.append(" (disabled)");
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
