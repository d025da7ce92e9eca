/*
 * Checks three Tools helpers under Robolectric: an MD5 lowercase hex digest of a fixed string,
 * reading a file from the app's assets, and looking up a string resource by its name.
 */
package com.cloud.common;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void md5AssetsAndAppString() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Tools.md5("abc"));
        // Passes if the asset text merely contains this quoted key, so the rest of Configs.json is
        // not checked.
        assertTrue(Tools.getFromAssets(app, "Configs.json").contains("\"XinDongAD\""));
        assertEquals("CloudSdkGame", Tools.getAppString(app, "app_name"));
    }
}
