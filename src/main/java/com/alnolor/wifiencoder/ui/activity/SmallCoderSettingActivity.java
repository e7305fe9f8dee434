/*
 * Shows the encoder's firmware version, hardware version, serial number and live input/output
 * status, and opens its settings screens, a player, and reboot and reset actions. Each status load
 * runs the XmlParserUtils parse calls on an RxJava io thread and hands the results to the main
 * thread, with the swipe-refresh spinner showing while the load runs. Both actionCreate and the
 * pull-to-refresh listener set in initCreate start this same load. Reboot and reset share one
 * shape: a confirmation dialog, then an io-thread EncoderUtils call whose boolean chooses onError
 * or onComplete, then a toast. Settings screens opened for a result close this screen by returning
 * result code 255, and a successful reboot or reset closes it too.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import com.alnolor.wifiencoder.utils.WifiManagerUtils;
import com.alnolor.wifiencoder.utils.XmlParserUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SmallCoderSettingActivity extends EncoderBaseActivity {

    @BindView(R.id.upgrade_new)
    View mUpgradeNew;
    @BindView(R.id.text_id)
    TextView mIdTextView;
    @BindView(R.id.text_name)
    TextView mNameTextView;
    @BindView(R.id.text_version_new)
    TextView mVersionNewView;
    @BindView(R.id.text_version)
    TextView mVersionTextView;
    @BindView(R.id.top_view)
    View mTopView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.text_version_name)
    TextView text_version_name;
    @BindView(R.id.text_state_main)
    TextView mTextStateMainStream;
    @BindView(R.id.text_state_main_live)
    TextView mTextStateMainLive;
    @BindView(R.id.text_state_input)
    TextView mTextStateInput;
    @BindView(R.id.goPlayerLayout)
    LinearLayout mGoPlayerLayout;

    private WifiManagerUtils wifiManagerUtils;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_small_coder_setting;
    }

    @Override
    public String getTitleBarTitle() {
        // Puts the app_name resource into the wifi_settings_title format string.
        return getString(R.string.wifi_settings_title, getResources().getString(R.string.app_name));
    }

    @Override
    public void actionIntent(Intent intent) {

    }

    @Override
    public void initCreate() {
        wifiManagerUtils = new WifiManagerUtils(this);
        //更新本地版本号显示
        try {
            // Reads this app's own versionName. A null or empty value leaves the layout's text
            // unchanged, and a lookup failure is only printed, so the screen still opens.
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            if (!TextUtils.isEmpty(versionName)) {
                text_version_name.setText(getResources().getString(R.string.app_version) + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Pull-to-refresh reruns the load that actionCreate starts. The spinner is already showing
        // when onRefresh fires, so the load's onSubscribe leaves it alone.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEncoderInfoAndStatus();
            }
        });
    }

    @Override
    public void actionCreate() {
        // First load of the encoder info and status for this screen.
        getEncoderInfoAndStatus();
    }

    @Override
    public void actionDestroy() {

    }

    /**
     * 编码器网络模式切换
     */
    @OnClick(R.id.item_net_model_set)
    public void clickNetModel() {
        Intent intent = new Intent(this, SmallCoderNetModelActivity.class);
        // onActivityResult ignores the request code 255 used here. Only the child's result code
        // decides whether this screen closes.
        startActivityForResult(intent, 255);
    }

    /**
     * 编码器主码流设置
     */
    @OnClick(R.id.item_mainstream_set)
    public void clickMainStream() {
        Intent intent = new Intent(this, EncoderMainStreamActivity.class);
        startActivityForResult(intent, 255);
    }

    /**
     * OSD 设置
     */
    @OnClick(R.id.item_osd_set)
    public void clickOSD() {
        Intent intent = new Intent(this, EncoderOSDActivity.class);
        // Started without asking for a result, so the OSD screen cannot trigger the close in
        // onActivityResult.
        startActivity(intent);
    }

    /**
     * 编码器RTMP设置
     */
    @OnClick(R.id.item_rtmp)
    public void clickRtmp() {
        Intent intent = new Intent(this, EncoderStreamAgtActivity.class);
        startActivityForResult(intent, 255);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that sets result code 255 closes this screen as well, whichever request it
        // answers. Any other result code, including a cancel, keeps this screen open.
        if (resultCode == 255) {
            finish();
        }
    }

    private void rebootEncoder() {
        // Emits no item: the boolean from encoderReboot alone chooses onError or onComplete, and
        // an exception thrown inside subscribe also reaches onError through Observable.create. The
        // call runs on the io scheduler, and the callbacks below run on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (!EncoderUtils.encoderReboot()) {
                    e.onError(new Exception("reboot failed"));
                    return;
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress dialog opens as soon as the reboot is subscribed; onError dismisses
                // it.
                progressDialogShow(getResources().getString(R.string.reboot_success));
            }

            @Override
            public void onNext(String value) {

            }

            @Override
            public void onError(Throwable e) {
                // A failed reboot leaves the screen open.
                e.printStackTrace();
                progressDialogDismiss();
                showToast(getString(R.string.toast_fail_edit));
            }

            @Override
            public void onComplete() {
                // A successful reboot shows reboot_success and closes the screen.
                showToast(getResources().getString(R.string.reboot_success));
                finish();
            }
        });
    }

    /**
     * 重启编码器
     */
    @OnClick(R.id.item_reboot)
    public void clickReboot() {
        // The duration in the prompt is the literal "3" followed by the secord string. Only the
        // positive button starts the reboot; the negative listener does nothing more.
        alertDialogShow(getString(R.string.setting), getString(R.string.wifi_settings_prompt_reboot, "3" + getResources().getString(R.string.secord)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rebootEncoder();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * Same pattern as rebootEncoder, but no progress dialog is shown. On error it dismisses
     * whatever dialog may already be open and shows the failure.
     */
    private void resetEncoder() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Same rule as the reboot: false from encoderReset becomes an error, and true
                // completes without emitting any item.
                if (!EncoderUtils.encoderReset()) {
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
                e.printStackTrace();
                progressDialogDismiss();
                showToast(getString(R.string.toast_fail_edit));
            }

            @Override
            public void onComplete() {
                // A successful reset shows reset_success and closes the screen.
                showToast(getResources().getString(R.string.reset_success));
                finish();
            }
        });
    }

    /**
     * 重置编码器
     */
    @OnClick(R.id.item_reset)
    public void clickReset() {
        // Same confirmation shape as clickReboot, using the reset prompt. Only the positive button
        // calls resetEncoder.
        alertDialogShow(getString(R.string.setting), getString(R.string.wifi_settings_prompt_reset, "3" + getResources().getString(R.string.secord)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetEncoder();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /* 设置编码器的详细信息 */
    private void setEncoderInfo(XmlSystemBean xmlSystemBean) {
        // The firmware version goes to mVersionTextView, the hardware version to mVersionNewView,
        // and the serial number to mIdTextView.
        mVersionTextView.setText(xmlSystemBean.getFwVer());
        mVersionNewView.setText(xmlSystemBean.getHwVer());
        mIdTextView.setText(xmlSystemBean.getSnNum());
    }

    /* 设置编码器的状态信息 */
    private void setEncoderStatus(final XmlStatusBean statusBean) {
        // Each status panel is several formatted lines joined with "\n". The input panel shows
        // type, video and audio; the main stream panel shows output video, audio and the
        // getMulUrl0 value.
        mTextStateInput.setText(getString(R.string.wifi_settings_state_input_intertype_s, statusBean.getInputType()) + "\n" +
                getString(R.string.wifi_settings_state_input_video_s, statusBean.getInputVideo()) + "\n" +
                getString(R.string.wifi_settings_state_input_audio_s, statusBean.getInputAudio()));
        mTextStateMainStream.setText(getString(R.string.wifi_settings_state_mainstream_video_s, statusBean.getOutputVideo0()) + "\n" +
                getString(R.string.wifi_settings_state_mainstream_audio_s, statusBean.getOutputAudio()) + "\n" +
                getString(R.string.wifi_settings_state_mainstream_cast_s, statusBean.getMulUrl0()));
        // Each live address is the encoder address with the status path appended. The displayed
        // text carries no scheme.
        mTextStateMainLive.setText(getString(R.string.wifi_settings_state_mainlive_rtsp_s, EncoderConstant.getEncoderAddress() + statusBean.getRtspUrl0()) + "\n" +
                getString(R.string.wifi_settings_state_mainlive_http_s, EncoderConstant.getEncoderAddress() + statusBean.getHttpUrl0()));
        mTextStateMainLive.setTextColor(Color.BLUE);
        // The listener is replaced on every successful status load, so the player gets the RTSP
        // path from the latest status. Until one arrives, this method sets no listener on the
        // layout.
        mGoPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SmallCoderSettingActivity.this, EncoderPlayerActivity.class);
                intent.putExtra("rtsp", "rtsp://" + EncoderConstant.getEncoderAddress() + statusBean.getRtspUrl0());
                startActivity(intent);
            }
        });
    }

    /* 获取编码器的信息和状态 */
    private void getEncoderInfoAndStatus() {
        // Both parse calls run in order on the io thread. If either returns null, nothing is
        // emitted and the load just completes: the spinner stops, no toast appears, and the old
        // values stay on screen.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                XmlSystemBean xmlSystemBean = XmlParserUtils.parserEncoderSystem();
                XmlStatusBean xmlStatusBean = XmlParserUtils.parserEncoderStatus();
                if (xmlSystemBean == null || xmlStatusBean == null) {
                    e.onComplete();
                } else {
                    // System info is emitted before status, so on the main thread setEncoderInfo
                    // runs before setEncoderStatus.
                    e.onNext(xmlSystemBean);
                    e.onNext(xmlStatusBean);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Runs on the subscribing thread before the parse starts. The check avoids setting
                // the spinner again when a pull gesture has already started it.
                if (!mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNext(Object value) {
                // One Observable<Object> carries both beans, so each item is routed by its type.
                if (value != null) {
                    if (value instanceof XmlSystemBean) {
                        XmlSystemBean xmlSystemBean = (XmlSystemBean) value;
                        setEncoderInfo(xmlSystemBean);
                    } else if (value instanceof XmlStatusBean) {
                        final XmlStatusBean encoderStatusBean = (XmlStatusBean) value;
                        setEncoderStatus(encoderStatusBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors, including exceptions thrown by the parse calls, stop the spinner. The
                // failure toast appears only if the spinner was still showing.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                    Toast.makeText(SmallCoderSettingActivity.this, getResources().getString(R.string.refresh_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                // A load that emitted nothing stops the spinner the same way a successful load
                // does.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


}
