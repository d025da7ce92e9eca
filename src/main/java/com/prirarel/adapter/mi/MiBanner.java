package com.prirarel.adapter.mi;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prirarel.Ut;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.ad.banner.BaseHbBanner;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import org.json.JSONObject;

public class MiBanner extends BaseHbBanner {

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
			} catch (Exception e) {
				e.printStackTrace();
			}

			adWorker = null;
		}
	}

	@Override
	public void show(Activity activity, ViewGroup vgParent, String adCode, JSONObject params, final IHbAdListener listener) {

		try {

			if (vgParent instanceof RelativeLayout && vgParent.getLayoutParams() instanceof RelativeLayout.LayoutParams) {

				RelativeLayout.LayoutParams lpParent = (RelativeLayout.LayoutParams) vgParent.getLayoutParams();

				lpParent.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				lpParent.height = Ut.dip2px(activity, 54);

				lpParent.addRule(RelativeLayout.CENTER_HORIZONTAL);

				if ("banner_top".equals(params.optString("bannerPos"))) {
					lpParent.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				} else {
					lpParent.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				}

				vgParent.setLayoutParams(lpParent);
			}

			adWorker = AdWorkerFactory.getAdWorker(activity.getApplicationContext(), vgParent, new MimoAdListener() {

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
				}
			}, AdType.AD_BANNER);

			adWorker.loadAndShow(adCode);

		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onAdFailed(new HbAdError(e.getMessage()));
			}
		}
	}
}
