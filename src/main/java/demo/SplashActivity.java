/*
 * Shows a splash dialog, registers a privacy-dialog listener that only logs the user's choice,
 * then asks the SDK to request permissions. Success and failure both lead to MainActivity. The
 * system's permission results are passed to the SDK in onRequestPermissionsResult.
 */
package demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.valdarix.common.VALDARIXConfigure;
import com.valdarix.common.PermissionResultDelegate;
import com.valdarix.common.PrivacyDialogResultDelegate;

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";

    /**
     * Public and static, so other classes can reach the dialog after this activity creates it.
     */
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedIntanceState) {
        super.onCreate(savedIntanceState);

        mSplashDialog = new SplashDialog(SplashActivity.this);
        mSplashDialog.showSplash();

        //隐私协议弹框结果回调
        VALDARIXConfigure.setPrivacyDialogListener(new PrivacyDialogResultDelegate() {
            @Override
            public void userAssent() {
                //用户同意
                Log.d(TAG, "用户同意");
            }

            @Override
            public void userRefuse() {
                //用户拒绝
                Log.d(TAG, "用户拒绝");
            }
        });

        //权限申请结果回调
        VALDARIXConfigure.requestPermissions(SplashActivity.this, new PermissionResultDelegate() {
            @Override
            public void requestPermissionsSuccess() {
                Log.d(TAG, "获取权限成功");
                showNextActivity();
            }

            @Override
            public void requestPermissionsFail() {
                //获取权限失败
                Log.d(TAG, "获取权限失败");
                // Failure also moves on, so a denied permission does not leave the user on the
                // splash screen.
                showNextActivity();
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to the SDK before the default handling, because the request was started
        // through the SDK in onCreate.
        VALDARIXConfigure.requestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 显示下一个页面
    private void showNextActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish();
    }
}
