/*
 * Shows one pager page per Wi-Fi scan result. addPageList rebuilds two parallel lists from the
 * same input in one call: the results, and one freshly inflated page view per result. Because both
 * lists are rebuilt together they stay index-aligned, which lets setPrimaryItem and
 * getScanResultByItem use a page position directly as a result index. A page's texts are filled in
 * only when the pager reports that page as the primary item.
 */
package com.alnolor.wifiencoder.ui.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnolor.wifiencoder.R;

import java.util.ArrayList;
import java.util.List;

public class EncoderSearchPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> pageList;
    private List<ScanResult> scanResultList;

    public EncoderSearchPagerAdapter(Context context) {
        this.pageList = new ArrayList<>();
        this.scanResultList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page key is the page view itself, which matches what instantiateItem returns.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pageList.get(position));
        return pageList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * A page that addPageList has replaced is no longer in pageList, so the pager removes it.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return pageList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Positions at or past the page count are skipped, so an out-of-range position never
        // indexes either list.
        if (position < pageList.size()) {
            View view = pageList.get(position);
            //初始化控件
            TextView pageDesc = view.findViewById(R.id.page_desc);
            TextView pageName = view.findViewById(R.id.page_name);
            //设置数据
            pageDesc.setText(R.string.find_wifi_hbdp);
            // The SSID comes from scanResultList at the same position, relying on the two lists
            // being aligned.
            pageName.setText(scanResultList.get(position).SSID);
        }
    }

    public void addPageList(List<ScanResult> results){
        scanResultList.clear();
        scanResultList.addAll(results);
        pageList.clear();
        // Inflates one empty page per result, so three scan results give three pages.
        for (int i = 0; i < results.size(); i++){
            View view = LayoutInflater.from(context).inflate(R.layout.item_page_encoder_wifi_search,null);
            pageList.add(view);
        }
        // The pager then calls getItemPosition, which reports each replaced view as POSITION_NONE
        // so the pager removes it.
        notifyDataSetChanged();
    }

    /**
     * 根据item获取ScanResult
     */
    public ScanResult getScanResultByItem(int item){
        // Returns null for any position outside 0..size-1, such as -1, or any position after the
        // list has been emptied.
        if(item >= 0 && item < scanResultList.size()){
            return scanResultList.get(item);
        }else {
            return null;
        }
    }
}
