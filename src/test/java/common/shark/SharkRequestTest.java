package common.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import common.config.AccountInfo;
import common.config.Session;
import common.shark.callback.CallbackResult;
import common.shark.net.SharkHelper;
import common.shark.request.RequestKey;
import common.shark.request.SharkRequest;
import common.sp.SettingSP;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SharkServer;
import smd.sharkauto.MESecure.CSESecureSmdWxLogin;
import smd.sharkauto.MESecure.ReturnValue;
import smd.sharkauto.MESecure.SCESecureSmdWxLogin;

/** A command goes SharkRequest -> SharkQueue -> HTTP -> SharkServer and back to the callback. */
@RunWith(RobolectricTestRunner.class)
public class SharkRequestTest {

    enum Tag { Login }

    static class Probe extends SharkRequest {
        SCESecureSmdWxLogin response;
        String message;
        boolean done;

        void login(int cmd, String wxId) {
            CSESecureSmdWxLogin req = new CSESecureSmdWxLogin();
            req.wxId = wxId;
            sendRequest(cmd, new RequestKey(Tag.Login, null), req);
        }

        @Override
        public void onResult(CallbackResult result) {
            handleResult(result, Tag.Login, new SCESecureSmdWxLogin(), (response, cookie, errorMsg) -> {
                this.response = (SCESecureSmdWxLogin) response;
                this.message = errorMsg;
                this.done = true;
            });
        }

        Probe await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    private SharkServer server;

    @Before
    public void setUp() throws Exception {
        Session.init();
        server = SharkServer.start(0);
        System.setProperty("shark.port", String.valueOf(server.port()));
        server.handle(1000, entry -> new SCESecureSmdWxLogin(new ReturnValue(0, ""), entry.comInput.userId,
                "token-" + SharkServer.decode(entry.req, new CSESecureSmdWxLogin()).wxId));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answerReachesCallbackDecoded() throws Exception {
        Probe probe = new Probe();
        AccountInfo me = new AccountInfo();
        me.userId = 7;
        Session.getInstance().setAccountInfo(me);
        probe.login(1000, "u1");
        // the request carries the user it was sent as, whoever is signed in by the time it goes
        Session.getInstance().setAccountInfo(new AccountInfo());
        probe.await();
        assertEquals(null, probe.message);
        assertEquals(7, probe.response.userId);
        assertEquals("token-u1", probe.response.token);
        assertFalse(SettingSP.getGuid().isEmpty());
    }

    @Test
    public void nonZeroRetReachesCallbackAsMessage() throws Exception {
        Probe probe = new Probe();
        probe.login(4242, "u1");
        assertEquals("unknown cmd 4242", probe.await().message);
    }

    @Test
    public void serverDownReachesCallbackAsNetworkError() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("shark.port", String.valueOf(socket.getLocalPort()));
        socket.close();
        Probe probe = new Probe();
        probe.login(1000, "u1");
        assertEquals(SharkHelper.NETWORK_ERROR, probe.await().message);
    }
}
