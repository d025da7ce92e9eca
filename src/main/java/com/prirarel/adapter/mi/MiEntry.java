package com.prirarel.adapter.mi;

import android.app.Activity;
import android.content.Context;

import com.prirarel.Ut;
import com.prirarel.ad.BaseHbAdEntry;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.InitListener;
import com.miui.zeus.mimo.sdk.MimoSdk;

import org.json.JSONObject;

public class MiEntry extends BaseHbAdEntry {
    private static final String APP_ID_KEY = MiSdkConstants.KEY_APP_ID;
    private static final String APP_TOKEN_KEY = MiSdkConstants.KEY_APP_TOKEN;
    private static final String APP_KEY_KEY = MiSdkConstants.KEY_APP_KEY;
    private static final String DEBUG_KEY = MiSdkConstants.KEY_DEBUG;
    private static final String DEBUG_VALUE = MiSdkConstants.VALUE_DEBUG_ON;

    private static final String MIMO_CLASS_NAME = MiSdkConstants.MIMO_CLASS_NAME;

    private String appId;
    private String appKey;
    private String appToken;
    private boolean debugMode = false;

    public MiEntry() {
        this.sdkNm = MiSdkConstants.SDK_NAME;
        this.sdkVer = MiSdkConstants.SDK_VERSION;
        this.sdkPermission = MiSdkConstants.REQUIRED_PERMISSIONS;
    }

    @Override
    public void onActivityCreate(Activity activity) {
    }

    @Override
    public void attachBaseContext(Context base, JSONObject initParams, InitListener initListener) {
        super.attachBaseContext(base, initParams, initListener);
    }

    @Override
    public void onApplicationCreate() {

        if (mInitParams != null) {

            if (mInitParams.has(APP_ID_KEY)) {
                this.appId = mInitParams.optString(APP_ID_KEY);
            }

            if (mInitParams.has(APP_TOKEN_KEY)) {
                this.appToken = mInitParams.optString(APP_TOKEN_KEY);
            }

            if (mInitParams.has(APP_KEY_KEY)) {
                this.appKey = mInitParams.optString(APP_KEY_KEY);
            }

            if (mInitParams.has(DEBUG_KEY)) {
                this.debugMode = DEBUG_VALUE.equals(mInitParams.optString(DEBUG_KEY));
            }

            if (Ut.isStringEmpty(appId) || Ut.isStringEmpty(appKey) || Ut.isStringEmpty(appToken)) {

                if (mInitListener != null) {
                    mInitListener.onFail(new HbAdError(111, sdkNm + MiErrorMessages.VERSION_SEPARATOR + sdkVer + MiErrorMessages.PARAMS_MISSING));
                }

            } else {

                // The Mimo SDK classes must be on the classpath before init is attempted
                if (Ut.getCls(mContext.getClassLoader(), MIMO_CLASS_NAME) == null) {
                    if (mInitListener != null) {
                        mInitListener.onFail(new HbAdError(112, sdkNm + MiErrorMessages.VERSION_SEPARATOR + sdkVer + MiErrorMessages.SDK_CLASS_MISSING));
                    }
                } else {

                    try {
                        MimoSdk.init(mContext, appId, appToken, appKey);

                        if (debugMode) {
                            MimoSdk.setDebugOn();
                            MimoSdk.setStageOn();
                        }

                        if (mInitListener != null) {
                            mInitListener.onSuccess();
                        }
                    } catch (Exception e) {
                        if (mInitListener != null) {
                            mInitListener.onFail(new HbAdError(sdkNm + MiErrorMessages.VERSION_SEPARATOR + sdkVer + MiErrorMessages.INIT_FAILED + e.getMessage()));
                        }
                    }
                }
            }

        } else {
            if (mInitListener != null) {
                mInitListener.onFail(new HbAdError(111, sdkNm + MiErrorMessages.VERSION_SEPARATOR + sdkVer + MiErrorMessages.PARAMS_MISSING));
            }
        }

    }

    @Override
    public void exit(Activity activity) {
    }
}
