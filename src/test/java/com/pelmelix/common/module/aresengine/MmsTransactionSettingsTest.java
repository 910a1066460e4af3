package com.pelmelix.common.module.aresengine;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pelmelix.SdkTestContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmsTransactionSettingsTest {

    @Test
    public void settingsFallBackToTheApnDefaults() {
        SdkTestContext.init();
        MmsTransactionSettings settings = new MmsTransactionSettings(RuntimeEnvironment.getApplication(), "uniwap");
        assertEquals("http://mmsc.myuni.com.cn", settings.getMmscUrl());
        assertEquals(80, settings.getProxyPort());
    }
}
