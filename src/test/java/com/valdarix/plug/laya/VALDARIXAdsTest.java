/*
 * Drives the ad calls as the script side would, against the placeholder ad manager. The cases
 * check the JSON each callback carries, where the banner sits, interstitial pacing, the reward,
 * and that types not opened do nothing.
 */
package com.valdarix.plug.laya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class VALDARIXAdsTest extends ScriptSide {

    @Test
    public void initShowsTheSplashAd() {
        VALDARIXPlug.initVALDARIX(true, false, false, false);
        assertEquals("Show", json("onSplashShowCallback").get("event").getAsString());
        closeAd();
        assertEquals("Close", json("onSplashCloseCallback").get("event").getAsString());
    }

    @Test
    public void bannerShowsAtItsPositionIsClickedAndHides() {
        VALDARIXPlug.initVALDARIX(false, true, false, false);
        VALDARIXPlug.showBanner(1);
        assertEquals("{\"adType\":\"Banner\",\"event\":\"Show\"}", received("onBannerShowCallback"));
        FrameLayout content = game.findViewById(android.R.id.content);
        // addContentView appends, so the banner is the content's last child.
        View banner = content.getChildAt(content.getChildCount() - 1);
        // Position 1 puts the banner at the top; any other value puts it at the bottom.
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        banner.performClick();
        assertNotNull(received("onBannerClickCallback"));
        VALDARIXPlug.hideBanner();
        assertNotNull(received("onBannerCloseCallback"));
        assertNull(banner.getParent());
    }

    @Test
    public void interstitialWaitsForItsIntervalAndIsClicked() {
        VALDARIXPlug.initVALDARIX(false, false, true, false);
        VALDARIXPlug.setTimeInterval(30);
        VALDARIXPlug.showInters();
        closeAd();
        // The second call comes right after the first, so its gap is below 30000 ms and only one
        // dialog is in the shown list.
        VALDARIXPlug.showInters();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Advancing the paused main looper by 30 s also moves SystemClock, so the gap now equals
        // the interval and the next call shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        VALDARIXPlug.showInters("level");
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertNotNull(received("onInterstitialClickCallback"));
    }

    @Test
    public void watchedVideoIsRewarded() {
        VALDARIXPlug.initVALDARIX(false, false, false, true);
        assertTrue(VALDARIXPlug.isVideoReady());
        VALDARIXPlug.playVideoAds();
        // The reward comes only when the video is dismissed, so nothing is received before
        // closeAd.
        assertNull(received("onVideoRewardedCallback"));
        closeAd();
        assertEquals("Rewarded", json("onVideoRewardedCallback").get("event").getAsString());
    }

    @Test
    public void adTypesNotOpenedShowNothing() {
        VALDARIXPlug.initVALDARIX(false, false, false, false);
        VALDARIXPlug.showBanner(0);
        VALDARIXPlug.showInters();
        VALDARIXPlug.playVideoAds();
        assertFalse(VALDARIXPlug.isVideoReady());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(received("onBannerShowCallback"));
    }
}
