/*
 * Sends usage statistics to Umeng through the IStatistics contract. doApplicationCreate looks up
 * this SDK's StatisticsConfig by name and initializes UMConfigure for phone devices. init stores
 * the context, and pause and resume pass that context to MobclickAgent session tracking. Because
 * of this, init must run before doPause or doResume.
 */
package com.cloud.sdk.umeng;

import android.content.Context;
import android.util.Log;

import com.cloud.configs.StatisticsConfig;
import com.cloud.sdk.controls.SDKControl;
import com.cloud.sdk.statistics.IStatistics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengSdk implements IStatistics {

    private Context _app;
    /**
     * Key used to fetch this SDK's StatisticsConfig from SDKControl.
     */
    public static final String  name="UmengSdk";

    @Override
    public void init(Context context) {
        this._app=context;

    }

    @Override
    public void doApplicationCreate(Context context) {
        // The config is only logged below; its appId is read directly, so a null result throws
        // NullPointerException there.
        StatisticsConfig config=SDKControl.getStatisticsConfig(name);
        // The app key and channel are passed as null.
        UMConfigure.init(context,null,null,UMConfigure.DEVICE_TYPE_PHONE,null);
        Log.w("App", "doApplicationCreate: -----友盟统计初始化----" );
        Log.w("App", "doApplicationCreate: "+config.appId);



    }

    @Override
    public void doAttachBaseContext(Context application) {

    }

    @Override
    public void doPause() {
        // Uses the context from init, so it passes null if init has not run.
        MobclickAgent.onPause(this._app);
    }

    @Override
    public void doResume() {
        MobclickAgent.onResume(this._app);
    }
}
