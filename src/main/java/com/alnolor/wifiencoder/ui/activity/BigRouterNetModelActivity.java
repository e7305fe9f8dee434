/*
 * Screen that reads and changes the router's work mode. On start it fetches the router page,
 * parses the current basemode and shows its label. The user then picks a mode from a list dialog,
 * picks a network in BigRouterSearchActivity and types a password, all held in fields. On
 * confirming, a background call writes them through RouterUtils and reboots the router, and the
 * screen finishes with result 255. Network work runs on the io scheduler and every view update on
 * the main thread.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.constant.RouterConstant;
import com.alnolor.wifiencoder.http.HttpClient;
import com.alnolor.wifiencoder.ui.widgets.ListItemDialog;
import com.alnolor.wifiencoder.utils.RouterUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

/**
 * 大路由工作模式：读取 st_workmode.asp 的 basemode，选择模式和要连接的WiFi，设置后重启路由器
 */

public class BigRouterNetModelActivity extends EncoderBaseActivity {

    /**
     * Request code for BigRouterSearchActivity, which answers with result code 1.
     */
    private static final int ROUTER_SEARCH = 1;

    /**
     * Bound by BigRouterNetModelActivity_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.text_work_mode) TextView mWorkModeText;

    @BindView(R.id.text_wifi_ssid) TextView mWifiSsidText;

    @BindView(R.id.edit_password) EditText mPasswordEditText;

    /**
     * One dialog is reused; clickWorkMode replaces its listener and items on each open.
     */
    private ListItemDialog listItemDialog;

    /**
     * The mode labels, where a label's index is the mode number; onNext and clickWorkMode both
     * index into it, so it must be loaded before either runs.
     */
    private String[] workTypeZh;

    /**
     * The index into workTypeZh sent as basemode; -1 until the router page is read.
     */
    private int baseMode = -1;

    // The network picked in BigRouterSearchActivity; empty until one is picked.
    private String ssid = "";
    private String bssid = "";
    private String channel = "";
    private String authMode = "";
    private String wpaEncrypType = "";

    @Override
    public void initCreate() {
        // Built here, so it exists before clickWorkMode can be tapped.
        listItemDialog = new ListItemDialog(this, R.style.DefaultDialogTheme);
        workTypeZh = getResources().getStringArray(R.array.workTypeZh);
    }

    @Override
    public void actionCreate() {
        // Starts the router read as soon as the screen is created; the progress dialog covers the
        // wait.
        getRouterWorkMode();
    }

    @Override
    public void actionIntent(Intent data) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_big_router_net_model;
    }

    @Override
    public String getTitleBarTitle() {
        return getString(R.string.wifi_settings_tag_net_set);
    }

    @Override
    public void actionDestroy() {

    }

    /**
     * 读取路由器当前的工作模式：页面中的 var basemode="N";
     */
    private void getRouterWorkMode() {
        // The page is fetched with the auth client, so the router's 401 is answered with
        // credentials once.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                String page = HttpClient.httpGetMethodByAuthenticator(RouterConstant.getRouterGetModel(), null);
                // Throws when the line is missing or not a number, which reaches onError.
                String temp = page.replace(" = ", "=");
                // Example: a page holding var basemode = "2"; becomes var basemode="2"; and keeps
                // what follows the marker, "2";, then is cut at the first ';' and stripped of
                // quotes, leaving 2. Only a single space on each side of '=' is normalised.
                temp = temp.substring(temp.indexOf("var basemode=") + "var basemode=".length());
                temp = temp.substring(0, temp.indexOf(";")).replace("\"", "").trim();
                e.onNext(Integer.valueOf(temp));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Runs on the subscribing main thread before the request starts.
                progressDialogShow(getString(R.string.searching));
            }

            @Override
            public void onNext(Integer value) {
                // A value outside the label range is ignored, so baseMode stays -1 and the label
                // is unchanged; with three labels, 3 or 5 would be dropped.
                if (value > -1 && value < workTypeZh.length) {
                    baseMode = value;
                    mWorkModeText.setText(workTypeZh[value]);
                }
            }

            // Every failure shows the same timeout toast, parse errors and HTTP errors included.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                progressDialogDismiss();
                showToast(getString(R.string.login_outtime));
            }

            @Override
            public void onComplete() {
                progressDialogDismiss();
            }
        });
    }

    /**
     * 点击选择工作模式
     */
    @OnClick(R.id.item_work_mode)
    public void clickWorkMode() {
        // position equals the mode number because the items added below are workTypeZh in its own
        // order.
        listItemDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                baseMode = position;
                mWorkModeText.setText(workTypeZh[position]);
                listItemDialog.dismiss();
            }
        });
        // addAll clears the list first, so reopening the dialog does not add the labels twice.
        listItemDialog.addAll(Arrays.asList(workTypeZh));
        listItemDialog.show();
    }

    /**
     * 点击选择路由器要连接的WiFi
     */
    @OnClick(R.id.item_wifi)
    public void clickWifi() {
        Intent intent = new Intent(this, BigRouterSearchActivity.class);
        startActivityForResult(intent, ROUTER_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, another result code or missing data keeps the previous choice of
        // network.
        if (requestCode == ROUTER_SEARCH && resultCode == 1 && data != null) {
            // Missing extras become "", so the values later sent to RouterUtils are never null.
            ssid = emptyIfNull(data.getStringExtra("ssid"));
            bssid = emptyIfNull(data.getStringExtra("bssid"));
            channel = emptyIfNull(data.getStringExtra("channel"));
            authMode = emptyIfNull(data.getStringExtra("authMode"));
            wpaEncrypType = emptyIfNull(data.getStringExtra("wpaEncrypType"));
            mWifiSsidText.setText(ssid);
        }
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * 点击设置，确认后写入工作模式并重启路由器
     */
    @OnClick(R.id.set_btn)
    public void clickSet() {
        // The first listener starts the write and reboot; the second does nothing, and the dialog
        // simply closes.
        alertDialogShow(getString(R.string.setting), getString(R.string.wifi_settings_prompt_reboot, getString(R.string.app_name)), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setRouterWorkMode();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    private void setRouterWorkMode() {
        // Both values are read on the main thread before the background work starts; if neither
        // the page read nor the picker set it, mode is "-1".
        final String mode = "" + baseMode;
        final String password = mPasswordEditText.getText().toString().trim();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The reboot is requested only after the write succeeds; an exception thrown here,
                // by rebootRouter included, is routed by Observable.create to onError.
                if (!RouterUtils.setRouterWorkMode(mode, ssid, bssid, channel, authMode, wpaEncrypType, password)) {
                    e.onError(new Exception("set work mode failed"));
                    return;
                }
                RouterUtils.rebootRouter();
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDialogShow(getString(R.string.in_setting));
            }

            // Never called: the source only completes or errors.
            @Override
            public void onNext(String value) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                progressDialogDismiss();
                showToast(getString(R.string.toast_fail_edit));
            }

            @Override
            public void onComplete() {
                progressDialogDismiss();
                showToast(getString(R.string.set_success));
                // Result code 255 closes the settings screen too, as the router is rebooting.
                setResult(255);
                finish();
            }
        });
    }
}
