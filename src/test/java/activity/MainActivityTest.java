package activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.smd.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import business.login.view.FragmentLoginFill;
import business.login.view.FragmentStartup;
import common.config.Session;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The session lives as long as the app's process; the next test starts a new one.
     */
    @After
    public void endProcess() throws Exception {
        java.lang.reflect.Field session = Session.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
    }

    @Test
    public void startWithoutAccountEndsOnLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FragmentStartup);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FragmentLoginFill);
    }
}
