/*
 * Application subclass that hands its own instance to SDKControl, first from attachBaseContext,
 * which loads configs and creates providers, then from onCreate, which forwards creation to them.
 */
package com.cloud.sdk;

import android.app.Application;
import android.content.Context;

import com.cloud.sdk.controls.SDKControl;

public class CustomApplication extends Application {
    public CustomApplication(){
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDKControl.doApplicationCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SDKControl.doAttachBaseContext(this);
    }
}
