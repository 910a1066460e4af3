package business.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import activity.MainActivity;
import business.remind.data.RemindData;
import business.remind.view.FragmentRemindNavigation;

import com.tencent.smd.R;

import common.config.AccountInfo;
import common.sp.AccountSP;
import common.sp.SettingSP;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.RemindStore;
import server.SharkServer;
import smd.sharkauto.MESecure.SC_SmdInfo;
import smd.sharkauto.MESecure.SmdMemberItem;

/**
 * The home's remind list against the server stand-in, as user 7: each tab, then the detail
 * (confirm, comment), delete and revoke.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindFlowTest {
    static final int ME = 7;
    private SharkServer server;
    private MainActivity activity;
    private long sent, received;

    @Before
    public void start() throws Exception {
        server = SharkServer.start(0);
        System.setProperty("shark.port", String.valueOf(server.port()));
        RemindStore.clear();
        sent = store(ME, "我发的", 8);
        received = store(8, "发给我的", ME);
        store(8, "别人的", 9);
        AccountInfo me = new AccountInfo();
        me.userId = ME;
        me.userName = "小明";
        me.loggedIn = true;
        AccountSP.saveAccountInfo(me);
        SettingSP.setIntroductionShowed(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> page() instanceof FragmentRemindNavigation && list() != null && list().getCount() == 2);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachTabShowsItsReminds() throws Exception {
        assertEquals("[发给我的, 我发的]", titles());
        click(R.id.tab_sended);
        until(() -> titles().equals("[我发的]"));
        click(R.id.tab_received);
        until(() -> titles().equals("[发给我的]"));
        click(R.id.tab_sended);
        until(() -> titles().equals("[我发的]"));
        click(R.id.navigation_personal);
        until(() -> activity.findViewById(R.id.personal_name) != null && list().isShown() == false);
        click(R.id.navigation_remind);
        until(() -> list().isShown());
        // a revoke the server never answers leaves the row as it was
        server.stop();
        swipe(0, "撤回");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(((RemindData) list().getItemAtPosition(0)).backedUp);
    }

    @Test
    public void openConfirmCommentThenDeleteAndRevoke() throws Exception {
        ListView list = list();
        list.performItemClick(null, 0, 0);
        until(() -> page() != null && page().getClass().getSimpleName().equals("FragmentRemindView"));
        View detail = page().getView();
        detail.findViewById(R.id.confirm_button).performClick();
        until(() -> "已确认".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_op_panel).getVisibility());
        assertEquals(3, RemindStore.get(received).member(ME).memberFlag);
        ((EditText) detail.findViewById(R.id.reply_text)).setText("收到");
        detail.findViewById(R.id.send_comment).performClick();
        until(() -> ((ListView) detail.findViewById(R.id.comment_list)).getCount() == 1);
        assertEquals("收到", RemindStore.get(received).comments.get(0).content);
        activity.back();
        until(() -> page() instanceof FragmentRemindNavigation);
        RemindData row = (RemindData) list().getItemAtPosition(0);
        assertTrue(row.confirmedSelf);
        assertEquals(3, row.totalScore);

        swipe(0, "删除");
        until(() -> titles().equals("[我发的]"));
        assertTrue(RemindStore.get(received).deletedBy.contains(ME));
        swipe(0, "撤回");
        until(() -> ((RemindData) list().getItemAtPosition(0)).backedUp);
        assertEquals(2, RemindStore.get(sent).info.shareStatus);
    }

    /** A remind as 1002 stores it: from a creator to one receiver. */
    private static long store(int creator, String title, int receiver) {
        SC_SmdInfo info = new SC_SmdInfo();
        info.title = title;
        info.desc = title;
        info.createUId = creator;
        info.shareWay = 2;
        info.ownerName = "u" + creator;
        SmdMemberItem member = new SmdMemberItem();
        member.memberId = String.valueOf(receiver);
        member.memberType = 4;
        member.name = "u" + receiver;
        info.allMember = new ArrayList<SmdMemberItem>();
        info.allMember.add(member);
        return RemindStore.add(info);
    }

    /** Taps the row's swipe-menu item with this title and confirms the dialog. */
    private void swipe(int position, String title) {
        ViewGroup menu = (ViewGroup) ((ViewGroup) list().getChildAt(position)).getChildAt(1);
        int index = 0;
        while (!((TextView) menu.getChildAt(index)).getText().toString().equals(title)) index++;
        menu.getChildAt(index).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String titles() {
        ListView list = list();
        ArrayList<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((RemindData) list.getItemAtPosition(i)).title);
        }
        return titles.toString();
    }

    private void click(int id) {
        page().getView().findViewById(id).performClick();
    }

    private ListView list() {
        View remindList = activity.findViewById(R.id.remind_list);
        return remindList == null ? null : (ListView) ((view.pullrefresh.PullToRefreshBase) remindList).getRefreshableView();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
