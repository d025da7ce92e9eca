// Stand-in for the Xiaomi (Mimo) ad SDK's worker factory: each worker shows a plain solid
// placeholder in its container instead of a fetched ad.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Hands out workers that fetch nothing: load succeeds for any non-empty ad code, show adds a
 * full-size colored view to the container and reports it presented, and a click reports a click
 * for banners but removes the view and reports dismissal for other types.
 */
public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new PlaceholderWorker(context, container, listener, type);
    }

    private static class PlaceholderWorker implements IAdWorker {
        private static final String TAG = "Mimo";
        private final Context context;
        private final ViewGroup container;
        private final MimoAdListener listener;
        private final AdType type;
        private boolean ready;
        private View view;

        PlaceholderWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
            this.context = context;
            this.container = container;
            this.listener = listener;
            this.type = type;
        }

        @Override
        public void load(String adCode) {
            Log.d(TAG, "load " + type + " " + adCode);
            if (adCode == null || adCode.length() == 0) {
                listener.onAdFailed("ad code is empty");
                return;
            }
            ready = true;
            listener.onAdLoaded();
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void show() {
            Log.d(TAG, "show " + type);
            ready = false;
            view = new View(context);
            view.setBackgroundColor(type == AdType.AD_BANNER ? 0xFF1565C0
                    : type == AdType.AD_INTERSTITIAL ? 0xFFEF6C00 : 0xFF2E7D32);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == AdType.AD_BANNER) {
                        listener.onAdClick();
                    } else {
                        recycle();
                        listener.onAdDismissed();
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
        }

        @Override
        public void loadAndShow(String adCode) {
            load(adCode);
            if (ready) {
                show();
            }
        }

        @Override
        public void recycle() {
            Log.d(TAG, "recycle " + type);
            ready = false;
            if (view != null) {
                container.removeView(view);
                view = null;
            }
        }
    }
}
