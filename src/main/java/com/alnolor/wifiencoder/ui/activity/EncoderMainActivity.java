/*
 * Lists encoders found by a broadcast scan and opens a settings screen for the one tapped.
 * refreshScanEncoder clears the shared row list, then runs BroadcastUtil.send on an IO thread.
 * Each scan emits at most one address---serial---mac string, which becomes one row. The swipe
 * layout's spinner follows the scan's progress. A tap stores the row's ip in EncoderConstant, then
 * picks a settings screen by the current WiFi SSID.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.utils.BroadcastUtil;
import com.alnolor.wifiencoder.utils.WifiManagerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EncoderMainActivity extends EncoderBaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Backs the SimpleAdapter directly, so every change must be followed by notifyDataSetChanged
	 * on the main thread. Each row map uses the keys text, ip and mode.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	@BindView(R.id.encoderListView)
	ListView encoderListView;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout mRefreshLayout;
	private SimpleAdapter adapter;
	private String encoderAddress;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_encoder_main;
	}

	@Override
	public String getTitleBarTitle() {
		return getResources().getString(R.string.device_list);
	}

	@Override
	public void actionIntent(Intent intent) {

	}

	@Override
	public void initCreate() {
		// initCreate runs before actionCreate, but a swipe can only trigger refreshScanEncoder
		// later, once actionCreate has created the adapter.
		titleBar.setLeftVisible(false);
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 刷新设备列表
				refreshScanEncoder();
			}
		});
	}

	@Override
	public void actionCreate() {
		titleBar.setLeftText("");
		// Keys map to view ids by position: text to item_text, ip to item_ip, and mode to
		// item_mode.
		adapter = new SimpleAdapter(this, list, R.layout.item_encoder_scan_list, new String[] { "text", "ip", "mode" },
				new int[] { R.id.item_text, R.id.item_ip, R.id.item_mode });
		encoderListView.setAdapter(adapter);
		encoderListView.setOnItemClickListener(this);
		// The adapter must already be assigned, because refreshScanEncoder calls
		// notifyDataSetChanged on it immediately.
		refreshScanEncoder();
	}

	@Override
	public void actionDestroy() {

	}

	@OnClick(R.id.search_btn)
	public void addNewEncoder() {
		// 跳转到发现设备列表
		Intent i = new Intent(this, EncoderSearchActivity.class);
		startActivity(i);
	}

	public void refreshScanEncoder() {
		// Clears the list on the main thread before the scan starts, so old rows disappear even if
		// the scan then fails.
		list.clear();
		adapter.notifyDataSetChanged();
		// 查找新设备
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> e) throws Exception {
				BroadcastUtil.BroadcastScanResult result = BroadcastUtil.send();
				// A null result emits nothing and only completes, leaving the list empty.
				if (result != null) {
					// Example: address A, serial S and mac M give A---S---M. onNext splits this
					// back into a row titled with the device string plus _S, with ip A and mode M.
					e.onNext(result.getAddress() + "---" + result.getSerial() + "---" + result.getMac());
				}
				e.onComplete();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
			@Override
			public void onSubscribe(Disposable d) {
				// A swipe has already started the spinner. Only the call from actionCreate needs
				// to start it here.
				if (!mRefreshLayout.isRefreshing()) {
					mRefreshLayout.setRefreshing(true);
				}
			}

			@Override
			public void onNext(String value) {
				Log.e("daydaytoplogs", "hostAddress=" + value);
				if (!TextUtils.isEmpty(value)) {
					String[] myVals = value.split("---");
					Map<String, String> itemMap = new HashMap<String, String>();
					itemMap.put("text", getResources().getString(R.string.device) + "_" + myVals[1]);
					itemMap.put("ip", myVals[0]);
					itemMap.put("mode", myVals[2]);
					list.add(itemMap);
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onError(Throwable e) {
				Log.e("daydaytoplogs", e.toString());
				// The failure toast appears only while the spinner is running, and stopping the
				// spinner first means the toast is shown once.
				if (mRefreshLayout.isRefreshing()) {
					mRefreshLayout.setRefreshing(false);
					showToast(getResources().getString(R.string.refresh_fail));
				}
			}

			@Override
			public void onComplete() {
				Log.e("daydaytoplogs", "onComplete=" + mRefreshLayout.isRefreshing());
				if (mRefreshLayout.isRefreshing()) {
					mRefreshLayout.setRefreshing(false);
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String address = list.get(position).get("ip");
		// Stores the address globally so the settings screen opened next can reach the chosen
		// encoder.
		EncoderConstant.setEncoderAddress(address);
		WifiManagerUtils wifiManagerUtils = new WifiManagerUtils(this);
		Log.e(EncoderBaseActivity.class.getSimpleName(), wifiManagerUtils.getCurrentSSID());
		Intent i;
		// An SSID containing -Module- opens BigCoderSettingsActivity. Any other SSID opens
		// SmallCoderSettingActivity.
		if (wifiManagerUtils.getCurrentSSID().contains("-Module-")) {
			i = new Intent(this, BigCoderSettingsActivity.class);
		} else {
			i = new Intent(this, SmallCoderSettingActivity.class);
		}
		startActivity(i);
	}
}
