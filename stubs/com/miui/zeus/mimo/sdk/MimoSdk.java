// Stand-in for the Xiaomi (Mimo) ad SDK's entry point: it only logs.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

public class MimoSdk {
    private static final String TAG = "Mimo";

    public static void init(Context context, String appId, String appToken, String appKey) {
        Log.d(TAG, "MimoSdk.init " + appId);
    }

    public static void setDebugOn() {
        Log.d(TAG, "MimoSdk.setDebugOn");
    }

    public static void setStageOn() {
        Log.d(TAG, "MimoSdk.setStageOn");
    }
}
