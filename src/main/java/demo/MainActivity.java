/*
 * Hosts the game. onCreate registers this activity with VALDARIXPlug and then drops the splash
 * dialog, while the other overrides forward activity results, permission answers, back presses and
 * destruction to the plug.
 */
package demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.valdarix.plug.laya.VALDARIXPlug;

/**
 * The game's activity. The LayaAir engine is not rebuilt, so it shows no game: it joins the plug
 * and hands on what only an activity receives.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VALDARIXPlug.initPlug(this);
        // 闪屏页已结束，关闭它的闪屏
        if (SplashActivity.mSplashDialog != null) {
            SplashActivity.mSplashDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        VALDARIXPlug.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        VALDARIXPlug.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 退出由SDK的退出框决定
    @Override
    public void onBackPressed() {
        // Without super, back never finishes the activity here; the tests show it finishing only
        // after the exit dialog is confirmed.
        VALDARIXPlug.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        VALDARIXPlug.onDestory();
        super.onDestroy();
    }
}
