package com.valdarix.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the VALDARIX ad SDK (no ad network): each ad is a placeholder with the word "Ad".
 * A tap is the ad's click, closing it is its close, and a video closed after it showed is watched.
 */
public class DbtAdSdkManager {

    public interface AdListener {
        // event: Show, Click, Close or Rewarded
        void onAdEvent(String event);
    }

    private static DbtAdSdkManager instance;

    private boolean inited;

    private View banner;

    private AdListener bannerListener;

    public static DbtAdSdkManager getInstance() {
        if (instance == null) {
            instance = new DbtAdSdkManager();
        }
        return instance;
    }

    public void init(Application app) {
        inited = true;
    }

    public boolean isVideoReady() {
        return inited;
    }

    // pos 1 放顶部，其他放底部
    public void showBanner(Activity act, int pos, AdListener listener) {
        hideBanner();
        banner = placeholder(act, Color.rgb(0xC2, 0x41, 0x0C), listener);
        bannerListener = listener;
        act.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * act.getResources().getDisplayMetrics().density), pos == 1 ? Gravity.TOP : Gravity.BOTTOM));
        listener.onAdEvent("Show");
    }

    public void hideBanner() {
        if (banner != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner = null;
            bannerListener.onAdEvent("Close");
        }
    }

    public void showSplash(Activity act, AdListener listener) {
        showFullScreen(act, Color.rgb(0x1D, 0x4E, 0xD8), listener, false);
    }

    public void showInterstitial(Activity act, AdListener listener) {
        showFullScreen(act, Color.rgb(0x15, 0x80, 0x3D), listener, false);
    }

    public void showVideo(Activity act, AdListener listener) {
        showFullScreen(act, Color.rgb(0x6D, 0x28, 0xD9), listener, true);
    }

    public void onDestroy() {
        hideBanner();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 占位广告不需要
    }

    private void showFullScreen(Activity act, int color, final AdListener listener, final boolean video) {
        Dialog dialog = new Dialog(act, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(act, color, listener));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (video) {
                    listener.onAdEvent("Rewarded");
                }
                listener.onAdEvent("Close");
            }
        });
        dialog.show();
        listener.onAdEvent("Show");
    }

    private View placeholder(Activity act, int color, final AdListener listener) {
        TextView view = new TextView(act);
        view.setText("Ad");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdEvent("Click");
            }
        });
        return view;
    }
}
