package pelmelix.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelmelix.SdkTestContext;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.antitheft.AntitheftCommand;
import pelmelix.common.module.antitheft.AntitheftManager;
import pelmelix.common.module.antitheft.AntitheftManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntitheftTest {

    @Before
    public void setUp() {
        SdkTestContext.init();
    }

    @Test
    public void facadeAnswersExpired() {
        AntitheftManager facade = ManagerCreatorC.getManager(AntitheftManager.class);
        assertNull(facade.parseSmsCommand("13800000000", "#qqlock#pw", false));
        assertEquals("", facade.getPassword());
    }

    @Test
    public void smsCommandsParsedAgainstPasswordAndHelper() {
        AntitheftManagerImpl impl = ManagerCreatorC.getManager(AntitheftManagerImpl.class);
        impl.getProperty().setPassword("s3cret");
        impl.getProperty().setHelperNumber("13900000000");

        assertEquals(AntitheftCommand.TYPE_LOCK_PHONE, impl.parseSmsCommand("13800000000", "#QQlock# s3cret").mTaskType);
        assertEquals(AntitheftCommand.TYPE_WRONG_PASSWORD, impl.parseSmsCommand("13800000000", "#qqdeleteall#x").mTaskType);
        assertEquals(AntitheftCommand.TYPE_FIND_PASSWORD, impl.parseSmsCommand("+8613900000000", "#qqpin#").mTaskType);
        assertEquals(AntitheftCommand.TYPE_WRONG_HELPER_NUMBER, impl.parseSmsCommand("13800000000", "#qqpin#").mTaskType);
        assertNull(impl.parseSmsCommand("13800000000", "hello"));
    }

    @Test
    public void serverCommandNeedsServerNumberAndBoundQq() {
        AntitheftManagerImpl impl = ManagerCreatorC.getManager(AntitheftManagerImpl.class);
        impl.getProperty().setBindQQNum("10001");
        String server = impl.getMainChinaMobileWebServerNumber()[0];

        AntitheftCommand cmd = impl.parseSmsCommand(server, "QSAT#3#77#10001");
        assertEquals(AntitheftCommand.TYPE_GET_LOCATE, cmd.mTaskType);
        assertEquals(77L, cmd.mWebServerUlkey);
        assertNull(impl.parseSmsCommand(server, "QSAT#3#77#10002"));
        assertNull(impl.parseSmsCommand("13800000000", "QSAT#3#77#10001"));
    }
}
