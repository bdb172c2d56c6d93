/*
 * Hosts an English dictionary lookup screen: the typed word goes to the Naver or Daum dictionary
 * search in an embedded WebView, can be spoken with TextToSpeech, and a self-imposed study lock
 * can block lookups for 1 to 24 hours. The lock is two saved values, its length in seconds and its
 * start time in milliseconds. onCreate loads them and saveLockTime writes them, and getWaitingTime
 * turns them into elapsed seconds. The Naver button, the Daum button and the Enter key each
 * compare that figure with the length before searching. While the lock runs, a second view is made
 * visible over the dictionary and those lookups do nothing.
 */
package com.hs.wordterminator2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Registers itself as the TextToSpeech init listener, so onInit can pick the speech language once
 * the engine is ready.
 */
public class Tab2Activity extends AppCompatActivity implements TextToSpeech.OnInitListener{

    WebView myWeb;
    ProgressBar progressbar;
    /**
     * Cover view shown over the dictionary while a lock runs, and hidden by any lookup made after
     * it expires.
     */
    WebView myWeb2;
    Button textXbtn;

    /**
     * Copied from MainActivity's isDark; 1 selects the dark layouts and colours, and any other
     * value selects the light ones.
     */
    public int darkTab2;

    private BackPressCloseHandler backPressCloseHandler;

    InputMethodManager imm;

    private TextToSpeech tts;
    Button naver, daum;
    EditText pronET;
    ImageButton listen;
    String webWord;

