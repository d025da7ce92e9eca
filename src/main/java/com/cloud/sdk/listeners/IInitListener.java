/*
 * Callback reporting an initialization result as status and message.
 */
package com.cloud.sdk.listeners;

/** SDK初始化回调接口
 */
public interface IInitListener {
    public void onInitResult(int status,String msg);
}
