/*
 * Robolectric tests for the links tab: the small native ad in its frame, and the buttons that open
 * web pages through MainActivity or store pages from the tab itself. The helpers onlyAd and
 * assertView are shared with the other tab tests.
 */
package com.hs.wordterminator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LinksTabTest {

    @Test
    public void aSmallNativeAdIsShownOnCreateAndReplacedOnResume() throws Exception {
        // The controller is kept so the tab can be paused and resumed later.
        ActivityController<Tab3Activity> controller = AppHost.tab(AppHost.startMain(), "tab3");
        Tab3Activity tab3 = controller.setup().get();

        UnifiedNativeAdView first = onlyAd(tab3.findViewById(R.id.fl_adplaceholder_Tab3));
        assertEquals(first.findViewById(R.id.ad_headline), first.getHeadlineView());
        assertEquals(first.findViewById(R.id.ad_call_to_action), first.getCallToActionView());
        // The small layout registers headline and call-to-action but no body view.
        assertNull(first.getBodyView());
        assertFalse(((TextView) first.getHeadlineView()).getText().toString().isEmpty());

        // Resume must bring a new ad view; idling the main looper lets it land before the frame is
        // read.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, onlyAd(tab3.findViewById(R.id.fl_adplaceholder_Tab3)));
    }

    @Test
    public void webLinksOpenTheGrammarLecturesAndStudyTips() throws Exception {
        MainActivity main = AppHost.startMain();
        Tab3Activity tab3 = AppHost.<Tab3Activity>tab(main, "tab3").setup().get();

        tab3.findViewById(R.id.webBtn01).performClick();
        // Web links are started by the host, so its shadow, not the tab's, records the intent.
        assertView(main.getString(R.string.grammar_url), shadowOf(main).getNextStartedActivity());
        tab3.findViewById(R.id.webBtn02).performClick();
        assertView(main.getString(R.string.study_url), shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storeLinksOpenTheThreeAppsAndComingSoonSlotsDoNothing() throws Exception {
        MainActivity main = AppHost.startMain();
        Tab3Activity tab3 = AppHost.<Tab3Activity>tab(main, "tab3").setup().get();
        int[] buttons = {R.id.appBtn01, R.id.appBtn02, R.id.appBtn03};
        String[] apps = {"com.hs.toeic5finishf", "com.hs.sutuksuwan21", "com.hs.bne_voca"};
        for (int i = 0; i < buttons.length; i++) {
            tab3.findViewById(buttons[i]).performClick();
            assertView("market://details?id=" + apps[i], shadowOf(tab3).getNextStartedActivity());
        }

        for (int comingSoon : new int[]{R.id.webBtn03, R.id.webBtn04, R.id.appBtn04}) {
            tab3.findViewById(comingSoon).performClick();
        }
        // The three store intents were already taken off the queue above, so null here means the
        // coming-soon slots started nothing from either activity.
        assertNull(shadowOf(tab3).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    static UnifiedNativeAdView onlyAd(ViewGroup frame) {
        // Fails unless the frame holds exactly one child, so a replacing ad must have removed the
        // old one.
        assertEquals(1, frame.getChildCount());
        return (UnifiedNativeAdView) frame.getChildAt(0);
    }

    static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }
}
