package com.cloud.sdk.listeners;

/**SDK支付接口统一回调
 */
public interface IPayListener {
    /** 支付成功回调
     * @param paytype
     * @param status
     * @param msg
     */
    public void doSuccess(int paytype,String status,Object msg);

    /** 支付失败回调
     * @param paytype
     * @param status
     * @param msg
     */
    public void doFail(int paytype,String status,String msg);
    /** 支付取消回调
     * @param paytype
     * @param status
     */
    public void doCancel(int paytype, String status);

}
