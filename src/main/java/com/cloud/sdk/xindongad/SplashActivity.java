/*
 * Splash screen Activity built on HbSplashActivity. onCreate runs the superclass setup first and
 * then calls showSplash. showSplash registers a listener that only logs each ad event, then shows
 * the splash ad. The ad id for that splash comes from the "XinDongAD" ad config, with type
 * "Splash" and sub node "1".
 */
package com.cloud.sdk.xindongad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cloud.sdk.controls.SDKControl;
import com.hb.api.HbSplashActivity;
import com.hb.api.HbSplashMgr;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;

public class SplashActivity extends HbSplashActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Call the superclass setup first so the Hb splash base is ready before a splash is
        // created.
        super.onCreate(savedInstanceState);
        Log.w("App", "onCreate: ----心动广告闪屏初始化----" );
        showSplash();
    }

    private void showSplash() {
        // The listener is registered before showSplash so that events from that show reach it.
        HbSplashMgr.getInstance().createSplash(new IHbAdListener() {
            @Override
            public void onAdShow() {
                Log.w("APP", "onAdShow: " );
            }

            @Override
            public void onAdFailed(HbAdError error) {
                Log.w("APP", "ad show fail:" + error.toString());
            }

            @Override
            public void onAdReady() {
                Log.w("App", "Splash onAdReady...");
            }

            @Override
            public void onAdClick() {
                Log.w("APP", "Splash onAdClick...");
            }

            @Override
            public void onAdDismissed() {
                Log.w("App", "Splash onAdDismissed...");
            }
        });
        Log.w("App", "showSplash:展示闪屏----> " );
        // "XinDongAD" is the same key as XinDongAdSdk.name, so the splash id comes from that
        // adapter's config.
        HbSplashMgr.getInstance().showSplash(SDKControl.getAdConfig("XinDongAD").getAdId("Splash","1"));
    }
}
