package com.alnolor.wifiencoder.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.XmlChannelBean;
import com.alnolor.wifiencoder.bean.channel.ChannelRtmpBean;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.enums.EncoderCodecEnum;
import com.alnolor.wifiencoder.http.HttpClient;
import com.alnolor.wifiencoder.utils.XmlParserUtils;
import com.google.zxing.client.android.CaptureActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 图传
 */
public class EncoderStreamAgtActivity extends EncoderBaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * 推流开关（Sle）
     */
    @BindView(R.id.imgcheck_rtmp)
    Spinner mRtmpCheck;

    /**
     * 推流开关（Sle）字样
     */
    @BindView(R.id.text_rtmp)
    TextView mRtmpTextView;

    /**
     * 推流地址编辑
     */
    @BindView(R.id.rtmp_edit)
    EditText mEditText;

    /**
     * 推流地址编辑的取消按钮
     */
    @BindView(R.id.rtmp_cancel_btn)
    View mCancelBtn;

    /**
     * Turns sending a user name and password on or off; onCheckedChanged shows or hides mUserLyt
     * from it, and set reads the two credential fields only while it is checked.
     */
    @BindView(R.id.user_check)
    CheckBox mUserCheckBox;

    @BindView(R.id.user_lyt)
    View mUserLyt;

    @BindView(R.id.user_name_edit)
    EditText mUserNameEditText;

    /**
     * Its selected state records whether the password is shown as plain text; checkUserPwd flips
     * it.
     */
    @BindView(R.id.user_pwd_check)
    ImageView mUserPwdCheck;

    @BindView(R.id.user_pwd_edit)
    EditText mUserPwdEditText;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.content_view)
    View mContentView;

    /**
     * setRtmpParams fills these four fields from the typed address and set copies them into
     * channelRtmpBean; they keep their previous values when the address has fewer than two
     * slash-separated parts.
     */
    private String rtmpServerIp;
    private int serverPort;
    private String rtmpAppName;
    private String rtmpStreamName;

    /**
     * 图传信息
     */
    private ChannelRtmpBean channelRtmpBean;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_encoder_steam_agt;
    }

    @Override
    public String getTitleBarTitle() {
        return null;
    }

    @Override
    public void initCreate() {
        // Only the user checkbox is registered here, so its toggling is what reaches
        // onCheckedChanged.
        mUserCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * 取消操作
     */
    @OnClick(R.id.rtmp_cancel_btn)
    public void cancel() {
        mEditText.setText(null);
    }

    /**
     * 查看密码操作
     */
    @OnClick(R.id.user_pwd_check)
    public void checkUserPwd() {
        // The new state is the inverse of the icon's current selection, and the input type
        // switches between visible and masked password text to match.
        boolean select = !mUserPwdCheck.isSelected();
        if (select) {
            mUserPwdEditText.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        } else {
            mUserPwdEditText.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        }
        mUserPwdCheck.setSelected(select);
        // Puts the cursor back after the last character once the input type has changed.
        mUserPwdEditText.setSelection(mUserPwdEditText.getText().length());
    }

    /**
     * 扫描操作
     */
    @OnClick(R.id.scan_btn)
    public void scan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 255 is passed, but onActivityResult checks only the result code.
        startActivityForResult(intent, 255);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 counts as a scan whose text arrives in the extras under resultString;
        // any other result leaves the address field unchanged.
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            Log.e("daydaytoplogs", "requestCode:" + bundle.getString("resultString"));
            mEditText.setText(bundle.getString("resultString"));
        }
    }

    /**
     * 根据RTMP地址设置参数
     *
     * @param rtmp 流地址
     */
    private void setRtmpParams(String rtmp) {
        String[] rtmpUrl = rtmp.split("/");
        if (rtmpUrl.length >= 2) {
            int indexPort = rtmpUrl[0].indexOf(":");
            // Only a colon after the first character marks a port; with no colon, or a leading
            // one, the whole first part becomes the host and the port is 1935.
            if (indexPort > 0) {
                rtmpServerIp = rtmpUrl[0].substring(0, indexPort);
                // A trailing colon, as in host:, leaves no digits, so the port falls back to 1935;
                // a non-numeric port such as host:abc also ends at 1935 through the catch.
                if (indexPort == rtmpUrl[0].length() - 1) {
                    serverPort = 1935;
                } else {
                    try {
                        serverPort = Integer.valueOf(rtmpUrl[0].substring(indexPort + 1, rtmpUrl[0].length()));
                    } catch (Exception e) {
                        serverPort = 1935;
                        e.printStackTrace();
                    }
                }
            } else {
                rtmpServerIp = rtmpUrl[0];
                serverPort = 1935;
            }
            // The second part is the app name even when empty, e.g. host//cam gives an empty app
            // and stream cam.
            rtmpAppName = rtmpUrl[1];
            // With exactly two parts ("host/app") the stream name is empty.
            rtmpStreamName = "";
            if (rtmpUrl.length > 2) {
                rtmpStreamName = rtmpUrl[2];
                if (rtmpUrl.length > 3) {
                    // Later parts are joined back with slashes, so the stream name may itself
                    // contain slashes; String.split drops trailing empty parts, so host/app/ gives
                    // an empty stream name.
                    for (int i = 3; i < rtmpUrl.length; i++) {
                        rtmpStreamName += "/" + rtmpUrl[i];
                    }
                }
            }
        }
    }

    /**
     * 是否为RTMP地址
     */
    public static boolean startsWithRtmp(String rtmpStreamAddress) {
        return rtmpStreamAddress != null && (rtmpStreamAddress.toLowerCase().startsWith("rtmp://"));
    }

    /**
     * 设置操作
     */
    @OnClick(R.id.set_btn)
    public void set() {
        // The bean exists only after a successful load, so setting is refused until then.
        if (channelRtmpBean == null) {
            showToast(R.string.error_view_load_error_click_to_refresh);
        } else {
            String rtmpString = mEditText.getText().toString();
            if (startsWithRtmp(rtmpString)) {
                // Credentials are sent as empty strings while the checkbox is off.
                String userName = "", pwd = "";
                if (mUserCheckBox.isChecked()) {
                    userName = mUserNameEditText.getText().toString();
                    pwd = mUserPwdEditText.getText().toString();
                    // With the checkbox on, both user name and password must be non-empty.
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
                        showToast(R.string.show_addr_user_null);
                        return;
                    }
                }
                // Strips the seven-character prefix, which startsWithRtmp has already matched in
                // any letter case.
                rtmpString = rtmpString.substring("rtmp://".length());
                setRtmpParams(rtmpString);
                // The bean is updated before the confirm dialog, so choosing cancel still leaves
                // these new values in it for a later set.
                channelRtmpBean.setRtmpServerIp(rtmpServerIp);
                channelRtmpBean.setRtmpServerPort(serverPort);
                channelRtmpBean.setRtmpAppName(rtmpAppName);
                channelRtmpBean.setRtmpStreamName(rtmpStreamName);
                channelRtmpBean.setRtmpServerUser(userName);
                channelRtmpBean.setRtmpServerPwd(pwd);
                // The spinner's selected position is stored as the enable value.
                channelRtmpBean.setRtmpEnable(mRtmpCheck.getSelectedItemPosition());
                alertDialogShow(
                        getString(R.string.setting),
                        getString(R.string.encoder_net_prompt),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button sends the settings; the negative
                                // listener does nothing.
                                setEncoderRtmpParams();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            } else {
                showToast(R.string.stream_addr_error);
            }
        }
    }

    @Override
    public void actionCreate() {
        // Starts the load that fills channelRtmpBean and the form.
        getEncoderRtmpParams();
    }

    /**
     * 获取RTMP参数
     */
    private void getEncoderRtmpParams() {
        Observable.create(new ObservableOnSubscribe<XmlChannelBean>() {
            @Override
            public void subscribe(ObservableEmitter<XmlChannelBean> e) throws Exception {
                // Parsing runs on an io thread and the result is handled on the main thread;
                // RxJava 2 turns a null onNext value into an error, so a null parse result ends in
                // onError.
                XmlChannelBean bean = XmlParserUtils.parserEncoderChannel();
                e.onNext(bean);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XmlChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(XmlChannelBean xmlChannelBean) {
                        if (xmlChannelBean != null) {
                            channelRtmpBean = xmlChannelBean.getRtmp();
                            if (channelRtmpBean != null) {
                                mRtmpCheck.setSelection(channelRtmpBean.getRtmpEnable());
                                // Rebuilds the address in the host:port/app/stream shape that
                                // setRtmpParams splits again, always writing the port out
                                // explicitly.
                                mEditText.setText("rtmp://" +
                                        channelRtmpBean.getRtmpServerIp() + ":" +
                                        channelRtmpBean.getRtmpServerPort() + "/" +
                                        channelRtmpBean.getRtmpAppName() + "/" +
                                        channelRtmpBean.getRtmpStreamName());

                                // The login section is shown when at least one of user and
                                // password is non-empty.
                                if (TextUtils.isEmpty(channelRtmpBean.getRtmpServerUser()) &&
                                        TextUtils.isEmpty(channelRtmpBean.getRtmpServerPwd())) {
                                    mUserCheckBox.setChecked(false);
                                    mUserLyt.setVisibility(View.GONE);
                                } else {
                                    mUserCheckBox.setChecked(true);
                                    mUserLyt.setVisibility(View.VISIBLE);
                                    mUserNameEditText.setText(channelRtmpBean.getRtmpServerUser());
                                    mUserPwdEditText.setText(channelRtmpBean.getRtmpServerPwd());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any failure of the read lands here, and channelRtmpBean stays unset, so
                        // set keeps refusing.
                        Toast.makeText(EncoderStreamAgtActivity.this, getString(R.string.login_outtime), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 设置
     */
    private void setEncoderRtmpParams() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                HashMap<String, String> paramsMap = new HashMap<>();
                // Query parameters for the codec endpoint; only the app and stream names are
                // URL-encoded, e.g. stream cam/1 goes as cam%2F1, while the other values are put
                // in as they are.
                paramsMap.put("ch", "a");
                paramsMap.put("rtmp_ip", channelRtmpBean.getRtmpServerIp());
                paramsMap.put("rtmp_node", URLEncoder.encode(channelRtmpBean.getRtmpAppName()));
                paramsMap.put("rtmp_path", URLEncoder.encode(channelRtmpBean.getRtmpStreamName()));
                paramsMap.put("rtmp_server_user", channelRtmpBean.getRtmpServerUser());
                paramsMap.put("rtmp_server_pwd", channelRtmpBean.getRtmpServerPwd());
                paramsMap.put("rtmp_port", channelRtmpBean.getRtmpServerPort() + "");
                paramsMap.put("rtmp_sle", channelRtmpBean.getRtmpEnable() + "");
                paramsMap.put(EncoderCodecEnum.timestamp.toString(), String.valueOf(System.currentTimeMillis()));
                // 日志中隐藏密码
                HashMap<String, String> logMap = new HashMap<>(paramsMap);
                logMap.put("rtmp_server_pwd", "***");
                Log.e("daydaytoplogs", "paramsMap:" + logMap.toString());
                String result = HttpClient.httpGetMethod(EncoderConstant.getSetCodec(), paramsMap);
                // If the first request does not succeed, the screen stays open with a failure
                // message.
                if (result.equals("succeed")) {
                    // The reboot request goes out only after the codec endpoint answered exactly
                    // succeed, and the reboot's own reply is what onNext receives.
                    result = HttpClient.httpGetMethod(EncoderConstant.getSetSysReboot(), null);
                    e.onNext(result);// 重启操作
                } else {
                    e.onError(new Exception("set rtmp failed"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // Only a succeed reply to the reboot closes the screen with result code
                        // 255; any other reply leaves it open with no message.
                        if (result.equals("succeed")) {
                            showToast(getString(R.string.reboot_success));
                            setResult(255);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(getString(R.string.toast_fail_edit));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void actionIntent(Intent intent) {
    }

    @Override
    public void actionDestroy() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.imgcheck_rtmp:
                mRtmpTextView.setText(isChecked ? R.string.enable : R.string.disable);
                break;
            // Hiding the layout keeps the typed text; set just ignores the fields while unchecked.
            case R.id.user_check:
                mUserLyt.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
