/*
 * Shows and edits the encoder's network settings. A background parse fills the shared XmlNetBean,
 * and the screen is then drawn in one of two modes based on its net type: type 5 as access point,
 * any other type as station. The type dialog changes the bean's type and redraws at once, so the
 * later save branches on that choice. Saving runs after a confirm dialog: it copies the current
 * mode's form fields into the same bean on an IO thread and hands the bean to the matching
 * EncoderUtils setter. Until a parse succeeds the bean is null, and the type and set clicks stop
 * with a toast.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.XmlNetBean;
import com.alnolor.wifiencoder.enums.EncoderNetEnum;
import com.alnolor.wifiencoder.ui.widgets.ListItemDialog;
import com.alnolor.wifiencoder.utils.EncoderUtils;
import com.alnolor.wifiencoder.utils.XmlParserUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SmallCoderNetModelActivity extends EncoderBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.text_type)
    TextView mTypeTextView;
    @BindView(R.id.edit_ssid)
    EditText mSsidEditText;
    @BindView(R.id.edit_password)
    EditText mPasswordEditText;
    @BindView(R.id.check_password)
    CheckBox mPasswordCheckBox;
    @BindView(R.id.wan_layout)
    View mWanLayout;
    @BindView(R.id.wlan_layout)
    View mWlanLayout;
    @BindView(R.id.tag_ssid)
    TextView mSSidTagTextView;
    @BindView(R.id.tag_password)
    TextView mPwdTagTextView;
    @BindView(R.id.search_ssid_img)
    View mSearchImage;
    @BindView(R.id.imgcheck_dhcp)
    CheckBox mDchpCheckBox;
    @BindView(R.id.edit_ip)
    EditText mIpEditText;

    @BindView(R.id.edit_mask)
    EditText mMaskEditText;
    @BindView(R.id.edit_gw)
    EditText mGatwayEditText;
    @BindView(R.id.edit_dns0)
    EditText mDns0EditText;
    @BindView(R.id.edit_dns1)
    EditText mDns1EditText;
    @BindView(R.id.layout_dhcp)
    LinearLayout mDhcpLayout;
    @BindView(R.id.layout_dns1)
    LinearLayout mDns1Layout;
    @BindView(R.id.tag_sta_notice)
    TextView mStaNotice;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * One dialog instance serves both the type list and the scanned SSID list; each click handler
     * installs its own item listener before showing it, so whichever handler opened it last
     * decides what a tap does.
     */
    private ListItemDialog listItemDialog;

    /**
     * Written on an IO thread by actionCreate and read on the main thread after onComplete; each
     * parse replaces it, so a refresh drops a type picked in the dialog but not yet saved.
     */
    private XmlNetBean xmlNetBean;

    @Override
    public void initCreate() {
        listItemDialog = new ListItemDialog(this, R.style.DefaultDialogTheme);
        // The activity itself handles the show-password box; see onCheckedChanged.
        mPasswordCheckBox.setOnCheckedChangeListener(this);
        // Pulling down the refresh layout reruns the whole parse and redraw.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                actionCreate();
            }
        });
    }

    @Override
    public void actionCreate() {
        // The source emits no values and only completes; the parsed result travels through the
        // xmlNetBean field rather than through onNext.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                xmlNetBean = XmlParserUtils.parserEncoderNet();
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The spinner is stopped on failure too, otherwise it would keep spinning
                        // after a failed pull-to-refresh.
                        mRefreshLayout.setRefreshing(false);
                        showToast(getString(R.string.refresh_fail));
                    }

                    @Override
                    public void onComplete() {
                        // The first load is not started by a swipe, so the spinner may not be
                        // showing here.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        // A failed parse leaves xmlNetBean null. The fields then keep their layout
                        // defaults, and the type and set buttons only say that nothing is loaded.
                        if (xmlNetBean != null) {
                            // The int type is turned into a string key for the enum lookup, e.g.
                            // type 2 becomes "2".
                            mTypeTextView.setText(getString(EncoderNetEnum.getEnumByString("" + xmlNetBean.getNetType()).getResId()));

                            if (xmlNetBean.getNetType() == 5) {
                                updateUiApModel();
                            } else {
                                updateUiStaModel();
                            }


                        }
                    }
                });
    }

    private void updateUiApModel() {
        mStaNotice.setVisibility(View.GONE);
        mWlanLayout.setVisibility(View.VISIBLE);
        mDhcpLayout.setVisibility(View.VISIBLE);
        mDns1Layout.setVisibility(View.VISIBLE);

        mSSidTagTextView.setText(R.string.wifi_settings_net_tag_ssid);
        mPwdTagTextView.setText(R.string.wifi_settings_net_tag_password);

        // Access-point mode has no SSID scan; INVISIBLE keeps the icon's space so the row layout
        // does not shift.
        mSearchImage.setVisibility(View.INVISIBLE);

        mSsidEditText.setText(xmlNetBean.getWifiApEssid());
        mPasswordEditText.setText(xmlNetBean.getWifiApPsk());

        // DHCP "1" means the addresses come from DHCP, so the static fields are locked; they are
        // still filled below with the parsed values.
        if (xmlNetBean.getDhcp().equals("1")) {
            mDchpCheckBox.setChecked(true);

            mIpEditText.setEnabled(false);
            mMaskEditText.setEnabled(false);
            mGatwayEditText.setEnabled(false);
            mDns0EditText.setEnabled(false);
            mDns1EditText.setEnabled(false);

        } else {
            mDchpCheckBox.setChecked(false);

            mIpEditText.setEnabled(true);
            mMaskEditText.setEnabled(true);
            mGatwayEditText.setEnabled(true);
            mDns0EditText.setEnabled(true);
            mDns1EditText.setEnabled(true);
        }

        mIpEditText.setText(xmlNetBean.getIp());
        mMaskEditText.setText(xmlNetBean.getMask());
        mGatwayEditText.setText(xmlNetBean.getGateway());
        mDns0EditText.setText(xmlNetBean.getDns0());
        mDns1EditText.setText(xmlNetBean.getDns1());
    }

    private void updateUiStaModel() {

        // Station mode hides the DHCP and DNS1 rows and leaves only DNS0 editable among the
        // address fields, matching the save path, which reads only DNS0 besides SSID and password.
        mStaNotice.setVisibility(View.VISIBLE);
        mWlanLayout.setVisibility(View.VISIBLE);

        mSSidTagTextView.setText(R.string.wifi_settings_net_tag_sta_ssid);
        mPwdTagTextView.setText(R.string.wifi_settings_net_tag_sta_password);

        mSearchImage.setVisibility(View.VISIBLE);

        mSsidEditText.setText(xmlNetBean.getWifiEssid());
        mPasswordEditText.setText(xmlNetBean.getWifiPsk());

        mDhcpLayout.setVisibility(View.GONE);
        mDns1Layout.setVisibility(View.GONE);

        mIpEditText.setEnabled(false);
        mMaskEditText.setEnabled(false);
        mGatwayEditText.setEnabled(false);
        mDns0EditText.setEnabled(true);

        // Station values come from the wifi-prefixed getters and access-point values from the
        // plain ones, so the bean keeps the two groups apart.
        mIpEditText.setText(xmlNetBean.getWifiIp());
        mMaskEditText.setText(xmlNetBean.getWifiNetmask());
        mGatwayEditText.setText(xmlNetBean.getWifiGateway());
        mDns0EditText.setText(xmlNetBean.getWifiGateway());


    }

    @Override
    public void actionIntent(Intent intent) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_small_coder_net_model;
    }

    @Override
    public String getTitleBarTitle() {
        //网络设置
        return getString(R.string.wifi_settings_tag_net_set);
    }

    @Override
    public void actionDestroy() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text and unchecked masks it; only the input type
        // changes and the typed text is kept.
        if (isChecked) {
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * The type chosen in the dialog decides which group of fields is written. Type 5 writes the
     * access-point fields. Every other type, drawn as station mode, writes the station fields and
     * forces station DHCP to "1".
     */
    private void setNetModelAndReboot() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                boolean isSet;

                // Branches on the type as last set, which may be the dialog's choice rather than
                // the parsed one.
                if (xmlNetBean.getNetType() != 5) {
                    xmlNetBean.setWifiEssid(mSsidEditText.getText().toString().trim());
                    xmlNetBean.setWifiPsk(mPasswordEditText.getText().toString().trim());

                    //wifi sta的dhcp 为1
                    xmlNetBean.setWifiDhcp("1");

                    //dns默认和路由器一样
                    xmlNetBean.setDns0(mDns0EditText.getText().toString());


                    isSet = EncoderUtils.encoderSetNetSta(xmlNetBean);

                } else {
                    xmlNetBean.setWifiApEssid(mSsidEditText.getText().toString().trim());
                    xmlNetBean.setWifiApPsk(mPasswordEditText.getText().toString().trim());
                    xmlNetBean.setDhcp(mDchpCheckBox.isChecked() ? "1" : "0");

                    // With DHCP on, the static fields are not copied and the bean keeps the values
                    // it was parsed with.
                    if (xmlNetBean.getDhcp().equals("0")) {
                        xmlNetBean.setIp(mIpEditText.getText().toString());
                        xmlNetBean.setMask(mMaskEditText.getText().toString());
                        xmlNetBean.setGateway(mGatwayEditText.getText().toString());
                        xmlNetBean.setDns0(mDns0EditText.getText().toString());
                        xmlNetBean.setDns1(mDns1EditText.getText().toString());
                    }

                    isSet = EncoderUtils.encoderSetNetAp(xmlNetBean);
                }

                // A false result is turned into an error so onError shows the failure toast; an
                // exception thrown by either setter inside subscribe reaches onError the same way
                // through Observable.create.
                if (!isSet) {
                    e.onError(new Exception("set failed"));
                    return;
                }

                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(getString(R.string.toast_fail_edit));
                    }

                    @Override
                    public void onComplete() {
                        showToast(getResources().getString(R.string.reboot_success));
                        // Hands result code 255 back to the caller, then closes the screen.
                        setResult(255);
                        finish();
                    }
                });
    }

    @OnClick(R.id.item_type)
    public void textTypeClick() {
        if (xmlNetBean == null) {
            showToast(R.string.param_error);
            return;
        }
        final List<String> encoderNetEnums = new ArrayList<>();

        // The order matters: onItemClick maps index 0 to type 2 and index 1 to type 5.
        encoderNetEnums.add(getString(EncoderNetEnum.WIFI_STA.getResId()));
        encoderNetEnums.add(getString(EncoderNetEnum.G4G_AP.getResId()));

        listItemDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    // Only the bean and the screen change here; nothing reaches the encoder until
                    // the set button is confirmed.
                    xmlNetBean.setNetType(2);
                    updateUiStaModel();
                } else {
                    xmlNetBean.setNetType(5);
                    updateUiApModel();
                }

                mTypeTextView.setText(encoderNetEnums.get(position));

                listItemDialog.dismiss();
            }
        });
        listItemDialog.addAll(encoderNetEnums);
        listItemDialog.show();
    }

    @OnClick(R.id.search_ssid_img)
    public void searchWifiClick() {

        // The Wi-Fi service is taken from the application context rather than the activity.
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //启动扫描
        wifi.startScan();
        //获取结果
        List<ScanResult> wifiScanList = wifi.getScanResults();

        final List<String> wifiList = new ArrayList<>();

        for (ScanResult result : wifiScanList) {
            // SSIDs are copied in result order as they are, so duplicates and empty names stay in
            // the list.
            wifiList.add(result.SSID);
        }

        listItemDialog.addAll(wifiList);
        listItemDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSsidEditText.setText(wifiList.get(position));
                listItemDialog.dismiss();
            }
        });
        listItemDialog.show();
    }

    @OnClick(R.id.set_btn)
    public void setRebootClick() {
        if (xmlNetBean == null) {
            showToast(R.string.param_error);
            return;
        }
        // Only the positive button starts the save; the negative listener does nothing, so
        // cancelling leaves the bean and the device untouched.
        alertDialogShow(getString(R.string.setting),
                getString(R.string.encoder_net_prompt),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setNetModelAndReboot();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    @OnClick(R.id.imgcheck_dhcp)
    public void dhcpCheckClick() {
        // The click runs after the box has toggled, so isChecked is already the new state;
        // unchecked means static addressing and unlocks all five fields.
        if (mDchpCheckBox.isChecked()) {
            mIpEditText.setEnabled(false);
            mMaskEditText.setEnabled(false);
            mGatwayEditText.setEnabled(false);
            mDns0EditText.setEnabled(false);
            mDns1EditText.setEnabled(false);
        } else {
            mIpEditText.setEnabled(true);
            mMaskEditText.setEnabled(true);
            mGatwayEditText.setEnabled(true);
            mDns0EditText.setEnabled(true);
            mDns1EditText.setEnabled(true);
        }
    }
}
