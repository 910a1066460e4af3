package pelmelix.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pelmelix.SdkTestContext;
import pelmelix.common.module.aresengine.CallforwardUtil;
import pelmelix.common.module.networkload.BasicDownloadServiceBinder;
import pelmelix.common.module.networkload.NetworkLoadTask;
import pelmelix.common.userlog.UserLog;
import pelmelix.common.userlog.UserLogCloudCmd;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiscModulesTest {
    private Application app;

    @Before
    public void setUp() {
        SdkTestContext.init();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void callForwardingDialsTheOperatorCode() {
        CallforwardUtil.setHoldoffMode(2);
        assertEquals("tel:**67*13500000001%23", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void downloadWritesTheFileAndReportsDone() throws Exception {
        final byte[] body = "file body".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/f", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            final CountDownLatch done = new CountDownLatch(1);
            NetworkLoadTask task = new NetworkLoadTask();
            task.mName = "f";
            task.mUrl = "http://test.server.example:" + server.getAddress().getPort() + "/f";
            File file = new File(app.getCacheDir(), "f");
            new BasicDownloadServiceBinder<NetworkLoadTask>() {
                public void stateChangeCallBack(NetworkLoadTask t) {
                    done.countDown();
                }

                public void progressChangeCallBack(NetworkLoadTask t) {
                }
            }.download(task, false, file.getPath());
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(3, task.mState);
            assertEquals("file body", new String(Files.readAllBytes(file.toPath())));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void userLogWrittenEncryptedAndReadBack() throws Exception {
        UserLog.init(true);
        UserLogCloudCmd.setMainSwitch(true);
        UserLog.openTag(5);
        UserLog.i(5, "a", 3);
        File[] files = new File(UserLog.path).listFiles();
        String log = UserLog.decrypt(files[0].getPath());
        assertTrue(log, log.contains(" 2 5 a|3\n"));
        assertFalse(new String(Files.readAllBytes(files[0].toPath())).contains("a|3"));
    }
}
