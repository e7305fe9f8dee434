/*
 * Lists nearby Wi‑Fi networks one per page in a ViewPager, lets the user pick one and type a
 * password, connects to it, and then opens a settings screen chosen by the address and SSID it
 * gets. actionCreate shows a searching state and passes the current scan results to refreshViews,
 * which fills the adapter and shows either the page view or a not-found message. clickSet starts
 * the connection through connectScanResult. The result arrives later as a NETWORK_STATE_CHANGED
 * event through EventBus, which this activity receives only between onStart and onStop. When the
 * address belongs to a router, changeIpAndReboot moves router and encoder to another subnet on an
 * IO thread, and the jumpActivity flag blocks repeated handling until that work ends.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.XmlNetBean;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.constant.RouterConstant;
import com.alnolor.wifiencoder.event.EventAction;
import com.alnolor.wifiencoder.event.MessageEvent;
import com.alnolor.wifiencoder.http.HttpClient;
import com.alnolor.wifiencoder.ui.adapter.EncoderSearchPagerAdapter;
import com.alnolor.wifiencoder.utils.EncoderUtils;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own page-change listener, so the page index label follows swipes as well as the
 * previous and next buttons.
 */
public class EncoderSearchActivity extends EncoderBaseActivity implements ViewPager.OnPageChangeListener {

