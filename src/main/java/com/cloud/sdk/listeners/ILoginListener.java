/*
 * Callback reporting a login result as status and message.
 */
package com.cloud.sdk.listeners;

/**SDK登录统一回调接口
 */
public interface ILoginListener {
    public void doLogin(int status,String msg);
}
