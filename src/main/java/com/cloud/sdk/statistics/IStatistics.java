package com.cloud.sdk.statistics;

import android.content.Context;

/**统计接口,处理所有统计相关业务
 */
public interface IStatistics {

    /** 统计业务初始化
     * @param context
     */
    public void init(Context context);

    /** Application的初始化方法
     * @param application
     */
    void doApplicationCreate(Context application);
    /** 与Application 绑定
     * @param application
     */
    void doAttachBaseContext(Context application);

    /**==============================================生命周期回调===================================================================
     * **/

    void doPause();
    /**
     * Pause and resume take no context. They use the one saved by init, so init must run first.
     */
    void doResume();
}
