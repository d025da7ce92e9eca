/*
 * Debug-only logging helpers: each method joins its arguments with commas, for example warn("pr",
 * 0.5, 8) gives "pr,0.5,8", and writes the result under tag "App" at error, warning or info level.
 * Nothing is logged unless SDKControl.isDebug, read from the manifest at startup, is true.
 */
package com.cloud.common;

import android.util.Log;

import com.cloud.sdk.controls.SDKControl;

public class Debugger {
    private static final String TAG = "App";
    public static void error(Object... arg) {
        if(!SDKControl.isDebug){
            return;
        }
        StringBuilder builder=new StringBuilder();
        for(Object obj:arg){
            builder.append(obj);
            builder.append(",");
        }
        // Removes the comma appended after the last argument.
        builder.deleteCharAt(builder.length()-1);
        Log.e(TAG, builder.toString());
    }
    public static void warn(Object... arg) {
        if(!SDKControl.isDebug){
            return;
        }
        StringBuilder builder=new StringBuilder();
        for(Object obj:arg){
            builder.append(obj);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length()-1);
        Log.w(TAG, builder.toString());
    }
    public static void info(Object... arg) {
        if(!SDKControl.isDebug){
            return;
        }
        StringBuilder builder=new StringBuilder();
        for(Object obj:arg){
            builder.append(obj);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length()-1);
        Log.i(TAG, builder.toString());
    }
}
