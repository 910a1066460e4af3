package business.contact.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import activity.BaseActivity;
import business.remindnormal.view.FragmentRemindCreateText;
import common.config.AccountInfo;
import common.config.Session;
import common.sp.AccountSP;
import server.ContactHandlers;
import server.SharkServer;
import smd.sharkauto.MESecure.SC_ContactsTag;
import view.anim.AnimType;
import view.fragment.BaseFragment;
import view.fragment.FragmentEntry;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactTagScreensTest {
    static SharkServer server;
    static final int USER = 8001;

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

    @BeforeClass
    public static void startServer() throws Exception {
        server = SharkServer.start(0);
        System.setProperty("shark.port", String.valueOf(server.port()));
        ContactHandlers.addRecentContact(USER, "9002", "Bob", "");
        ContactHandlers.addRecentContact(USER, "9001", "Alice", "");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        // the next test class signs in afresh
        java.lang.reflect.Field session = Session.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
    }

    Host host() {
        AccountInfo me = AccountSP.getAccountInfo();
        me.userId = USER;
        me.loggedIn = true;
        AccountSP.saveAccountInfo(me);
        Session.init();
        Session.getInstance().setAccountInfo(me);
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    static BaseFragment open(Host host, Class page, Object arg) {
        FragmentEntry entry = new FragmentEntry(page, arg, AnimType.Forward, false);
        host.act(entry);
        return entry.getFragment();
    }

    static BaseFragment top(Host host) {
        return (BaseFragment) host.getSupportFragmentManager().findFragmentById(1);
    }

    /** Runs the main looper (delayed loads, replies from the stand-in) until the condition holds. */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.call());
    }

    static View topbarRight(BaseFragment page) {
        ViewGroup topbar = (ViewGroup) page.contentView.findViewById(com.tencent.smd.R.id.topbar);
        return topbar.getChildAt(topbar.getChildCount() - 1);
    }

    static void pullDown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 200, 50 + i * 40, 0));
        }
    }

    static List<SC_ContactsTag> serverTags() {
        return ContactHandlers.tagsOf(USER);
    }

    @Test
    public void createEditAndDeleteATag() throws Exception {
        Host host = host();
        serverTags().clear();
        final FragmentTagList list = (FragmentTagList) open(host, FragmentTagList.class, null);
        await(() -> list.pullRefreshList.getRefreshableView().getEmptyView() != null);

        topbarRight(list).performClick();
        final FragmentTagMaintain maintain = (FragmentTagMaintain) top(host);
        maintain.nameEdit.setText("Team");
        assertFalse(topbarRight(maintain).isEnabled());
        maintain.memberGrid.performItemClick(null, 0, 0); // the "+" tile
        final FragmentContactChoose choose = (FragmentContactChoose) top(host);
        await(() -> choose.contactAdapter.getCount() == 2);
        for (int i = 0; i < 2; i++) choose.contactAdapter.getView(i, null, null).performClick();
        choose.searchEditText.setText("Bob"); // a search that hides a checked contact keeps it chosen
        choose.contentView.findViewById(com.tencent.smd.R.id.top_ok).performClick();
        assertEquals(2, maintain.memberGrid.getSelectedMembers().size());
        topbarRight(maintain).performClick();
        await(() -> top(host) == list && list.tagAdapter.getCount() == 1);
        assertEquals(1, serverTags().size());
        assertEquals(2, serverTags().get(0).contactInfo.size());

        list.tagListView.performItemClick(null, 0, 0);
        final FragmentTagMaintain edit = (FragmentTagMaintain) top(host);
        edit.nameEdit.setText("Team A");
        topbarRight(edit).performClick();
        await(() -> top(host) == list);
        assertEquals("Team A", list.tagAdapter.getTag(0).tagName);
        assertEquals("Team A", serverTags().get(0).tagName);

        list.tagListView.performItemClick(null, 0, 0);
        ((FragmentTagMaintain) top(host)).contentView.findViewById(com.tencent.smd.R.id.btn_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> top(host) == list && list.tagAdapter.getCount() == 0);
        assertTrue(serverTags().isEmpty());

        // a tag made elsewhere shows after a pull down
        serverTags().add(new SC_ContactsTag("77", "Other", new java.util.ArrayList()));
        pullDown(list.pullRefreshList);
        await(() -> list.tagAdapter.getCount() == 1);
    }

    @Test
    public void chosenReceiversComeBackToTheCreateScreen() throws Exception {
        Host host = host();
        serverTags().clear();
        serverTags().add(new SC_ContactsTag("78", "Family", new java.util.ArrayList()));
        FragmentRemindCreateText create = (FragmentRemindCreateText) open(host, FragmentRemindCreateText.class, null);
        create.contentView.findViewById(com.tencent.smd.R.id.enable_choose_contact).performClick();
        create.contentView.findViewById(com.tencent.smd.R.id.choose_layout).performClick();
        final FragmentContactTagChoose choose = (FragmentContactTagChoose) top(host);
        await(() -> choose.tagAdapter.getChildrenCount(1) == 2 && choose.tagAdapter.getChildrenCount(0) == 2);
        // Alice (the server's newest contact), Bob and the tag get checked
        choose.tagAdapter.getChildView(1, 0, false, null, null).performClick();
        choose.tagAdapter.getChildView(1, 1, false, null, null).performClick();
        choose.tagAdapter.getChildView(0, 0, false, null, null).performClick();
        choose.contentView.findViewById(com.tencent.smd.R.id.top_ok).performClick();

        assertTrue(top(host) == create);
        assertEquals("Family(0),Alice,Bob",
                ((TextView) create.contentView.findViewById(com.tencent.smd.R.id.choose_detail)).getText().toString());
        // opened again, the chooser shows them checked
        create.contentView.findViewById(com.tencent.smd.R.id.choose_layout).performClick();
        FragmentContactTagChoose again = (FragmentContactTagChoose) top(host);
        assertEquals(new HashSet(Arrays.asList("9001", "9002")), again.selectedTags);
        assertEquals(new HashSet(Arrays.asList("78")), again.preselectedTags);
    }

    @Test
    public void aUserWithNoContactsGetsTheInvitationInBothChoosers() throws Exception {
        Host host = host();
        AccountInfo stranger = AccountSP.getAccountInfo();
        stranger.userId = USER + 1;
        Session.getInstance().setAccountInfo(stranger);
        final View empty = open(host, FragmentContactChoose.class, new ContactSelection()).contentView
                .findViewById(com.tencent.smd.R.id.contact_empty_view);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(empty instanceof ContactEmptyView);
        final View emptyWithTags = open(host, FragmentContactTagChoose.class, new SelectedIds()).contentView
                .findViewById(com.tencent.smd.R.id.contact_empty_view);
        await(() -> emptyWithTags.getVisibility() == View.VISIBLE);
        assertTrue(emptyWithTags instanceof ContactEmptyView);
    }

    @Test
    public void anOverLongTagNameShowsItsWarning() throws Exception {
        Host host = host();
        FragmentTagMaintain maintain = (FragmentTagMaintain) open(host, FragmentTagMaintain.class, null);
        maintain.nameEdit.setText("一二三四五六七八九十一二三四五六");
        assertEquals(View.VISIBLE, maintain.hintView.getVisibility());
        assertEquals("标签过长,已超过2个字", maintain.hintView.getText().toString());
        assertFalse(topbarRight(maintain).isEnabled());
    }
}
