/*
 * Loads the encoder's main stream settings over HTTP and lets the user edit them: audio options,
 * resolution, bitrate, frame rate, GOP and rotation, and contrast, saturation, brightness and hue.
 * On start and on each pull-to-refresh, getEncoderAudioAndCodec fetches the audio bean and parses
 * the channel bean on an IO thread. It then fills the views on the main thread and keeps both
 * beans in fields. Pickers share one list dialog and store the chosen enum or Point in the target
 * view's tag. Three submit buttons read those tags and the edit fields, write them into the stored
 * beans and send GET requests; any reply containing "succ" counts as success.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.EncoderAudioBean;
import com.alnolor.wifiencoder.bean.XmlChannelBean;
import com.alnolor.wifiencoder.bean.channel.ChannelAttrBean;
import com.alnolor.wifiencoder.bean.channel.ChannelInputBean;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.enums.AudioBitrateEnum;
import com.alnolor.wifiencoder.enums.AudioEncTypeEnum;
import com.alnolor.wifiencoder.enums.AudioGainEnum;
import com.alnolor.wifiencoder.enums.AudioOnvifTypeEnum;
import com.alnolor.wifiencoder.enums.AudioResampleEnum;
import com.alnolor.wifiencoder.enums.AudioSampleCheckEnum;
import com.alnolor.wifiencoder.enums.AudioTypeEnum;
import com.alnolor.wifiencoder.enums.EncoderAudioEnum;
import com.alnolor.wifiencoder.enums.EncoderCodecEnum;
import com.alnolor.wifiencoder.enums.ResolutionEnum;
import com.alnolor.wifiencoder.enums.VideoRotateEnum;
import com.alnolor.wifiencoder.http.HttpClient;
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

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 描    述：主视频流设置页面
 */
public class EncoderMainStreamActivity extends EncoderBaseActivity {
    /**
     * For mAudioText, mResampleText and mAudioInputText the tag holds the selected enum, not just
     * the label. setAudio reads only the tags, so a null tag means neither the load nor a picker
     * has set that value.
     */
    @BindView(R.id.text_audio)
    TextView mAudioText;
    @BindView(R.id.text_resampling)
    TextView mResampleText;
    @BindView(R.id.text_audio_input)
    TextView mAudioInputText;

    /**
     * These audio items and mButton3 are disabled by actionCreate and enabled only once an
     * EncoderAudioBean arrives, so audio can't be picked or submitted before the current settings
     * load.
     */
    @BindView(R.id.item_audio)
    View mItemAudio;
    @BindView(R.id.item_resampling)
    View mItemResample;
    @BindView(R.id.set_btn3)
    View mButton3;
    @BindView(R.id.item_audio_input)
    View mItemAudioInput;
    @BindView(R.id.set_btn1)
    View mButton1;

    @BindView(R.id.item_resolution)
    View mItemResolution;
    /**
     * The tag holds a Point of width and height, set by the load or the resolution picker;
     * setResolutionParams refuses to submit while it is null.
     */
    @BindView(R.id.text_resolution)
    TextView mResolutionTextView;
    @BindView(R.id.edit_rate)
    EditText mRateEditText;
    @BindView(R.id.edit_fps)
    EditText mFpsEditText;
    @BindView(R.id.edit_gop)
    EditText mGopEditText;
    /**
     * The tag holds a VideoRotateEnum only after a pick in the dialog. Loading sets only the text,
     * so an untouched rotation keeps the value already in encoderChannel.
     */
    @BindView(R.id.text_video_rotate)
    TextView mVideoRotateText;
    @BindView(R.id.set_btn2)
    View mButton2;

    @BindView(R.id.edit_contrast)
    EditText mContrasteEditText;
    @BindView(R.id.edit_saturation)
    EditText mSaturationEditText;
    @BindView(R.id.edit_brightness)
    EditText mBrightnessEditText;
    @BindView(R.id.edit_hue)
    EditText mHueEditText;

    /**
     * Also serves as the busy indicator for every request: each observer turns it on when
     * subscribed and off on completion or error. Pulling it reloads all settings.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Null until the first load delivers it. While it is null, setResolutionParams does nothing
     * and setBCSs reloads. The submit handlers write edited values into this object and send from
     * it.
     */
    private XmlChannelBean encoderChannel;

    //音频设置
    private EncoderAudioBean encoderAudioBean;

    /**
     * One dialog instance serves all five pickers. Each click handler installs its own item
     * listener and list before show, so a click is resolved against that handler's enum array.
     */
    private ListItemDialog listItemDialog;