    ImageButton lockBtn;
    /**
     * Epoch milliseconds; startTime marks when the current lock began and is 0 when none was ever
     * saved.
     */
    long endTime, startTime;
    /**
     * Seconds elapsed since startTime, refreshed by getWaitingTime and by customdlg_dicLock.
     */
    double waitingTime;
    Dialog dlg_DicLock;
    LinearLayout leftTimeLayout, lockTimeLayout;
    EditText lockTimeET;
    TextView leftLockTimeText;
    /**
     * whatLayout records which dialog mode was last shown (0 sets a lock, 1 shows the time left)
     * and is read by the OK listener when it is clicked; lockTimeSave is the lock length in
     * seconds, 3 hours by default.
     */
    int whatLayout, lockTimeSave = 3*3600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab2);

        // The light layout set above is replaced when MainActivity reports dark mode; the cast
        // assumes mainContext holds the MainActivity instance.
        darkTab2 = ((MainActivity)MainActivity.mainContext).isDark;
        if(darkTab2 == 1){
            setContentView(R.layout.tab2_dark);
        }

        backPressCloseHandler = new BackPressCloseHandler(this);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The saved lock must be loaded before initWebView, which uses startTime and lockTimeSave
        // to decide whether the cover starts hidden. With no saved StartTime the value 0 makes the
        // elapsed time the whole epoch in seconds, far beyond any lock, so the screen starts
        // unlocked.
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        lockTimeSave = pref.getInt("LockTimeSave", 3*3600);
        startTime = pref.getLong("StartTime", 0);

        // One dialog is built here and reused; customdlg_dicLock refills its widgets and rewires
        // its buttons each time it opens.
        dlg_DicLock = new Dialog(this);
        dlg_DicLock.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg_DicLock.setContentView(R.layout.dlg_dic_lock);
        if(darkTab2 == 1) {
            dlg_DicLock.setContentView(R.layout.dlg_dic_lock_dark);
        }

        lockBtn = findViewById(R.id.lockBtn);
        lockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customdlg_dicLock();
            }
        });

        pronET = findViewById(R.id.pronText);

        progressbar = findViewById(R.id.progressBarDic);
        progressbar.setVisibility(View.GONE);
        initWebView();

        //엔터 리스너
        pronET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter searches only while no lock is running.
                if(getWaitingTime() > lockTimeSave){
                    // Only the Done action searches; returning false for any other action leaves
                    // the editor's default handling in place.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        naverClick();
                        return true;
                    }
                }
                return false;
            }
        });

        naver = findViewById(R.id.naverBtn);
        naver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made while a lock runs are ignored without any message.
                if(getWaitingTime() > lockTimeSave) {
                    Toast.makeText(Tab2Activity.this, "네이버 사전 연결", Toast.LENGTH_SHORT).show();
                    webWord = pronET.getText().toString();
                    // Uri.encode escapes spaces and non-ASCII characters so the word survives as a
                    // query parameter; an empty field is sent as an empty query.
                    myWeb.loadUrl("https://endic.naver.com/search.nhn?msearch=" + Uri.encode(webWord) + "&query=" + Uri.encode(webWord));
                    myWeb2.setVisibility(View.INVISIBLE);
                    hideKeyboard();
                }
            }
        });

        daum = findViewById(R.id.daumBtn);
        daum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getWaitingTime() > lockTimeSave) {
                    Toast.makeText(Tab2Activity.this, "다음 사전 연결", Toast.LENGTH_SHORT).show();
                    webWord = pronET.getText().toString();
                    myWeb.loadUrl("https://dic.daum.net/search.do?q=" + Uri.encode(webWord) + "&dic=eng");
                    myWeb2.setVisibility(View.INVISIBLE);
                    hideKeyboard();
                }
            }
        });

        // The engine is tied to the application context and is stopped and shut down in onDestroy.
        tts = new TextToSpeech(getApplicationContext(), this);
        listen = findViewById(R.id.pronlistenBtn);
        listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a notice; otherwise the text is queued with QUEUE_ADD,
                // so repeated presses play one after another instead of cutting each other off.
                if(pronET.getText().toString().equals("")){
                    Toast.makeText(Tab2Activity.this, "(발음 듣기) 단어 입력창이 비어 있습니다.", Toast.LENGTH_SHORT).show();
                } else
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tts.speak(pronET.getText().toString(), TextToSpeech.QUEUE_ADD, null, null);

                } else { // 롤리팝 이하 버전일 경우
                    tts.speak(pronET.getText().toString(), TextToSpeech.QUEUE_ADD, null);
                }
            }
        });

        textXbtn = findViewById(R.id.textXbtn);
        textXbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pronET.setText("");
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(){
        myWeb = findViewById(R.id.webViewDic);
        WebSettings webSet = myWeb.getSettings();
        // JavaScript is turned on for the loaded dictionary pages, and LOAD_NO_CACHE fetches each
        // page from the network instead of a cached copy.
        webSet.setJavaScriptEnabled(true);
        webSet.setBuiltInZoomControls(true);
        webSet.setCacheMode(WebSettings.LOAD_NO_CACHE);

        myWeb.setBackgroundColor(Color.parseColor("#e3e3e3"));
        if(darkTab2 == 1){
            myWeb.setBackgroundColor(Color.parseColor("#232323"));
        }

        // Subclasses MyWebClient so links still open inside this WebView, and adds a progress bar
        // that shows from page start to page finish.
        myWeb.setWebViewClient(new MyWebClient(){
            //페이지 처리가 시작될 때
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressbar.setVisibility(View.VISIBLE);
            }
            //페이징 처리가 끝날 때
            @Override
            public void onPageFinished(WebView view, String url) {
                progressbar.setVisibility(View.GONE);
            }
        });

        myWeb2 = findViewById(R.id.webViewDic2);
        // The cover view is hidden here if the lock has already expired when the activity is
        // created, and by the next lookup if a lock runs out later.
        if(getWaitingTime() > lockTimeSave) {
            myWeb2.setVisibility(View.INVISIBLE);
        }
    }

    public void customdlg_dicLock(){
        // The dialog is shown before its views are looked up; the lookups run on every open, so
        // these fields point at the dialog's current content view.
        dlg_DicLock.show();

        //팝업창의 객체들 초기화
        lockTimeLayout = dlg_DicLock.findViewById(R.id.lockTimeLayout);
        lockTimeET = dlg_DicLock.findViewById(R.id.lockTimeET);
        leftTimeLayout = dlg_DicLock.findViewById(R.id.leftTimeLayout);
        leftLockTimeText = dlg_DicLock.findViewById(R.id.leftLockTimeText);

        //잠금설정되어있는 시간과의 비교연산 준비
        endTime = System.currentTimeMillis();
        // Same calculation as getWaitingTime, done inline; the result decides which of the two
        // dialog modes is shown.
        waitingTime = (double) (endTime-startTime)/1000;

        //occassion = 잠금시간설정을 할 것인지, 남은시간을보일 것인지를 결정
        if(waitingTime > lockTimeSave) {
            //if lock time is over, show set lock time layout
            whatLayout = 0;
            lockTimeLayout.setVisibility(View.VISIBLE);
            leftTimeLayout.setVisibility(View.INVISIBLE);
            //multi lockTimeSave by 3600 when call save method
            int thisTime = lockTimeSave / 3600;
            // Integer division turns the saved seconds back into whole hours for the field, e.g.
            // 10800 becomes 3.
            lockTimeET.setText(String.valueOf(thisTime));
        } else {
            whatLayout = 1;
            //if lock time is not over, show left lock time layout
            lockTimeLayout.setVisibility(View.INVISIBLE);
            leftTimeLayout.setVisibility(View.VISIBLE);
            // Example: a 3 hour lock (10800 s) after 4000 s leaves 6800 s, which shows as 1 hour
            // (6800/3600) and 53 minutes (3200/60, truncated).
            int lefttime = lockTimeSave-(int)waitingTime;
            int lefttimeH = lefttime/3600;
            int lefttimeM = (lefttime%3600)/60;
            String leftresult = String.valueOf(lefttimeH)+"시간 "+
                    String.valueOf(lefttimeM)+"분";
            leftLockTimeText.setText(leftresult);
        }

        //해당하는 레이아웃에 따라 버튼 초기화
        if(whatLayout == 0) {
            //lock time setting layout
            //set + button and click listener
            (dlg_DicLock.findViewById(R.id.onePlusBtn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //+버튼 리스너
                    if (!lockTimeET.getText().toString().equals("")) {
                        // Values up to 23 go up by one and anything higher is pinned to 24, so
                        // stepping never passes the 24 hour maximum; an empty field becomes 1.
                        if(Integer.parseInt(lockTimeET.getText().toString()) <= 23){
                            int thisvar = Integer.parseInt(lockTimeET.getText().toString()) +1;
                            lockTimeET.setText(String.valueOf(thisvar));
                        } else if(Integer.parseInt(lockTimeET.getText().toString()) > 23) {
                            lockTimeET.setText(String.valueOf(24));
                        }
                    } else {
                        lockTimeET.setText(String.valueOf(1));
                    }
                }
            });

            (dlg_DicLock.findViewById(R.id.oneMinusBtn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //-버튼 리스너
                    if (!lockTimeET.getText().toString().equals("")) {
                        // Values of 2 or more go down by one and anything lower, including 0, is
                        // set to 1, the minimum; an empty field also becomes 1.
                        if(Integer.parseInt(lockTimeET.getText().toString()) >= 2){
                            int thisvar = Integer.parseInt(lockTimeET.getText().toString()) -1;
                            lockTimeET.setText(String.valueOf(thisvar));
                        } else if(Integer.parseInt(lockTimeET.getText().toString()) < 2) {
                            lockTimeET.setText(String.valueOf(1));
                        }
                    } else {
                        lockTimeET.setText(String.valueOf(1));
                    }
                }
            });
        }

        //ok버튼(종료버튼) 처리시 레이아웃별 리스너
        (dlg_DicLock.findViewById(R.id.lockOkBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // whatLayout holds the value from the latest opening of the dialog, so OK saves
                // only in set mode and just closes in time-left mode.
                if(whatLayout == 0) {
                    if (TextUtils.isEmpty(lockTimeET.getText())) {
                        Toast.makeText(Tab2Activity.this, "1시간 이상 입력하세요.", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(lockTimeET.getText().toString()) >= 1 && Integer.parseInt(lockTimeET.getText().toString()) <= 24) {
                        // The 1 to 24 range is checked again here because the field is editable
                        // and not only changed with the step buttons.
                        new AlertDialog.Builder(Tab2Activity.this)
                                .setMessage("<!> 설정 후 해제 불가.\n잠금 시간을 설정할까요?")
                                .setPositiveButton("네", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //save locktime
                                        hideKeyboard();
                                        // Hours are stored as seconds, e.g. 2 becomes 7200, to
                                        // match the unit getWaitingTime returns.
                                        lockTimeSave = (Integer.parseInt(lockTimeET.getText().toString()) * 3600);
                                        // saveLockTime also resets startTime to now, which starts
                                        // the lock; the WebView is then cleared and the cover
                                        // shown, so the last result is hidden during the lock.
                                        saveLockTime();
                                        myWeb.clearView();
                                        myWeb.clearCache(true);
                                        myWeb.clearHistory();
                                        myWeb2.setVisibility(View.VISIBLE);
                                        dlg_DicLock.dismiss();
                                    }
                                })
                                .setNegativeButton("아니오", null)
                                .show();
                    } else {
                        Toast.makeText(Tab2Activity.this, "1~24시간 설정 가능", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dlg_DicLock.dismiss();
                }
            }
        });

        (dlg_DicLock.findViewById(R.id.lockCancelBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //닫기 버튼 리스너
                dlg_DicLock.dismiss();
            }
        });
    }

    /**
     * Saves the current lockTimeSave with a fresh start time taken now. apply writes in the
     * background, but startTime is updated in memory at once, so getWaitingTime sees the new lock
     * immediately.
     */
    public void saveLockTime(){
        //lock time 설정 후 시작 시각과 함께 pref에 저장하기
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("LockTimeSave", lockTimeSave);
        startTime = System.currentTimeMillis();
        editor.putLong("StartTime", startTime);
        editor.apply();
    }

    /**
     * Returns the seconds since startTime as a double and also stores the values in endTime and
     * waitingTime; a lock is running while this is at most lockTimeSave.
     */
    public double getWaitingTime(){
        endTime = System.currentTimeMillis();
        waitingTime = (double) (endTime-startTime)/1000;
        return waitingTime;
    }

    @Override
    public void onInit(int status) {
        // Any status other than ERROR counts as success. English is set only when the engine
        // reports it available; otherwise the engine's default language stays.
        if (status != TextToSpeech.ERROR) {
            Locale loc = new Locale("en", "", ""); // 국가 선택
            if (tts.isLanguageAvailable(loc) >= TextToSpeech.LANG_AVAILABLE) {
                tts.setLanguage(loc);
            }
        } else { // tts 초기화 실패
            Toast.makeText(this,"Could not initialize TextToSpeech in this device.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed(){
        // Back first steps through the WebView's page history and falls through to the close
        // handler only when there is nothing to go back to.
        if(myWeb.canGoBack()){
            myWeb.goBack();
        } else backPressCloseHandler.onBackPressed();
    }

    private void hideKeyboard(){
        imm.hideSoftInputFromWindow(pronET.getWindowToken(), 0);
    }

    /**
     * Loads every clicked link in the same WebView and returns true, so the URL is not handed to
     * another app.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Holds the last notice shown by naverClick.
     */
    Toast toast = null;
    /**
     * Same lookup as the Naver button but without its lock check; its only caller, the Enter
     * listener, checks the lock first.
     */
    private void naverClick(){
        toast = Toast.makeText(Tab2Activity.this, "네이버 사전 연결", Toast.LENGTH_SHORT);
        toast.show();
        webWord = pronET.getText().toString();
        myWeb.loadUrl("https://endic.naver.com/search.nhn?msearch=" + Uri.encode(webWord) + "&query=" + Uri.encode(webWord));
        myWeb2.setVisibility(View.INVISIBLE);
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        if (myWeb != null) {
            myWeb.stopLoading();
            // Loading is stopped and the WebView is removed from its parent, so it is out of the
            // view tree before destroy is called.
            ViewGroup parentViewGroup = (ViewGroup)myWeb.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(myWeb);
            }
            myWeb.destroy();
        }

        // The speech engine is stopped and shut down to release it, and super.onDestroy runs last,
        // after all this cleanup.
        if(tts != null){
            tts.stop();
            tts.shutdown();
        }

        super.onDestroy();
    }
}
