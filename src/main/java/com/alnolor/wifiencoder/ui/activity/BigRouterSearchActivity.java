/*
 * Fetches the router's wireless scan page over HTTP on an IO thread and extracts the text assigned
 * to the page's wirelessList script variable. It parses that text into RouterScanResult rows and
 * shows them in a list. The adapter is the shared state: onNext replaces its list, and the item
 * click reads the chosen entry back from it by position. Tapping a row returns that network's
 * fields to the caller and closes the screen. The refresh button runs the whole fetch again.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.RouterScanResult;
import com.alnolor.wifiencoder.constant.RouterConstant;
import com.alnolor.wifiencoder.http.HttpClient;
import com.alnolor.wifiencoder.ui.adapter.BigRouterSearchAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BigRouterSearchActivity extends EncoderBaseActivity {
	/**
	 * Created in initCreate, which the base onCreate calls before actionCreate, so it exists
	 * before any scan result arrives.
	 */
	private BigRouterSearchAdapter wifiSearchAdapter;
	@BindView(R.id.listview)
	ListView listView;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_big_router_search;
	}

	@Override
	public String getTitleBarTitle() {
		return getString(R.string.wifi_search_tips);
	}

	@Override
	public void actionIntent(Intent intent) {
	}

	@Override
	public void initCreate() {
		wifiSearchAdapter = new BigRouterSearchAdapter(this);
		listView.setAdapter(wifiSearchAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position indexes the adapter's own list, so that list's order must
				// match the rows on screen.
				RouterScanResult routerScanResult = wifiSearchAdapter
						.getScanResultList().get(position);
				// 数据是使用Intent返回
				Intent intent = new Intent();
				// 把返回数据存入Intent
				intent.putExtra("ssid", routerScanResult.getApCliSsid());
				// The caller reads the results back under these exact extra keys, so renaming one
				// breaks the receiving screen.
				intent.putExtra("authMode", routerScanResult.getApCliAuthMode());
				intent.putExtra("bssid", routerScanResult.getApCliBssid());
				intent.putExtra("channel", routerScanResult.getApCliChannel());
				intent.putExtra("channelExt", routerScanResult.getApCliChannelExt());
				intent.putExtra("signalStrength", routerScanResult.getApCliSignalStrength());
				// The result below is set with code 1, not Activity.RESULT_OK (-1), so a caller
				// must test for 1 to see it.
				intent.putExtra("wpaEncrypType", routerScanResult.getApCliWPAEncrypType());
				// 设置返回数据
				BigRouterSearchActivity.this.setResult(1, intent);
				// 关闭Activity
				BigRouterSearchActivity.this.finish();
			}
		});
	}

	@Override
	public void actionCreate() {
		// 网络请求获取WIFI列表
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> e) throws Exception {
				// Runs on an RxJava IO thread because of subscribeOn, so the blocking HTTP call
				// stays off the main thread.
				String result = HttpClient.httpGetMethodByAuthenticator(RouterConstant.getRouterWifiScan(), null);
				// If the marker is missing, indexOf returns -1 and substring(-1) throws.
				// Observable.create passes that exception to onError, which shows the timeout
				// toast.
				String temp_result = result.substring(result.indexOf("var wirelessList = \""));
				// Example: the page text var wirelessList = "a;b&c"; is first cut just before the
				// closing quote and semicolon, then the prefix is removed, leaving a;b&c.
				String result_list = temp_result.substring(0,temp_result.indexOf("\";")).replace("var wirelessList = \"", "").trim();
				e.onNext(result_list);
				e.onComplete();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

			@Override
			public void onSubscribe(Disposable d) {
				
				// Called on the subscribing thread, which is the main thread both from onCreate
				// and from the refresh click.
				progressDialogShow(getString(R.string.searching));

			}

			@Override
			public void onNext(String value) {
				List<RouterScanResult> scanResultList = new ArrayList<RouterScanResult>();
				// Entries are separated by '&' and fields by ';'. Field 1 is the BSSID, 3 the
				// SSID, 4 the channel extension, 5 the channel with the word "Channel" removed, 6
				// the signal, and 9 the auth mode. An entry with fewer than ten fields, such as the
				// one an empty list splits into, is skipped.
				String[] scanResults = value.split("&");
				for (String s : scanResults) {
					String[] fields = s.split(";");
					if (fields.length < 10) {
						continue;
					}
					RouterScanResult routerScanResult = new RouterScanResult();
					routerScanResult.setApCliBssid(fields[1]);
					routerScanResult.setApCliChannel(fields[5].replace("Channel", "").trim());
					routerScanResult.setApCliChannelExt(fields[4]);
					routerScanResult.setApCliSignalStrength(fields[6]);
					routerScanResult.setApCliSsid(fields[3]);
					// Example: a tenth field of X/Y gives auth mode X and encryption type Y. A
					// field without a slash becomes the auth mode, with an empty encryption type.
					if(fields[9].contains("/")){
						routerScanResult.setApCliAuthMode(fields[9].split("/")[0]);
						routerScanResult.setApCliWPAEncrypType(fields[9].split("/")[1]);
					}else{
						routerScanResult.setApCliAuthMode(fields[9]);
						routerScanResult.setApCliWPAEncrypType("");
					}
					scanResultList.add(routerScanResult);
					Log.e("daydaytoplogs", routerScanResult.toString());				}
				// Replaces the adapter's list instead of appending, so repeated refreshes never
				// stack up duplicate rows.
				wifiSearchAdapter.setScanResultList(scanResultList);

			}

			@Override
			public void onError(Throwable e) {
				// Every error, including a parse failure, dismisses the dialog and shows the same
				// timeout message.
				progressDialogDismiss();
				showToast(getString(R.string.login_outtime));
			}

			@Override
			public void onComplete() {
				// A successful fetch emits once and then completes, so the dialog closes after the
				// list has been filled.
				progressDialogDismiss();
			}
		});
	}

	@Override
	public void actionDestroy() {

	}

	@OnClick(R.id.scan_wifi_refresh)
	public void scanWifiRefresh() {
		// Shows the progress dialog again and replaces the list when the new page arrives.
		actionCreate();
	}
}
