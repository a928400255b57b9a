/*
 * Shows the splash image full screen with no title bar as a dialog over the given activity;
 * showSplash only calls show, so its owner must dismiss it.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

/**
 * Full-screen dialog over the splash activity showing the splash art.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView splash = new ImageView(activity);
        splash.setImageResource(R.drawable.splash);
        setContentView(splash);
    }

    public void showSplash() {
        show();
    }
}
