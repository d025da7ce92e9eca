/*
 * Checks what the application's start has already done before any test code runs. Robolectric
 * creates the manifest's Application, which must be CustomApplication, and the test then reads the
 * app version and the SDK class paths that SDKControl loaded for pay, ad and statistics. It also
 * checks, through Robolectric's captured log, that each SDK went through its start calls. A second
 * test flips SDKControl.isDebug and checks that Debugger output stops.
 */
package com.cloud.sdk;

import com.cloud.common.Debugger;
import com.cloud.sdk.controls.SDKControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.cloud.sdk.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartConfiguresTheSdksFromManifestAndConfigs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
        assertEquals("1.0.0", SDKControl.getAppVersion());
        assertEquals("com.cloud.sdk.huoxing.HuoXingSdk", SDKControl.getPayConfig().path);
        assertEquals("com.cloud.sdk.xindongad.XinDongAdSdk", SDKControl.getAdConfig("XinDongAD").path);
        assertEquals("com.cloud.sdk.umeng.UmengSdk", SDKControl.getStatisticsConfig("UmengSdk").path);

        // each SDK was created and got attach, then application create
        assertTrue(logged("ControlCenter.initDex"));
        assertTrue(logged("ControlCenter.init "));
        // The application-create line must carry exactly this value; the test does not interpret
        // it.
        assertTrue(logged("doApplicationCreate: 5f1c2a3b4d5e6f7a8b9c0d1e"));
        assertTrue(logged("HbAdEntry.onApplicationCreate"));
        // the Mi adapter's keys are hidden, so its init reports missing params without crashing
        assertTrue(logged("Mi adapter init failed: HbAdError{code=111"));
    }

    @Test
    public void debuggerLogsOnlyWhenTheManifestSaysDebug() {
        assertTrue(SDKControl.isDebug);
        Debugger.warn("shown", 1);
        // Debugger.warn is expected to join its arguments with a comma, so ("shown", 1) logs
        // "shown,1".
        assertTrue(logged("shown,1"));

        SDKControl.isDebug = false;
        // The log is cleared after the flag flips, so only output produced while isDebug is false
        // is searched.
        ShadowLog.reset();
        Debugger.error("hidden");
        assertFalse(logged("hidden"));
    }
}
