/*
 * Connects the Hb ad library to the IAd contract for banner, interstitial and video ads. init
 * stores the Activity context and the app's IAdListener. showAd(type, subNode) goes through xdAD
 * to a per-type method. That method creates one HbAd for its type on first use, then shows the id
 * that SDKControl's config, looked up under name, gives for that type and sub node. Pause, stop,
 * resume and destroy are forwarded to each HbAd created so far, and doDestroy then also calls
 * HbAdEntry.onDestory. Of the three types, only interstitial and video report back to the
 * listener.
 */
package com.cloud.sdk.xindongad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.cloud.configs.AdConfig;
import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.controls.SDKControl;
import com.cloud.sdk.listeners.IAdListener;
import com.hb.api.HbAd;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.prirarel.Ut;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;

public class XinDongAdSdk implements IAd {
    /**
     * Set by init and cast to Activity whenever an HbAd is created and in doDestroy, so it must be
     * an Activity.
     */
    private Context _app=null;
    /**
     * Called from the interstitial and video callbacks, so init must run before those ads are
     * shown, or the callbacks throw NullPointerException.
     */
    private IAdListener  _iAdListener=null;
    private AdConfig _adConfig=null;
    /**
     * Each HbAd stays null until its type is first shown and is reused afterwards; the null checks
     * in the lifecycle methods rely on this.
     */
    private HbAd hbBannerAd;
    private HbAd hbInsertAd;
    private HbAd hbVideoAd;


    /**
     * Config key for SDKControl.getAdConfig; SplashActivity uses the same literal.
     */
    public static final String  name ="XinDongAD";


    @Override
    public void doAttachBaseContext(Application application, Context context) {

    }





    /**Application的初始化方法
     * @param application
     */
    @Override
    public void doApplicationCreate(Context application) {
        //Application广告初始化
        HbAdEntry.onApplicationCreate();
    }

    /**
     * Only stores references; no HbAd is built until a show request arrives.
     */
    @Override
    public void init(Context context, IAdListener iAdListener) {
        this._app=context;
        this._iAdListener=iAdListener;
        Log.w("App", "init: ----心动广告初始化----" );
    }


    /** 根据广告类型展示广告
     * @param adType
     */
    @Override
    public void showAd(String adType, String subNode) {
        // Both arguments go to xdAD, which picks the ad kind from adType.
        xdAD(adType,subNode);
    }

    @Override
    public void showAd(String adType) {

    }




    @Override
    public boolean isLogin() {
        return false;
    }







    /**
     * Forwards the event only to the ads created so far, in this order: interstitial, banner,
     * video.
     */
    @Override
    public void doPause() {
        if (hbInsertAd!=null){
            hbInsertAd.onPause();
        }
        if (hbBannerAd!=null){
            hbBannerAd.onPause();
        }
        if (hbVideoAd!=null){
            hbVideoAd.onPause();
        }

    }

    @Override
    public void doStop() {
        if (hbInsertAd!=null){
            hbInsertAd.onStop();
        }
        if (hbBannerAd!=null){
            hbBannerAd.onStop();
        }
        if (hbVideoAd!=null){
            hbVideoAd.onStop();
        }
    }


    @Override
    public void doStart() {

    }

    @Override
    public void doResume() {
        if (hbInsertAd!=null){
            hbInsertAd.onResume();
        }
        if (hbBannerAd!=null){
            hbBannerAd.onResume();
        }
        if (hbVideoAd!=null){
            hbVideoAd.onResume();
        }
    }

    @Override
    public void doDestroy() {
        if (hbInsertAd!=null){
            hbInsertAd.onDestory();
        }
        if (hbBannerAd!=null){
            hbBannerAd.onDestory();
        }
        if (hbVideoAd!=null){
            hbVideoAd.onDestory();
        }

        // The library-wide teardown runs after each ad's own onDestory, again using the stored
        // Activity.
        HbAdEntry.onDestory((Activity)_app);
    }

    /** 广告根据不同类型的展示
     * @param type
     */
    private void  xdAD(String type,String subNode){

        // Matching is exact and case-sensitive. Any other type, for example "banner", shows
        // nothing and makes no listener call, and a null type throws NullPointerException in the
        // switch.
        switch (type) {
            case "Banner":
               showBanner(type,subNode);
                break;
            case "Interstitial":
                showInsert(type,subNode);
                break;
            case "Video":
                showVideo(type,subNode);
                break;

        }

    }



    @Override
    public void doAttachBaseContext(Context application) {
        // This single-argument overload is the one that forwards to HbAdEntry.
        HbAdEntry.attachBaseContext(application);
    }


    /** 根据广告类型隐藏广告
     * @param type
     */
    @Override
    public void hideAd(String type) {

    }
    @Override
    public void hideAd(String type, String subNode) {

    }


    /** 当广告业务销毁的时候调用
     * @param type
     */
    @Override
    public void doDestroy(String type) {

    }




    /**
     * The banner listener only logs, so banner results never reach _iAdListener.
     */
    private void  showBanner(String adType,String subNode){
        Log.w("ContentValues", "showBanner: 展示横幅广告---->"+adType);
        if(hbBannerAd==null){
            hbBannerAd = new HbAd((Activity) _app, new IHbAdListener() {

                @Override
                public void onAdShow() {
                    Log.w("App", "ad show");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Log.w("App", "ad show fail:" + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "ad ready");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "ad click");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "ad dismiss");
                }
            }, HbAdType.BANNER);
        }
        // The id is looked up again on each call, so the same HbAd can show a different id per sub
        // node. For example, showAd("Banner", "2") shows getAdId("Banner", "2").
        hbBannerAd.showAd(SDKControl.getAdConfig(name).getAdId(adType,subNode));

    }



    /**
     * The anonymous listener keeps the adType from the call that created it; xdAD only sends
     * "Interstitial" here, so later calls report the same type.
     */
    private void  showInsert(String adType,String subNode){
        Log.w("ContentValues", "showInsert:展示插屏----> "+adType );
        if (hbInsertAd==null){
            hbInsertAd=new HbAd((Activity) _app, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "insert ad show: ");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Log.w("App", "insert ad show fail:" + error.toString());
                    // Failures pass the error's text form to the app listener.
                    _iAdListener.doFail(adType, error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "insert ad ready");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "insert ad click");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "insert ad dismiss");
                    // An interstitial counts as complete when it is dismissed.
                    _iAdListener.doComplete(adType);
                }
            }, HbAdType.INTERSTIAL);

        }

        hbInsertAd.showAd(SDKControl.getAdConfig(name).getAdId(adType,subNode));
    }

    private void  showVideo(String adType,String subNode){
        if (hbVideoAd==null){
            hbVideoAd=new HbAd((Activity) _app, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "onAdShow: " );

                    // A video counts as complete as soon as it is shown, not when it is dismissed.
                    _iAdListener.doComplete(adType);
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Log.w("App", "onAdFailed: "+error.toString() );
                    _iAdListener.doFail(adType,error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "onAdReady: " );
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "onAdClick: " );
                }

                @Override
                public void onAdDismissed() {
                    // Dismissal of a video only logs, because completion was already reported when
                    // it was shown.
                    Log.w("App", "onAdDismissed: " );

                }
            },HbAdType.VIDEO);

        }
        Ut.logD("展示视频广告----->");
        // Like the other types, the id comes from this adapter's config using the requested type
        // and sub node.
        hbVideoAd.showAd(SDKControl.getAdConfig(name).getAdId(adType,subNode));
    }




}
