// Stand-in for the HB ad SDK's adapter interface, which each network adapter implements.
package com.prirarel.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IHbAd {
    void show(Activity activity, ViewGroup container, String adCode, JSONObject params, IHbAdListener listener);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestory(Activity activity);
}
