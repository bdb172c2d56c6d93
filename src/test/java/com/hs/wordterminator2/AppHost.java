package com.hs.wordterminator2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the tab host's part under Robolectric, whose TabHost records the tabs but starts none: a
 * tab activity is built from the intent that MainActivity gave its tab.
 */
final class AppHost {

    private AppHost() {
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> tab(MainActivity main, String tag) throws ClassNotFoundException {
        Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent);
    }
}
