/*
 * Bridges LayaAir script calls to the native SDK layers for ads, payment, login, GDPR and app
 * configuration, and carries results back to script. Entry methods resolve an activity through
 * getGameActivity, reject it with isEmpty when it is null or finishing, and usually post the real
 * work to the UI thread through the VALDARIXAds, VALDARIXPay, VALDARIXLogin or VALDARIXConfigure
 * entry points. Callback methods post a Runnable on a new Handler and forward a JSON string to
 * script with ExportJavaFunction.CallBackToJS, using the method's own name as the callback name.
 * The only shared state is gameActivity. initPlug should run before anything else so calls target
 * the game activity rather than whatever activity is on top.
 */
package com.valdarix.plug.laya;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.valdarix.common.VALDARIXConfigure;
import com.valdarix.common.UserApp;
import com.valdarix.common.managers.DBTPayManager;
import com.valdarix.common.managers.GDPRDelegate;
import com.valdarix.common.pay.DBTPayInfo;
import com.google.gson.Gson;

import java.util.HashMap;

import layaair.game.browser.ExportJavaFunction;

public class VALDARIXPlug {

    private static String TAG = "VALDARIXPlug";

    private static final String UnityCallbackObject = "VALDARIXManager";

    private static Object lock = new Object();

    /**
     * Activity set by initPlug and never cleared here, not even by onDestory; when it is null,
     * getGameActivity falls back to the top activity.
     */
    private static Activity gameActivity;

    /**
     * 初始化Plug
     */
    public static void initPlug(Activity activity) {
        // The newest non-null activity is kept, so a recreated game activity replaces the old one.
        if (activity != null) {
            gameActivity = activity;
        }
    }

    /**
     * 获取游戏Activity，未设置时取顶层Activity
     */
    public static Activity getGameActivity() {
        // A stored activity wins even if it is finishing, in which case isEmpty rejects it and the
        // call does nothing. No fallback to the top activity is tried in that case.
        if (gameActivity != null) {
            return gameActivity;
        }
        // Used only before initPlug has stored an activity. The result may be null, so every
        // caller either checks it with isEmpty or passes it on as is.
        return UserApp.getTopAct();
    }

