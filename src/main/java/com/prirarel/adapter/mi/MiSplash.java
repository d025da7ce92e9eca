package com.prirarel.adapter.mi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import org.json.JSONObject;

public class MiSplash implements IHbAd {

	private IAdWorker adWorker;

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onDestory(Activity activity) {

		if (adWorker != null) {

			try {
				adWorker.recycle();
				adWorker = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void show(Activity activity, ViewGroup adViewContainer, String adCode, JSONObject params, final IHbAdListener listener) {

		try {
			adWorker = AdWorkerFactory.getAdWorker(activity.getApplicationContext(), adViewContainer, new MimoAdListener() {

				@Override
				public void onAdPresent() {
					if (listener != null) {
						listener.onAdShow();
					}
				}

				@Override
				public void onAdLoaded() {
					if (listener != null) {
						listener.onAdReady();
					}
				}

				@Override
				public void onAdFailed(String message) {
					if (listener != null) {
						listener.onAdFailed(new HbAdError(message));
					}
				}

				@Override
				public void onAdDismissed() {
					if (listener != null) {
						listener.onAdDismissed();
					}
				}

				@Override
				public void onAdClick() {
					if (listener != null) {
						listener.onAdClick();
					}
					// A click on the splash also ends it
					if (listener != null) {
						listener.onAdDismissed();
					}
				}
			}, AdType.AD_SPLASH);

		} catch (Exception e) {
			e.printStackTrace();

			if (listener != null) {
				listener.onAdFailed(new HbAdError(e.getMessage()));
			}

			adViewContainer.setVisibility(View.GONE);
			return;
		}

		try {
			adWorker.loadAndShow(adCode);
		} catch (Exception e) {
			e.printStackTrace();

			if (listener != null) {
				listener.onAdFailed(new HbAdError(e.getMessage()));
			}
		}
	}
}
