/*
 * Robolectric tests for the more tab: its full native ad, the pay and explain dialogs, and the
 * buttons that send share, store, email and link intents. Each test builds the tab from a fresh
 * host. The grammar and study-tips buttons go through MainActivity, so their intents are read from
 * the host's shadow, while the tab's own buttons are read from the tab's shadow.
 */
package com.hs.wordterminator2;

import static com.hs.wordterminator2.LinksTabTest.assertView;
import static com.hs.wordterminator2.LinksTabTest.onlyAd;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Test
    public void aFullNativeAdIsShown() throws Exception {
        Tab4Activity tab4 = startTab4(AppHost.startMain());

        UnifiedNativeAdView ad = onlyAd(tab4.findViewById(R.id.fl_adplaceholder));
        // The full layout registers all three asset views, body included, unlike the links tab's
        // small ad.
        assertEquals(ad.findViewById(R.id.ad_headline), ad.getHeadlineView());
        assertEquals(ad.findViewById(R.id.ad_body), ad.getBodyView());
        assertEquals(ad.findViewById(R.id.ad_call_to_action), ad.getCallToActionView());
        // The body view must carry the ad's text, not just be registered.
        assertFalse(((TextView) ad.getBodyView()).getText().toString().isEmpty());
    }

    @Test
    public void bothPayDialogButtonsCloseIt() throws Exception {
        Tab4Activity tab4 = startTab4(AppHost.startMain());
        // The dialog is opened once for each closing button, to show that either one dismisses it.
        for (int button : new int[]{R.id.payOkBtn, R.id.payXBtn}) {
            tab4.findViewById(R.id.tab4PayBtn).performClick();
            Dialog pay = ShadowDialog.getLatestDialog();
            assertTrue(pay.isShowing());
            // Clicks the closing button inside the dialog's own layout, not in the tab.
            pay.findViewById(button).performClick();
            assertFalse(pay.isShowing());
        }
    }

    @Test
    public void shareReviewVersionAndEmailSendTheirIntents() throws Exception {
        Tab4Activity tab4 = startTab4(AppHost.startMain());

        tab4.findViewById(R.id.tab4ShareBtn).performClick();
        // Share goes through a chooser, so the send intent sits inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(tab4).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must carry the app's own store id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.hs.wordterminator2"));

        // Review and version both open the app's own store page.
        for (int button : new int[]{R.id.tab4ReviewBtn, R.id.tab4VersionBtn}) {
            tab4.findViewById(button).performClick();
            assertView("market://details?id=com.hs.wordterminator2", shadowOf(tab4).getNextStartedActivity());
        }

        tab4.findViewById(R.id.tab4EmailBtn).performClick();
        Intent email = shadowOf(tab4).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The email intent must name exactly one recipient.
        assertArrayEquals(new String[]{"support@wordapp.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void theExplainDialogOpensAndCloses() throws Exception {
        Tab4Activity tab4 = startTab4(AppHost.startMain());

        tab4.findViewById(R.id.tab4ExplainBtn).performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        explain.findViewById(R.id.closeExplainBtn).performClick();
        assertFalse(explain.isShowing());
    }

    @Test
    public void grammarAndStudyTipsButtonsOpenTheLinks() throws Exception {
        MainActivity main = AppHost.startMain();
        Tab4Activity tab4 = startTab4(main);

        // These start from the host, as the links tab's web buttons do, so the host's shadow
        // records them.
        tab4.findViewById(R.id.tab4GramBtn).performClick();
        assertView(main.getString(R.string.grammar_url), shadowOf(main).getNextStartedActivity());
        tab4.findViewById(R.id.tab4wkrmrBtn).performClick();
        assertView(main.getString(R.string.study_url), shadowOf(main).getNextStartedActivity());
    }

    private static Tab4Activity startTab4(MainActivity main) throws Exception {
        return AppHost.<Tab4Activity>tab(main, "tab4").setup().get();
    }
}
