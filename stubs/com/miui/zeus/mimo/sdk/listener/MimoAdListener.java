// Stand-in for the Xiaomi (Mimo) ad SDK's ad listener.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onAdPresent();

    void onAdLoaded();

    void onAdFailed(String message);

    void onAdDismissed();

    void onAdClick();
}