    private static String TAG = EncoderSearchActivity.class.getSimpleName();
    @BindView(R.id.set_btn)
    View mButton;
    @BindView(R.id.wifi_password_layout)
    View mWifiPasswordLayout;
    @BindView(R.id.pwd_edittext)
    EditText mPasswordEditText;
    @BindView(R.id.progress_layout)
    View mProgressLayout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.progress_text)
    TextView mProgressText;
    @BindView(R.id.page_last)
    View mLastButton;
    @BindView(R.id.page_next)
    View mNextButton;
    @BindView(R.id.page_index)
    TextView mPageIndexTextView;
    @BindView(R.id.page_view)
    View mPageView;
    @BindView(R.id.wifi_tips)
    View mTipsView;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Holds one page per scan result; refreshViews feeds it and clickSet reads the result on the
     * current page, so initViewPager must have run before either.
     */
    private EncoderSearchPagerAdapter encoderSearchPagerAdapter;
    /**
     * Created in actionCreate; progressLayoutClick and onMessageMainEvent call it, so they rely on
     * actionCreate having run first.
     */
    private WifiManagerUtils wifiManagerUtils;
    /**
     * Created with the activity on the main thread, so its delayed runnables (timeout message,
     * screen switches) run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Set true once a connected network has been acted upon, so later network events are ignored;
     * the callbacks in changeIpAndReboot clear it again.
     */
    private boolean jumpActivity;

    @Override
    protected void onStart() {
        super.onStart();
        // 注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //取消注册事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Switches the screen to a connecting state and starts a connection to the selected network.
     * The result is not returned here; onMessageMainEvent picks it up from the network-change
     * event.
     */
    private void connectScanResult(ScanResult scanResult) {
        mPageView.setVisibility(View.GONE);
        mProgressText.setText(getString(R.string.connecting_s, scanResult.SSID));
        mProgressLayout.setVisibility(View.VISIBLE);
        mProgressLayout.setTag(scanResult);
        String wifiPassword = mPasswordEditText.getText().toString().trim();
        if (wifiPassword.isEmpty()) {
            // An empty field falls back to a fixed default password, which is not saved, so the
            // stored value is always the last non-empty password the user typed.
            wifiPassword = "12345678";
        } else {
            SharedPreferences router = getSharedPreferences("router", Context.MODE_PRIVATE);
            // Stored under "router"/"wifiPassword" with a synchronous commit; actionCreate reads
            // this key back to prefill the field.
            router.edit().putString("wifiPassword", wifiPassword).commit();
        }
        wifiManagerUtils.connectWifi(scanResult.SSID, wifiPassword);
    }

    protected void initViewPager() {
        encoderSearchPagerAdapter = new EncoderSearchPagerAdapter(this);
        mViewPager.setAdapter(encoderSearchPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    @OnClick(R.id.page_last)
    public void clickLast() {
        // Stops at the first page; at index 0 the click does nothing.
        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.page_next)
    public void clickNext() {
        Log.e(TAG, "clickNext:" + mViewPager.getCurrentItem() + " scanResultList:" + mViewPager.getAdapter().getCount());
        // Upper bound is count - 1: with 3 pages and current item 2, the click does nothing.
        if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount() - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            Log.e(TAG, "clickNext:" + mViewPager.getCurrentItem() + "1");
        }
    }

    @OnClick(R.id.set_btn)
    public void clickSet() {
        // May be null, for example when the pager has no pages, in which case the click does
        // nothing.
        ScanResult scanResult = encoderSearchPagerAdapter.getScanResultByItem(mViewPager.getCurrentItem());
        if (scanResult != null) {
            connectScanResult(scanResult);
            // After 30000 ms the screen is put into the same not-found state that refreshViews
            // shows for an empty list, with the spinner hidden.
            handler.postDelayed(new Runnable() {//三十秒之后显示未搜索到
                @Override
                public void run() {
                    mPageView.setVisibility(View.GONE);
                    mButton.setVisibility(View.INVISIBLE);
                    mTipsView.setVisibility(View.INVISIBLE);
                    mWifiPasswordLayout.setVisibility(View.INVISIBLE);
                    mProgressLayout.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.INVISIBLE);
                    mProgressText.setText(getString(R.string.no_find_wifi_hbdp));
                }
            }, 30000L);
        }
    }

    /**
     * The check is an exact equality with the masked text type, so a type that carries any extra
     * flags counts as not masked.
     */
    @OnClick(R.id.pwd_eye_check)
    public void clickShowPassword() {
        // Masked becomes the visible-password variation; any other current type becomes masked.
        if (mPasswordEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // This variation is set without TYPE_CLASS_TEXT, so the next click fails the equality
            // above and masks the field again.
            mPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void setPageIndexTextView(int currentIndex) {
        // Shows a 1-based position over the adapter's total: current item 0 with 3 pages gives
        // "1/3".
        mPageIndexTextView.setText((currentIndex + 1) + "/" + encoderSearchPagerAdapter.getCount());
    }

    /**
     * Passes the list to the adapter, then chooses the layout from the adapter's total count
     * rather than from the size of the list passed in.
     */
    private void refreshViews(List scanResultList) {
        encoderSearchPagerAdapter.addPageList(scanResultList);
        setPageIndexTextView(mViewPager.getCurrentItem());
        int count = encoderSearchPagerAdapter.getCount();
        if (count > 0) {
            // Previous, next and the index label only appear when there is more than one page;
            // with exactly 1 page all three are hidden.
            if (count > 1) {
                mLastButton.setVisibility(View.VISIBLE);
                mNextButton.setVisibility(View.VISIBLE);
                mPageIndexTextView.setVisibility(View.VISIBLE);
            } else {
                mLastButton.setVisibility(View.GONE);
                mNextButton.setVisibility(View.GONE);
                mPageIndexTextView.setVisibility(View.GONE);
            }
            mProgressLayout.setVisibility(View.GONE);
            mPageView.setVisibility(View.VISIBLE);
            mButton.setVisibility(View.VISIBLE);
            mTipsView.setVisibility(View.VISIBLE);
            mWifiPasswordLayout.setVisibility(View.VISIBLE);
        } else {//显示未搜索到
            // The spinner is hidden so the progress area reads as a static message; tapping it
            // runs progressLayoutClick, which rescans.
            mProgressLayout.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
            mProgressText.setText(getString(R.string.no_find_wifi_hbdp));
        }
    }


    @Override
    public void initCreate() {
        // Runs initViewPager, which builds encoderSearchPagerAdapter; refreshViews and clickSet
        // depend on that adapter.
        initViewPager();
    }

    @Override
    public void actionCreate() {
        // Resets the screen to the searching state. changeIpAndReboot also calls this from
        // onComplete to reload the list after the subnet change, and each call creates a new
        // WifiManagerUtils.
        mPageView.setVisibility(View.GONE);
        mButton.setVisibility(View.INVISIBLE);
        mTipsView.setVisibility(View.INVISIBLE);
        mWifiPasswordLayout.setVisibility(View.INVISIBLE);
        mProgressLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressText.setText(getResources().getString(R.string.in_searching));

        SharedPreferences router = getSharedPreferences("router", Context.MODE_PRIVATE);
        // Prefills the password with the last one saved by connectScanResult; an empty or missing
        // value leaves the field as it is.
        String wifiPassword = router.getString("wifiPassword", "");
        if (!TextUtils.isEmpty(wifiPassword)) {
            mPasswordEditText.setText(wifiPassword);
        }


        wifiManagerUtils = new WifiManagerUtils(this);
        // No startScan call is made here; the list comes straight from getScanResults.
        refreshViews(wifiManagerUtils.getScanResults());
    }

    @Override
    public void actionIntent(Intent intent) {

    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_encoder_search;
    }

    @Override
    public String getTitleBarTitle() {
        return getResources().getString(R.string.search);
    }

    @Override
    public void actionDestroy() {

    }


    @OnClick(R.id.progress_layout)
    public void progressLayoutClick() {
        // Retries the search: it starts a scan, then reads the results after a fixed 1000 ms
        // rather than waiting for a scan-complete signal.
        mProgressBar.setVisibility(View.VISIBLE);//显示正在搜索,并点击搜索
        mProgressText.setText(getResources().getString(R.string.in_searching));
        wifiManagerUtils.startScan();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshViews(wifiManagerUtils.getScanResults());
            }
        }, 1000);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the index label in step when the page changes by swipe or by setCurrentItem.
        setPageIndexTextView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Runs on the main thread. Only NETWORK_STATE_CHANGED events are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageMainEvent(final MessageEvent event) {
        if (event.id == EventAction.NETWORK_STATE_CHANGED) {
            Log.e("onMessageMainEvent", wifiManagerUtils.getCurrentSSID());
            Log.e("onMessageMainEvent", "\"" + WifiManagerUtils.connectSSID + "\"");
            // getCurrentSSID is compared with connectSSID wrapped in double quotes, because the
            // current SSID carries quotes: connectSSID live-x must match "\"live-x\"". Events for
            // any other network are ignored.
            if (wifiManagerUtils.getCurrentSSID().equals("\"" + WifiManagerUtils.connectSSID + "\"")) {
                String ipAddress = wifiManagerUtils.getIpAddress();
                Log.e("onMessageMainEvent", ipAddress);
                // Acts only once a real address is assigned (non-empty and not all zeros) and no
                // earlier event has already been acted on.
                if (!TextUtils.isEmpty(ipAddress) && !ipAddress.equals("0.0.0.0") && !jumpActivity) {//连接上wifi了
                    //判断设备是路由还是编码器
                    Log.e("onMessageMainEvent", "currentSSID=" + wifiManagerUtils.getCurrentSSID());
                    // The subnet prefix of the phone's own address decides the device type. The
                    // router prefix starts moving the devices from segment "0" to segment "188".
                    if (ipAddress.startsWith("192.168.0.")) {//路由
                        // Further events are ignored until this change has ended.
                        jumpActivity = true;
                        changeIpAndReboot("0", "188");
                    } else {//编码器
                        // Points EncoderConstant at the encoder host for the matching subnet; if
                        // neither prefix matches, the previously set address stays.
                        if (ipAddress.startsWith("192.168.188.")) {
                            EncoderConstant.setEncoderAddress("192.168.188.31");
                        }
                        if (ipAddress.startsWith("192.168.2.")) {
                            EncoderConstant.setEncoderAddress("192.168.2.1");
                        }

                        String currentSSID = wifiManagerUtils.getCurrentSSID().replace("\"", "");
                        // The SSID without quotes picks the settings screen: "Wifi-" opens
                        // BigCoderSettingsActivity and "live-" opens SmallCoderSettingActivity.
                        // Any other SSID sets no flag and leaves this screen up, so a later event
                        // can try again.
                        if (currentSSID.startsWith("Wifi-")) {
                            jumpActivity = true;
                            // Opens the screen after a 1000 ms delay and finishes this activity;
                            // jumpActivity stays true until then, so events in between are
                            // ignored.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(EncoderSearchActivity.this, BigCoderSettingsActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 1000);
                        } else if (currentSSID.startsWith("live-")) {
                            jumpActivity = true;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(EncoderSearchActivity.this, SmallCoderSettingActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the router and encoder readdressing on an IO thread and delivers results on the main
     * thread. The Observer shows a progress dialog on subscribe, opens the big-coder screen for
     * the relay-mode token, and resets the screen on completion.
     */
    public void changeIpAndReboot(final String oldNetSegment, final String newNetSegment) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Log.e(TAG, "changeIpAndReboot");
                // Addresses are first built from the old segment so the status and XML requests
                // reach the devices where they are now: with "0" the encoder is host 31 and the
                // router host 1 of that segment.
                EncoderConstant.setEncoderAddress("192.168." + oldNetSegment + ".31");
                RouterConstant.setRouterAddress("192.168." + oldNetSegment + ".1");

                // Any exception thrown here or by the calls below, outside the two polling loops,
                // ends the stream through onError.
                String routerStatusString = RouterUtils.getStatusRouter();
                // In relay mode only the token is emitted and the stream neither completes nor
                // fails, so onComplete never runs on this path; onNext clears jumpActivity
                // instead.
                if (routerStatusString.contains("var basemode=\"0\";")) {//路由器是无线中继模式
                    e.onNext("jumpBigCoderSettingsActivity");
                } else {//路由器是路由模式
                    {//读取编码器的mac地址
                        // The MAC is read while the encoder is still reachable at its old address,
                        // and the encoder is readdressed before the router.
                        XmlNetBean netBean = XmlParserUtils.parserEncoderNet();
                        EncoderUtils.encoderChangeIpAddress(newNetSegment, netBean.getMac());
                    }
                    RouterUtils.routerChangeIpAddress(newNetSegment);
                    // Waits 5000 ms before pointing both constants at the new segment, for example
                    // host 31 and host 1 of segment "188".
                    Thread.sleep(5000);
                    EncoderConstant.setEncoderAddress("192.168." + newNetSegment + ".31");
                    RouterConstant.setRouterAddress("192.168." + newNetSegment + ".1");

                    //等待编码器和路由器重启，查询编码器和路由器是否仍然正常连接
                    String encoderBody = null;
                    long start = System.currentTimeMillis();
                    // Polls the encoder status until a body arrives or 2 * 60 * 1000 = 120000 ms
                    // have passed, sleeping 1000 ms after each failed request. On timeout nothing
                    // is emitted and the router poll still runs.
                    while (encoderBody == null && System.currentTimeMillis() - start < 2 * 60 * 1000) {
                        try {
                            encoderBody = HttpClient.httpGetMethod(EncoderConstant.getGetStatus(), null);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Thread.sleep(1000);
                        }
                    }
                    if (encoderBody != null) {
                        e.onNext(encoderBody);
                    }
                    String routerBody = null;
                    start = System.currentTimeMillis();
                    // Same 120000 ms polling for the router, using the authenticated request.
                    while (routerBody == null && System.currentTimeMillis() - start < 2 * 60 * 1000) {
                        try {
                            routerBody = HttpClient.httpGetMethodByAuthenticator(RouterConstant.getRouterNetStatus(), null);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Thread.sleep(1000);
                        }
                    }
                    if (routerBody != null) {
                        e.onNext(routerBody);
                    }
                    // Reached on the router-mode path whether or not either device answered; it
                    // triggers the reset in onComplete.
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called before the IO work starts, so the dialog is already up during the
                        // first requests.
                        progressDialogShow(getResources().getString(R.string.in_setting));
                    }

                    @Override
                    public void onNext(String s) {
                        // Only the relay-mode token leads to navigation; the status bodies emitted
                        // on the other path are ignored. This activity is not finished here.
                        if (s.equals("jumpBigCoderSettingsActivity")) {
                            jumpActivity = false;
                            Intent intent = new Intent(EncoderSearchActivity.this, BigCoderSettingsActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString());
                        // Clears the flag so the next matching network event can start the process
                        // again.
                        jumpActivity = false;
                        progressDialogDismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Clears the flag, closes the dialog and reruns actionCreate to return to
                        // the searching state with a fresh scan list.
                        jumpActivity = false;
                        progressDialogDismiss();
                        actionCreate();
                    }
                });
    }
}
