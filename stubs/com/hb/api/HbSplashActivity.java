// Stand-in for the HB ad SDK's splash activity: a full-screen container for the splash ad.
package com.hb.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HbSplashActivity extends Activity {
    FrameLayout splashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashContainer = new FrameLayout(this);
        setContentView(splashContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        HbSplashMgr.getInstance().activity = this;
    }

    @Override
    protected void onDestroy() {
        HbSplashMgr.getInstance().release(this);
        super.onDestroy();
    }
}
