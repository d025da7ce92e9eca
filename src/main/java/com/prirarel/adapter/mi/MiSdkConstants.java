package com.prirarel.adapter.mi;

import android.Manifest;

import com.prirarel.Ut;

public class MiSdkConstants {
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET
    };
    public static final String KEY_APP_ID = Ut.deCode("");
    public static final String KEY_APP_TOKEN = Ut.deCode("");
    public static final String KEY_APP_KEY = Ut.deCode("");
    public static final String KEY_DEBUG = Ut.deCode("");
    public static final String VALUE_DEBUG_ON = Ut.deCode("");
    public static final String SDK_NAME = Ut.deCode("");
    public static final String SDK_VERSION = Ut.deCode("");
    public static final String MIMO_CLASS_NAME = Ut.deCode("");
}
