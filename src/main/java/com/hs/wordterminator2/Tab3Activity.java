/*
 * Builds a tab of promotional links: four web link slots, four app slots that open store pages
 * through market URIs, and a native ad in a placeholder frame. onCreate picks the light or dark
 * layout from MainActivity's setting, fills each slot by index with an image, a label and a click
 * handler, and requests an ad. refreshAd runs again on each resume, and each ad that arrives
 * replaces and destroys the one before it. Slots labelled 준비중 have empty click handlers.
 */
package com.hs.wordterminator2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class Tab3Activity extends AppCompatActivity {

    /**
     * Arrays indexed 0 to 3, one entry per slot; appNum and webNum are compile-time constants, so
     * using them here before their declaration compiles.
     */
    Button[] appBtn = new Button[appNum];
    Button[] webBtn = new Button[webNum];
    ImageView[] appImg = new ImageView[appNum];
    ImageView[] webImg = new ImageView[webNum];
    TextView[] appText = new TextView[appNum];
    TextView[] appText2 = new TextView[appNum];
    TextView[] webText = new TextView[webNum];
    static final int appNum = 4, webNum = 4;

    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"; //테스트 아이디
    /**
     * The ad currently on screen, kept so it can be destroyed when a new one replaces it or when
     * the activity ends.
     */
    private UnifiedNativeAd nativeAd;

    public int darkTab3;

    private BackPressCloseHandler backPressCloseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab3);

        // 1 selects the dark layouts, including the dark ad layout in refreshAd; the cast assumes
        // mainContext holds the MainActivity instance.
        darkTab3 = ((MainActivity)MainActivity.mainContext).isDark;
        if(darkTab3 == 1){
            setContentView(R.layout.tab3_dark);
        }

        backPressCloseHandler = new BackPressCloseHandler(this);

        // The request is sent before the slots are filled; the ad arrives later through the
        // loader's callback.
        refreshAd();

        webImg[0] = findViewById(R.id.webImg01);
        webImg[1] = findViewById(R.id.webImg02);
        webImg[2] = findViewById(R.id.webImg03);
        webImg[3] = findViewById(R.id.webImg04);
        webBtn[0] = findViewById(R.id.webBtn01);
        webBtn[1] = findViewById(R.id.webBtn02);
        webBtn[2] = findViewById(R.id.webBtn03);
        webBtn[3] = findViewById(R.id.webBtn04);
        webText[0] = findViewById(R.id.webText01);
        webText[1] = findViewById(R.id.webText02);
        webText[2] = findViewById(R.id.webText03);
        webText[3] = findViewById(R.id.webText04);

        webImg[0].setImageResource(R.drawable.tab3bloggram_img);
        webText[0].setText("무료 영문법 강의");
        webBtn[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link screens are opened through MainActivity; ActivityNotFoundException is
                // caught and only logged, and this screen stays as it is.
                try {
                    ((MainActivity)MainActivity.mainContext).showLinkActivity();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        webImg[1].setImageResource(R.drawable.tab3apptoeic_img);
        webText[1].setText("공부 자극, 공부법");
        webBtn[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((MainActivity)MainActivity.mainContext).showLinkActivity2();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        webImg[2].setImageResource(R.drawable.comingsoon);
        webText[2].setText("준비중");
        webBtn[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        webImg[3].setImageResource(R.drawable.comingsoon);
        webText[3].setText("준비중");
        webBtn[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //initialize component
        appImg[0] = findViewById(R.id.appImg01);
        appImg[1] = findViewById(R.id.appImg02);
        appImg[2] = findViewById(R.id.appImg03);
        appImg[3] = findViewById(R.id.appImg04);
        appBtn[0] = findViewById(R.id.appBtn01);
        appBtn[1] = findViewById(R.id.appBtn02);
        appBtn[2] = findViewById(R.id.appBtn03);
        appBtn[3] = findViewById(R.id.appBtn04);
        appText[0] = findViewById(R.id.appText01);
        appText2[0] = findViewById(R.id.appText0101);
        appText[1] = findViewById(R.id.appText02);
        appText2[1] = findViewById(R.id.appText0201);
        appText[2] = findViewById(R.id.appText03);
        appText2[2] = findViewById(R.id.appText0301);
        appText[3] = findViewById(R.id.appText04);
        appText2[3] = findViewById(R.id.appText0401);

        //set image and add onclick listener
        //gotoeic
        appImg[0].setImageResource(R.drawable.gotoeic);
        appText[0].setText("토익 PART5 종결자");
        appText2[0].setText("토익 모의 33회(990제)로 토익 마스터!");
        appBtn[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A market: URI given to ACTION_VIEW opens the store page of the named package in
                // a store app.
                Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.hs.toeic5finishf"));
                startActivity(urlIntent);
            }
        });
        //go21
        appImg[1].setImageResource(R.drawable.go21);
        appText[1].setText("21 수특+수완 통합 영단어");
        appText2[1].setText("수능에 출제되는 연계단어 완벽 정리!");
        appBtn[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.hs.sutuksuwan21"));
                startActivity(urlIntent);
            }
        });
        //gobne
        appImg[2].setImageResource(R.drawable.gobne);
        appText[2].setText("우선 필수 단어 1000");
        appText2[2].setText("탄탄한 기초 어휘력 완성!");
        appBtn[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.hs.bne_voca"));
                startActivity(urlIntent);
            }
        });
        //coming soon
        appImg[3].setImageResource(R.drawable.comingsoon);
        appText[3].setText("준비중");
        appText2[3].setText(" ");
        appBtn[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Builds an AdLoader for one unified native ad whose video starts muted, then loads it; the
     * result is handled asynchronously in the listener below.
     */
    private void refreshAd(){
        final FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_Tab3);

        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                if (nativeAd != null){
                    nativeAd.destroy();
                }
                // Stored before it is displayed so that the next arrival or onDestroy can destroy
                // it.
                nativeAd = unifiedNativeAd;

                UnifiedNativeAdView adView;

                // The small ad layout is inflated without a parent and filled by
                // populateUnifiedNativeAdView_Small before it replaces whatever the frame held.
                if(darkTab3 == 1){
                    adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_small_dark, null);
                } else {
                    adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                }

                new populateUnifiedNativeAdView_Small().populateNativeAdView(unifiedNativeAd, adView);
                // removeAllViews keeps a single ad in the frame each time refreshAd runs again.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored, so the frame keeps its previous ad or stays empty.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so a new ad is requested each time the screen comes back to
        // the foreground, including the first time.
        refreshAd();
    }

    @Override
    public void onBackPressed() {
        // Back always goes straight to the close handler, because this tab has no page history.
        backPressCloseHandler.onBackPressed();
    }

    @Override
    public void onDestroy(){
        // The last ad is destroyed after super.onDestroy; earlier ones were destroyed as they were
        // replaced.
        super.onDestroy();
        if(nativeAd != null){
            nativeAd.destroy();
        }
    }

}
