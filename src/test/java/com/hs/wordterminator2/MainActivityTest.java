/*
 * Robolectric tests for the host: its four tabs, the night-mode switch to dark layouts, and
 * back-key handling in the word and dictionary tabs. Night mode is set by a resource qualifier,
 * and the dark look is checked as the exact background color of content roots, dialogs and ad
 * frames, read through ColorDrawable. Each tab is built from the intent the host gave its tab,
 * through AppHost.
 */
package com.hs.wordterminator2;

import static com.hs.wordterminator2.LinksTabTest.onlyAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opaque background color, as ARGB, that every dark layout and dialog and the dictionary web
     * view must carry.
     */
    private static final int DARK = 0xFF232323;

    @Test
    public void startHostsTheFourTabsWordTabFirst() throws Exception {
        MainActivity main = AppHost.startMain();

        // Tabs reach the host through this static field, so it must hold the instance just
        // started.
        assertSame(main, MainActivity.mainContext);
        assertEquals(0, main.isDark);
        TabHost tabHost = main.getTabHost();
        assertEquals("tab1", tabHost.getCurrentTabTag());
        Class<?>[] tabs = {Tab1Activity.class, Tab2Activity.class, Tab3Activity.class, Tab4Activity.class};
        for (int i = 0; i < tabs.length; i++) {
            Activity tab = AppHost.tab(main, "tab" + (i + 1)).setup().get();
            assertSame(tabs[i], tab.getClass());
            // Light layouts set no background, so the root's drawable is null.
            assertNull(contentRoot(tab).getBackground());
        }
    }

    /**
     * The night qualifier makes the configuration report night mode, so isDark becomes 1.
     */
    @Test
    @Config(qualifiers = "night")
    public void nightModeUsesTheDarkLayoutsDialogsAndWebViewBackground() throws Exception {
        MainActivity main = AppHost.startMain();
        assertEquals(1, main.isDark);

        for (String tag : new String[]{"tab1", "tab2", "tab3", "tab4"}) {
            assertEquals(tag, DARK, backgroundColor(contentRoot(AppHost.tab(main, tag).setup().get())));
        }

        Tab2Activity tab2 = AppHost.<Tab2Activity>tab(main, "tab2").setup().get();
        assertEquals(DARK, shadowOf(tab2.myWeb).getBackgroundColor());
        tab2.findViewById(R.id.lockBtn).performClick();
        assertEquals(DARK, backgroundColor(dialogRoot(ShadowDialog.getLatestDialog())));

        Tab4Activity tab4 = AppHost.<Tab4Activity>tab(main, "tab4").setup().get();
        tab4.findViewById(R.id.tab4PayBtn).performClick();
        assertEquals(DARK, backgroundColor(dialogRoot(ShadowDialog.getLatestDialog())));
        tab4.findViewById(R.id.tab4ExplainBtn).performClick();
        assertEquals(DARK, backgroundColor(dialogRoot(ShadowDialog.getLatestDialog())));
        // The full ad in the more tab keeps a white background even in night mode, unlike the
        // links tab's ad checked below.
        assertEquals(Color.WHITE, backgroundColor(onlyAd(tab4.findViewById(R.id.fl_adplaceholder))));

        Tab3Activity tab3 = AppHost.<Tab3Activity>tab(main, "tab3").setup().get();
        assertEquals(DARK, backgroundColor(onlyAd(tab3.findViewById(R.id.fl_adplaceholder_Tab3))));
    }

    @Test
    public void backOnceShowsAToastAndBackAgainCloses() throws Exception {
        MainActivity main = AppHost.startMain();
        Tab1Activity tab1 = AppHost.<Tab1Activity>tab(main, "tab1").setup().get();

        tab1.onBackPressed();
        assertEquals("'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(tab1.isFinishing());

        // The second back comes within two seconds of the first, so the tab finishes instead of
        // showing another toast.
        tab1.onBackPressed();
        assertTrue(tab1.isFinishing());
    }

    @Test
    public void backInTheDictionaryWalksTheWebViewHistoryFirst() throws Exception {
        MainActivity main = AppHost.startMain();
        Tab2Activity tab2 = AppHost.<Tab2Activity>tab(main, "tab2").setup().get();
        // With web history to go back to, back must step the web view back once and neither toast
        // nor finish.
        shadowOf(tab2.myWeb).setCanGoBack(true);

        tab2.onBackPressed();

        assertEquals(1, shadowOf(tab2.myWeb).getGoBackInvocations());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(tab2.isFinishing());
    }

    private static View contentRoot(Activity activity) {
        // The first child of the content frame is the root of the layout the activity set.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View dialogRoot(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static int backgroundColor(View view) {
        // The cast fails unless the background is a plain color drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
