package business.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.tencent.smd.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import activity.MainActivity;
import business.login.view.FragmentAbout;
import business.login.view.FragmentReleaseSetting;
import business.personal.view.FragmentPersonal;
import business.remind.view.FragmentRemindNavigation;
import common.config.AccountInfo;
import common.config.AppConfig;
import common.config.Session;
import common.sp.AccountSP;
import common.sp.SettingSP;
import common.sp.AppSP;
import server.RemindStore;
import server.SharkServer;
import smd.sharkauto.MESecure.SC_SmdInfo;
import smd.sharkauto.MESecure.SmdMemberItem;
import view.anim.AnimType;
import view.fragment.FragmentEntry;

@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {
    static SharkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SharkServer.start(0);
        System.setProperty("shark.port", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        System.clearProperty("shark.port");
        // the next test class signs in afresh
        java.lang.reflect.Field session = Session.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
    }

    private MainActivity signIn() {
        AccountInfo me = new AccountInfo();
        me.userId = 8;
        me.userName = "小李";
        me.loggedIn = true;
        AccountSP.saveAccountInfo(me);
        SettingSP.setIntroductionShowed(true);
        Session.init();
        Session.getInstance().setAccountInfo(me);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Object top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void chartShowsTheServersNumbersPerTab() throws Exception {
        RemindStore.clear();
        long now = System.currentTimeMillis() / 1000;
        SC_SmdInfo sent = new SC_SmdInfo();
        sent.createUId = 5;
        sent.title = "周报";
        sent.createTime = now - 12 * 60;
        SmdMemberItem mine = new SmdMemberItem();
        mine.memberId = "8";
        mine.memberFlag = 3;
        mine.readTime = now;
        mine.cfrmTime = now;
        sent.allMember = new ArrayList();
        sent.allMember.add(mine);
        RemindStore.add(sent);

        MainActivity activity = signIn();
        await(() -> top(activity) instanceof FragmentRemindNavigation);
        activity.findViewById(R.id.navigation_personal).performClick();
        FragmentPersonal page = (FragmentPersonal) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_content);
        TextView title = (TextView) page.contentView.findViewById(R.id.chart_title);
        TextView subTitle = (TextView) page.contentView.findViewById(R.id.chart_sub_title);
        LineChart chart = (LineChart) page.contentView.findViewById(R.id.line_chart);
        await(() -> chart.getData() != null);

        assertEquals("小李", ((TextView) page.contentView.findViewById(R.id.personal_name)).getText().toString());
        assertEquals(7, chart.getData().getXValCount());
        assertEquals(2f, chart.getData().getYMax(), 0f);
        assertEquals("2", subTitle.getText().toString());

        page.contentView.findViewById(R.id.chart_my_response).performClick();
        Entry read = (Entry) chart.getData().getDataSets().get(0).getEntries().get(0);
        assertEquals(12f, read.getVal(), 0f);
        assertEquals("周报 12分钟后阅读", read.getData());
        assertEquals("最近7条接收响应情况", title.getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndTheEnvironmentSwitchStoresTheChoice() {
        MainActivity activity = signIn();
        activity.act(new FragmentEntry(FragmentAbout.class, null, AnimType.Forward, false));
        shadowOf(Looper.getMainLooper()).idle();
        FragmentAbout about = (FragmentAbout) top(activity);
        TextView version = (TextView) about.contentView.findViewById(R.id.fragment_about_version);
        assertEquals("版本 " + AppConfig.versionName, version.getText().toString());

        for (int i = 0; i < 3; i++) {
            about.contentView.findViewById(R.id.logo).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        FragmentReleaseSetting setting = (FragmentReleaseSetting) top(activity);
        setting.contentView.findViewById(R.id.envirment_test).performClick();
        assertEquals(2, AppSP.getPrefsMode());
        assertTrue(!AccountSP.getAccountInfo().loggedIn);
    }
}
