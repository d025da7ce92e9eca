// Stand-in for the HB ad SDK's ad object: banners and interstitials are handed to this project's
// Mi adapter; video, which has no adapter here, is a plain full-screen placeholder of its own.
package com.hb.api;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.prirarel.Ut;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.adapter.mi.MiBanner;
import com.prirarel.adapter.mi.MiInterstial;

import org.json.JSONObject;

public class HbAd {
    private static final String TAG = "HbAd";
    private static final int VIDEO_COLOR = 0xFF6A1B9A;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private final Activity activity;
    private final IHbAdListener listener;
    private final HbAdType type;
    private IHbAd adapter;
    private ViewGroup container;
    private View videoView;

    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    public void showAd(String adCode) {
        Log.d(TAG, "HbAd.showAd " + type + " " + adCode);
        if (type == HbAdType.VIDEO) {
            showVideo(adCode);
            return;
        }
        if (adapter == null) {
            adapter = type == HbAdType.BANNER ? new MiBanner() : new MiInterstial();
            container = type == HbAdType.BANNER ? bannerContainer() : fullScreenContainer();
        } else {
            // a new show replaces the last one
            adapter.onDestory(activity);
        }
        adapter.show(activity, container, adCode, new JSONObject(), listener);
    }

    private ViewGroup bannerContainer() {
        RelativeLayout root = new RelativeLayout(activity);
        activity.addContentView(root, new ViewGroup.LayoutParams(MATCH, MATCH));
        RelativeLayout banner = new RelativeLayout(activity);
        root.addView(banner, new RelativeLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT));
        return banner;
    }

    private ViewGroup fullScreenContainer() {
        FrameLayout frame = new FrameLayout(activity);
        activity.addContentView(frame, new ViewGroup.LayoutParams(MATCH, MATCH));
        return frame;
    }

    private void showVideo(String adCode) {
        if (Ut.isStringEmpty(adCode)) {
            listener.onAdFailed(new HbAdError("video ad code is empty"));
            return;
        }
        removeVideo();
        videoView = new View(activity);
        videoView.setBackgroundColor(VIDEO_COLOR);
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeVideo();
                listener.onAdDismissed();
            }
        });
        activity.addContentView(videoView, new ViewGroup.LayoutParams(MATCH, MATCH));
        listener.onAdReady();
        listener.onAdShow();
    }

    private void removeVideo() {
        if (videoView != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            videoView = null;
        }
    }

    public void onPause() {
        Log.d(TAG, "HbAd.onPause " + type);
        if (adapter != null) {
            adapter.onPause(activity);
        }
    }

    public void onResume() {
        Log.d(TAG, "HbAd.onResume " + type);
        if (adapter != null) {
            adapter.onResume(activity);
        }
    }

    public void onStop() {
        Log.d(TAG, "HbAd.onStop " + type);
        if (adapter != null) {
            adapter.onStop(activity);
        }
    }

    public void onDestory() {
        Log.d(TAG, "HbAd.onDestory " + type);
        if (adapter != null) {
            adapter.onDestory(activity);
        }
        removeVideo();
    }
}
