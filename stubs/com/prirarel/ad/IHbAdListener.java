// Stand-in for the HB ad SDK's ad listener.
package com.prirarel.ad;

public interface IHbAdListener {
    void onAdShow();

    void onAdFailed(HbAdError error);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();
}
