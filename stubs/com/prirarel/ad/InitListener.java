// Stand-in for the HB ad SDK's adapter init listener.
package com.prirarel.ad;

public interface InitListener {
    void onSuccess();

    void onFail(HbAdError error);
}
