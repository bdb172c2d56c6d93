/*
 * Starts the app under Robolectric and, for each of the four tab tags, sets up that tab's activity
 * and prints its indicator label, its class name and every visible non-empty text in its view
 * tree. collectTexts walks the tree depth first, appending to one builder per tab.
 */
package com.hs.wordterminator2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example, not a test: starts the app under Robolectric as a device would, and prints
 * each tab's label and the texts it shows. Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppHost.startMain();
        TabHost tabHost = main.getTabHost();
        for (String tag : new String[]{"tab1", "tab2", "tab3", "tab4"}) {
            // The label is read from the TabSpec registered under the tag, through Robolectric
            // shadows, not from the tab's own views.
            String label = shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getIndicatorLabel();
            Activity tab = AppHost.tab(main, tag).setup().get();
            StringBuilder texts = new StringBuilder();
            collectTexts(tab.getWindow().getDecorView(), texts);
            System.out.println("[" + label + "] " + tab.getClass().getSimpleName() + ":" + texts);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view hides its whole subtree, so returning here also skips its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become " / " so each text stays on one printed line; a two-line text "a\nb"
            // prints as "a / b".
            texts.append("\n  ").append(((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
