package com.hs.wordterminator2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/**
 * Word tab. Shows one lesson of the chosen word set (Word01, Word02 or Word10), each word with its
 * pronunciation and meaning. Tapping a word toggles it between 암기 (memorized) and 미암기. The
 * marks are kept in SharedPreferences "pref", as Tab2 keeps its lock, keyed by set, lesson and
 * position: a spelling can stand twice in one lesson.
 */
public class Tab1Activity extends AppCompatActivity {

    static Context tab1Context;

    public int darkTab1;

    private BackPressCloseHandler backPressCloseHandler;

    SharedPreferences pref;
    Spinner setSpinner, lessonSpinner;
    ListView wordList;
    WordAdapter adapter;

    /**
     * The chosen set (0 Word01, 1 Word02, 2 Word10, as in R.array.word_sets) and its lesson.
     */
    int wordSet, lesson;
    String[][] word, pron, mean;
    int[] wordN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab1);
        tab1Context = this;

        darkTab1 = ((MainActivity)MainActivity.mainContext).isDark;
        if(darkTab1 == 1){
            setContentView(R.layout.tab1_dark);
        }

        backPressCloseHandler = new BackPressCloseHandler(this);

        pref = getSharedPreferences("pref", MODE_PRIVATE);

        lessonSpinner = findViewById(R.id.lessonSpinner);
        lessonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lesson = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter = new WordAdapter();
        chooseSet(0);

        wordList = findViewById(R.id.wordList);
        wordList.setAdapter(adapter);
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = markKey(position);
                if(pref.getBoolean(key, false)){
                    pref.edit().remove(key).apply();
                } else {
                    pref.edit().putBoolean(key, true).apply();
                }
                adapter.notifyDataSetChanged();
            }
        });

        setSpinner = findViewById(R.id.setSpinner);
        ArrayAdapter<CharSequence> setAdapter = ArrayAdapter.createFromResource(setSpinner.getContext(),
                R.array.word_sets, android.R.layout.simple_spinner_item);
        setAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setSpinner.setAdapter(setAdapter);
        setSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != wordSet){
                    chooseSet(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Loads a word set and shows its first lesson, so a lesson past the new set's count is never
     * kept.
     */
    void chooseSet(int set){
        wordSet = set;
        if(set == 0){
            Word01 w = new Word01();
            setTables(w.gangT, w.gangN, w.word, w.pron, w.mean, w.wordN);
        } else if(set == 1){
            Word02 w = new Word02();
            setTables(w.gangT, w.gangN, w.word, w.pron, w.mean, w.wordN);
        } else {
            Word10 w = new Word10();
            setTables(w.gangT, w.gangN, w.word, w.pron, w.mean, w.wordN);
        }
    }

    private void setTables(String[] gangT, int gangN, String[][] word, String[][] pron, String[][] mean, int[] wordN){
        this.word = word;
        this.pron = pron;
        this.mean = mean;
        this.wordN = wordN;
        lesson = 0;
        ArrayAdapter<String> lessonAdapter = new ArrayAdapter<>(lessonSpinner.getContext(),
                android.R.layout.simple_spinner_item, Arrays.copyOf(gangT, gangN));
        lessonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lessonSpinner.setAdapter(lessonAdapter);
        adapter.notifyDataSetChanged();
    }

    private String markKey(int position){
        return "mark" + wordSet + "_" + lesson + "_" + position;
    }

    /**
     * Clears every mark of every set and refreshes the list. Every other key of "pref", Tab2's
     * LockTimeSave and StartTime among them, stays.
     */
    public void deleteExcept(){
        SharedPreferences.Editor editor = pref.edit();
        for(String key : pref.getAll().keySet()){
            if(key.startsWith("mark")){
                editor.remove(key);
            }
        }
        editor.apply();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        backPressCloseHandler.onBackPressed();
    }

    /**
     * One row a word of the chosen lesson. Rows are inflated from the list's own context, so the
     * dark layout's theme reaches them.
     */
    class WordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return wordN[lesson];
        }

        @Override
        public Object getItem(int position) {
            return word[lesson][position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if(row == null){
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab1_row, parent, false);
            }
            ((TextView)row.findViewById(R.id.rowWord)).setText(word[lesson][position]);
            ((TextView)row.findViewById(R.id.rowPron)).setText(pron[lesson][position]);
            ((TextView)row.findViewById(R.id.rowMean)).setText(mean[lesson][position]);

            boolean memorized = pref.getBoolean(markKey(position), false);
            ((TextView)row.findViewById(R.id.rowState)).setText(memorized ? "암기" : "미암기");
            if(memorized){
                row.setBackgroundColor(Color.parseColor(darkTab1 == 1 ? "#2e5d32" : "#c8e6c9"));
            } else {
                row.setBackgroundColor(Color.TRANSPARENT);
            }
            return row;
        }
    }
}
