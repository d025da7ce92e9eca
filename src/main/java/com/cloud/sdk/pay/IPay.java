/*
 * Contract that each payment SDK adapter implements so the host can drive it through one
 * interface. The host initializes it with a context, channel config and listener, then starts
 * login and payment, which report back through listener objects. The host also forwards permission
 * results, activity results, new Intents and Application and Activity lifecycle events to it. The
 * exit flow is split between sdkExit, which answers a yes/no question, and doExit, which performs
 * the exit.
 */
package com.cloud.sdk.pay;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cloud.configs.ChannelConfig;
import com.cloud.sdk.listeners.IInitListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;

/**支付通用支付接口，
 * 支付SDK实现本接口
 */
public interface IPay {

    /** sdk 初始化
     * @param context
     * @param channelConfig
     * @param initListener
     */
    void init(Context context, ChannelConfig channelConfig, IInitListener initListener );

    /**
     * Returns a yes/no answer about exiting; HuoXingSdk always returns true.
     */
    boolean sdkExit();
    /**SDK登录
     */
    void doLogin(ILoginListener loginListener);

    /** 支付方法
     */
    void doPay(int payType, String payInfo, IPayListener payListener);

    /** 申请动态权限回调方法
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);


    /**
     * In HuoXingSdk this shows the library's exit prompt, and confirming it finishes the Activity
     * and kills the process.
     */
    void doExit();




    /** Application的初始化方法
     * @param application
     */
    void doApplicationCreate(Context application);
    /** 与Application 绑定
     * @param application
     */
    void doAttachBaseContext(Context application);

    /**==============================================生命周期回调===================================================================
     * **/
    void doPause();

    /**
     * These hooks take no arguments, so an implementation must keep whatever Activity it acts on,
     * for example from init.
     */
    void doStop();

    void doResume();

    void doRestart();

    void doDestroy();

    void doStart();

    /** Intent的参数回调方法
     * @param intent
     */
    void doNewIntent(Intent intent);


    /**
     *onactivityResult的回调方法
     */
    void doActivityResult(int requestCode, int resultCode, @Nullable Intent data);

}
