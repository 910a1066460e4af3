package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.tencent.smd.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import business.login.view.FragmentIntroduction;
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
    public void firstStartShowsTheIntroductionLaterStartsGoStraightToLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(page(activity) instanceof FragmentStartup);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Fragment intro = page(activity);
        assertTrue(intro instanceof FragmentIntroduction);
        ViewPager pager = (ViewPager) intro.getView().findViewById(R.id.fragment_introduction_viewpager);
        intro.getView().findViewById(R.id.fragment_introduction_point_third).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        // only the entry page (the third) moves on when tapped
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertTrue(page(activity) instanceof FragmentLoginFill);

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page(later) instanceof FragmentLoginFill);
    }

    private static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
