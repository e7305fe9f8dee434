/*
 * Fetches the router's network status page and displays it. getEncoderNetStatus requests the page
 * on an IO thread and reads it line by line. Each recognised "var name=value;" line goes into an
 * EncoderNetStatusBean. That single bean is then rendered on the main thread. The request runs
 * from actionCreate and on every pull-to-refresh, and the swipe layout's spinner is raised at
 * subscription and lowered on completion or error. Numeric codes from the page index the label
 * arrays loaded in initCreate, and the 3G/4G rows are filled only when the connection type code is
 * 5.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.EncoderNetStatusBean;
import com.alnolor.wifiencoder.constant.RouterConstant;
import com.alnolor.wifiencoder.http.HttpClient;
import com.alnolor.wifiencoder.utils.EncoderUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public class BigRouterNetStatusActivity extends EncoderBaseActivity {

    /**
     * Its spinner marks a request in flight. onSubscribe turns it on, and onComplete and onError
     * turn it off; a pull gesture also starts a new request.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.text_work_type)
    TextView mWorkTypeText;
    @BindView(R.id.text_connection_type)
    TextView mConnectionTypeText;
    @BindView(R.id.text_ip_address)
    TextView mIpAddressText;
    @BindView(R.id.text_subnet_mask)
    TextView mSubnetMaskText;
    @BindView(R.id.text_gateway_address)
    TextView mGatewayAddressText;
    @BindView(R.id.text_domain_address1)
    TextView mDomainAddress1Text;
    @BindView(R.id.text_domain_address2)
    TextView mDomainAddress2Text;
    @BindView(R.id.text_remaining_time)
    TextView mRemainingTimeText;
    @BindView(R.id.text_mac_address)
    TextView mMacAddressText;
    @BindView(R.id.text_keep_time)
    TextView mKeepTimeText;
    /**
     * This and the other 3G/4G item layouts below are made visible only while rendering a status
     * whose connection type is 5; this class never hides them again.
     */
    @BindView(R.id.item_3g_4g_select_mode)
    LinearLayout mSelectModeLayout;
    @BindView(R.id.text_3g_4g_select_mode)
    TextView mSelectModeText;
    @BindView(R.id.item_3g_4g_select_facilitator)
    LinearLayout mSelectFacilitatorLayout;
    @BindView(R.id.text_3g_4g_select_facilitator)
    TextView mSelectFacilitatorText;
    /**
     * The signal row is made visible only when the reported signal value maps to a displayable
     * string.
     */
    @BindView(R.id.item_signal_intensity)
    LinearLayout mSignalIntensityLayout;
    @BindView(R.id.text_signal_intensity)
    TextView mSignalIntensityText;
    @BindView(R.id.item_sim_status_name)
    LinearLayout mSimStatusNameLayout;
    @BindView(R.id.text_sim_status_name)
    TextView mSimStatusName;
    @BindView(R.id.item_cur_3g_service_name)
    LinearLayout mCur3gServiceNameLayout;
    @BindView(R.id.text_cur_3g_service_name)
    TextView mCur3gServiceName;
    @BindView(R.id.item_cur_3g_type)
    LinearLayout mCur3gTypeLayout;
    @BindView(R.id.text_cur_3g_type)
    TextView mCur3gType;

    private String[] workTypeEn = {
            "share.stmode_3grouter",
            "share.stmode_router",
            "share.stmode_AP",
            "share.stmode_wifi_client",
            "share.stmode_ap_client",
            "share.stmode_wifi_repeater",
            "share.stmode_smarter"
    };

    /**
     * Indexed directly by the page's basemode value, for example 1 selects the second entry;
     * initCreate replaces it with R.array.workTypeZh.
     */
    private String[] workTypeZh = {
            "3G/4G 无线路由模式",
            "标准无线路由模式",
            "无线AP+无线客户端桥模式",
            "无线客户端模式",
            "无线AP+客户端模式",
            "无线中继模式",
            "智能路由模式"
    };

    private String[] conTypeEn = {
            "share.statusstaticip",
            "share.statusdynamicip",
            "share.statustransparentbridging",
            "share.statuspppoe",
            "share.statusindexwl3g",
            "share.statuswifistaticip",
            "share.statuswifidynamicip",
            "share.statusapclientstaticip",
            "share.statusapclientdynamicip",
            "share.statuswifipppoeip",
            "share.statusapclientpppoeip"
    };

    /**
     * Indexed by the wan_proto value minus one, so code 1 selects entry 0; initCreate replaces it
     * with R.array.conTypeZh.
     */
    private String[] conTypeZh = {
            "以太网--静态 IP",
            "以太网--动态 IP",
            "以太网--透明桥接",
            "以太网--PPPoE",
            "3G/4G 无线拨号",
            "Wifi--静态 IP",
            "Wifi--动态 IP",
            "APClient--静态 IP",
            "APClient--动态 IP",
            "Wifi--PPPoE",
            "APClient--PPPoE"
    };

    private String[] conStatEn = {
            "share.statusdisconnected",
            "share.statusconnectionsuccessful",
            "share.statusconnecting",
            "share.statusdisconnected",
            "share.statusnotauthenticated",
            "share.statusauthenticated",
            "share.statusauthenticating"
    };

    /**
     * Indexed by the cableDSL value and appended in brackets to the connection type for codes 1,
     * 4, 5 and 10; replaced in initCreate.
     */
    private String[] conStatZh = {
            "未连接",
            "连接成功",
            "连接中...",
            "未连接",
            "未验证",
            "s已验证",
            "验证中..."
    };

    private String[] simStatEn = {
            "share.simstatusvalid",
            "share.simstatusnotexist"
    };

    /**
     * Indexed by the sim value; entry 1 is the one rendered in red. Replaced in initCreate.
     */
    private String[] simStatZh = {
            "有效",
            "不存在"
    };

    private String[] cur3gStatEn = {
            "share.cur3gservice0",
            "share.cur3gservice1",
            "share.cur3gservice2",
            "share.cur3gservice4"
    };

    /**
     * Indexed by the service value, with 4 redirected to entry 3; replaced in initCreate.
     */
    private String[] cur3gStatZh = {
            "无服务",
            "有限制服务",
            "服务有效",
            "省电和深睡状态"
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_big_router_net_status;
    }

    @Override
    public String getTitleBarTitle() {
        return getString(R.string.wifi_settings_tag_net_status_set);
    }

    @Override
    public void initCreate() {
        // The displayed labels come from these resource arrays, not the inline initialisers. Array
        // lengths therefore follow the resources and bound the index checks in onNext.
        workTypeZh = getResources().getStringArray(R.array.workTypeZh);
        conTypeZh = getResources().getStringArray(R.array.conTypeZh);
        conStatZh = getResources().getStringArray(R.array.conStatZh);
        simStatZh = getResources().getStringArray(R.array.simStatZh);
        cur3gStatZh = getResources().getStringArray(R.array.cur3gStatZh);

        // Each pull gesture issues a fresh request; the spinner is already showing, so onSubscribe
        // leaves it as is.
        this.mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEncoderNetStatus();
            }
        });
    }

    @Override
    public void actionCreate() {
        getEncoderNetStatus();
    }

    @Override
    public void actionIntent(Intent intent) {

    }

    @Override
    public void actionDestroy() {

    }

    public String getHtmlLineValue(String s) {
        Log.e("daydaytoplogs", "line:" + s);
        String result = "";
        if (!TextUtils.isEmpty(s)) {
            int index = s.indexOf("=");
            String temp = s.substring(index + 1);
            result = temp.replace(";", "")
                    .replace("\"", "")
                    .trim();
        }
        return result;
    }

    private void getEncoderNetStatus() {
        Observable.create(new ObservableOnSubscribe<EncoderNetStatusBean>() {
            @Override
            public void subscribe(ObservableEmitter<EncoderNetStatusBean> emitter) throws Exception {
                // Runs on the Schedulers.io thread chosen below. An exception thrown here or while
                // reading reaches onError instead of emitting a bean.
                String returnData = HttpClient.httpGetMethodByAuthenticator(RouterConstant.getRouterNetStatus(), null);
                BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(returnData.getBytes())));
                String line;
                EncoderNetStatusBean encoderNetStatusBean = new EncoderNetStatusBean();
                // Lines matching no known key are ignored; a later line with the same key
                // overwrites the earlier value in the bean.
                while ((line = br.readLine()) != null) {
                    // Collapsing " = " to "=" lets both var x = "v"; and var x="v"; match the keys
                    // below.
                    if (line.contains(" = ")) {
                        line = line.replace(" = ", "=").trim();
                    }
                    // Order matters because matching uses contains and the first hit wins. The sim
                    // key also requires a trailing semicolon. The service key, tested before
                    // wantype, takes any line containing service=.
                    if (line.contains("var basemode=")) {
                        encoderNetStatusBean.setBaseMode(getHtmlLineValue(line));
                    } else if (line.contains("var auto_3g=")) {
                        encoderNetStatusBean.setAuto3g(getHtmlLineValue(line));
                    } else if (line.contains("var autotype_3g=")) {
                        encoderNetStatusBean.setAutoType3g(getHtmlLineValue(line));
                    } else if (line.contains("var signalstrength=")) {
                        encoderNetStatusBean.setSignalIntensity(getHtmlLineValue(line));
                    } else if (line.contains("sim=") && line.endsWith(";")) {
                        encoderNetStatusBean.setSim(getHtmlLineValue(line));
                    } else if (line.contains("service=")) {
                        encoderNetStatusBean.setService(getHtmlLineValue(line));
                    } else if (line.contains("var wantype=")) {
                        encoderNetStatusBean.setWantype(getHtmlLineValue(line));
                    } else if (line.contains("var wan_proto=")) {
                        encoderNetStatusBean.setConnectionType(getHtmlLineValue(line));
                    } else if (line.contains("var cableDSL=")) {
                        encoderNetStatusBean.setCableDSL(getHtmlLineValue(line));
                    } else if (line.contains("var wanIP=")) {
                        encoderNetStatusBean.setIpAddress(getHtmlLineValue(line));
                    } else if (line.contains("var subMask=")) {
                        encoderNetStatusBean.setSubnetMask(getHtmlLineValue(line));
                    } else if (line.contains("var gateWay=")) {
                        encoderNetStatusBean.setGatewayAddress(getHtmlLineValue(line));
                    } else if (line.contains("var dns1=")) {
                        encoderNetStatusBean.setDomainAddress1(getHtmlLineValue(line));
                    } else if (line.contains("var dns2=")) {
                        encoderNetStatusBean.setDomainAddress2(getHtmlLineValue(line));
                    } else if (line.contains("var rmtime=")) {
                        encoderNetStatusBean.setRemainingTime(getHtmlLineValue(line));
                    } else if (line.contains("var wan_mac=")) {
                        encoderNetStatusBean.setMacAddress(getHtmlLineValue(line));
                    } else if (line.contains("var keep_time=")) {
                        encoderNetStatusBean.setKeepTime(getHtmlLineValue(line));
                    }
                }
                // Exactly one bean is emitted per request, then completion, which triggers
                // onComplete to stop the spinner.
                emitter.onNext(encoderNetStatusBean);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EncoderNetStatusBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A pull gesture has already shown the spinner; this only covers the initial load
                // started from actionCreate.
                if (!mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNext(EncoderNetStatusBean encoderNetStatusBean) {
                Log.e("daydaytoplogs", "EncoderNetStatusBean:" + encoderNetStatusBean);
                // A refresh starts from the default colour, so a row shown red before is red only
                // while it still reports a fault.
                mConnectionTypeText.setTextColor(mIpAddressText.getTextColors());
                mSimStatusName.setTextColor(mIpAddressText.getTextColors());
                mCur3gServiceName.setTextColor(mIpAddressText.getTextColors());
                mCur3gType.setTextColor(mIpAddressText.getTextColors());
                // 连接工作模式
                int conTypeIndex = -1;
                try {
                    // A non-numeric or missing basemode throws and is caught, leaving the work
                    // mode row with whatever it showed before.
                    int basemode_index = Integer.valueOf(encoderNetStatusBean.getBaseMode());
                    if (basemode_index > -1 && basemode_index < workTypeZh.length) {
                        mWorkTypeText.setText(workTypeZh[basemode_index]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 连接类型
                try {
                    // cableDSL is parsed before wan_proto. If it fails, conTypeIndex stays -1, the
                    // connection type row keeps its old text, and the 3G/4G block below is
                    // skipped.
                    int sub_dsl_index = Integer.valueOf(encoderNetStatusBean.getCableDSL());
                    conTypeIndex = Integer.valueOf(encoderNetStatusBean.getConnectionType());
                    if (conTypeIndex > -1 && (conTypeIndex - 1) < conTypeZh.length) {
                        // For codes 1, 4, 5 and 10 the link status is appended. For example,
                        // wan_proto 5 with cableDSL 1 shows conTypeZh[4] followed by conStatZh[1]
                        // in brackets.
                        if (conTypeIndex == 4 || conTypeIndex == 5 || conTypeIndex == 10 || conTypeIndex == 1) {
                            mConnectionTypeText.setText(conTypeZh[conTypeIndex - 1] + "(" + conStatZh[sub_dsl_index] + ")");
                        } else {
                            mConnectionTypeText.setText(conTypeZh[conTypeIndex - 1]);
                        }
                        // A disconnected status (cableDSL 0) is shown in red only for codes 4 and
                        // 5; for other codes the default colour set above stays.
                        if (sub_dsl_index == 0 && (conTypeIndex == 4 || conTypeIndex == 5)) {
                            mConnectionTypeText.setTextColor(Color.RED);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 3G模式下
                if (conTypeIndex == 5 && !TextUtils.isEmpty(encoderNetStatusBean.getAuto3g())) {
                    String signalStrengthStr = null;

                    mSelectModeLayout.setVisibility(View.VISIBLE);
                    mSelectFacilitatorLayout.setVisibility(View.VISIBLE);
                    mSimStatusNameLayout.setVisibility(View.VISIBLE);
                    mCur3gServiceNameLayout.setVisibility(View.VISIBLE);
                    mCur3gTypeLayout.setVisibility(View.VISIBLE);

                    // Mode, carrier, SIM, service and network type are filled only when auto_3g is
                    // "1"; for other values those rows become visible but keep their previous
                    // text.
                    if (encoderNetStatusBean.getAuto3g().equals("1")) {
                        String isptype;
                        // The carrier label is chosen from the one-letter code E, W or T; any
                        // other code shows the still-identifying text.
                        if (encoderNetStatusBean.getAutoType3g().equals("E")) {
                            isptype = "中国电信";
                        } else if (encoderNetStatusBean.getAutoType3g().equals("W")) {
                            isptype = "中国联通";
                        } else if (encoderNetStatusBean.getAutoType3g().equals("T")) {
                            isptype = "中国移动";
                        } else {
                            isptype = "正在识别中...";
                        }
                        mSelectModeText.setText("自动选择");
                        mSelectFacilitatorText.setText(isptype);

                        // An empty sim value shows the unknown text in red; otherwise the value
                        // indexes simStatZh, and index 1 is drawn in red.
                        if (!TextUtils.isEmpty(encoderNetStatusBean.getSim())) {
                            int sim_index = EncoderUtils.getIntByString(encoderNetStatusBean.getSim());
                            mSimStatusName.setText(simStatZh[sim_index]);
                            if (sim_index == 1) {
                                mSimStatusName.setTextColor(Color.RED);
                            }
                        } else {
                            mSimStatusName.setText("未知或不可测");
                            mSimStatusName.setTextColor(Color.RED);
                        }

                        if (!TextUtils.isEmpty(encoderNetStatusBean.getService())) {
                            // The service value indexes cur3gStatZh, whose last entry is for the
                            // value 4. Only 2 (service valid) keeps the default colour; every other
                            // value is shown in red.
                            int ser_index = EncoderUtils.getIntByString(encoderNetStatusBean.getService());
                            mCur3gServiceName.setText(cur3gStatZh[ser_index == 4 ? 3 : ser_index]);
                            if (ser_index != 2) {
                                mCur3gServiceName.setTextColor(Color.RED);
                            }
                        } else {
                            mCur3gServiceName.setText("未知或不可测");
                            mCur3gServiceName.setTextColor(Color.RED);
                        }

                        // wantype is shown as received, with no lookup; only an empty value falls
                        // back to the red unknown text.
                        if (!TextUtils.isEmpty(encoderNetStatusBean.getWantype())) {
                            mCur3gType.setText(encoderNetStatusBean.getWantype());
                        } else {
                            mCur3gType.setText("未知或不可测");
                            mCur3gType.setTextColor(Color.RED);
                        }
                    }

                    try {
                        // 99 means unknown. Values 0 to 31 are scaled to a percentage, so 15 gives
                        // 15/31*100 = 48.4, truncated to 48%. Values 32 to 100 are shown as they
                        // are, so 100 shows 100%. Values 101 to 198 have 100 subtracted, so 160
                        // gives 60%.
                        int signalStrengthInt = Integer.valueOf(encoderNetStatusBean.getSignalIntensity());
                        if (signalStrengthInt == 99) {
                            signalStrengthStr = "未知或不可测";
                        } else if (signalStrengthInt >= 0 && signalStrengthInt <= 31) {
                            signalStrengthInt = (int) (signalStrengthInt / 31.0 * 100);
                            if (signalStrengthInt > 100) {
                                signalStrengthInt = 100;
                            }
                            signalStrengthStr = signalStrengthInt + "%";
                        } else if (signalStrengthInt > 31 && signalStrengthInt <= 100) {
                            signalStrengthStr = signalStrengthInt + "%";
                        } else if (signalStrengthInt >= 100 && signalStrengthInt < 199) {
                            signalStrengthInt = signalStrengthInt - 100;
                            if (signalStrengthInt > 100) {
                                signalStrengthInt = 100;
                            }
                            signalStrengthStr = signalStrengthInt + "%";
                        }

                        // Values outside every range leave signalStrengthStr null, so the signal
                        // row keeps its previous text and visibility.
                        if (!TextUtils.isEmpty(signalStrengthStr)) {
                            mSignalIntensityText.setText(signalStrengthStr);
                            mSignalIntensityLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // IP地址
                mIpAddressText.setText(encoderNetStatusBean.getIpAddress());

                // 子网掩码
                mSubnetMaskText.setText(encoderNetStatusBean.getSubnetMask());

                // 网关地址
                mGatewayAddressText.setText(encoderNetStatusBean.getGatewayAddress());

                // 域名服务器1
                mDomainAddress1Text.setText(encoderNetStatusBean.getDomainAddress1());

                // 域名服务器2
                mDomainAddress2Text.setText(encoderNetStatusBean.getDomainAddress2());

                // 剩余时间
                mRemainingTimeText.setText(encoderNetStatusBean.getRemainingTime());

                // mac地址
                mMacAddressText.setText(encoderNetStatusBean.getMacAddress());

                // 保持时间
                mKeepTimeText.setText(encoderNetStatusBean.getKeepTime());

                Log.e("daydaytoplogs", encoderNetStatusBean.toString());
            }

            @Override
            public void onError(Throwable e) {
                // The failure toast appears only while the spinner is showing, so it is shown once
                // per failed request.
                Log.e("daydaytoplogs", e.toString());
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                    showToast("刷新失败，请检查网络连接是否正确！");
                }
            }

            @Override
            public void onComplete() {
                // Stops the spinner after a successful render; onNext has already run by this
                // point.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
