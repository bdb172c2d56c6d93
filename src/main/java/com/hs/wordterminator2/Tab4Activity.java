/*
 * Runs the settings tab. It picks a light or dark layout and dialog layouts from MainActivity's
 * isDark flag, then wires each button to an action: a pay dialog, a help dialog, sharing, the
 * store page, email, clearing memorization records in Tab1Activity, or link screens opened through
 * MainActivity. A native ad is loaded into a placeholder on creation and again on every resume.
 * The nativeAd field holds the ad currently shown, so it can be destroyed when a newer one arrives
 * or when the activity is destroyed.
 */
package com.hs.wordterminator2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class Tab4Activity extends AppCompatActivity {
    Dialog payDig;
    Dialog dlg_Explain;
    /**
     * Static, so one value is shared by every instance of this activity for the life of the
     * process.
     */
    static int isPayed = 0;
    private BackPressCloseHandler backPressCloseHandler;
    /**
     * Copy of MainActivity.isDark taken once in onCreate; 1 selects every dark layout below, and
     * any other value keeps the light ones.
     */
    public int darkTab4 = 0;

    /**
     * Ad unit identifier handed to the AdLoader for every native ad request.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * The native ad now on screen, or null before the first load.
     */
    private UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab4);

        // The cast needs MainActivity.mainContext to be set to a MainActivity instance before this
        // tab is created.
        darkTab4 = ((MainActivity)MainActivity.mainContext).isDark;

        // The dark content view replaces the light one set just above, so the buttons looked up
        // below come from whichever layout was set last.
        if( darkTab4 == 1 )
            setContentView(R.layout.tab4_dark);

        backPressCloseHandler = new BackPressCloseHandler(this);

        refreshAd();

        payDig = new Dialog(this);
        payDig.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDig.setContentView(R.layout.dlg_pay_imsi);

        // The dialog layouts follow the same dark flag as the screen.
        if( darkTab4 == 1 )
            payDig.setContentView(R.layout.dlg_pay_imsi_dark);

        dlg_Explain = new Dialog(this);
        dlg_Explain.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg_Explain.setContentView(R.layout.dlg_explain);

        if( darkTab4 == 1 )
            dlg_Explain.setContentView(R.layout.dlg_explain_dark);

        Button payBtn = findViewById(R.id.tab4PayBtn);
        Button shareBtn = findViewById(R.id.tab4ShareBtn);
        Button reviewBtn = findViewById(R.id.tab4ReviewBtn);
        Button emailBtn = findViewById(R.id.tab4EmailBtn);
        Button initBtn = findViewById(R.id.tab4InitBtn);
        Button explainBtn = findViewById(R.id.tab4ExplainBtn);
        Button gramBtn = findViewById(R.id.tab4GramBtn);
        Button wkrmrBtn = findViewById(R.id.tab4wkrmrBtn);
        Button versionBtn = findViewById(R.id.tab4VersionBtn);

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customdlg_Pay();
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent msg = new Intent(Intent.ACTION_SEND);
                msg.addCategory(Intent.CATEGORY_DEFAULT);
                // The subject and title carry the app name, and the text body carries a store link
                // for the recipient.
                msg.putExtra(Intent.EXTRA_SUBJECT, "출출 영단어");
                msg.putExtra(Intent.EXTRA_TEXT, "\n기출 빈출 단어로 효율적인 단어 암기!\n\n안드로이드\n\nhttps://play.google.com/store/apps/details?id=com.hs.wordterminator2");
                msg.putExtra(Intent.EXTRA_TITLE, "출출 영단어");
                msg.setType("text/plain");

                // The chooser asks the user to pick the target app on every share.
                startActivity(Intent.createChooser(msg, "출출 영단어 알려주기"));
            }
        });

        reviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme opens this package's listing in the installed store app.
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.hs.wordterminator2"));
                startActivity(market);
            }
        });

        emailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                // EXTRA_EMAIL must be a String array, even for a single recipient.
                String[] address = {"support@wordapp.example"};
                email.putExtra(Intent.EXTRA_EMAIL, address);
                email.putExtra(Intent.EXTRA_SUBJECT, "[출출 영단어]");
                // The prefilled body is a template asking for device model, Android version and
                // the question.
                email.putExtra(Intent.EXTRA_TEXT, "[기기 모델명/안드로이드 버전]\n\n[문의 내용]");
                startActivity(email);
            }
        });

        initBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records are cleared only after confirmation; the negative button has a null
                // listener, so it just closes the dialog.
                new AlertDialog.Builder(Tab4Activity.this)
                .setMessage("암기/미암기 기록을 초기화합니다.").setPositiveButton("네", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ((Tab1Activity)Tab1Activity.tab1Context).deleteExcept();
                    }
                }).setNegativeButton("아니오", null).show();
            }
        });

        explainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogExplain();
            }
        });

        gramBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no activity can handle the link, the exception is caught and printed, so the
                // tab stays open.
                try{
                    ((MainActivity)MainActivity.mainContext).showLinkActivity();
                } catch(ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        wkrmrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    ((MainActivity)MainActivity.mainContext).showLinkActivity2();
                } catch(ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        versionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the user to the same store listing as the review button.
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.hs.wordterminator2"));
                startActivity(market);
            }
        });

    }//onCreate()***************************************

    public void customDialogExplain() {
        // The dialog object is created once in onCreate and reused, so each call shows the same
        // instance.
        dlg_Explain.show();

        Button closeExplainBtn = dlg_Explain.findViewById(R.id.closeExplainBtn);

        // Setting the listener again on each call replaces the previous one rather than adding a
        // second.
        closeExplainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg_Explain.dismiss();
            }
        });
    }

    public void customdlg_Pay() {
        payDig.show();

        // Both buttons are looked up in the dialog's own content view, not the activity layout.
        Button payOkBtn = payDig.findViewById(R.id.payOkBtn);
        Button payXBtn = payDig.findViewById(R.id.payXBtn);

        // Both buttons only dismiss the dialog.
        payOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDig.dismiss();
            }
        });

        payXBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDig.dismiss();
            }
        });
    }

    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);

        // The callback runs once an ad arrives and swaps it into the placeholder.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The previous ad is destroyed before the reference is overwritten, so at most one
                // loaded ad is held at a time.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                new populateUnifiedNativeAdView().populateNativeAdView(unifiedNativeAd, adView);
                // The placeholder is cleared before adding, so repeated loads show one ad view
                // rather than a stack of them.
                fl_adplaceholder.removeAllViews();
                fl_adplaceholder.addView(adView);
            }

        });

        // Video ads in the native format start without sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();

        // Starts the asynchronous request; the result comes back through the listeners set on the
        // builder.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so opening the tab requests two ads in a row;
        // each later return to the tab requests another.
        refreshAd();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to BackPressCloseHandler instead of the default finish.
        backPressCloseHandler.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last ad held; earlier ones were destroyed as they were replaced.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }//onDestroy()*****************************
}
