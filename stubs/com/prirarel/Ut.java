// Stand-in for the HB ad SDK's utility class: only the members this project calls.
package com.prirarel;

import android.content.Context;
import android.util.Log;

public class Ut {
    private static final String TAG = "HbAd";

    /** No decoder here: the hidden strings stay as they are given. */
    public static String deCode(String str) {
        return str;
    }

    public static boolean isStringEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The class, or null when the loader cannot load it. */
    public static Class<?> getCls(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (Throwable e) {
            return null;
        }
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }
}
