package business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import activity.MainActivity;
import business.cloudstrategy.ConfigCache;
import business.login.view.FragmentLoginFill;
import business.remind.view.FragmentRemindNavigation;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXApiStandIn;
import com.tencent.smd.R;
import com.tencent.smd.wxapi.WXEntryActivity;

import common.config.AccountInfo;
import common.config.Session;
import common.sp.AccountSP;
import common.sp.SettingSP;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.LoginHandlers;
import server.SharkServer;
import server.SignInServer;

/**
 * The login screen through the sign-in app stand-in and both server stand-ins, then log out.
 * One method: the app keeps its state in static fields, which live as long as the test sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private SharkServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void stop() {
        server.stop();
        SignInServer.stop();
    }

    @Test
    public void refusedThenLoggedInWithOptionsThenLoggedOut() throws Exception {
        System.setProperty("signin.port", "443");
        server = SharkServer.start(0);
        System.setProperty("shark.port", String.valueOf(server.port()));
        LoginHandlers.options.put("login_test", "from server");
        SettingSP.setIntroductionShowed(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FragmentLoginFill fill = (FragmentLoginFill) page();
        assertFalse(fill.contentView.findViewById(R.id.wx_login_button).isEnabled());
        fill.contentView.findViewById(R.id.agreed).performClick();

        WXApiStandIn.consent = BaseResp.ErrCode.ERR_AUTH_DENIED;
        answerSignIn(fill);
        until(() -> "授权被拒绝".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page() instanceof FragmentLoginFill);
        assertTrue(fill.contentView.findViewById(R.id.wx_login_button).isEnabled());

        WXApiStandIn.consent = BaseResp.ErrCode.ERR_OK;
        WXApiStandIn.account = "小明";
        answerSignIn(fill);
        until(() -> page() instanceof FragmentRemindNavigation);
        AccountInfo stored = AccountSP.getAccountInfo();
        assertTrue(stored.loggedIn);
        assertEquals("小明", stored.userName);
        assertEquals(LoginHandlers.users.get(stored.thirdPartyId).userId, stored.userId);
        assertEquals(stored.token, LoginHandlers.logins.get(stored.deviceId).token);
        until(() -> "from server".equals(ConfigCache.cache.get("login_test")));
        until(() -> AccountSP.getAccountInfo().xgToken.equals(LoginHandlers.pushTokens.get(stored.deviceId)));

        ((FragmentRemindNavigation) page()).logout();
        assertTrue(page() instanceof FragmentLoginFill);
        assertFalse(AccountSP.isBound());
        assertEquals(0, Session.getInstance().getAccountInfo().userId);
        until(() -> !LoginHandlers.logins.containsKey(stored.deviceId));
    }

    /**
     * Taps the login button; the sign-in app takes the screen and its answer reaches
     * WXEntryActivity, then the app comes back.
     */
    private void answerSignIn(FragmentLoginFill fill) throws Exception {
        fill.contentView.findViewById(R.id.wx_login_button).performClick();
        controller.pause();
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXEntryActivity.class.getName(), started[0].getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, started[0]).setup();
        controller.resume();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
