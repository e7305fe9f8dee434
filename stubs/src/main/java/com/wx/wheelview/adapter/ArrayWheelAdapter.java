// Stand-in for ArrayWheelAdapter of the com.wx.wheelview library (not served by any registry):
// own code written from the app's calls. Shows each item's text, the checked row in the
// WheelView's selected style.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter extends BaseAdapter {
    private Context mContext;
    private List<?> mData = new ArrayList<Object>();

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<?> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(String.valueOf(mData.get(position)));
        boolean checked = parent instanceof ListView && ((ListView) parent).isItemChecked(position);
        WheelView.WheelViewStyle style = parent instanceof WheelView ? ((WheelView) parent).getStyle() : new WheelView.WheelViewStyle();
        textView.setTextColor(checked ? style.selectedTextColor : style.textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, checked && style.selectedTextSize > 0 ? style.selectedTextSize : 16);
        boolean holo = parent instanceof WheelView && ((WheelView) parent).getSkin() == WheelView.Skin.Holo;
        textView.setBackgroundColor(checked && holo ? Color.argb(40, 128, 128, 128) : Color.TRANSPARENT);
        return textView;
    }
}
