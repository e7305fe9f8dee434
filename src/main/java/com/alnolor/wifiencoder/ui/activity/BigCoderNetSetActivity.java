/*
 * Screen that changes the router's Wi-Fi password. It prefills the SSID field from
 * WifiManagerUtils.connectSSID and lets the user toggle password visibility. On the set button it
 * sends a non-empty trimmed password to RouterUtils.changeWifiPassword on an I/O thread. A
 * progress dialog covers the call, and a toast on the main thread reports success or failure. Only
 * initCreate does setup; the other lifecycle hooks are empty.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.utils.RouterUtils;
import com.alnolor.wifiencoder.utils.WifiManagerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 大路由接受，修改Wifi密码
 */

public class BigCoderNetSetActivity extends EncoderBaseActivity {

    @BindView(R.id.ssid_edittext) EditText mSSIDEditText;

    @BindView(R.id.pwd_edittext) EditText mPasswordEditText;

    @Override
    public void initCreate() {
        // The SSID is copied once here; a later change to connectSSID does not update the field.
        mSSIDEditText.setText(WifiManagerUtils.connectSSID);
    }

    @Override
    public void actionCreate() {

    }

    @Override
    public void actionIntent(Intent data) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_big_coder_net_set;
    }

    @Override
    public String getTitleBarTitle() {
        return getString(R.string.change_wifi_password);
    }

    @Override
    public void actionDestroy() {

    }

    /**
     * 点击显示或隐藏密码
     */
    @OnClick(R.id.pwd_eye_check)
    public void clickShowPassword(){
        // Compares the whole input type, so only the exact text-plus-password flags count as
        // hidden; any other type, e.g. the visible variation, switches back to hidden.
        if(mPasswordEditText.getInputType() == (InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * 点击设置Wifi密码
     */
    @OnClick(R.id.set_btn)
    public void clickSetPassword(){
        String wifiPassword = mPasswordEditText.getText().toString().trim();
        // A blank or all-space entry is ignored without any message.
        if(!TextUtils.isEmpty(wifiPassword)){
            setWifiPassword(wifiPassword);
        }
    }

    /**
     * 修改路由器的Wifi密码
     * @param password 新的Wifi密码
     */
    private void setWifiPassword(final String password){
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Any exception thrown here reaches onError on the main thread; no value is
                // emitted, only completion or error.
                RouterUtils.changeWifiPassword(password);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown at subscription time, before the background call runs; both terminal
                // callbacks dismiss it.
                progressDialogShow(getString(R.string.modifying));
            }

            @Override
            public void onNext(String value) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                progressDialogDismiss();
                showToast(getString(R.string.http_error_edit_pwd_fail));
            }

            @Override
            public void onComplete() {
                progressDialogDismiss();
                showToast(getString(R.string.set_success));
            }
        });
    }
}
