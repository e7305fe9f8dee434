/*
 * Settings screen for the encoder and router pair. On creation and on each pull-to-refresh, it
 * parses the encoder's system and status XML on an I/O thread. It then fills the version, ID,
 * input, stream and live-address text on the main thread while the refresh spinner shows. Four
 * rows open sub-screens for result, so a child returning result code 255 closes this screen too.
 * Reboot and reset each confirm in a dialog, run their device calls in the background and close
 * the screen on success. The player row gets its click handler only after a status has arrived.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.XmlStatusBean;
import com.alnolor.wifiencoder.bean.XmlSystemBean;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.utils.EncoderUtils;
import com.alnolor.wifiencoder.utils.LogcatUtils;
import com.alnolor.wifiencoder.utils.RouterUtils;
import com.alnolor.wifiencoder.utils.WifiManagerUtils;
import com.alnolor.wifiencoder.utils.XmlParserUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 大路由编码器设置界面
 */

public class BigCoderSettingsActivity extends EncoderBaseActivity {

    /**
     * 子界面请求码，子界面以该结果码返回时关闭本界面
     */
    private static final int CODER_SETTING_EXIT = 255;

    /**
     * Its spinner state doubles as the in-progress flag that the fetch callbacks check.
     */
    @BindView(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.upgrade_new) View mUpgradeNew;

    @BindView(R.id.top_view) View mTopView;
    @BindView(R.id.text_name) TextView mNameTextView;
    @BindView(R.id.text_version) TextView mVersionTextView;
    @BindView(R.id.text_version_new) TextView mVersionNewView;
    @BindView(R.id.text_id) TextView mIdTextView;
    @BindView(R.id.text_state_input) TextView mTextStateInput;
    @BindView(R.id.text_state_main) TextView mTextStateMainStream;
    @BindView(R.id.text_state_main_live) TextView mTextStateMainLive;
    @BindView(R.id.text_version_name) TextView text_version_name;

    @BindView(R.id.goPlayerLayout) LinearLayout mGoPlayerLayout;

    private WifiManagerUtils wifiManagerUtils;

    @Override
    public void initCreate() {
        wifiManagerUtils = new WifiManagerUtils(this);
        try {
            String packName = this.getPackageName();
            // Reads this app's own version name; the label keeps its layout text when the name is
            // null or empty, and a lookup failure is only logged.
            String versionName = this.getPackageManager().getPackageInfo(packName, 0).versionName;
            if (!TextUtils.isEmpty(versionName)) {
                text_version_name.setText(getString(R.string.app_version) + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Every pull re-runs the same fetch that actionCreate starts, replacing the displayed
        // values with fresh ones.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEncoderInfoAndStatus();
            }
        });
    }

    @Override
    public void actionCreate() {
        // Initial load; the spinner is turned on by the fetch itself, not here.
        getEncoderInfoAndStatus();
    }

