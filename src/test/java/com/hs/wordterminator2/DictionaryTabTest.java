/*
 * Robolectric tests for the dictionary tab. Each test starts a fresh host and builds Tab2Activity
 * from its tab intent through AppHost, drives the tab by view ids (word field, lookup and listen
 * buttons, lock dialog), then reads the outcome from the shadows of the web view, text-to-speech,
 * toasts and dialogs. The lock lives in SharedPreferences "pref" as LockTimeSave in seconds and
 * StartTime in epoch milliseconds. The restart test writes those two keys before the tab is built,
 * so the tab starts with a lock already running.
 */
package com.hs.wordterminator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTabTest {

    /**
     * Expected lookup URL for "ice cream": the space is percent-encoded as %20, and the word fills
     * both query parameters.
     */
    private static final String NAVER_ICE_CREAM =
            "https://endic.naver.com/search.nhn?msearch=ice%20cream&query=ice%20cream";

    @Test
    public void naverLooksTheWordUpFromTheButtonAndTheDoneKey() throws Exception {
        Tab2Activity tab2 = startTab2();
        word(tab2, "ice cream");

        tab2.findViewById(R.id.naverBtn).performClick();
        assertEquals(NAVER_ICE_CREAM, shadowOf(tab2.myWeb).getLastLoadedUrl());

        // Blanking the page between the two checks makes the second assertion prove that the Done
        // key did its own load, not that the button's URL was left over.
        tab2.myWeb.loadUrl("about:blank");
        ((EditText) tab2.findViewById(R.id.pronText)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(NAVER_ICE_CREAM, shadowOf(tab2.myWeb).getLastLoadedUrl());
    }

    @Test
    public void daumLooksTheWordUp() throws Exception {
        Tab2Activity tab2 = startTab2();
        word(tab2, "R&D");

        tab2.findViewById(R.id.daumBtn).performClick();

        // The & must arrive as %26, else it would split the query and the service would see only
        // "R".
        assertEquals("https://dic.daum.net/search.do?q=R%26D&dic=eng", shadowOf(tab2.myWeb).getLastLoadedUrl());
    }

    @Test
    public void listenSpeaksTheWordAndAnEmptyFieldGivesItsToast() throws Exception {
        Tab2Activity tab2 = startTab2();
        // Taken before any click, so this is the instance the tab created during setup.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        tab2.findViewById(R.id.pronlistenBtn).performClick();
        // With an empty field nothing may be spoken; only the toast appears.
        assertNull(tts.getLastSpokenText());
        assertEquals("(\ubc1c\uc74c \ub4e3\uae30) \ub2e8\uc5b4 \uc785\ub825\ucc3d\uc774 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.",
                ShadowToast.getTextOfLatestToast());

        word(tab2, "apple");
        tab2.findViewById(R.id.pronlistenBtn).performClick();
        assertEquals("apple", tts.getLastSpokenText());
    }

    @Test
    public void theXButtonClearsTheWordField() throws Exception {
        Tab2Activity tab2 = startTab2();
        word(tab2, "apple");

        // The X button must leave an empty string in the field.
        tab2.findViewById(R.id.textXbtn).performClick();

        assertEquals("", ((EditText) tab2.findViewById(R.id.pronText)).getText().toString());
    }

    @Test
    public void lockSavesItsHoursCoversTheWebViewAndRefusesLookups() throws Exception {
        Tab2Activity tab2 = startTab2();
        // Before any lock the cover over the results stays hidden.
        assertEquals(View.INVISIBLE, tab2.findViewById(R.id.webViewDic2).getVisibility());

        Dialog dialog = openLock(tab2);
        // The hours field opens at 3; one plus makes 4, so the saved lock is 4 × 3600 = 14400
        // seconds.
        assertEquals("3", hours(dialog).getText().toString());
        dialog.findViewById(R.id.onePlusBtn).performClick();
        dialog.findViewById(R.id.lockOkBtn).performClick();
        // Locking takes a second step: an AlertDialog whose positive button commits the lock.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so work posted by the click has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences pref = tab2.getSharedPreferences("pref", Context.MODE_PRIVATE);
        assertEquals(4 * 3600, pref.getInt("LockTimeSave", 0));
        // StartTime must be the moment of confirming; a minute of slack covers a slow test run.
        assertTrue(System.currentTimeMillis() - pref.getLong("StartTime", 0) < 60_000);
        // Locking clears the web view's history, so back cannot step to earlier results.
        assertTrue(shadowOf(tab2.myWeb).wasClearHistoryCalled());
        assertEquals(View.VISIBLE, tab2.findViewById(R.id.webViewDic2).getVisibility());
        assertFalse(dialog.isShowing());

        word(tab2, "apple");
        tab2.findViewById(R.id.naverBtn).performClick();
        tab2.findViewById(R.id.daumBtn).performClick();
        ((EditText) tab2.findViewById(R.id.pronText)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Null means the web view loaded nothing since setup, so none of the three lookups got
        // through the lock.
        assertNull(shadowOf(tab2.myWeb).getLastLoadedUrl());
    }

    @Test
    public void aDeclinedConfirmationLocksNothing() throws Exception {
        Tab2Activity tab2 = startTab2();
        // OK opens the confirmation; declining it must leave no StartTime and the cover hidden.
        openLock(tab2).findViewById(R.id.lockOkBtn).performClick();

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(tab2.getSharedPreferences("pref", Context.MODE_PRIVATE).contains("StartTime"));
        assertEquals(View.INVISIBLE, tab2.findViewById(R.id.webViewDic2).getVisibility());
    }

    @Test
    public void plusAndMinusStayWithinOneToTwentyFourHours() throws Exception {
        Dialog dialog = openLock(startTab2());
        // Each pair is the field text before the click and the text expected after it: plus caps
        // at 24, so 23 becomes 24, 24 and 30 both give 24, and an empty field gives 1.
        String[][] plus = {{"23", "24"}, {"24", "24"}, {"30", "24"}, {"", "1"}};
        // Minus floors at 1: 2 becomes 1, while 1, 0 and an empty field all give 1.
        String[][] minus = {{"2", "1"}, {"1", "1"}, {"0", "1"}, {"", "1"}};
        for (String[] step : plus) {
            hours(dialog).setText(step[0]);
            dialog.findViewById(R.id.onePlusBtn).performClick();
            // The message names the starting text, so a failure shows which case broke.
            assertEquals("+ from '" + step[0] + "'", step[1], hours(dialog).getText().toString());
        }
        for (String[] step : minus) {
            hours(dialog).setText(step[0]);
            dialog.findViewById(R.id.oneMinusBtn).performClick();
            assertEquals("- from '" + step[0] + "'", step[1], hours(dialog).getText().toString());
        }
    }

    @Test
    public void emptyAndOutOfRangeHoursGiveTheirToastsAndNoConfirmation() throws Exception {
        Dialog dialog = openLock(startTab2());

        hours(dialog).setText("");
        dialog.findViewById(R.id.lockOkBtn).performClick();
        // An empty field gets its own toast, separate from the range toast that 0 and 25 get.
        assertEquals("1\uc2dc\uac04 \uc774\uc0c1 \uc785\ub825\ud558\uc138\uc694.", ShadowToast.getTextOfLatestToast());

        for (String outOfRange : new String[]{"0", "25"}) {
            hours(dialog).setText(outOfRange);
            dialog.findViewById(R.id.lockOkBtn).performClick();
            assertEquals(outOfRange, "1~24\uc2dc\uac04 \uc124\uc815 \uac00\ub2a5", ShadowToast.getTextOfLatestToast());
        }
        // No rejected entry may reach the confirmation; null means no AlertDialog was shown in
        // this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRunningLockHoldsAcrossRestartsAndShowsTheTimeLeft() throws Exception {
        // The host is started first so the prefs can be written before the tab exists.
        MainActivity main = AppHost.startMain();
        // A 3-hour lock started 3700.5 s ago leaves 7099.5 s: 1 hour 58 minutes.
        main.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putInt("LockTimeSave", 3 * 3600)
                .putLong("StartTime", System.currentTimeMillis() - 3_700_500)
                .commit();
        // Built only after the synchronous commit, so the tab starts with the lock already
        // running.
        Tab2Activity tab2 = AppHost.<Tab2Activity>tab(main, "tab2").setup().get();

        // A running lock shows the cover and blocks lookups at once, with no dialog involved.
        assertEquals(View.VISIBLE, tab2.findViewById(R.id.webViewDic2).getVisibility());
        word(tab2, "apple");
        tab2.findViewById(R.id.naverBtn).performClick();
        assertNull(shadowOf(tab2.myWeb).getLastLoadedUrl());

        Dialog dialog = openLock(tab2);
        // While a lock runs, the dialog swaps the hours input for the time-left view.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.leftTimeLayout).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.lockTimeLayout).getVisibility());
        // From the example above: 7099.5 s holds one full hour (3600 s), leaving 3499.5 s, which
        // is 58 full minutes (3480 s); the leftover seconds are dropped.
        assertEquals("1\uc2dc\uac04 58\ubd84", ((TextView) dialog.findViewById(R.id.leftLockTimeText)).getText().toString());

        // With a lock running, OK only closes the dialog and asks for no confirmation.
        dialog.findViewById(R.id.lockOkBtn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The lock runs out while the tab stays open: the next lookup uncovers its results.
        tab2.startTime -= 2 * 3_600_000;
        // StartTime is now 10900.5 s old against a 10800 s lock, so this click finds the lock
        // over, loads the URL and hides the cover.
        tab2.findViewById(R.id.naverBtn).performClick();
        assertEquals("https://endic.naver.com/search.nhn?msearch=apple&query=apple", shadowOf(tab2.myWeb).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, tab2.findViewById(R.id.webViewDic2).getVisibility());
    }

    /**
     * Each call starts a new host, so no two tests share a MainActivity.
     */
    private static Tab2Activity startTab2() throws Exception {
        return AppHost.<Tab2Activity>tab(AppHost.startMain(), "tab2").setup().get();
    }

    private static void word(Tab2Activity tab2, String word) {
        ((EditText) tab2.findViewById(R.id.pronText)).setText(word);
    }

    /**
     * Clicks the lock button and returns the dialog it opened, failing if that dialog is not
     * showing.
     */
    private static Dialog openLock(Tab2Activity tab2) {
        tab2.findViewById(R.id.lockBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static EditText hours(Dialog dialog) {
        return dialog.findViewById(R.id.lockTimeET);
    }
}
