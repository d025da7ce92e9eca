// Stand-in for the HB ad SDK's splash manager: shows the splash through this project's Mi adapter
// in the current splash activity, and finishes that activity when the splash ends.
package com.hb.api;

import android.util.Log;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.adapter.mi.MiSplash;

import org.json.JSONObject;

public class HbSplashMgr {
    private static final String TAG = "HbAd";
    private static final HbSplashMgr INSTANCE = new HbSplashMgr();

    HbSplashActivity activity;
    private IHbAdListener listener;
    private MiSplash splash;

    public static HbSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHbAdListener listener) {
        this.listener = listener;
    }

    public void showSplash(String adCode) {
        Log.d(TAG, "HbSplashMgr.showSplash " + adCode);
        final HbSplashActivity shown = activity;
        final IHbAdListener given = listener;
        splash = new MiSplash();
        splash.show(shown, shown.splashContainer, adCode, new JSONObject(), new IHbAdListener() {
            @Override
            public void onAdShow() {
                given.onAdShow();
            }

            @Override
            public void onAdFailed(HbAdError error) {
                given.onAdFailed(error);
                shown.finish();
            }

            @Override
            public void onAdReady() {
                given.onAdReady();
            }

            @Override
            public void onAdClick() {
                given.onAdClick();
            }

            @Override
            public void onAdDismissed() {
                given.onAdDismissed();
                shown.finish();
            }
        });
    }

    void release(HbSplashActivity finished) {
        if (splash != null) {
            splash.onDestory(finished);
            splash = null;
        }
        if (activity == finished) {
            activity = null;
        }
    }
}
