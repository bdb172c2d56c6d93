package com.hs.wordterminator2;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Hosts the four tabs, word tab first. The tabs reach this activity through mainContext for the
 * isDark flag and the two web links, so both are set before any tab starts.
 */
public class MainActivity extends TabActivity {

    static Context mainContext;
    /**
     * 1 when the system is in night mode, else 0. Every tab then uses its _dark layouts.
     */
    public int isDark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainContext = this;
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        isDark = (nightMode == Configuration.UI_MODE_NIGHT_YES) ? 1 : 0;

        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("단어")
                .setContent(new Intent(this, Tab1Activity.class)));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("사전")
                .setContent(new Intent(this, Tab2Activity.class)));
        tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator("링크")
                .setContent(new Intent(this, Tab3Activity.class)));
        tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator("더보기")
                .setContent(new Intent(this, Tab4Activity.class)));
    }

    /**
     * Opens the free grammar lectures.
     */
    public void showLinkActivity(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.grammar_url))));
    }

    /**
     * Opens the study tips.
     */
    public void showLinkActivity2(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.study_url))));
    }
}