    /**
     * 初始化 SDK
     */
    public static void initVALDARIX(boolean openSplash,boolean openBanner,boolean openInterstitial,boolean openVideo){
        // The flags are concatenated without separators, e.g. "initVALDARIX:truefalsetruetrue".
        Log.e(TAG,"initVALDARIX:" + openSplash + openBanner + openInterstitial + openVideo);
        final Activity act = getGameActivity();
        // A null or finishing activity drops the call silently; script gets no callback telling it
        // that init was skipped.
        if (isEmpty(act)){
            return;
        }
        // Init is posted to the UI thread; within that one task the activity is registered with
        // VALDARIXConfigure before the ads are set up.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VALDARIXConfigure.initMainAct(act);
                VALDARIXAds.getInstance().initAds(act,openSplash,openBanner,openInterstitial,openVideo);
            }
        });
    }

    /**
     * 退出游戏
     */
    public static void onBackPressed(){
        Log.e(TAG,"onBackPressed");
        final Activity act = getGameActivity();
        if (isEmpty(act)) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Which delegate method fires is decided by VALDARIXConfigure.exit; the script side
                // only sees the code.
                VALDARIXConfigure.exit(act, new DBTPayManager.ExitDelegate() {
                    @Override
                    public void showExit() {
                        // showExit reports code 0, so script receives {"code":0}; onExit below
                        // reports -1 as {"code":-1}.
                        HashMap<String, Object> jsonMap = new HashMap<>();
                        jsonMap.put("code",0);
                        // Both branches go through onBackPressedCallback, which builds a Handler
                        // on the current thread. These delegate methods therefore have to run on a
                        // thread with a Looper, such as the UI thread this exit call was posted
                        // to.
                        onBackPressedCallback(getJsonString(jsonMap));
                    }

                    @Override
                    public void onExit() {
                        HashMap<String, Object> jsonMap = new HashMap<>();
                        jsonMap.put("code",-1);
                        onBackPressedCallback(getJsonString(jsonMap));
                    }
                });
            }
        });
    }

    /**
     * 获取渠道
     */
    public static String getAppChannel(){
        Log.e(TAG,"getAppChannel");
        // Returned synchronously on the calling thread, with no activity check.
        return UserApp.getAppChannel();
    }



    public static String getGameBanhao(){
        Log.e(TAG,"getGameBanhao");
        // Read synchronously from VALDARIXConfigure, with no activity or UI-thread handling.
        return VALDARIXConfigure.getGameBanhao();
    }

    public static void jumpToPrivacyPolicyView(){
        Log.e(TAG,"jumpToPrivacyPolicyView");
        Activity act = getGameActivity();
        if (isEmpty(act)) {
            return;
        }
        // Unlike the ad and pay calls, this runs on the calling thread instead of being posted
        // with runOnUiThread.
        VALDARIXConfigure.jumpToPrivacyPolicyView(act);
    }

    public static void jumpToUserAgreementView(){
        Log.e(TAG,"jumpToUserAgreementView");
        Activity act = getGameActivity();
        if (isEmpty(act)) {
            return;
        }
        // Also called directly on the calling thread, after the same null or finishing check.
        VALDARIXConfigure.jumpToUserAgreementView(act);
    }


    //---------------- Ads Methods ----------------
    // 展示横幅
    public static void showBanner(final double pos){
        // The position arrives as a double because script numbers are passed that way.
        Log.d(TAG,"showBanner：" + pos);

        Activity act = getGameActivity();
        if (isEmpty(act)){
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 1.9 becomes 1 and -0.5 becomes 0.
                VALDARIXAds.getInstance().showBanner((int)pos);

            }
        });
    }

    // 隐藏横幅
    public static void hideBanner(){
        Log.e(TAG,"hideBanner");

        Activity act = getGameActivity();
        if (isEmpty(act)) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VALDARIXAds.getInstance().hideBanner();
            }
        });
    }

    // 展示插屏
    public static void showInters(){
        Log.e(TAG,"showInters");
        // The no-argument form just supplies "game" as the location, so both overloads end in the
        // same UI-thread post.
        showInters("game");
    }

    // 展示插屏
    public static void showInters(final String location){
        Log.e(TAG,"showInters:" + location);
        Activity act = getGameActivity();
        if (isEmpty(act)) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VALDARIXAds.getInstance().showInters(location);

            }
        });
    }

    // 设置插屏间隔
    public static void setTimeInterval(int timeInterval){
        Log.e(TAG,"setTimeInterval");
        // Forwarded immediately on the calling thread, with no activity check, so it works even
        // before an activity is set.
        VALDARIXAds.getInstance().setTimeInterval(timeInterval);
    }
    // 展示激励视频
    public static void playVideoAds(){
        Log.e(TAG,"playVideoAds");
        Activity act = getGameActivity();
        if (isEmpty(act)) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VALDARIXAds.getInstance().playVideoAds();
            }
        });
    }

    // 激励视频是否准备完毕
    public static boolean isVideoReady(){
        Log.e(TAG,"isVideoReady");
        // Answered synchronously on the calling thread, so script gets the readiness value as a
        // direct return rather than through a callback.
        return VALDARIXAds.getInstance().isVideoReady();
    }

    //---------------------------------   Pay Methods  ---------------------------------
    public static void buyProduct(final String prodId,final String prodName,final String body,final String cpOrderNo,final double amount){
        Log.e(TAG,"buyProduct");

        final Activity act = getGameActivity();
        if (isEmpty(act)) {
            return;
        }

        // All five values are captured as finals and copied into a new DBTPayInfo inside the
        // UI-thread task.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DBTPayInfo info = new DBTPayInfo();
                info.prodId = prodId;
                info.prodName = prodName;
                info.body = body;
                info.cpOrderNo = cpOrderNo;
                // The amount is narrowed from double to float, so 0.1 is stored as the nearest
                // float (about 0.100000001) and large or finely split amounts can lose precision.
                info.amount = (float)amount;
                VALDARIXPay.getInstance().buyProduct(act,info);
            }
        });
    }


    public static void notifyProductResult(final String dbtOrderNo,final String cpResultStatus,final String cpResultMsg){
        Log.e(TAG,"notifyProductResult");

        final Activity act = getGameActivity();
        if (isEmpty(act)) {
            return;
        }

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reports the game's own result status and message for the order number given by
                // the pay layer, on the UI thread with the resolved activity.
                VALDARIXPay.getInstance().notifyProductResult(act,dbtOrderNo,cpResultStatus,cpResultMsg);
            }
        });
    }


    public static void onDestory(){
        Log.e(TAG,"onDestory");
        // Only the ads layer is told about destruction here; gameActivity stays set.
        VALDARIXAds.getInstance().onDestory();
    }

    public static void onActivityResult(int req, int res, Intent data){
        Log.e(TAG,"onActivityResult");
        // Configuration sees the activity result first, then the ads layer gets the same request
        // code, result code and Intent.
        VALDARIXConfigure.onActivityResult(req,res,data);
        VALDARIXAds.getInstance().onActivityResult( req,  res,  data);
    }

    public static void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        Log.e(TAG,"onRequestPermissionsResult");
        // Only VALDARIXConfigure receives permission results; the ads layer is not notified.
        VALDARIXConfigure.requestPermissionsResult(requestCode,permissions,grantResults);
    }


    //---------------------------------   Login Methods  ---------------------------------
    public static void login(){
        Log.e(TAG,"login");
        // The login calls pass getGameActivity() without the isEmpty check and run on the calling
        // thread, so the login layer may receive null before initPlug or when there is no top
        // activity.
        VALDARIXLogin.getInstance().dbtLogin(getGameActivity());
    }

    public static void switchLogin(){
        Log.e(TAG,"switchLogin");
        VALDARIXLogin.getInstance().switchLogin(getGameActivity());
    }

    public static String getLoginUserInfo(){
        Log.e(TAG,"getLoginUserInfo");
        // Returns the login layer's user info string synchronously to script.
        return  VALDARIXLogin.getInstance().getUserInfo(getGameActivity());
    }

    public static void overrideUserInfo(){
        Log.e(TAG,"overrideUserInfo");
        VALDARIXLogin.getInstance().overrideUserInfo(getGameActivity());
    }
    //--------------------------------  GDPR Methods --------------------------------
    // 是否是欧盟地区
    public static boolean isLocationInEea(){
        // Logged through UserApp.LogD instead of Log.e, like the other GDPR calls.
        boolean isEea = VALDARIXConfigure.isLocationInEea();
        UserApp.LogD(TAG,"isLocationInEea:" + isEea);
        return isEea;
    }
    public static void showGDPRDialogInGame(){
        UserApp.LogD(TAG,"showGDPRDialogInGame");
        // The completion code and message are only logged; nothing is forwarded to script, and
        // there is no activity check or UI-thread post.
        VALDARIXConfigure.showGDPRDialogInGame(getGameActivity(), new GDPRDelegate() {
            @Override

            public void onComplete(int code, String msg) {
                UserApp.LogD(TAG,"code:" + code + " msg:" + msg);
            }
        });
    }


    //---------------------------------   Callback Methods  ---------------------------------
    // 开屏广告 回调
    public static void onSplashShowCallback(final String jsonString){
        Log.e(TAG,"onSplashShowCallback");
        // new Handler() binds to the calling thread's Looper, so every callback method here must
        // be invoked on a looper thread, typically the main thread. The post defers the script
        // call until the current message has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The callback name passed to CallBackToJS matches the method's own name in every
                // callback here, and the JSON string is forwarded unchanged.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onSplashShowCallback",jsonString);
            }
        });
    }

    public static void onSplashCloseCallback(final String jsonString){
        Log.e(TAG,"onSplashCloseCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same deferral pattern as the splash show callback; only the callback name
                // differs.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onSplashCloseCallback",jsonString);
            }
        });
    }

    public static void onSplashClickCallback(final String jsonString){
        Log.e(TAG,"onSplashClickCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Forwarded the same way with this method's name; nothing is parsed or checked on
                // the Java side.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onSplashClickCallback",jsonString);
            }
        });
    }

    // 横幅广告 回调
    public static void onBannerShowCallback(final String jsonString){
        Log.e(TAG,"onBannerShowCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Banner callbacks follow the same Handler pattern, so they too must be called
                // from a thread with a Looper.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onBannerShowCallback",jsonString);
            }
        });
    }

    public static void onBannerCloseCallback(final String jsonString){
        Log.e(TAG,"onBannerCloseCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern for banner close; the payload is whatever string the caller built.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onBannerCloseCallback",jsonString);
            }
        });
    }

    public static void onBannerClickCallback(final String jsonString){
        Log.e(TAG,"onBannerClickCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern for banner click.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onBannerClickCallback",jsonString);
            }
        });
    }
    //  插屏广告 回调
    public static void onInterstitialShowCallback(final String jsonString){
        Log.e(TAG,"onInterstitialShowCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Interstitial callbacks use the same post-then-call sequence as the banner ones.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onInterstitialShowCallback",jsonString);
            }
        });
    }

    public static void onInterstitialCloseCallback(final String jsonString){
        Log.e(TAG,"onInterstitialCloseCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern for interstitial close.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onInterstitialCloseCallback",jsonString);
            }
        });
    }

    public static void onInterstitialClickCallback(final String jsonString){
        Log.e(TAG,"onInterstitialClickCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern for interstitial click.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onInterstitialClickCallback",jsonString);
            }
        });
    }

    //  激励广告 回调
    public static void onVideoRewardedCallback(final String jsonString){
        Log.e(TAG,"onVideoRewardedCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The reward event is forwarded unchanged; any decision about granting the reward
                // is left to script.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onVideoRewardedCallback",jsonString);
            }
        });
    }

    //  支付回调
    public static void onPayResultCallback(final String jsonString){
        Log.e(TAG,"onPayResultCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The payment result string reaches script the same way as the ad events.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onPayResultCallback",jsonString);
            }
        });
    }

    public static void onNotifyResultCallback(final String jsonString){
        Log.e(TAG,"onNotifyResultCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern for the result of notifyProductResult-style notifications.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onNotifyResultCallback",jsonString);
            }
        });
    }

    //  退出回调
    public static void onBackPressedCallback(final String jsonString){
        Log.e(TAG,"onBackPressedCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Receives the {"code":0} or {"code":-1} strings built in onBackPressed.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onBackPressedCallback",jsonString);
            }
        });
    }

    //  登录回调
    public static void onLoginSuccessCallback(final String jsonString){
        Log.e(TAG,"onLoginSuccessCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern for successful login.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onLoginSuccessCallback",jsonString);
            }
        });
    }

    public static void onLoginFaildCallback(final String error){
        Log.e(TAG,"onLoginFaildCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The parameter is named error, but it is forwarded exactly like the JSON payloads
                // of the other callbacks.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onLoginFaildCallback",error);
            }
        });
    }

    public static void onSwitchLoginSuccessCallback(final String jsonString){
        Log.e(TAG,"onSwitchLoginSuccessCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern for a successful account switch.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onSwitchLoginSuccessCallback",jsonString);
            }
        });
    }

    public static void onSwitchLoginFaildCallback(final String error){
        Log.e(TAG,"onSwitchLoginFaildCallback");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Same pattern for a failed account switch, forwarding the error string unchanged.
                ExportJavaFunction.CallBackToJS(VALDARIXPlug.class,"onSwitchLoginFaildCallback",error);
            }
        });
    }

    // 字典转Json
    static String getJsonString(HashMap<String, Object> hashMap){
        // A new Gson serializes the map on each call; integer values stay integers, so a map
        // holding code 0 yields {"code":0}.
        return new Gson().toJson(hashMap);
    }

    /**
     * 检测Activity是否不可用
     */
    private static boolean isEmpty(Activity activity){
        // A finishing activity counts as unusable as well, so work is not posted to an activity
        // that is closing.
        if (activity == null || activity.isFinishing()){
            UserApp.LogD(TAG,"Activity为空");
            return true;
        }
        return false;
    }



}
