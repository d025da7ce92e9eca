/*
 * Contract for an ad provider that SDKControl creates by class name: init passes the shared ad
 * listener, lifecycle calls are forwarded, showAd and hideAd carry an ad type and optional seat,
 * and isLogin feeds SDKControl.isLogin.
 */
package com.cloud.sdk.ad;

import android.app.Application;
import android.content.Context;

import com.cloud.sdk.listeners.IAdListener;

public interface IAd {
    void init(Context app, IAdListener listener);

    /**
     * 改方法在应用启动时调用,用来完成一些初始化操作
     */
    void doApplicationCreate(Context app);

    void doAttachBaseContext(Context context);


    void doAttachBaseContext(Application application, Context context);

    void doPause();

    void doResume();

    void doStart();


    void doStop();
    /**
     * 退出应用的时候调用
     */
    void doDestroy();

    void doDestroy(String adType);

    void showAd(String adType);

    void showAd(String adType, String seat);

    void hideAd(String adType);

    void hideAd(String adType, String seat);

    boolean isLogin();
}
