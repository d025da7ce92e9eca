/*
 * Connects the MtPay and ControlCenter payment library to the IPay contract. init keeps the given
 * context and starts MtPay with it. The Application hooks call ControlCenter.initDex and
 * ControlCenter.init. The Activity lifecycle hooks pass that same stored context, cast to
 * Activity, on to ControlCenter. Because of this, init must receive an Activity and must run
 * before any lifecycle or exit call. doExit hands the exit decision to MtPay, and a confirmed exit
 * ends the whole process.
 */
package com.cloud.sdk.huoxing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cloud.configs.ChannelConfig;
import com.cloud.sdk.listeners.IInitListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;
import com.cloud.sdk.pay.IPay;
import com.mt.pay.callback.ExitCallback;
import com.mt.util.ControlCenter;
import com.mt.util.MtPay;

/** 火星SDK
 */
public class HuoXingSdk implements IPay {
    /**
     * Set only by init and cast to Activity by every lifecycle and exit method, so a non-Activity
     * context fails those casts with ClassCastException.
     */
    private Context _app=null;
    private IPayListener _payListener=null;



    /** sdk 初始化
     * @param context
     * @param channelConfig
     * @param initListener
     */
    @Override
    public void init(Context context, ChannelConfig channelConfig, IInitListener initListener) {
        // Keep the context before starting MtPay so that later lifecycle calls reach the same
        // Activity the library started with.
        this._app = context;
       //MtPay火星sdk初始化
        MtPay.start((Activity) _app);
        Log.w("App", "init: ----火星支付初始化----" );


    }


    /** sdk退出
     */
    @Override
    public boolean sdkExit() {
        // Returns true and does no other work; the interactive exit flow is in doExit.
        return true;
    }


    @Override
    public void doExit(){
        // exitSdk answers asynchronously through exactly one of the two callbacks below, so doExit
        // returns before the user has decided.
        MtPay.exitSdk((Activity) _app, new ExitCallback() {
            @Override
            public void onConfirmExit() {

                Log.w("App", "onConfirmExit:----火星退出----- " );
                ((Activity)_app).finish();
                // finish alone would close only this Activity; killing our own pid afterwards ends
                // the whole app process.
                Process.killProcess(Process.myPid());

            }

            @Override
            public void onCancelExit() {
                // Cancelling only logs, and the app keeps running unchanged.
                Log.w("App", "onCancelExit:-----取消退出--------" );
            }
        });
    }





    /**SDK登录
     */
    @Override
    public void doLogin(ILoginListener loginListener) {}

    /** 支付方法
     */
    @Override
    public void doPay(int payType,String payInfo,IPayListener payListener) {

    }

    /** 申请动态权限回调方法
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }





    /** Application的初始化方法
     * @param application
     */
    @Override
    public void doApplicationCreate(Context application) {
        //Application初始化支付系统
        ControlCenter.init((Application) application);
        Log.w("App", "doApplicationCreate: ----火星支付初始化----" );
    }

    /**
     * Expects an Application context, because the cast fails for any other Context.
     */
    @Override
    public void doAttachBaseContext(Context application) {
        //Application的绑定初始化
        ControlCenter.initDex((Application) application);
    }
    /**==============================================生命周期回调===================================================================
     * **/
    @Override
    public void doPause() {
        // Each lifecycle hook forwards to ControlCenter with the Activity stored by init rather
        // than one passed in.
        ControlCenter.onPause((Activity) _app);
    }

    @Override
    public void doStop() {

    }

    @Override
    public void doResume() {
        ControlCenter.onResume((Activity) _app);
    }

    @Override
    public void doRestart() {
        ControlCenter.onRestart((Activity) _app);
    }

    @Override
    public void doDestroy() {
        ControlCenter.onDestroy((Activity) _app);
    }

    /** Intent的参数回调方法
     * @param intent
     */
    @Override
    public void doNewIntent(Intent intent) {
        //MtPay 支付系统的新的intent
        ControlCenter.onNewIntent((Activity) _app, intent);
    }

    @Override
    public void doStart() {
        ControlCenter.onStart((Activity) _app);
    }


    /**
     *onactivityResult的回调方法
     */
    @Override
    public void doActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code, result code and the nullable data Intent are passed through unchanged.
        ControlCenter.onActivityResult((Activity) _app, requestCode, resultCode, data);
    }






}
