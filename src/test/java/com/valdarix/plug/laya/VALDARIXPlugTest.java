/*
 * Checks the plug's own calls through the game activity: the exit flow on back press, the channel
 * and approval number, the EEA answer from the default locale, the policy pages, the GDPR answer,
 * and which activity the plug holds.
 */
package com.valdarix.plug.laya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;

import demo.MainActivity;

public class VALDARIXPlugTest extends ScriptSide {

    @Test
    public void backPressShowsExitAndConfirmExits() {
        game.onBackPressed();
        // Showing the exit dialog answers code 0; confirming answers -1 and finishes the activity.
        assertEquals("{\"code\":0}", received("onBackPressedCallback"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{\"code\":-1}", received("onBackPressedCallback"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void cancellingExitKeepsTheGame() {
        game.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The last answer stays at code 0, so cancelling never reports -1, and the activity keeps
        // running.
        assertEquals("{\"code\":0}", received("onBackPressedCallback"));
        assertFalse(game.isFinishing());
    }

    @Test
    public void channelApprovalNumberAndEeaFromTheDevice() {
        assertEquals("demo", VALDARIXPlug.getAppChannel());
        assertEquals("ISBN 978-7-0000-0000-0", VALDARIXPlug.getGameBanhao());
        Locale locale = Locale.getDefault();
        // The default locale is global to the JVM, so it is restored in finally for the tests that
        // follow.
        try {
            Locale.setDefault(Locale.GERMANY);
            // Germany is in the EEA and the US is not, so the answer follows Locale.getDefault.
            assertTrue(VALDARIXPlug.isLocationInEea());
            Locale.setDefault(Locale.US);
            assertFalse(VALDARIXPlug.isLocationInEea());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void policyPagesOpenTheirAddresses() {
        VALDARIXPlug.jumpToPrivacyPolicyView();
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/privacy", page.getDataString());
        VALDARIXPlug.jumpToUserAgreementView();
        assertEquals("https://example.com/agreement", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void gdprAnswerReachesTheDelegate() {
        VALDARIXPlug.showGDPRDialogInGame();
        answer(DialogInterface.BUTTON_NEGATIVE);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VALDARIXPlug");
        // A refusal shows only in the log, as code 1 with msg refuse under the VALDARIXPlug tag.
        assertEquals("code:1 msg:refuse", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void gameActivityFallsBackToTheTopActivity() throws Exception {
        clear(VALDARIXPlug.class, "gameActivity");
        // With gameActivity cleared, the plug answers the top activity, which is still this game.
        assertSame(game, VALDARIXPlug.getGameActivity());
    }

    @Test
    public void finishedActivityIsNotUsed() {
        game.finish();
        // A finishing activity is not used, so back press shows no exit dialog and sends no
        // callback.
        VALDARIXPlug.onBackPressed();
        VALDARIXPlug.showInters("level");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(received("onBackPressedCallback"));
    }

    @Test
    public void relaunchedGameActivityReplacesTheFinishedOne() {
        game.finish();
        // The new activity's onCreate calls initPlug, which replaces the finished one.
        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(relaunched, VALDARIXPlug.getGameActivity());
        VALDARIXPlug.onBackPressed();
        assertEquals("{\"code\":0}", received("onBackPressedCallback"));
    }
}
