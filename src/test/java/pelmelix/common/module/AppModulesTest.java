package pelmelix.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import QQPIM.CommElementInfo;
import QQPIM.CommList;
import QQPIM.SoftList;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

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
import pelmelix.common.TMServiceFactory;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.adcheck.AdcheckManager;
import pelmelix.common.module.adcheck.AdcheckManagerImpl;
import pelmelix.common.module.adcheck.NotificationInfo;
import pelmelix.common.module.applist.AppListManager;
import pelmelix.common.module.applist.AppListManagerImpl;
import pelmelix.common.module.sdknetpool.sharknetwork.ConverterUtil;
import pelmelix.common.module.software.AppEntity;
import pelmelix.common.module.software.SoftwareManagerImpl;
import pelmelix.common.module.tools.IPackageChangedListener;
import pelmelix.common.module.tools.PackageChangedManager;
import pelmelix.common.module.tools.PackageChangedManagerImpl;
import pelmelix.common.module.usefulnumber.UsefulNumberManagerImpl;
import pelmelix.common.tcc.TccCryptor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppModulesTest {
    private Context context;

    @Before
    public void setUp() {
        SdkTestContext.init();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void facadesAnswerExpired() {
        assertTrue(ManagerCreatorC.getManager(AdcheckManager.class).findAllNotificationInfo().isEmpty());
        assertEquals(null, ManagerCreatorC.getManager(AppListManager.class).loadAppList("k", "list").vctPkgName);
        assertEquals(null, ManagerCreatorC.getManager(PackageChangedManager.class).addListener(null));
    }

    @Test
    public void appListFromPackageManager() {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.movable";
        pi.versionName = "1.2";
        pi.installLocation = PackageInfo.INSTALL_LOCATION_AUTO;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.sourceDir = "/data/app/movable.apk";
        shadowOf(context.getPackageManager()).installPackage(pi);

        AppEntity found = null;
        for (AppEntity app : TMServiceFactory.getSystemInfoService().getInstalledApp(1 | 8, 0)) {
            if (pi.packageName.equals(app.get("pkgName"))) {
                found = app;
            }
        }
        assertEquals("1.2", found.getVersion());
        assertFalse(found.isSystemApp());
        SoftwareManagerImpl software = ManagerCreatorC.getManager(SoftwareManagerImpl.class);
        assertTrue(software.canMoveToSdcard(pi.packageName, false));
        assertFalse(software.startUpApp(pi.packageName));
    }

    @Test
    public void downloadedListsAreRead() throws Exception {
        SoftList soft = new SoftList();
        soft.vctPkgName = new ArrayList<String>(Arrays.asList("com.a", "com.b"));
        Files.write(new File(context.getDir("applist", 0), "list").toPath(),
                TccCryptor.encrypt(ConverterUtil.serializable(soft), "k".getBytes()));
        assertEquals(soft.vctPkgName, ManagerCreatorC.getManager(AppListManagerImpl.class).loadAppList("k", "list").vctPkgName);

        CommElementInfo police = new CommElementInfo();
        police.data1 = "emergency";
        police.data2 = "police";
        police.data3 = "110";
        CommList numbers = new CommList();
        numbers.vctCommList = new ArrayList<CommElementInfo>(Arrays.asList(police));
        JceOutputStream os = new JceOutputStream();
        os.write("40010", 0);
        os.write(numbers, 1);
        Files.write(new File(context.getDir("usefulnumber", 0), "40010.dat").toPath(), os.toByteArray());
        UsefulNumberManagerImpl yellow = ManagerCreatorC.getManager(UsefulNumberManagerImpl.class);
        assertEquals("police", yellow.getAllYellowNumbers().get("110"));
        assertEquals("110", yellow.getAllYellowNumbersWithGroup().get("emergency").get(0).mNumber);
    }

    @Test
    public void notificationsListedAndCleared() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(7, new Notification.Builder(context, "c").setTicker("ad").build());
        AdcheckManagerImpl adcheck = ManagerCreatorC.getManager(AdcheckManagerImpl.class);
        List<NotificationInfo> infos = adcheck.findAllNotificationInfo();
        assertEquals("ad", infos.get(0).mTickerText);
        assertTrue(adcheck.clear(infos));
        assertTrue(adcheck.findAllNotificationInfo().isEmpty());
    }

    @Test
    public void packageChangesReachListenersByPriority() {
        final List<String> events = new ArrayList<String>();
        PackageChangedManagerImpl changes = ManagerCreatorC.getManager(PackageChangedManagerImpl.class);
        changes.addListener(listener("low", events), 1);
        changes.addListener(listener("high", events), 9);
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.a"))
                .putExtra(Intent.EXTRA_REPLACING, true);
        context.sendBroadcast(replaced);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.b")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("high reinstall com.a", "low reinstall com.a", "high removed com.b",
                "low removed com.b"), events);
    }

    private static IPackageChangedListener listener(final String name, final List<String> events) {
        return new IPackageChangedListener() {
            public void onPackageReinstall(String pkg) {
                events.add(name + " reinstall " + pkg);
            }

            public void onPackageRemoved(String pkg) {
                events.add(name + " removed " + pkg);
            }

            public void onPackageAdded(String pkg) {
                events.add(name + " added " + pkg);
            }
        };
    }
}
