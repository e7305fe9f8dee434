/*
 * A dialog holding one ListView of strings, with the click listener and the items swapped in by
 * callers.
 */
package com.alnolor.wifiencoder.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing strings; one instance is reused for several pickers, so addAll replaces the
 * items shown.
 */
public class ListItemDialog extends Dialog {
    private ListView mListView;
    private ArrayAdapter<String> mAdapter;

    public ListItemDialog(Context context, int themeResId) {
        super(context, themeResId);
        mListView = new ListView(context);
        // The adapter wraps its own mutable ArrayList; a fixed-size list such as Arrays.asList
        // would make clear and addAll throw.
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        setContentView(mListView);
    }

    public void addAll(List<String> items) {
        // clear, then add, so the dialog shows exactly the new items; each call notifies the list
        // to redraw.
        mAdapter.clear();
        mAdapter.addAll(items);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        mListView.setOnItemClickListener(listener);
    }
}