    /**
     * Setup only; the first load is started by actionCreate.
     */
    @Override
    public void initCreate() {
        listItemDialog = new ListItemDialog(this, R.style.DefaultDialogTheme);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns the full load, replacing both the audio and the channel beans.
                getEncoderAudioAndCodec();
            }
        });
    }

    /**
     * Disables the audio controls before loading so they stay off until the audio bean arrives.
     * setBCSs also calls this to reload when channel data is missing.
     */
    @Override
    public void actionCreate() {
        setEnabledAudio(false);
        getEncoderAudioAndCodec();
    }

    @Override
    public void actionIntent(Intent intent) {

    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_encoder_mainstream;
    }

    @Override
    public String getTitleBarTitle() {
        return getString(R.string.wifi_settings_tag_mainstream_set);
    }

    @Override
    public void actionDestroy() {

    }


    /**
     * The label list and the array that resolves the clicked position both come from the same
     * AudioBitrateEnum.values() call, so position n maps to the nth constant.
     */
    @OnClick(R.id.item_audio)
    public void itemAudioClick() {
        final AudioBitrateEnum[] oldAudioBitrateEnums = AudioBitrateEnum.values();
        List<String> audioBitrates = new ArrayList<>();
        for (AudioBitrateEnum audioBitrateEnum : oldAudioBitrateEnums) {
            audioBitrates.add(getString(audioBitrateEnum.getResId()));
        }
        listItemDialog.addAll(audioBitrates);
        listItemDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAudioText.setTag(oldAudioBitrateEnums[position]);
                mAudioText.setText(getString(oldAudioBitrateEnums[position].getResId()));
                listItemDialog.dismiss();
            }
        });
        listItemDialog.show();
    }

    /**
     * Same pattern as itemAudioClick, for AudioResampleEnum; the choice goes to mResampleText's
     * tag and text.
     */
    @OnClick(R.id.item_resampling)
    public void itemResamplingClick() {
        final AudioResampleEnum[] oldAudioResampleEnums = AudioResampleEnum.values();
        List<String> audioResamples = new ArrayList<>();
        for (AudioResampleEnum audioResampleEnum : oldAudioResampleEnums) {
            audioResamples.add(getString(audioResampleEnum.getResId()));
        }
        listItemDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mResampleText.setTag(oldAudioResampleEnums[position]);
                mResampleText.setText(getString(oldAudioResampleEnums[position].getResId()));
                listItemDialog.dismiss();
            }
        });
        listItemDialog.addAll(audioResamples);
        listItemDialog.show();
    }

    /**
     * Same pattern, for AudioTypeEnum, stored on mAudioInputText.
     */
    @OnClick(R.id.item_audio_input)
    public void itemAudioInputClick() {
        final AudioTypeEnum[] oldAudioTypeEnums = AudioTypeEnum.values();
        List<String> audioTypes = new ArrayList<>();
        for (AudioTypeEnum audioTypeEnum : oldAudioTypeEnums) {
            audioTypes.add(getString(audioTypeEnum.getResId()));
        }
        listItemDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAudioInputText.setTag(oldAudioTypeEnums[position]);
                mAudioInputText.setText(getString(oldAudioTypeEnums[position].getResId()));
                listItemDialog.dismiss();
            }
        });
        listItemDialog.addAll(audioTypes);
        listItemDialog.show();
    }

    /**
     * Same pattern, for VideoRotateEnum. Only this picker sets mVideoRotateText's tag, which
     * setResolutionParams needs to change the rotation.
     */
    @OnClick(R.id.item_video_rotate)
    public void itemVideoRotateClick() {
        final VideoRotateEnum[] oldVideoRotateEnums = VideoRotateEnum.values();
        List<String> videoRotateEnums = new ArrayList<>();
        for (VideoRotateEnum videoRotateEnum : oldVideoRotateEnums) {
            videoRotateEnums.add(getString(videoRotateEnum.getResId()));
        }
        listItemDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVideoRotateText.setTag(oldVideoRotateEnums[position]);
                mVideoRotateText.setText(getString(oldVideoRotateEnums[position].getResId()));
                listItemDialog.dismiss();
            }
        });
        listItemDialog.addAll(videoRotateEnums);
        listItemDialog.show();
    }

    /**
     * Labels come from each ResolutionEnum's toString rather than from a string resource.
     */
    @OnClick(R.id.item_resolution)
    public void itemResolutionClick() {
        final ResolutionEnum[] oldResolutionEnums = ResolutionEnum.values();
        List<String> resolutions = new ArrayList<>();
        for (ResolutionEnum resolutionEnum : oldResolutionEnums) {
            resolutions.add(resolutionEnum.toString());
        }
        listItemDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setResolutionText right after replaces this text and also stores the Point tag
                // that setResolutionParams reads.
                mResolutionTextView.setText(oldResolutionEnums[position].toString());
                setResolutionText(oldResolutionEnums[position].getWidth(), oldResolutionEnums[position].getHeight());
                listItemDialog.dismiss();
            }
        });
        listItemDialog.addAll(resolutions);
        listItemDialog.show();
    }


    /**
     * Toggles the three audio pickers and the audio submit button together.
     */
    private void setEnabledAudio(boolean enabled) {
        mItemAudio.setEnabled(enabled);
        mItemResample.setEnabled(enabled);
        mButton3.setEnabled(enabled);
        mItemAudioInput.setEnabled(enabled);
    }

    /**
     * Sets both tag and text from the bean. The text uses the setText(int) overload, so getResId
     * must be a string resource id. A null bean leaves the views unchanged.
     */
    private void setEncoderAudio(EncoderAudioBean audioBean) {
        if (audioBean != null) {
            mAudioText.setTag(audioBean.getBitrateEnum());
            mAudioText.setText(audioBean.getBitrateEnum().getResId());
            mResampleText.setTag(audioBean.getResampleEnum());
            mResampleText.setText(audioBean.getResampleEnum().getResId());
            mAudioInputText.setTag(audioBean.getTypeEnum());
            mAudioInputText.setText(audioBean.getTypeEnum().getResId());
        }
    }

    /**
     * Fills the four picture fields as decimal strings; a null attr leaves their previous text.
     */
    private void setEncoderAttr(ChannelAttrBean codecAttrBean) {
        if (codecAttrBean != null) {
            mContrasteEditText.setText("" + codecAttrBean.getContr());
            mBrightnessEditText.setText("" + codecAttrBean.getLuma());
            mHueEditText.setText("" + codecAttrBean.getHue());
            mSaturationEditText.setText("" + codecAttrBean.getSatu());
        }
    }

    /**
     * Example: 1920 and 1080 show "1920*1080". A width or height of 0, such as (0, 720), shows the
     * auto label, and the tag still holds that Point, so a submit sends those numbers.
     */
    private void setResolutionText(int desWidth, int desHeight) {
        mResolutionTextView.setTag(new Point(desWidth, desHeight));
        if (desWidth == 0 || desHeight == 0) {
            mResolutionTextView.setText(R.string.auto);
        } else {
            mResolutionTextView.setText(desWidth + "*" + desHeight);
        }
    }

    /**
     * Copies encoderChannel into the video and picture fields. It reads encoderChannel without a
     * null check, so it runs only after onNext has stored the bean.
     */
    private void setEncoderCodec() {
        Log.e("daydaytoplogs", encoderChannel.toString());
        ChannelInputBean channelInputBean = encoderChannel.getInput();
        setResolutionText(channelInputBean.getDesWidth(), channelInputBean.getDesHeight());
        mRateEditText.setText("" + encoderChannel.getBitrate());
        mFpsEditText.setText("" + encoderChannel.getFps());
        mGopEditText.setText("" + encoderChannel.getGop());
        // VideoRotateEnum.byIndex maps the stored rotation number to its label. Only the text is
        // set here; the tag is left as it was.
        mVideoRotateText.setText(getString(VideoRotateEnum.byIndex(encoderChannel.getVideoRotate()).getResId()));
        setEncoderAttr(encoderChannel.getAttr());
    }

    /**
     * 获取当前的音频设置和编码属性
     */
    private void getEncoderAudioAndCodec() {
        // The audio bean is emitted first, then the channel bean, both produced on an IO thread;
        // onNext tells them apart by type. If the audio request throws, subscribe stops, the
        // channel is never parsed and onError runs instead.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Both fields are assigned only in onNext on the main thread, so a submit never
                // sees a value the screen does not show yet.
                e.onNext(getEncoderAudio());
                e.onNext(XmlParserUtils.parserEncoderChannel());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Turns the spinner on unless a pull gesture already did.
                        if (!mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        // The audio bean enables the audio controls and fills the audio labels;
                        // the channel bean fills the video and picture fields.
                        if (value != null) {
                            if (value instanceof EncoderAudioBean) {
                                setEnabledAudio(true);
                                encoderAudioBean = (EncoderAudioBean) value;
                                setEncoderAudio(encoderAudioBean);
                            } else if (value instanceof XmlChannelBean) {
                                encoderChannel = (XmlChannelBean) value;
                                setEncoderCodec();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("daydaytoplogs", e.toString());
                        // The toast appears only while the spinner is on, which onSubscribe
                        // ensures during a normal run.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                            Toast.makeText(EncoderMainStreamActivity.this, getString(R.string.login_outtime), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reached after both beans have been delivered, so the spinner stops only
                        // once every field is filled.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 获取音频属性设置
     */
    private EncoderAudioBean getEncoderAudio() throws Exception {
        // Runs on the IO thread. Fetches the audio XML and pull-parses it. At each start tag whose
        // name equals an EncoderAudioEnum constant's toString, nextText reads the element's text
        // and the matching enum's getEnumByString converts it. Unknown tags are skipped, and a tag
        // missing from the reply leaves that field of the new bean unset. HTTP and parse
        // exceptions propagate to the caller.
        String xml = HttpClient.httpGetMethod(EncoderConstant.getGetAudio(), null);
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        int event;
        event = parser.getEventType();
        EncoderAudioBean encoderAudioBean = new EncoderAudioBean();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals(EncoderAudioEnum.bitrate.toString())) {
                        encoderAudioBean.setBitrateEnum(AudioBitrateEnum.getEnumByString(parser.nextText()));
                    } else if (parser.getName().equals(EncoderAudioEnum.enc_type.toString())) {
                        encoderAudioBean.setEncTypeEnum(AudioEncTypeEnum.getEnumByString(parser.nextText()));
                    } else if (parser.getName().equals(EncoderAudioEnum.resample.toString())) {
                        encoderAudioBean.setResampleEnum(AudioResampleEnum.getEnumByString(parser.nextText()));
                    } else if (parser.getName().equals(EncoderAudioEnum.audio_type.toString())) {
                        encoderAudioBean.setTypeEnum(AudioTypeEnum.getEnumByString(parser.nextText()));
                    } else if (parser.getName().equals(EncoderAudioEnum.audio_gain.toString())) {
                        encoderAudioBean.setGainEnum(AudioGainEnum.getEnumByString(parser.nextText()));
                    } else if (parser.getName().equals(EncoderAudioEnum.onvif_type.toString())) {
                        encoderAudioBean.setOnvifTypeEnum(AudioOnvifTypeEnum.getEnumByString(parser.nextText()));
                    } else if (parser.getName().equals(EncoderAudioEnum.sample_check.toString())) {
                        encoderAudioBean.setSampleCheckEnum(AudioSampleCheckEnum.getEnumByString(parser.nextText()));
                    }
                    break;
            }
            // Advances after every event, including after nextText, which leaves the parser on the
            // element's end tag.
            event = parser.next();
        }
        return encoderAudioBean;
    }

    /**
     * Parses the field as a decimal int. Empty text, non-digits or a value beyond int range throw
     * and yield -1; for example "abc" gives -1. Callers reject -1, and every range they check
     * excludes it anyway.
     */
    private int getIntValue(EditText editText) {
        int value = -1;
        try {
            value = Integer.valueOf(editText.getText().toString());
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * 主码流的分辨率，码率，GOP和帧率
     */
    @OnClick(R.id.set_btn1)
    public void setResolutionParams() {
        // Without loaded channel data the tap does nothing.
        if (encoderChannel != null) {
            // The tag, not the label, carries the resolution.
            Point point = (Point) mResolutionTextView.getTag();
            if (point == null) {
                showToast(R.string.wifi_settings_mainstream_toast_resolution);
                return;
            }
            // Each value is written into encoderChannel as soon as it passes its check, before the
            // later checks run.
            encoderChannel.getInput().setDesWidth(point.x);
            encoderChannel.getInput().setDesHeight(point.y);

            int rate = getIntValue(mRateEditText);
            // Accepted ranges are inclusive: bitrate 16 to 12000, fps 5 to 60, GOP 2 to 200. For
            // example 12000 passes, while 12001 shows the bitrate toast and stops the submit.
            if (rate == -1 || rate < 16 || rate > 12000) {
                showToast(R.string.wifi_settings_mainstream_toast_rate);
                return;
            }
            encoderChannel.setBitrate(rate);
            int fps = getIntValue(mFpsEditText);
            if (fps == -1 || fps < 5 || fps > 60) {
                showToast(R.string.wifi_settings_mainstream_toast_fps);
                return;
            }
            encoderChannel.setFps(fps);

            int gop = getIntValue(mGopEditText);
            if (gop == -1 || gop < 2 || gop > 200) {
                showToast(R.string.wifi_settings_mainstream_toast_gop);
                return;
            }
            encoderChannel.setGop(gop);

            // A null tag means no rotation was picked, so the loaded value in encoderChannel is
            // sent.
            VideoRotateEnum videoRotateEnum = (VideoRotateEnum) mVideoRotateText.getTag();
            if (videoRotateEnum != null) {
                encoderChannel.setVideoRotate(videoRotateEnum.getIndex());
            }
            // Runs on the IO thread. Builds the query from encoderChannel, including values not
            // edited on this screen: encoding type, QP limits, max bitrate, rate mode, fluctuate
            // and input method. Those are sent back as loaded, and both fixed-QP keys are sent
            // empty.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("ch", "0");
                    map.put(EncoderCodecEnum.enc_type.toString(), encoderChannel.getEncType() + "");
                    map.put("input_fps", encoderChannel.getFps() + "");
                    map.put("venc_gop", encoderChannel.getGop() + "");
                    map.put("cbr_BitRate", encoderChannel.getBitrate() + "");
                    map.put("vbr_MinQp", encoderChannel.getMinqp() + "");
                    map.put("vbr_MaxQp", encoderChannel.getMaxqp() + "");
                    map.put("vbr_MaxBitRate", encoderChannel.getMaxbitrate() + "");
                    map.put(EncoderCodecEnum.des_width.toString(), encoderChannel.getInput().getDesWidth() + "");
                    map.put(EncoderCodecEnum.des_height.toString(), encoderChannel.getInput().getDesHeight() + "");
                    map.put("used", encoderChannel.getRcmod());
                    map.put(EncoderCodecEnum.fluctuate.toString(), encoderChannel.getFluctuate() + "");
                    map.put("input_method", encoderChannel.getMethod() + "");
                    map.put("fixqp_IQp", "");
                    map.put("fixqp_PQp", "");
                    map.put("video_rotate", encoderChannel.getVideoRotate() + "");
                    map.put(EncoderCodecEnum.timestamp.toString(), System.currentTimeMillis() + "");
                    String xml = HttpClient.httpGetMethod(EncoderConstant.getSetCodec(), map);
                    e.onNext(xml);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (!mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(true);
                            }
                        }

                        @Override
                        public void onNext(String value) {
                            // Success is judged by substring: any reply containing "succ" counts,
                            // and other replies are shown after the failure label.
                            if (value.contains("succ")) {
                                showToast(getString(R.string.set_success));
                            } else {
                                showToast(getString(R.string.toast_fail_edit) + ":" + value);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The error toast appears only while the spinner is still on.
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                                showToast(getString(R.string.login_outtime));
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    /**
     * 画面参数
     */
    @OnClick(R.id.set_btn2)
    public void setBCSs() {
        // If the channel or its attr data is missing, an error toast is shown and the data is
        // reloaded via actionCreate instead of submitting.
        ChannelAttrBean codecAttrBean = encoderChannel == null ? null : encoderChannel.getAttr();
        if (codecAttrBean == null) {
            showToast(R.string.param_error);
            actionCreate();
            return;
        }
        int contr = getIntValue(mContrasteEditText);
        // Each picture value must be between 0 and 100 inclusive. For example, 101 or an empty
        // field shows that field's toast and stops the submit.
        if (contr == -1 || contr > 100 || contr < 0) {
            showToast(R.string.wifi_settings_mainstream_toast_contrast);
            return;
        }
        codecAttrBean.setContr(contr);

        int saturation = getIntValue(mSaturationEditText);
        if (saturation == -1 || saturation > 100 || saturation < 0) {
            showToast(R.string.wifi_settings_mainstream_toast_saturation);
            return;
        }
        codecAttrBean.setSatu(saturation);
        int brightness = getIntValue(mBrightnessEditText);
        if (brightness == -1 || brightness > 100 || brightness < 0) {
            showToast(R.string.wifi_settings_mainstream_toast_brightness);
            return;
        }
        codecAttrBean.setLuma(brightness);
        int hue = getIntValue(mHueEditText);
        if (hue == -1 || hue > 100 || hue < 0) {
            showToast(R.string.wifi_settings_mainstream_toast_hue);
            return;
        }
        codecAttrBean.setHue(hue);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Reads the same attr object the checks above just updated, so the four values
                // sent are the ones entered.
                ChannelAttrBean codecAttrBean = encoderChannel.getAttr();
                HashMap<String, String> map = new HashMap<>();
                map.put("ch", "0");
                map.put(EncoderCodecEnum.luma.toString(), String.valueOf(codecAttrBean.getLuma()));
                map.put(EncoderCodecEnum.contr.toString(), String.valueOf(codecAttrBean.getContr()));
                map.put(EncoderCodecEnum.hue.toString(), String.valueOf(codecAttrBean.getHue()));
                map.put(EncoderCodecEnum.satu.toString(), String.valueOf(codecAttrBean.getSatu()));
                map.put(EncoderCodecEnum.timestamp.toString(), String.valueOf(System.currentTimeMillis()));
                String xml = HttpClient.httpGetMethod(EncoderConstant.getSetAttr(), map);
                e.onNext(xml);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onNext(String value) {
                        // Uses the same "succ" substring test as the other submits.
                        if (value.contains("succ")) {
                            showToast(getString(R.string.set_success));
                        } else {
                            showToast(getString(R.string.toast_fail_edit) + ":" + value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                            showToast("刷新失败，请检查网络连接是否正确！");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 音频设置
     */
    @OnClick(R.id.set_btn3)
    public void setAudio() {
        // encoderAudioBean is set only by a successful load, so null means the audio settings
        // never loaded.
        if (encoderAudioBean == null) {
            showToast(R.string.param_error);
            return;
        }
        AudioBitrateEnum audioBitrateEnum = (AudioBitrateEnum) mAudioText.getTag();
        if (audioBitrateEnum == null) {
            showToast(R.string.wifi_settings_audio_toast_audio);
            return;
        } else {
            encoderAudioBean.setBitrateEnum(audioBitrateEnum);
        }

        AudioResampleEnum audioResampleEnum = (AudioResampleEnum) mResampleText.getTag();
        if (audioResampleEnum == null) {
            showToast(R.string.wifi_settings_audio_toast_resampling);
            return;
        } else {
            encoderAudioBean.setResampleEnum(audioResampleEnum);
        }

        AudioTypeEnum audioTypeEnum = (AudioTypeEnum) mAudioInputText.getTag();
        if (audioTypeEnum == null) {
            showToast(R.string.wifi_settings_audio_toast_input);
            return;
        } else {
            // When the loaded reply had no enc_type element, AAC is used so that parameter can
            // still be sent.
            if (encoderAudioBean.getEncTypeEnum() == null) {
                encoderAudioBean.setEncTypeEnum(AudioEncTypeEnum.AAC);
            }
            encoderAudioBean.setTypeEnum(audioTypeEnum);
        }


        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Gain, ONVIF type and sample check are sent as loaded; only bitrate, resample and
                // input type come from the screen. Each value is sent as its enum's toString.
                HashMap<String, String> map = new HashMap<>();
                map.put(EncoderAudioEnum.bitrate.toString(), encoderAudioBean.getBitrateEnum().toString());
                map.put(EncoderAudioEnum.enc_type.toString(), encoderAudioBean.getEncTypeEnum().toString());
                map.put(EncoderAudioEnum.resample.toString(), encoderAudioBean.getResampleEnum().toString());
                map.put(EncoderAudioEnum.audio_type.toString(), encoderAudioBean.getTypeEnum().toString());
                map.put(EncoderAudioEnum.audio_gain.toString(), encoderAudioBean.getGainEnum().toString());
                map.put(EncoderAudioEnum.onvif_type.toString(), encoderAudioBean.getOnvifTypeEnum().toString());
                map.put(EncoderAudioEnum.sample_check.toString(), encoderAudioBean.getSampleCheckEnum().toString());
                map.put(EncoderCodecEnum.timestamp.toString(), System.currentTimeMillis() + "");
                String xml = HttpClient.httpGetMethod(EncoderConstant.getSetAudio(), map);
                e.onNext(xml);
                // On success the reply is emitted first, then EncoderUtils.encoderReboot is called
                // on the IO thread. onComplete, and with it the end of the spinner, waits for that
                // call to return, and an exception from it reaches onError.
                if (xml.contains("succ"))
                    EncoderUtils.encoderReboot();
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onNext(String value) {
                        // A success here shows the encoder_net_prompt message rather than
                        // set_success.
                        if (value.contains("succ")) {
                            showToast(getString(R.string.encoder_net_prompt));
                        } else {
                            showToast(getString(R.string.toast_fail_edit) + ":" + value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                            showToast(getString(R.string.login_outtime));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });

    }

}
