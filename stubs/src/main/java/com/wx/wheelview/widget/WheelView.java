// Stand-in for the WheelView widget of the com.wx.wheelview library (not served by any registry):
// own code written from the app's calls. A list that shows the data, keeps one row selected and
// tells the listener on a tap and on setSelection.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    /**
     * Only Holo is defined here; the library's Skin also has Common and None.
     */
    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public int backgroundColor;
        public int textColor;
        public int selectedTextColor;
        public int selectedTextSize;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    private ArrayWheelAdapter mAdapter;
    private List<?> mData = new ArrayList<Object>();
    private WheelViewStyle mStyle = new WheelViewStyle();
    private Skin mSkin;
    private OnWheelItemSelectedListener mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position);
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        adapter.setData(mData);
        setAdapter(adapter);
    }

    public void setWheelData(List<?> data) {
        mData = data;
        if (mAdapter != null) {
            mAdapter.setData(data);
        }
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        refresh();
    }

    public Skin getSkin() {
        return mSkin;
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        setBackgroundColor(style.backgroundColor);
        refresh();
    }

    public WheelViewStyle getStyle() {
        return mStyle;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects (checks) the row, scrolls to it and tells the listener.
     */
    @Override
    public void setSelection(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        setItemChecked(position, true);
        super.setSelection(position);
        refresh();
        if (mListener != null) {
            mListener.onItemSelected(position, mData.get(position));
        }
    }

    private void refresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
