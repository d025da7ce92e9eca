// Stand-in for the HB ad SDK's base class of adapter entries: keeps what the SDK hands over.
package com.prirarel.ad;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public abstract class BaseHbAdEntry {
    protected String sdkNm;
    protected String sdkVer;
    protected String[] sdkPermission;
    protected Context mContext;
    protected JSONObject mInitParams;
    protected InitListener mInitListener;

    public void attachBaseContext(Context base, JSONObject initParams, InitListener initListener) {
        this.mContext = base;
        this.mInitParams = initParams;
        this.mInitListener = initListener;
    }

    public abstract void onActivityCreate(Activity activity);

    public abstract void onApplicationCreate();

    public abstract void exit(Activity activity);
}
