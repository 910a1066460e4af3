package pelmelix.bg;

import static org.junit.Assert.assertEquals;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import android.app.Application;

import com.qq.taf.jce.JceOutputStream;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pelmelix.SdkTestContext;
import pelmelix.bg.creator.ManagerCreatorB;
import pelmelix.bg.module.hostmonitor.HostMonitorConfigManager;
import pelmelix.bg.module.hostmonitor.HostsChecker;
import pelmelix.bg.module.hostmonitor.HostsMonitor;
import pelmelix.bg.module.hostmonitor.HostsResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostsMonitorTest {
    private final File hosts = new File(HostsChecker.HOSTS_FILE_PATH);

    @Before
    public void setUp() throws Exception {
        SdkTestContext.init();
        hosts.getParentFile().mkdirs();
        Files.write(hosts.toPath(), ("127.0.0.1 localhost\n6.6.6.6 www.bank.example # hijacked\n"
                + "6.6.6.7 upload.vendor.example\n").getBytes());
    }

    @Test
    public void hijackedEntriesFoundAndCleaned() throws Exception {
        CommList config = list(entry("3", "www\\.bank\\..*", ""), entry("1", "localhost", ""));
        JceOutputStream os = new JceOutputStream();
        os.write("h_list", 0);
        os.write(config, 1);
        Files.write(new File(RuntimeEnvironment.getApplication().getDir("hostmonitor", 0), "h_list.dat").toPath(),
                os.toByteArray());

        List<HostsResult> results = HostsChecker.fixHostsFile(
                ManagerCreatorB.getManager(HostMonitorConfigManager.class).getHostConfig());

        assertEquals(3, results.size());
        assertEquals("127.0.0.1 localhost\n", new String(Files.readAllBytes(hosts.toPath())));
    }

    @Test
    public void hostsFileEditedFromList() throws Exception {
        CommList edit = list(entry("4098", "www\\.bank\\.example", ""), entry("4097", "ads.example", ""));
        HostsMonitor.getInstance().editHostsFile(edit);
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(edit.vctCommList.get(0).data4, edit.vctCommList.get(1).data4));
        assertEquals("127.0.0.1 localhost\n6.6.6.7 upload.vendor.example\n127.0.0.1 ads.example\n",
                new String(Files.readAllBytes(hosts.toPath())));
    }

    private static CommElementInfo entry(String type, String host, String ip) {
        CommElementInfo e = new CommElementInfo();
        e.data1 = type;
        e.data2 = host;
        e.data3 = ip;
        return e;
    }

    private static CommList list(CommElementInfo... entries) {
        CommList list = new CommList();
        list.vctCommList = new ArrayList<CommElementInfo>(Arrays.asList(entries));
        return list;
    }
}
