/*
 * Drives SDKControl the way a game activity would. Before each test, a Robolectric activity is
 * built and set up, then SDKControl.init is called with only a pay listener whose callbacks append
 * to calls. Each test then calls one group of SDKControl entry points and checks the effects
 * through Robolectric shadows and the captured log: vibration, the exit dialog and process kill,
 * lifecycle forwarding, and pay or login.
 */
package com.cloud.sdk.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;

import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

import static com.cloud.sdk.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A game's activity driving SDKControl: init, exit, lifecycle, pay and login. */
@RunWith(RobolectricTestRunner.class)
public class GameSessionTest {
    /**
     * Records each pay or login callback in order, so a test can assert which callbacks ran or
     * that none did.
     */
    private final List<String> calls = new ArrayList<String>();
    private Activity activity;

    @Before
    public void initFromTheGame() {
        // setup() takes the activity through create, start and resume before init sees it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKControl.init(activity, null, new IPayListener() {
            @Override
            public void doSuccess(int paytype, String status, Object msg) {
                calls.add("paid " + paytype);
            }

            @Override
            public void doFail(int paytype, String status, String msg) {
                calls.add("pay failed " + paytype);
            }

            @Override
            public void doCancel(int paytype, String status) {
                calls.add("pay cancelled " + paytype);
            }
        }, null);
    }

    @Test
    public void initStartsTheChannelAndVibrationRuns() {
        // The log line contains the activity's toString, which shows the channel was started with
        // this same activity.
        assertTrue(logged("MtPay.start " + activity));
        SDKControl.vibrations();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records the requested vibration length instead of vibrating, and 100 ms is
        // expected.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void confirmedExitFinishesAndKillsTheProcess() {
        assertTrue(SDKControl.sdkExit());
        SDKControl.doExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted to the main looper before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Robolectric records killProcess instead of killing the test JVM, so the kill can be
        // asserted.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cancelledExitLeavesTheAppRunning() {
        SDKControl.doExit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesTheChannelAndUmeng() {
        // A destroy call with an ad type is expected not to reach ControlCenter.onDestroy; only
        // the plain doDestroy() below does.
        SDKControl.doDestroy("Banner");
        assertFalse(logged("ControlCenter.onDestroy"));
        SDKControl.doStart();
        SDKControl.doResume();
        SDKControl.doPause();
        SDKControl.doStop();
        SDKControl.doRestart();
        SDKControl.doNewIntent(new Intent("game.NEW"));
        SDKControl.doActivityResult(7, Activity.RESULT_OK, null);
        SDKControl.onRequestPermissionsResult(1, new String[0], new int[0]);
        SDKControl.doDestroy();
        for (String call : new String[]{"onStart", "onResume", "onPause", "onRestart", "onNewIntent",
                "onActivityResult", "onDestroy"}) {
            assertTrue(call, logged("ControlCenter." + call + " " + activity));
        }
        assertTrue(logged("game.NEW"));
        // Activity.RESULT_OK is -1, so the logged arguments read "7 -1".
        assertTrue(logged("ControlCenter.onActivityResult " + activity + " 7 -1"));
    }

    @Test
    public void payAndLoginGoToTheChannelWhichTakesNoPayment() {
        SDKControl.doPay(1, "order-1");
        SDKControl.doLogin(new ILoginListener() {
            @Override
            public void doLogin(int status, String msg) {
                calls.add("login " + status);
            }
        });
        // No pay or login callback fires synchronously, and isLogin reports the string "false",
        // not a boolean.
        assertTrue(calls.isEmpty());
        assertEquals("false", SDKControl.isLogin());
    }
}
