// Stand-in for com.leon.lfilepickerlibrary.ui.LFilePickerActivity of the LFilePicker library (not
// served by any registry): own code. Lists the files under external storage whose names end in
// the filter's extensions; a tap returns RESULT_OK with the chosen path(s) under
// Constant.RESULT_INFO.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class LFilePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FILE_FILTER = "fileFilter";

    private final ArrayList<String> mPaths = new ArrayList<String>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getStringExtra(EXTRA_TITLE) != null) {
            setTitle(intent.getStringExtra(EXTRA_TITLE));
        }
        // Collects every matching file under external storage into one flat sorted list, unlike
        // the library's picker, which browses folder by folder.
        collect(Environment.getExternalStorageDirectory(), intent.getStringArrayExtra(EXTRA_FILE_FILTER));
        Collections.sort(mPaths);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(this);
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mPaths));
        TextView emptyView = new TextView(this);
        emptyView.setText("No files");
        root.addView(emptyView);
        mListView.setEmptyView(emptyView);
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> chosen = new ArrayList<String>();
                chosen.add(mPaths.get(position));
                Intent data = new Intent();
                data.putStringArrayListExtra(Constant.RESULT_INFO, chosen);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(root);
    }

    private void collect(File dir, String[] filter) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, filter);
            } else if (matches(file.getName(), filter)) {
                mPaths.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean matches(String name, String[] filter) {
        if (filter == null || filter.length == 0) {
            return true;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : filter) {
            if (lower.endsWith("." + ext.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
