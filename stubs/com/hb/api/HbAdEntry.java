// Stand-in for the HB ad SDK's entry point: it loads this project's Mi adapter entry and passes
// the app's start and end on to it.
package com.hb.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.prirarel.ad.BaseHbAdEntry;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.InitListener;
import com.prirarel.adapter.mi.MiEntry;

import org.json.JSONObject;

public class HbAdEntry {
    private static final String TAG = "HbAd";
    private static BaseHbAdEntry miEntry;

    public static void attachBaseContext(Context context) {
        Log.d(TAG, "HbAdEntry.attachBaseContext");
        miEntry = new MiEntry();
        // The stand-in has no network parameters to hand over.
        miEntry.attachBaseContext(context, new JSONObject(), new InitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Mi adapter init success");
            }

            @Override
            public void onFail(HbAdError error) {
                Log.w(TAG, "Mi adapter init failed: " + error);
            }
        });
    }

    public static void onApplicationCreate() {
        Log.d(TAG, "HbAdEntry.onApplicationCreate");
        if (miEntry != null) {
            miEntry.onApplicationCreate();
        }
    }

    public static void onDestory(Activity activity) {
        Log.d(TAG, "HbAdEntry.onDestory");
        if (miEntry != null) {
            miEntry.exit(activity);
        }
    }
}
