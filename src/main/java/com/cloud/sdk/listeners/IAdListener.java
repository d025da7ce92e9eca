/*
 * Callbacks an ad adapter uses to report an ad type's outcome.
 */
package com.cloud.sdk.listeners;

/**广告的回调接口
 */
public interface IAdListener
{
    public void doComplete(String type);
    public void doFail(String type,String msg);
    public void doCancel(String type);
    public void doShowSuccess(String type);
}
