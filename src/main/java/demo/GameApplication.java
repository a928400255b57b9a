/*
 * At process start, initializes the common SDK with an app id, enables its logging, then
 * initializes the ad SDK manager.
 */
package demo;

import android.app.Application;

import com.valdarix.ad.manager.DbtAdSdkManager;
import com.valdarix.common.VALDARIXConfigure;

public class GameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化通用SDK
		VALDARIXConfigure.initSDK(this, "YOUR_APP_ID");

		VALDARIXConfigure.setLogEnabled(true);

		// 初始化广告sdk流程
		DbtAdSdkManager.getInstance().init(this);

	}
}
