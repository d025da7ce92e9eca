/*
 * Static hub between the host app and its pay, statistics and ad providers. doAttachBaseContext
 * must run first: it reads manifest metadata and the Configs.json asset, keeps the configs whose
 * ids the manifest lists, creates each provider by reflection and forwards the call. Later
 * lifecycle methods forward to whichever providers exist. showAd picks one ad provider by weighted
 * random draw and remembers it per ad type so hideAd reaches the same one.
 */
package com.cloud.sdk.controls;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cloud.common.AppInfo;
import com.cloud.common.Debugger;
import com.cloud.common.Tools;
import com.cloud.configs.AdConfig;
import com.cloud.configs.ChannelConfig;
import com.cloud.configs.SdkConfig;
import com.cloud.configs.StatisticsConfig;
import com.cloud.sdk.ad.AdType;
import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInitListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;
import com.cloud.sdk.pay.IPay;
import com.cloud.sdk.statistics.IStatistics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SDKControl {

    /**
     * The single pay provider, created from the ChannelConfig matching the manifest PayId; null
     * when none matched or creation failed, in which case every pay forward is skipped.
     */
    private static IPay _iPay;
    /**
     * Stored by init and handed to every doPay call.
     */
    private static IPayListener _iPayListener;
    private static ChannelConfig _payConfig;

    /**
     * Ad providers keyed by AdConfig.name; a later config with the same name replaces the earlier
     * instance.
     */
    private static HashMap<String, IAd> _iAds = new HashMap<String, IAd>();
    /**
     * Maps an ad type to the provider that last showed it, so hideAd targets it.
     */
    private static HashMap<String, IAd> _isShowAds = new HashMap<String, IAd>();
    /**
     * Selected ad configs in Configs.json order, which sets the order of the weighted draw in
     * showAd.
     */
    private static List<AdConfig> _adConfigs = new ArrayList<AdConfig>();

    private static HashMap<String, IStatistics> _iStatisticsMap = new HashMap<String, IStatistics>();
    private static List<StatisticsConfig> _stConfigs = new ArrayList<StatisticsConfig>();

    private static AppInfo _appInfo;
    /**
     * Set at the end of init; vibrations needs it, so it only works after init.
     */
    private static Context _app;


    public static void init(Context act,
                            IInitListener iInitListener,
                            IPayListener iPayListener,
                            IAdListener iAdListener) {
        // The listener is stored before any provider runs so doPay can use it; init expects
        // doAttachBaseContext to have created the providers already, otherwise nothing is
        // initialised.
        _iPayListener = iPayListener;
        if (_iPay != null) {
            _iPay.init(act, _payConfig, iInitListener);
        }

        for(IStatistics i:_iStatisticsMap.values()){
            i.init(act);
        }

        for (IAd ad : _iAds.values()) {
            ad.init(act, iAdListener);
        }

        _app=act;
    }

    public static void doLogin(ILoginListener listener) {
        if (_iPay != null) {
            _iPay.doLogin(listener);
        }
    }

    public static String isLogin() {
        boolean isLogin = false;
        // Any ad provider reporting a login makes the result true; the loop stops at the first
        // one. No ad providers gives "false".
        for (IAd ad : _iAds.values()) {
            isLogin = ad.isLogin();
            if (isLogin) {
                break;
            }
        }
        return isLogin ? "true" : "false";
    }

    public static void doPay(int consumeCode, String cpOrderId) {
        if (_iPay != null) {
            _iPay.doPay(consumeCode, cpOrderId, _iPayListener);
        } else {
            _iPayListener.doSuccess(consumeCode, null, "没找到对应的类");
        }
    }

    /**
     * need setting in onApplicationCreate
     */
    public static void doApplicationCreate(Context app) {

        // Forwards creation to pay, then statistics, then ad providers; CustomApplication calls
        // this from onCreate, after doAttachBaseContext has created them.
        if (_iPay != null) {
            _iPay.doApplicationCreate(app);
        }

        for(IStatistics i:_iStatisticsMap.values()){
            i.doApplicationCreate(app);
        }

        for (IAd ad : _iAds.values()) {
            ad.doApplicationCreate(app);
        }
    }

    public static void doAttachBaseContext(Context base) {
        List<Integer> ids = new ArrayList<Integer>();
        List<Integer> stids = new ArrayList<Integer>();
        // Stays 1 only if reading the package info throws before PayId is read; otherwise the
        // manifest value, defaulting to 0, replaces it.
        int payId = 1;
        _appInfo = new AppInfo();
        try {
            ApplicationInfo appInfo = base.getPackageManager()
                    .getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);

            // Sets the flag that gates all Debugger output.
            isDebug = appInfo.metaData.getBoolean("isDebug", false);
            payId = appInfo.metaData.getInt("PayId", 0);

            // AdIds lists ids joined by hyphens, such as "2-2-5", which yields [2, 5] after
            // duplicates are dropped. String.valueOf covers a single number, which Android stores
            // in metadata as an Integer rather than a String.
            Object obj = appInfo.metaData.get("AdIds");
            if (obj != null) {
                String[] temps = String.valueOf(obj).split("-");
                for (String item : temps) {
                    Integer id = Integer.parseInt(item);
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                }
            }

            obj = appInfo.metaData.get("StatisticsIds");
            if (obj != null) {
                String[] temps = String.valueOf(obj).split("-");
                for (String item : temps) {
                    Integer id = Integer.parseInt(item);
                    if (!stids.contains(id)) {
                        stids.add(id);
                    }
                }
            }
            // AppInfo keeps its default for any field not reached before a NameNotFoundException.
            _appInfo.version=base.getPackageManager().getPackageInfo(base.getPackageName(), 0).versionName;
            _appInfo.name=Tools.getAppString(base,"app_name");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A missing or unreadable Configs.json makes getConfig return null, which leaves
        // _payConfig null and the provider lists empty.
        SdkConfig config = getConfig(base);
        if (config != null) {
            // Only the first channel whose id equals payId is used.
            for (ChannelConfig a : config.paysConfig) {
                if (a.id == payId) {
                    _payConfig = a;
                    break;
                }
            }

            // Ad and statistics configs are kept when their id appears in the manifest list; their
            // order follows Configs.json, not the manifest.
            for (AdConfig a : config.adConfig) {
                if (ids.contains(a.id)) {
                    if (!_adConfigs.contains(a)) {
                        _adConfigs.add(a);
                    }
                }
            }

            for (StatisticsConfig a : config.statisticsConfig) {
                if (stids.contains(a.id)) {
                    if (!_stConfigs.contains(a)) {
                        _stConfigs.add(a);
                    }
                }
            }
        }

        if (_payConfig != null) {
            try {
                // path must name a class with a public no-argument constructor; lookup or
                // construction failures are printed and leave _iPay null.
                Class cls = Class.forName(_payConfig.path);
                _iPay = (IPay) cls.newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        for (StatisticsConfig stconfig : _stConfigs) {
            try {
                // A statistics or ad provider whose class cannot be loaded or constructed is
                // skipped, so its name is absent from the map while its config stays selected.
                Class cls = Class.forName(stconfig.path);
                IStatistics i=(IStatistics) cls.newInstance();
                _iStatisticsMap.put(stconfig.name,i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        for (AdConfig adconfig : _adConfigs) {
            try {
                Class cls = Class.forName(adconfig.path);
                IAd iad = (IAd) cls.newInstance();
                _iAds.put(adconfig.name, iad);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        // Forwarding happens only after all providers exist: pay, then statistics, then ads, each
        // given the same context.
        if (_iPay != null) {
            _iPay.doAttachBaseContext(base);
        }

        for(IStatistics i:_iStatisticsMap.values()){
            i.doAttachBaseContext(base);
        }

        for (IAd ad : _iAds.values()) {
            ad.doAttachBaseContext(base);
        }
    }

    /**
     * need setting in  activity onPause
     */
    public static void doPause() {

        // Pause and resume reach pay, statistics and ad providers alike; start, stop and destroy
        // skip statistics, and restart, new intent, exit, activity results and permission results
        // reach only the pay provider.
        if (_iPay != null) {
            _iPay.doPause();
        }

        for(IStatistics i:_iStatisticsMap.values()){
            i.doPause();
        }

        for (IAd ad : _iAds.values()) {
            ad.doPause();
        }
    }

    /**
     * need setting in  activity onResume
     */
    public static void doResume() {

        if (_iPay != null) {
            _iPay.doResume();
        }

        for(IStatistics i:_iStatisticsMap.values()){
            i.doResume();
        }

        for (IAd ad : _iAds.values()) {
            ad.doResume();
        }
    }

    /**
     * need setting in  activity onRestart
     */
    public static void doRestart() {

        if (_iPay != null) {
            _iPay.doRestart();
        }
    }


    /**
     * need setting in  activity onDestroy
     */
    public static void doDestroy() {

        if (_iPay != null) {
            _iPay.doDestroy();
        }

        for (IAd ad : _iAds.values()) {
            ad.doDestroy();
        }
    }

    public static void doDestroy(String type){
        // Only Banner, Interstitial and Video are forwarded, each to every ad provider; any other
        // type, Splash included, is ignored.
        switch (type){
            case AdType.Banner:
                for (IAd ad : _iAds.values()) {
                    ad.doDestroy(type);
                }
                break;
            case AdType.Interstitial:
                for (IAd ad : _iAds.values()) {
                    ad.doDestroy(type);
                }
                break;
            case AdType.Video:
                for (IAd ad : _iAds.values()) {
                    ad.doDestroy(type);
                }
                break;
        }
    }

    /**
     * need setting in  activity onNewIntent
     */
    public static void doNewIntent(Intent intent) {

        if (_iPay != null) {
            _iPay.doNewIntent(intent);
        }
    }

    /**
     * need setting in  activity onStart
     */
    public static void doStart() {

        if (_iPay != null) {
            _iPay.doStart();
        }

        for (IAd ad : _iAds.values()) {
            ad.doStart();
        }
    }


    /**
     * need setting in  activity onStop
     */
    public static void doStop() {

        if (_iPay != null) {
            _iPay.doStop();
        }

        for (IAd ad : _iAds.values()) {
            ad.doStop();
        }
    }

    public static void doExit() {

        if (_iPay != null) {
            _iPay.doExit();
        }
    }

    public static boolean sdkExit() {
        boolean result = false;
        if (_iPay != null) {
            result = _iPay.sdkExit();
        }
        return result;
    }

    /**
     * need setting in onActivityResult
     */
    public static void doActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (_iPay != null) {
            _iPay.doActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * need setting in onRequestPermissionsResult
     */
    public static void onRequestPermissionsResult(int requestCode,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        if (_iPay != null) {
            _iPay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Nullable
    private static SdkConfig getConfig(Context app) {
        // Gson returns null for a null string, so a missing asset gives a null config instead of
        // an exception here.
        String data = Tools.getFromAssets(app, "Configs.json");
        return new Gson().fromJson(data, SdkConfig.class);
    }





    public static StatisticsConfig getStatisticsConfig(String name) {
        // Searches only the configs selected from the manifest ids, returning the first with a
        // matching name or null.
        for (StatisticsConfig config : _stConfigs) {
            if (config.name.equals(name)) {
                return config;
            }
        }
        return null;
    }


    public static ChannelConfig getPayConfig() {
        return _payConfig;
    }


    public static AdConfig getAdConfig(String name) {
        for (AdConfig config : _adConfigs) {
            if (config.name.equals(name)) {
                return config;
            }
        }
        return null;
    }

    public static void showAd(String type){
        Debugger.warn("ad showAd", _adConfigs.size());
        // Each config's weight for this type is the sum of its units' pr values.
        int sum = 0;
        for (AdConfig config : _adConfigs) {
            sum += config.getPR(type);
        }

        AdConfig config = null;
        // Draws pr in [0, sum) and takes the first config whose running total reaches it: weights
        // 2 and 6 give sum 8, and pr = 5.1 passes the first (2) and picks the second (8). With sum
        // 0, pr is 0 and the first config is taken.
        double pr = Math.random() * sum;
        Debugger.warn("pr",pr, sum);
        int temp = 0;
        for (AdConfig ad : _adConfigs) {
            temp += ad.getPR(type);
            if (temp >= pr) {
                config = ad;
                break;
            }
        }

        // The pick is shown only if its provider was created under that name; it then becomes the
        // target of hideAd for this type, replacing any earlier one.
        if (config != null && _iAds.containsKey(config.name)) {
            _iAds.get(config.name).showAd(type);
            _isShowAds.put(type, _iAds.get(config.name));
        } else {
            Debugger.warn("config == null");
        }
    }

    public static void showAd(String type,String seat) {


        Debugger.warn("ad showAd", _adConfigs.size());
        int sum = 0;
        for (AdConfig config : _adConfigs) {
            // Weights count only units for this seat; the draw matches the single-argument form,
            // but a miss is not logged.
            sum += config.getPR(type, seat);
        }

        AdConfig config = null;
        double pr = Math.random() * sum;
        Debugger.warn("pr",pr, sum);
        int temp = 0;
        for (AdConfig ad : _adConfigs) {
            temp += ad.getPR(type, seat);
            if (temp >= pr) {
                config = ad;
                break;
            }
        }

        if (config != null && _iAds.containsKey(config.name)) {
            _iAds.get(config.name).showAd(type, seat);
            // Recorded by type alone, so a later show for another seat of the same type redirects
            // hideAd.
            _isShowAds.put(type, _iAds.get(config.name));
        }
    }

    public static void hideAd(String type){
        // Does nothing if no ad of this type has been shown; the provider stays recorded after
        // hiding.
        if (_isShowAds.containsKey(type)) {
            _isShowAds.get(type).hideAd(type);
        }
    }

    public static void hideAd(String type, String seat){
        if (_isShowAds.containsKey(type)) {
            _isShowAds.get(type).hideAd(type, seat);
        }
    }

    /**
     * Fixed SDK version label, unrelated to getAppVersion, which reports the host app's
     * versionName.
     */
    public static final String VERSION="V0.0.0";

    public static String getAppVersion(){
        // _appInfo is created in doAttachBaseContext, so this must run after it.
        return _appInfo.version;
    }

    public static void vibrations(){
        Vibrator vib = (Vibrator)_app.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 100 milliseconds; the host app needs the VIBRATE permission.
        vib.vibrate(100);
        Log.w("App","vibrations:---------------震动-------------- ");
    }

    public static void doLogin() {}

    /**
     * Read from manifest metadata in doAttachBaseContext and checked by every Debugger method.
     */
    public static boolean isDebug=false;
}
