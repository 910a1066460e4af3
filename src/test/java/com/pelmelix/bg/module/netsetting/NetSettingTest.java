package com.pelmelix.bg.module.netsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelmelix.SdkTestContext;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.netsetting.NetSettingManager;
import pelmelix.common.module.netsetting.Rule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetSettingTest {

    @Test
    public void firewallRulesGoThroughTheScript() {
        String script = "/data/fw.sh";
        assertTrue(FirewallScript.init(script));
        assertTrue(FirewallScript.isInited(script));
        Rule host = new Rule();
        host.type = 2;
        host.host = "ads.example";
        host.hostVerdict = "DROP";
        Rule app = new Rule();
        app.type = 1;
        app.uid = 10050;
        app.uidMobileVerdict = "DROP";
        app.uidWifiVerdict = "ACCEPT";
        assertTrue(FirewallScript.setRule(script, Arrays.asList(host, app)));

        List<Rule> hosts = FirewallScript.getRules(script, 2);
        assertEquals("ads.example DROP", hosts.get(0).host + " " + hosts.get(0).hostVerdict);
        Rule uid = FirewallScript.getRules(script, 1).get(0);
        assertEquals("10050 DROP ACCEPT", uid.uid + " " + uid.uidMobileVerdict + " " + uid.uidWifiVerdict);
    }

    @Test
    public void wifiSwitchedThroughFacade() {
        SdkTestContext.init();
        NetSettingManager net = ManagerCreatorC.getManager(NetSettingManager.class);
        assertTrue(net.setWifiEnabled(false));
        assertFalse(net.isWifiEnabled());
        assertEquals(1, new NetSettingManagerImpl().getAPNType(APNNameMatcher.matchAPN("CMWAP:x")));
    }
}
