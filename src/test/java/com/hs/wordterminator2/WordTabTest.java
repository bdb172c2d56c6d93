/*
 * Drives the word tab and the More tab's reset through Robolectric, starting a fresh main activity
 * via AppHost in each test. Helpers pick a set and lesson with the two spinners, tap list rows and
 * read row texts built straight from the list adapter. Spinner selections and dialog clicks are
 * followed by idling the main looper, so posted callbacks and list refreshes run before any
 * assertion.
 */
package com.hs.wordterminator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WordTabTest {

    @Test
    public void studyShowsEachWordOfTheChosenLessonWithPronAndMean() throws Exception {
        Tab1Activity tab1 = startTab1().get();
        choose(tab1, 1, 9);

        ListView list = tab1.findViewById(R.id.wordList);
        // The row count must equal Word02's wordN entry for index 9, which ties set position 1 to
        // Word02's data.
        assertEquals(new Word02().wordN[9], list.getCount());
        View last = row(tab1, list.getCount() - 1);
        assertEquals("yield", text(last, R.id.rowWord));
        assertEquals("[ji\u02d0ld]", text(last, R.id.rowPron));
        assertEquals("v. \uc0dd\uc0b0/\uad74\ubcf5/\uc591\ubcf4\ud558\ub2e4", text(last, R.id.rowMean));

        // Word01 lesson 04, "head": a meaning of two lines is shown whole.
        choose(tab1, 0, 3);
        // The row is located by searching Word01's lesson-3 array, so the test follows the word's
        // place in the data instead of a fixed index.
        int head = Arrays.asList(new Word01().word[3]).indexOf("head");
        // The expected meaning holds a newline, so the row must show both lines rather than only
        // the first.
        assertEquals("n. \uba38\ub9ac, \uc6b0\ub450\uba38\ub9ac\nv. \ud5a5\ud558\ub2e4", text(row(tab1, head), R.id.rowMean));
    }

    @Test
    public void tappingAWordTogglesItsMarkWhichLastsAcrossRestarts() throws Exception {
        Tab1Activity tab1 = startTab1().get();
        View before = row(tab1, 2);
        assertEquals("\ubbf8\uc554\uae30", text(before, R.id.rowState));

        tap(tab1, 2);
        View marked = row(tab1, 2);
        assertEquals("\uc554\uae30", text(marked, R.id.rowState));
        // A marked row gets a ColorDrawable background with nonzero alpha.
        assertNotEquals(0, ((ColorDrawable) marked.getBackground()).getAlpha());

        // A new main activity is started here, so row 2's mark must come from stored state; row 3
        // staying unmarked shows marks are kept per row.
        tab1 = startTab1().get();
        assertEquals("\uc554\uae30", text(row(tab1, 2), R.id.rowState));
        assertEquals("\ubbf8\uc554\uae30", text(row(tab1, 3), R.id.rowState));

        tap(tab1, 2);
        assertEquals("\ubbf8\uc554\uae30", text(row(tab1, 2), R.id.rowState));
    }

    @Test
    public void theTwoVoteEntriesAreMarkedSeparately() throws Exception {
        Tab1Activity tab1 = startTab1().get();
        choose(tab1, 1, 9);
        assertEquals("vote", text(row(tab1, 80), R.id.rowWord));
        assertEquals("vote", text(row(tab1, 81), R.id.rowWord));

        // Rows 80 and 81 show the same word, so marking 81 while 80 stays unmarked proves marks
        // are keyed by position, not by word text.
        tap(tab1, 81);

        assertEquals("\ubbf8\uc554\uae30", text(row(tab1, 80), R.id.rowState));
        assertEquals("\uc554\uae30", text(row(tab1, 81), R.id.rowState));
    }

    @Test
    public void switchingToASetWithFewerLessonsLeavesAValidLesson() throws Exception {
        Tab1Activity tab1 = startTab1().get();
        choose(tab1, 1, 9);

        // Set 2 has one lesson, so the lesson 9 chosen earlier would be out of range; the lesson
        // spinner must fall back to position 0 and list that lesson's 100 words.
        select(tab1.findViewById(R.id.setSpinner), 2);

        Spinner lessons = tab1.findViewById(R.id.lessonSpinner);
        assertEquals(1, lessons.getCount());
        assertEquals(0, lessons.getSelectedItemPosition());
        assertEquals(new Word10().word[0][0], text(row(tab1, 0), R.id.rowWord));
        assertEquals(100, ((ListView) tab1.findViewById(R.id.wordList)).getCount());
    }

    @Test
    public void resetFromTheMoreTabClearsTheMarksOnlyWhenConfirmed() throws Exception {
        MainActivity main = AppHost.startMain();
        // Both tabs are set up on the same main activity, so the reset in the More tab acts on the
        // marks the word tab shows.
        Tab1Activity tab1 = AppHost.<Tab1Activity>tab(main, "tab1").setup().get();
        Tab4Activity tab4 = AppHost.<Tab4Activity>tab(main, "tab4").setup().get();
        tap(tab1, 0);
        // Marks are placed in two sets: row 0 of set 0 and row 5 of set 2.
        choose(tab1, 2, 0);
        tap(tab1, 5);

        reset(tab4, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("\uc554\uae30", text(row(tab1, 5), R.id.rowState));

        reset(tab4, DialogInterface.BUTTON_POSITIVE);
        assertEquals("\ubbf8\uc554\uae30", text(row(tab1, 5), R.id.rowState));
        // Returning to set 0 checks that the reset also cleared marks in a set that was not on
        // screen.
        choose(tab1, 0, 0);
        assertEquals("\ubbf8\uc554\uae30", text(row(tab1, 0), R.id.rowState));
    }

    @Test
    public void resetLeavesARunningDictionaryLock() throws Exception {
        MainActivity main = AppHost.startMain();
        AppHost.<Tab1Activity>tab(main, "tab1").setup();
        Tab4Activity tab4 = AppHost.<Tab4Activity>tab(main, "tab4").setup().get();
        long startTime = System.currentTimeMillis();
        SharedPreferences pref = main.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // commit writes the lock values synchronously, so they are stored before the reset runs.
        pref.edit().putInt("LockTimeSave", 7200).putLong("StartTime", startTime).commit();

        reset(tab4, DialogInterface.BUTTON_POSITIVE);

        assertEquals(7200, pref.getInt("LockTimeSave", 0));
        assertEquals(startTime, pref.getLong("StartTime", 0));
    }

    private static ActivityController<Tab1Activity> startTab1() throws Exception {
        return AppHost.<Tab1Activity>tab(AppHost.startMain(), "tab1").setup();
    }

    private static void reset(Tab4Activity tab4, int button) {
        tab4.findViewById(R.id.tab4InitBtn).performClick();
        // The message is asserted first, so a click on some other dialog would fail here.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\uc554\uae30/\ubbf8\uc554\uae30 \uae30\ub85d\uc744 \ucd08\uae30\ud654\ud569\ub2c8\ub2e4.",
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(button).performClick();
        // Lets work posted by the button click finish before the caller asserts on rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a word set and one of its lessons through the two spinners. */
    private static void choose(Tab1Activity tab1, int set, int lesson) {
        select(tab1.findViewById(R.id.setSpinner), set);
        select(tab1.findViewById(R.id.lessonSpinner), lesson);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The spinner's selection callback is posted, so idling is needed before the list reflects
        // the new choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Tab1Activity tab1, int position) {
        ListView list = tab1.findViewById(R.id.wordList);
        // The position is passed as both the item position and its id.
        list.performItemClick(row(tab1, position), position, position);
    }

    private static View row(Tab1Activity tab1, int position) {
        ListView list = tab1.findViewById(R.id.wordList);
        // A null convertView makes the adapter build a new row from its current state on each
        // call; this is not the row attached on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
