package pelmelix.common.module.powersaving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pelmelix.SdkTestContext;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.netsetting.NetSettingManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PowerSavingTest {

    @Test
    public void configAppliedAndBatteryEventsForwarded() {
        SdkTestContext.init();
        Application app = RuntimeEnvironment.getApplication();
        PowerSavingManagerImpl power = new PowerSavingManagerImpl();
        power.onCreate(app);
        final List<String> events = new ArrayList<String>();
        PowerSavingEventListener listener = (PowerSavingEventListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { PowerSavingEventListener.class },
                (proxy, method, args) -> events.add(method.getName()));
        power.registerBatterySaveEventListener(listener);

        PowerSavingConfig config = new PowerSavingConfig();
        config.mBrightness = 100;
        config.mScreenOffTime = 15000;
        config.mWifiStateOperation = 2;
        power.setPowerSavingConfig(config, false);
        assertFalse(ManagerCreatorC.getManager(NetSettingManager.class).isWifiEnabled());
        assertEquals(100, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, power.getBatteryLevel());
        assertEquals("onBatteryLevelChanged", events.get(events.size() - 1));
    }
}
