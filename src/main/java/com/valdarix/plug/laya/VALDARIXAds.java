/*
 * Opens ad types once through initAds, then checks each show call against those flags before
 * passing it to the shared DbtAdSdkManager. Every show gives the manager a listener built by
 * listener(type). When the manager reports an event, that listener wraps the type and event as
 * JSON and calls the matching VALDARIXPlug callback on the activity's UI thread. Interstitials are
 * also paced by comparing lastIntersTime with timeInterval. Call initAds first: until then every
 * type is closed and activity is null.
 */
package com.valdarix.plug.laya;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.valdarix.ad.manager.DbtAdSdkManager;

import java.util.HashMap;

/**
 * Ads for the plug: keeps which ad types initAds opened, paces interstitials, and sends each ad
 * event to the plug's callback for that ad type and event.
 */
public class VALDARIXAds {

    private static String TAG = "VALDARIXAds";

    private static VALDARIXAds instance;

    /**
     * Set only by initAds and read again by each listener when its event arrives, so after a
     * second initAds even earlier ads report on the newer activity's UI thread.
     */
    private Activity activity;

    private boolean openBanner;

    private boolean openInterstitial;

    private boolean openVideo;

    // 插屏间隔，毫秒
    private long timeInterval;

    /**
     * Elapsed-realtime millis of the last interstitial passed on; 0 means none yet, so the first
     * call is never paced.
     */
    private long lastIntersTime;

    public static VALDARIXAds getInstance() {
        if (instance == null) {
            instance = new VALDARIXAds();
        }
        return instance;
    }

    public void initAds(Activity act, boolean openSplash, boolean openBanner, boolean openInterstitial, boolean openVideo) {
        activity = act;
        this.openBanner = openBanner;
        this.openInterstitial = openInterstitial;
        this.openVideo = openVideo;
        if (openSplash) {
            DbtAdSdkManager.getInstance().showSplash(act, listener("Splash"));
        }
    }

    public void showBanner(int pos) {
        if (!openBanner) {
            Log.e(TAG, "banner not opened");
            return;
        }
        DbtAdSdkManager.getInstance().showBanner(activity, pos, listener("Banner"));
    }

    public void hideBanner() {
        DbtAdSdkManager.getInstance().hideBanner();
    }

    public void showInters(String location) {
        long now = SystemClock.elapsedRealtime();
        // Example with setTimeInterval(30), so 30000 ms: an ad shown at 5000 makes a call at 20000
        // a gap of 15000, which is skipped, while a call at 35000 is a gap of 30000, not below the
        // interval, and is shown. With the default interval of 0 nothing is paced.
        if (!openInterstitial || (lastIntersTime > 0 && now - lastIntersTime < timeInterval)) {
            Log.e(TAG, "showInters skipped:" + location);
            return;
        }
        // Stored before the manager is called, so pacing counts from the request and a skipped
        // call never moves it.
        lastIntersTime = now;
        DbtAdSdkManager.getInstance().showInterstitial(activity, listener("Interstitial"));
    }

    // 秒
    public void setTimeInterval(int timeInterval) {
        // The long multiply keeps large second counts from overflowing int; a negative value lets
        // every gap pass.
        this.timeInterval = timeInterval * 1000L;
    }

    public boolean isVideoReady() {
        return openVideo && DbtAdSdkManager.getInstance().isVideoReady();
    }

    public void playVideoAds() {
        if (!isVideoReady()) {
            Log.e(TAG, "video not ready");
            return;
        }
        DbtAdSdkManager.getInstance().showVideo(activity, listener("Video"));
    }

    public void onDestory() {
        DbtAdSdkManager.getInstance().onDestroy();
    }

    public void onActivityResult(int req, int res, Intent data) {
        DbtAdSdkManager.getInstance().onActivityResult(req, res, data);
    }

    // 广告事件在UI线程转给 Plug 的回调
    private DbtAdSdkManager.AdListener listener(final String adType) {
        return new DbtAdSdkManager.AdListener() {
            @Override
            public void onAdEvent(final String event) {
                HashMap<String, Object> jsonMap = new HashMap<>();
                jsonMap.put("adType", adType);
                jsonMap.put("event", event);
                final String json = VALDARIXPlug.getJsonString(jsonMap);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only these ten type and event pairs are forwarded; any other pair, such
                        // as Video with Show or Close, matches no case and is dropped.
                        switch (adType + event) {
                            case "SplashShow": VALDARIXPlug.onSplashShowCallback(json); break;
                            case "SplashClose": VALDARIXPlug.onSplashCloseCallback(json); break;
                            case "SplashClick": VALDARIXPlug.onSplashClickCallback(json); break;
                            case "BannerShow": VALDARIXPlug.onBannerShowCallback(json); break;
                            case "BannerClose": VALDARIXPlug.onBannerCloseCallback(json); break;
                            case "BannerClick": VALDARIXPlug.onBannerClickCallback(json); break;
                            case "InterstitialShow": VALDARIXPlug.onInterstitialShowCallback(json); break;
                            case "InterstitialClose": VALDARIXPlug.onInterstitialCloseCallback(json); break;
                            case "InterstitialClick": VALDARIXPlug.onInterstitialClickCallback(json); break;
                            case "VideoRewarded": VALDARIXPlug.onVideoRewardedCallback(json); break;
                        }
                    }
                });
            }
        };
    }
}
