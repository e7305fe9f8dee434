/*
 * Backs a list view of router scan results. setScanResultList copies in only the entries whose
 * SSID is non-empty, and getView draws each kept entry as a two-line row. The adapter keeps its
 * own list instead of the caller's, so later changes to the caller's list do not show until
 * setScanResultList is called again.
 */
package com.alnolor.wifiencoder.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.RouterScanResult;

import java.util.ArrayList;
import java.util.List;

public class BigRouterSearchAdapter extends BaseAdapter {

    private Context context;
    /**
     * Created once in the constructor and then reused. setScanResultList clears and refills it,
     * and getScanResultList hands out this same live list.
     */
    private List<RouterScanResult> scanResultList;

    public BigRouterSearchAdapter(Context context) {
        this.scanResultList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return scanResultList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call, and the passed-in view is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.item_wifi_search, null);
        //初始化控件
        TextView apSsidName = view.findViewById(R.id.ap_ssid_name);
        TextView apSsidDesc = view.findViewById(R.id.ap_ssid_desc);

        RouterScanResult scanResult = scanResultList.get(i);
        // The first line joins SSID, channel, BSSID and signal strength with single spaces. The
        // second line reads "auth/encryption".
        apSsidName.setText(scanResult.getApCliSsid() + " "
                + scanResult.getApCliChannel() + " "
                + scanResult.getApCliBssid() + " "
                + scanResult.getApCliSignalStrength());
        apSsidDesc.setText(scanResult.getApCliAuthMode() + "/"
                + scanResult.getApCliWPAEncrypType());
        return view;
    }

    public List<RouterScanResult> getScanResultList() {
        return scanResultList;
    }

    public void setScanResultList(List<RouterScanResult> scanResultList) {
        this.scanResultList.clear();
        for (RouterScanResult result : scanResultList) {
            // Entries with a null or empty SSID are dropped, so a row's position can differ from
            // its index in the input list.
            if (!TextUtils.isEmpty(result.getApCliSsid())) {
                this.scanResultList.add(result);
            }
        }
        notifyDataSetChanged();
    }
}
