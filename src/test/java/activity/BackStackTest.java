package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import view.anim.AnimType;
import view.fragment.BaseFragment;
import view.fragment.FragmentEntry;
import view.fragment.PopRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackStackTest {

    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(1);
            setContentView(container);
        }

        @Override
        public int getMainLayoutId() {
            return 1;
        }
    }

    public static class Page extends BaseFragment {
        Object ready;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            if (contentView == null) {
                contentView = new View(activity);
            } else if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeViewInLayout(contentView);
            }
            return contentView;
        }

        @Override
        public void onArgumentsReady() {
            ready = args;
        }
    }

    @Test
    public void backHandsTheResultToThePageBelow() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FragmentEntry below = new FragmentEntry(Page.class, null, AnimType.Forward, false);
        host.act(below);
        host.act(new FragmentEntry(Page.class, "in", AnimType.Forward, false));
        host.act(new FragmentEntry(Page.class, null, AnimType.Forward, false));

        host.back(new PopRequest("picked", 2));

        Page page = (Page) below.getFragment();
        assertSame(page, host.getSupportFragmentManager().findFragmentById(1));
        assertTrue(page.ready instanceof PopRequest);
        assertEquals("picked", ((PopRequest) page.ready).result);
    }
}