    @Override
    public void actionIntent(Intent data) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_big_coder_settings;
    }

    @Override
    public String getTitleBarTitle() {
        // The app name is formatted into the title string resource.
        return getString(R.string.wifi_settings_title, getString(R.string.app_name));
    }

    @Override
    public void actionDestroy() {

    }

    /**
     * 点击网络状态
     */
    @OnClick(R.id.linearlayout_net_status)
    public void clickNetStatus(){
        Intent intent = new Intent(this,BigRouterNetStatusActivity.class);
        // Opened for result with 255 as the request code; only the result code matters in
        // onActivityResult.
        startActivityForResult(intent,CODER_SETTING_EXIT);
    }

    /**
     * 点击网络模式
     */
    @OnClick(R.id.linearlayout_net_model)
    public void clickNetModel(){
        Intent intent = new Intent(this,BigRouterNetModelActivity.class);
        startActivityForResult(intent,CODER_SETTING_EXIT);
    }

    /**
     * 点击主码流设置
     */
    @OnClick(R.id.linearlayout_encoder_mainstream)
    public void clickMainStream(){
        Intent intent = new Intent(this,EncoderMainStreamActivity.class);
        startActivityForResult(intent,CODER_SETTING_EXIT);
    }

    /**
     * 点击推流设置
     */
    @OnClick(R.id.linearlayout_net_rtmp)
    public void clickRtmp(){
        Intent intent = new Intent(this,EncoderStreamAgtActivity.class);
        startActivityForResult(intent,CODER_SETTING_EXIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode, so any child finishing with 255 closes this screen
        // as well; other codes, including RESULT_OK (-1) and RESULT_CANCELED (0), keep it open.
        if(resultCode == CODER_SETTING_EXIT){
            finish();
        }
    }

    /**
     * 重启编码器
     */
    private void rebootEncoder() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Encoder reboot is sent before the router reboot, and the router is rebooted
                // whether or not the encoder answered.
                boolean encoderRebooted = EncoderUtils.encoderReboot();
                //大路由重启
                if (!RouterUtils.rebootRouter() || !encoderRebooted) {
                    // Either step failing, e.g. the encoder returning true but the router false,
                    // takes the error path and leaves the screen open.
                    e.onError(new Exception("reboot failed"));
                    return;
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Dismisses a dialog this flow never shows.
                progressDialogDismiss();
                // Any failure, including an exception thrown by either call, shows the same
                // edit-failure toast.
                showToast(getString(R.string.toast_fail_edit));
            }

            @Override
            public void onComplete() {
                // Success shows a toast and closes this screen.
                showToast(getResources().getString(R.string.reboot_success));
                finish();
            }
        });
    }

    /**
     * 点击重启编码器
     */
    @OnClick(R.id.reboot_setting)
    public void clickReboot() {
        // The confirmation text has the app name formatted in.
        alertDialogShow(getString(R.string.setting), getString(R.string.wifi_settings_prompt_reboot, getString(R.string.app_name)), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the first listener starts the reboot; the second has an empty body.
                rebootEncoder();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * 重置编码器
     */
    private void resetEncoder() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                //重置编码器和大路由器
                boolean encoderReset = EncoderUtils.encoderReset();
                // The router reset is always attempted after the encoder reset, and its outcome is
                // not checked; only the encoder result decides success.
                RouterUtils.resetRouter();
                if (!encoderReset) {
                    e.onError(new Exception("reset failed"));
                    return;
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {
            }

            @Override
            public void onError(Throwable e) {
                // The screen stays open.
                e.printStackTrace();
                // An exception from either reset call also lands here.
                showToast(getString(R.string.toast_fail_edit));
            }

            @Override
            public void onComplete() {
                // Success toast, then this screen closes.
                showToast(getResources().getString(R.string.reset_success));
                finish();
            }
        });
    }

    /**
     * 点击重置编码器
     */
    @OnClick(R.id.reset_setting)
    public void clickReset() {
        alertDialogShow(getString(R.string.setting), getString(R.string.wifi_settings_prompt_reset, getString(R.string.app_name)), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the first listener runs the reset; the second is empty.
                resetEncoder();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * 点击OSD设置
     */
    @OnClick(R.id.back_osd_setting)
    public void clickOSD(){
        Intent intent = new Intent(this,EncoderOSDActivity.class);
        // Started without a result, so this child's result code never closes this screen.
        startActivity(intent);
    }

    /**
     * 点击网络设置
     */
    @OnClick(R.id.back_net_setting)
    public void clickNet(){
        Intent intent = new Intent(this,BigCoderNetSetActivity.class);
        // As with OSD, a plain start, so returning from the password screen leaves this one open.
        startActivity(intent);
    }

    /**
     * 设置编码器的系统信息
     *
     * @param xmlSystemBean
     */
    private void setEncoderInfo(XmlSystemBean xmlSystemBean) {
        // Firmware version goes to the version view and hardware version to the second version
        // view; the name view is not set here.
        mVersionTextView.setText(xmlSystemBean.getFwVer());
        mVersionNewView.setText(xmlSystemBean.getHwVer());
        mIdTextView.setText(xmlSystemBean.getSnNum());
    }

    /**
     * 设置编码器的状态
     *
     * @param statusBean
     */
    private void setEncoderStatus(final XmlStatusBean statusBean) {
        //设置编码器状态
        mTextStateInput.setText(getString(R.string.wifi_settings_state_input_intertype_s, statusBean.getInputType()) + '\n' +
                getString(R.string.wifi_settings_state_input_video_s, statusBean.getInputVideo()) + '\n' +
                getString(R.string.wifi_settings_state_input_audio_s, statusBean.getInputAudio()));
        // Each block is several formatted resource lines joined with newlines, one value per line.
        mTextStateMainStream.setText(getString(R.string.wifi_settings_state_mainstream_video_s, statusBean.getOutputVideo0()) + '\n' +
                getString(R.string.wifi_settings_state_mainstream_audio_s, statusBean.getOutputAudio()) + '\n' +
                getString(R.string.wifi_settings_state_mainstream_cast_s, statusBean.getMulUrl0()));
        // Live addresses prefix the encoder address to each URL path from the status, e.g. address
        // A and path /p give A/p; no scheme is added for display.
        mTextStateMainLive.setText(getString(R.string.wifi_settings_state_mainlive_rtsp_s, EncoderConstant
                .getEncoderAddress() + statusBean.getRtspUrl0()) + '\n' +
                getString(R.string.wifi_settings_state_mainlive_http_s, EncoderConstant.getEncoderAddress() + statusBean
                        .getHttpUrl0()));
        mTextStateMainLive.setTextColor(Color.BLUE);
        // A new listener replaces the old one on every refresh, so the player always receives the
        // address from the latest status.
        mGoPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BigCoderSettingsActivity.this, EncoderPlayerActivity.class);
                intent.putExtra("rtsp", "rtsp://" + EncoderConstant.getEncoderAddress() + statusBean.getRtspUrl0());
                startActivity(intent);
            }
        });
    }

    /**
     * 从编码器获取版本信息和状态信息
     */
    private void getEncoderInfoAndStatus() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                //解析SystemXML
                XmlSystemBean xmlSystemBean = XmlParserUtils.parserEncoderSystem();
                LogcatUtils.logE("xmlSystemBean=" + xmlSystemBean.toString());
                XmlStatusBean xmlStatusBean = XmlParserUtils.parserEncoderStatus();
                LogcatUtils.logE("xmlStatusBean=" + xmlStatusBean.toString());
                // System info is emitted first, then status; onNext routes each by its type.
                e.onNext(xmlSystemBean);
                e.onNext(xmlStatusBean);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A pull-to-refresh already shows the spinner; the initial load turns it on here,
                // before the parse starts.
                if (!mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNext(Object value) {
                // Values of any other type are ignored.
                if (value != null) {
                    if (value instanceof XmlSystemBean) {
                        XmlSystemBean xmlSystemBean = (XmlSystemBean) value;
                        setEncoderInfo(xmlSystemBean);
                    } else if (value instanceof XmlStatusBean) {
                        XmlStatusBean xmlStatusBean = (XmlStatusBean) value;
                        setEncoderStatus(xmlStatusBean);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // The timeout toast appears only if the spinner was still on, which onSubscribe
                // normally ensures.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                    Toast.makeText(BigCoderSettingsActivity.this, getString(R.string.login_outtime), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                // Turning the spinner off marks that both values have been shown.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
