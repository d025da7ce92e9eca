// Stand-in for the channel SDK's control center: each call only logs what it got.
package com.mt.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

/**
 * No state is kept here, so calls in any order, or repeated calls, have no effect beyond one log
 * line each.
 */
public class ControlCenter {
    private static final String TAG = "MtPay";

    public static void init(Application application) {
        Log.d(TAG, "ControlCenter.init " + application);
    }

    public static void initDex(Application application) {
        Log.d(TAG, "ControlCenter.initDex " + application);
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "ControlCenter.onPause " + activity);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "ControlCenter.onResume " + activity);
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "ControlCenter.onRestart " + activity);
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "ControlCenter.onDestroy " + activity);
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "ControlCenter.onStart " + activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "ControlCenter.onNewIntent " + activity + " " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "ControlCenter.onActivityResult " + activity + " " + requestCode + " " + resultCode);
    }
}
