/*
 * Edits the on-screen display of a video encoder: two text captions and three bitmap overlays,
 * read from the encoder's channel XML and sent back when confirmed. Startup parses the channel on
 * an IO thread, converts the raw string fields into five editable beans, then lays out the screen.
 * The first pre-draw derives zoom, the ratio of the preview container's width to the encoder
 * resolution, and every later conversion between preview pixels and encoder pixels uses it. A
 * single preview TextView stands in for whichever slot is selected, and the selection enums decide
 * which bean the seek bars, wheels, arrow buttons, drags and text box write into. Bitmap files are
 * picked locally and uploaded per slot in the background, and an upload flag on the bean blocks
 * repeat picks and uploads for that slot.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.bean.EncoderOsdBmpBean;
import com.alnolor.wifiencoder.bean.EncoderOsdTextBean;
import com.alnolor.wifiencoder.bean.XmlChannelBean;
import com.alnolor.wifiencoder.bean.channel.ChannelBmpBean;
import com.alnolor.wifiencoder.bean.channel.ChannelTextBean;
import com.alnolor.wifiencoder.constant.Consant;
import com.alnolor.wifiencoder.enums.ResolutionEnum;
import com.alnolor.wifiencoder.enums.RightBottomBmpEnum;
import com.alnolor.wifiencoder.enums.RightBottomTextEnum;
import com.alnolor.wifiencoder.enums.TextBgColorEnum;
import com.alnolor.wifiencoder.enums.TextColorEnum;
import com.alnolor.wifiencoder.utils.EncoderUtils;
import com.alnolor.wifiencoder.utils.LogcatUtils;
import com.alnolor.wifiencoder.utils.XmlParserUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself for text, touch, radio, pre-draw, seek bar and checkbox callbacks. The two
 * onCheckedChanged overloads are told apart by parameter type: one serves the text/bitmap radio
 * group and the other the bitmap show checkbox.
 */
public class EncoderOSDActivity extends Activity implements TextWatcher, View.OnTouchListener,
        RadioGroup.OnCheckedChangeListener, ViewTreeObserver.OnPreDrawListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tag_resolution)
    TextView mTagResolutionTextView;
    @BindView(R.id.bmp_left_view)
    View mLeftBmpView;
    @BindView(R.id.text_left_view)
    View mLeftTextView;
    @BindView(R.id.right_direct_view)
    View mRightDirectView;
    @BindView(R.id.right_text_size_view)
    View mRightTextSizeView;
    @BindView(R.id.right_text_color_view)
    View mRightTextColorView;
    @BindView(R.id.right_bmp_info_view)
    View mRightBmpInfoView;
    @BindView(R.id.right_bottom_bmp_view)
    View mRightBottomBmpView;
    @BindView(R.id.right_bottom_text_view)
    View mRightBottomTextView;
    @BindView(R.id.rg_osd)
    RadioGroup mRadioGroup;
    @BindView(R.id.content_view)
    View mContentView;
    @BindView(R.id.text_layout_size)
    View mTextSizeLayout;
    @BindView(R.id.text_layout_position)
    View mTextPosLayout;
    @BindView(R.id.text_layout_color)
    View mTextColorLayout;
    @BindView(R.id.text_wheelview)
    WheelView mTextColorWheelView;
    @BindView(R.id.bg_wheelview)
    WheelView mTextBgColorWheelView;

    @BindView(R.id.bmp_layout_info)
    View mBmpInfoLayout;
    @BindView(R.id.bmp_layout_position)
    View mBmpPosLayout;
    @BindView(R.id.show_view_container)
    FrameLayout mContainerView;

    @BindView(R.id.text_size_seekBar)
    SeekBar mTextSizeSeekBar;
    @BindView(R.id.show_view)
    RelativeLayout mShowView;
    @BindView(R.id.bmp_alpha_seekBar)
    SeekBar mBmpAlphaSeekBar;
    @BindView(R.id.text_alpha_seekBar)
    SeekBar mTextAlphaSeekBar;
    @BindView(R.id.bmp_name_text)
    TextView mBmpNameTextView;
    @BindView(R.id.bmp_show_check)
    CheckBox mBmpCheckBox;
    @BindView(R.id.bmp_pick_name)
    TextView mBmpPickNameTextView;
    @BindView(R.id.text_size_input)
    EditText mTextEditText;

    @BindView(R.id.bmp_btn1)
    View mBmpBtn1;
    @BindView(R.id.bmp_btn2)
    View mBmpBtn2;
    @BindView(R.id.bmp_btn3)
    View mBmpBtn3;
    @BindView(R.id.text1_btn)
    View mTextBtn1;
    @BindView(R.id.text2_btn)
    View mTextBtn2;

    @BindView(R.id.bmp_pick_btn)
    View mBmpPickBtn;
    @BindView(R.id.bmp_upload_btn)
    View mBmpUploadBtn;

    /**
     * Largest top-left margin the preview view may take. onPreDraw sets it as the container size
     * minus half the view's width and minus the view's full height.
     */
    private Point containerViewPoint = new Point();//显示的区域大小，因为有些区域不能显示，所以要除去这部分区域
    /**
     * Encoder output resolution in encoder pixels. It is set once from the channel's input width,
     * then used to derive zoom and to clamp stored positions.
     */
    private Point resolutionPoint = new Point();
    /**
     * Shared by the text and bitmap previews and kept in preview pixels. It is reloaded from the
     * selected bean whenever the selection changes, and moved by drags and the arrow buttons.
     */
    private Point textPointNew = new Point(); //存储当前字幕显示的点
    /**
     * Selected slots. Their indexes pick entries from the bean lists below, and every edit goes to
     * the slot selected at that moment.
     */
    private RightBottomBmpEnum rightBottomBmpEnum = RightBottomBmpEnum.p1;
    private RightBottomTextEnum rightBottomTextEnum = RightBottomTextEnum.text1;
    /**
     * Filled once in onNext with three bitmap beans and two text beans, in slot order. The confirm
     * button sends both lists as they stand.
     */
    private List<EncoderOsdBmpBean> osdBmpBeanArrayList = new ArrayList<>();
    private List<EncoderOsdTextBean> osdTextBeanArrayList = new ArrayList<>();

    /**
     * The only child of the preview area. It is reused to preview the selected caption or, as a
     * labelled red box, the selected bitmap slot.
     */
    private TextView createTextView;
    /**
     * Preview pixels per encoder pixel. It stays 0 until the first onPreDraw, so any conversion
     * before that puts the preview at the origin.
     */
    private float zoom;
    /**
     * Last touch position, refreshed on each move so that offsets are measured per event.
     */
    private float oldX, oldY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encoder_osd);
        ButterKnife.bind(this);

        // Order matters: the preview view and the wheels must exist before the channel data
        // arrives, because onComplete triggers updates that write to them.
        createAndAddTextView();
        initTextBgColor();
        getEncoderChannelInfo();

        // Touches on the preview area drag the selected overlay, and the radio group switches
        // between text and bitmap editing.
        mShowView.setOnTouchListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);

    }

    private void createAndAddTextView() {
        // Clears the preview area so the single TextView is its only child.
        mShowView.removeAllViews();
        createTextView = new TextView(EncoderOSDActivity.this);
        // One line with a capped width keeps the view's measured size bounded, and onPreDraw
        // subtracts that size to form the drag bounds.
        createTextView.setMaxWidth((int) getResources().getDimension(R.dimen.os_show_width));
        createTextView.setMaxLines(1);
        createTextView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        createTextView.setGravity(Gravity.CENTER);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/FZYTK.TTF");
        createTextView.setTypeface(typeFace);
        mShowView.addView(createTextView);
    }

    private void initTextBgColor() {
        // Labels are added in enum declaration order, so a wheel position is treated as the enum
        // index. The listeners turn the position into a string for the lookup and compare it with
        // the bean's index.
        List<String> textColorList = new ArrayList<>();
        for (TextColorEnum textColorEnum : TextColorEnum.values()) {//数据准备
            textColorList.add(getString(textColorEnum.getResId()));
        }

        List<String> textBgColorList = new ArrayList<>();
        for (TextBgColorEnum textBgColorEnum : TextBgColorEnum.values()) {//数据准备
            textBgColorList.add(getString(textBgColorEnum.getResId()));
        }

        LogcatUtils.logE("文本颜色:" + textColorList.toString());
        LogcatUtils.logE("背景颜色:" + textBgColorList.toString());

        // One style object is shared by both wheels.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#0288ce");
        style.textColor = Color.GRAY;
        style.backgroundColor = Color.TRANSPARENT;
        style.selectedTextSize = 20;
        mTextColorWheelView.setWheelAdapter(new ArrayWheelAdapter(this));
        mTextColorWheelView.setSkin(WheelView.Skin.Holo);
        mTextColorWheelView.setWheelData(textColorList);
        mTextColorWheelView.setStyle(style);
        mTextColorWheelView.setSelection(0);
        mTextColorWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The index check skips the update when the wheel already matches the bean. This
                // also keeps setSelection in updateCurrentOsdTextBean from looping back through
                // this listener with the same position.
                EncoderOsdTextBean textBean = getCodecOsdTextBean();
                if (textBean != null && Integer.valueOf(textBean.getColor().getIndex()) != position) {
                    textBean.setColor(TextColorEnum.getTextColorEnum("" + position));
                    LogcatUtils.logE("mTextColorWheelView-selected:" + position);
                    updateCurrentOsdTextBean();
                }
            }
        });

        mTextBgColorWheelView.setWheelAdapter(new ArrayWheelAdapter(this));
        mTextBgColorWheelView.setSkin(WheelView.Skin.Holo);
        mTextBgColorWheelView.setWheelData(textBgColorList);
        mTextBgColorWheelView.setStyle(style);
        mTextBgColorWheelView.setSelection(0);
        mTextBgColorWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Same guard as the text colour wheel, applied to the background index.
                EncoderOsdTextBean textBean = getCodecOsdTextBean();
                if (textBean != null && Integer.valueOf(textBean.getBg().getIndex()) != position) {
                    textBean.setBg(TextBgColorEnum.getTextBgColorEnum("" + position));
                    LogcatUtils.logE("mTextBgColorWheelView-selected:" + position);
                    updateCurrentOsdTextBean();
                }
            }
        });
    }

    /**
     * Runs the XML parse on an IO thread and delivers the result on the main thread. There the
     * beans and resolution are set before onComplete builds the layout.
     */
    private void getEncoderChannelInfo() {
        Observable
                .create(new ObservableOnSubscribe<XmlChannelBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<XmlChannelBean> e) throws Exception {
                        XmlChannelBean bean = XmlParserUtils.parserEncoderChannel();
                        e.onNext(bean);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XmlChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XmlChannelBean value) {
                        // Slot order here defines the list indexes the selection enums point at:
                        // bitmaps 0 to 2, texts 0 and 1.
                        osdBmpBeanArrayList.add(channelBmpBean2CodecOsdBmpBean(value.getBmp0()));
                        osdBmpBeanArrayList.add(channelBmpBean2CodecOsdBmpBean(value.getBmp1()));
                        osdBmpBeanArrayList.add(channelBmpBean2CodecOsdBmpBean(value.getBmp2()));
                        osdTextBeanArrayList.add(channelTextBean2CodecOsdTextBean(value.getText0()));
                        osdTextBeanArrayList.add(channelTextBean2CodecOsdTextBean(value.getText1()));
                        // Falls back to 1920x1080 when no enum width equals the input's
                        // destination width. The loop has no break, so if several enums share a
                        // width, the last one declared wins. Only width is compared, so the height
                        // always comes from the chosen enum.
                        ResolutionEnum resolutionEnumNow = ResolutionEnum.r_1920_1080;
                        for (ResolutionEnum resolutionEnum : ResolutionEnum.values()) {
                            if (resolutionEnum.getWidth() == value.getInput().getDesWidth()) {
                                resolutionEnumNow = resolutionEnum;
                            }
                        }
                        updateResolution(resolutionEnumNow.getWidth(), resolutionEnumNow.getHeight());

                        LogcatUtils.logE("osdTextBeanArrayList=" + osdTextBeanArrayList.toString());
                        LogcatUtils.logE("osdBmpBeanArrayList=" + osdBmpBeanArrayList.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EncoderOSDActivity.this, getString(R.string.login_outtime), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // The layout is initialised only on completion, after the beans and
                        // resolution are set; on error only the failure toast is shown.
                        initLayoutView();
                    }
                });
    }

    private void initLayoutView() {
        // Checking the text button fires onCheckedChanged through the listener set in onCreate
        // when the selection changes. So showRightBottomTextView may run here and again at the end
        // of this method.
        mRadioGroup.check(R.id.rb_osd_text);
        // Size progress 0 to 64 maps to sizes 8 to 72 through the offset of 8 used in
        // onProgressChanged and onPreDraw. Alpha progress 0 to 128 is the bean's alpha directly.
        mTextSizeSeekBar.setMax(64);
        mTextAlphaSeekBar.setMax(128);
        mBmpAlphaSeekBar.setMax(128);
        mContentView.setVisibility(View.VISIBLE);
        // The preview area is sized to the screen's pixel dimensions. The container's measured
        // size, not this, drives zoom.
        mShowView.getLayoutParams().width = EncoderUtils.getWidthPixels(EncoderOSDActivity.this);
        mShowView.getLayoutParams().height = EncoderUtils.getHeightPixels(EncoderOSDActivity.this);
        // The listener is never removed, so onPreDraw runs before every draw of the container for
        // the life of the activity.
        mContainerView.getViewTreeObserver().addOnPreDrawListener(this);
        showRightBottomTextView();
    }

    /**
     * Switching to text mode always resets to the size tab and the first caption slot.
     */
    public void showRightBottomTextView() {
        LogcatUtils.logE("showRightBottomTextView");
        mRightBottomBmpView.setVisibility(View.GONE);
        mRightBottomTextView.setVisibility(View.VISIBLE);

        mRightBmpInfoView.setVisibility(View.GONE);

        mLeftBmpView.setVisibility(View.GONE);
        mLeftTextView.setVisibility(View.VISIBLE);

        textLayoutSizePositionColorClick(mTextSizeLayout);
        textBmpButtonClick(mTextBtn1);
    }

    /**
     * Switching to bitmap mode always resets to the info tab and the first bitmap slot, and the
     * text-only panels are hidden outright.
     */
    public void showRightBottomBmpView() {
        LogcatUtils.logE("showRightBottomBmpView");
        mRightBottomBmpView.setVisibility(View.VISIBLE);
        mRightBottomTextView.setVisibility(View.GONE);

        mRightTextSizeView.setVisibility(View.GONE);
        mRightTextColorView.setVisibility(View.GONE);

        mLeftBmpView.setVisibility(View.VISIBLE);
        mLeftTextView.setVisibility(View.GONE);

        bmpLayoutInfoPositionClick(mBmpInfoLayout);
        textBmpButtonClick(mBmpBtn1);
    }

    /**
     * Sets the slot enum and the selected states for the clicked button's group, then reloads the
     * preview and controls from that slot's bean. A view that matches none of the five buttons
     * does nothing.
     */
    private void textBmpButtonClick(View view) {
        if (mBmpBtn1 == view) {
            rightBottomBmpEnum = RightBottomBmpEnum.p1;
            mBmpBtn1.setSelected(true);
            mBmpBtn2.setSelected(false);
            mBmpBtn3.setSelected(false);
            updateCurrentOsdBmpBean();
        } else if (mBmpBtn2 == view) {
            rightBottomBmpEnum = RightBottomBmpEnum.p2;
            mBmpBtn1.setSelected(false);
            mBmpBtn2.setSelected(true);
            mBmpBtn3.setSelected(false);
            updateCurrentOsdBmpBean();
        } else if (mBmpBtn3 == view) {
            rightBottomBmpEnum = RightBottomBmpEnum.p3;
            mBmpBtn1.setSelected(false);
            mBmpBtn2.setSelected(false);
            mBmpBtn3.setSelected(true);
            updateCurrentOsdBmpBean();
        } else if (mTextBtn1 == view) {
            rightBottomTextEnum = RightBottomTextEnum.text1;
            mTextBtn1.setSelected(true);
            mTextBtn2.setSelected(false);
            updateCurrentOsdTextBean();
        } else if (mTextBtn2 == view) {
            rightBottomTextEnum = RightBottomTextEnum.text2;
            mTextBtn1.setSelected(false);
            mTextBtn2.setSelected(true);
            updateCurrentOsdTextBean();
        }
    }

    private void updateCurrentOsdBmpBean() {
        // Does nothing until the bean list is filled.
        if (getCodecOsdBmpBean() != null) {
            LogcatUtils.logE("updateCurrentOsdBmpBean:" + getCodecOsdBmpBean().toString());
            // This may call onProgressChanged, which writes the same alpha back and calls this
            // method again. setProgress with an unchanged value does not notify, which ends that
            // loop.
            mBmpAlphaSeekBar.setProgress(getCodecOsdBmpBean().getAlpha());
            updateRightByEncoderOsdBmpBean();
            updateLeftByEncoderOsdBmpBean();
        }
    }

    private void updateCurrentOsdTextBean() {
        // Copies every field of the selected caption into the preview and the controls. Encoder
        // positions and size are multiplied by zoom to get preview pixels.
        EncoderOsdTextBean osdTextBean = getCodecOsdTextBean();
        if (osdTextBean != null) {
            LogcatUtils.logE("updateCurrentOsdTextBean:" + osdTextBean.toString());
            // Example: with zoom 0.5, an encoder x of 400 places the preview 200 pixels from the
            // left, before clamping.
            textPointNew.x = (int) (osdTextBean.getX() * zoom);
            textPointNew.y = (int) (osdTextBean.getY() * zoom);
            createTextView.setText(osdTextBean.getTxt());
            // The preview text is set first and the box is only rewritten when it differs. So
            // afterTextChanged sees matching text and does not write back.
            if (!mTextEditText.getText().toString().equals(osdTextBean.getTxt())) {
                mTextEditText.setText(osdTextBean.getTxt());
            }
            createTextView.setBackgroundColor(osdTextBean.getBg().getColor());
            createTextView.setTextColor(osdTextBean.getColor().getColor());

            // Alpha ranges 0 to 128. The view alpha is alpha / 128, and the background alpha is
            // scaled to 0 to 255, so 64 gives a view alpha of 0.5 and a background alpha of 64 *
            // 255 / 128 = 127.
            createTextView.setAlpha((float) osdTextBean.getAlpha() / 128);//字体透明度的设置
            createTextView.getBackground().setAlpha(osdTextBean.getAlpha() * 255 / 128);//设置字体背景透明度
            // Size in encoder pixels times zoom; with zoom 0.5, size 32 becomes 16 preview pixels.
            createTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, osdTextBean.getSize() * zoom);
            createTextView.setPadding(0, 0, 0, 0);
            mTextColorWheelView.setSelection(Integer.valueOf(osdTextBean.getColor().getIndex()));
            mTextBgColorWheelView.setSelection(Integer.valueOf(osdTextBean.getBg().getIndex()));

            // Positioning runs after the size and text are set, and clamps textPointNew to the
            // current bounds.
            textViewSetLayoutParams();

            if (TextUtils.isEmpty(osdTextBean.getTxt())) {
                createTextView.setVisibility(View.GONE); //文本内容不为空才显示
            } else {
                createTextView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Copies the string fields and parses the numbers. An empty field leaves the bean's default,
     * and a non-numeric one makes Integer.valueOf throw NumberFormatException.
     */
    private EncoderOsdTextBean channelTextBean2CodecOsdTextBean(ChannelTextBean codec) {
        EncoderOsdTextBean textBean = new EncoderOsdTextBean();
        if (!TextUtils.isEmpty(codec.getX())) {
            textBean.setX(Integer.valueOf(codec.getX()));
        }
        if (!TextUtils.isEmpty(codec.getY())) {
            textBean.setY(Integer.valueOf(codec.getY()));
        }
        if (!TextUtils.isEmpty(codec.getSize())) {
            textBean.setSize(Integer.valueOf(codec.getSize()));
        }

        textBean.setTxt(codec.getTxt());

        if (!TextUtils.isEmpty(codec.getAlpha())) {
            textBean.setAlpha(Integer.valueOf(codec.getAlpha()));
        }

        if (!TextUtils.isEmpty(codec.getColor())) {
            int colorIndex = Integer.valueOf(codec.getColor());
            // A negative colour index becomes 0, so "-1" maps to the enum looked up by "0".
            if (colorIndex < 0) {
                colorIndex = 0;
            }
            textBean.setColor(TextColorEnum.getTextColorEnum("" + colorIndex));
        }

        if (!TextUtils.isEmpty(codec.getBg())) {
            // The background string is passed to the lookup as it stands, without the negative
            // clamp applied to the colour.
            textBean.setBg(TextBgColorEnum.getTextBgColorEnum(codec.getBg()));
        }
        return textBean;
    }

    /**
     * Same conversion for a bitmap slot. The name is copied even when empty, and the path and
     * upload flag are left at their defaults.
     */
    private EncoderOsdBmpBean channelBmpBean2CodecOsdBmpBean(ChannelBmpBean codec) {
        EncoderOsdBmpBean bmpBean = new EncoderOsdBmpBean();
        if (!TextUtils.isEmpty(codec.getX())) {
            bmpBean.setX(Integer.valueOf(codec.getX()));
        }
        if (!TextUtils.isEmpty(codec.getY())) {
            bmpBean.setY(Integer.valueOf(codec.getY()));
        }
        bmpBean.setName(codec.getName());

        if (!TextUtils.isEmpty(codec.getAlpha())) {
            bmpBean.setAlpha(Integer.valueOf(codec.getAlpha()));
        }
        if (!TextUtils.isEmpty(codec.getSle())) {
            // Only 1 marks the bitmap as shown; any other number gives false.
            bmpBean.setSle(Integer.valueOf(codec.getSle()) == 1 ? true : false);
        }
        return bmpBean;
    }

    /**
     * Draws the bitmap slot as a red box labelled with the slot enum, not the image. It reads the
     * bean without a null check, so it must run only after the lists are filled.
     */
    private void updateLeftByEncoderOsdBmpBean() {
        EncoderOsdBmpBean bmpBean = getCodecOsdBmpBean();
        textPointNew.x = (int) (bmpBean.getX() * zoom);
        textPointNew.y = (int) (bmpBean.getY() * zoom);
        createTextView.setBackgroundColor(Color.RED);
        createTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);//调用这个方法，字体单位是sp
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        createTextView.setPadding(padding, padding, padding, padding);//设置字体的内容边距
        createTextView.setText(rightBottomBmpEnum.toString());
        // Uses the same 0 to 128 alpha scale as the caption background: 128 gives 255 and 64 gives
        // 127.
        createTextView.getBackground().setAlpha(bmpBean.getAlpha() * 255 / 128);
        textViewSetLayoutParams();

        // The box is hidden unless a file name is set and the show flag is on, so a slot that was
        // never picked stays invisible.
        if (TextUtils.isEmpty(bmpBean.getName()) || !bmpBean.isSle()) {
            createTextView.setVisibility(View.GONE); //选中了图片才显示
        } else {
            createTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors the slot in the bitmap panel. The pick label shows the local file, in an uploading
     * form while the flag is set, and the show checkbox is enabled only once the slot has a name.
     */
    private void updateRightByEncoderOsdBmpBean() {
        EncoderOsdBmpBean bmpBean = getCodecOsdBmpBean();
        if (bmpBean != null) {
            if (TextUtils.isEmpty(bmpBean.getPath())) {
                mBmpPickNameTextView.setText(R.string.osd_bmp_text_pick);
            } else {
                if (bmpBean.isUpload()) {
                    mBmpPickNameTextView.setText(getString(R.string.osd_upload_pick_name_s, EncoderUtils.subStringPath(bmpBean.getPath())));
                } else {
                    mBmpPickNameTextView.setText(EncoderUtils.subStringPath(bmpBean.getPath()));
                }
            }

            if (TextUtils.isEmpty(bmpBean.getName())) {
                // Unchecking here may fire the checkbox listener, which then writes false into
                // this bean's show flag.
                mBmpCheckBox.setChecked(false);
                mBmpCheckBox.setEnabled(false);
            } else {
                mBmpCheckBox.setEnabled(true);
                // If the listener fires, it writes the bean's own value back, so the flag is
                // unchanged.
                mBmpCheckBox.setChecked(bmpBean.isSle());
            }
            mBmpNameTextView.setText(bmpBean.getName());
        }
    }


    /**
     * Clamps textPointNew in place to 0 through containerViewPoint on each axis, so the stored
     * preview point never leaves the bounds, then applies it as the top-left margins. Example:
     * with a bound x of 900, a point x of 950 becomes 900.
     */
    private void textViewSetLayoutParams() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) createTextView.getLayoutParams();

        if (textPointNew.x < 0) {
            textPointNew.x = 0;
        }
        if (textPointNew.x > containerViewPoint.x) {
            textPointNew.x = containerViewPoint.x;
        }
        if (textPointNew.y < 0) {
            textPointNew.y = 0;
        }
        if (textPointNew.y > containerViewPoint.y) {
            textPointNew.y = containerViewPoint.y;
        }
        params.setMargins(textPointNew.x, textPointNew.y, 0, 0);
        createTextView.setLayoutParams(params);
    }

    /**
     * Returns null before onNext fills the lists. The bounds check reads the bitmap list's size,
     * and that list is filled in the same onNext call as the text list.
     */
    public EncoderOsdTextBean getCodecOsdTextBean() {
        return rightBottomTextEnum.getIndex() < osdBmpBeanArrayList.size() ? osdTextBeanArrayList.get(rightBottomTextEnum.getIndex()) : null;
    }

    /**
     * Null until the bitmap list is filled.
     */
    public EncoderOsdBmpBean getCodecOsdBmpBean() {
        return rightBottomBmpEnum.getIndex() < osdBmpBeanArrayList.size() ? osdBmpBeanArrayList.get(rightBottomBmpEnum.getIndex()) : null;
    }

    /**
     * Shows the right-hand panel for the clicked text tab. Any view other than the colour or
     * position tab selects the size tab.
     */
    private void textLayoutSizePositionColorClick(View view) {
        if (mTextColorLayout == view) {
            //字体颜色布局
            mTextColorLayout.setSelected(true);
            mTextPosLayout.setSelected(false);
            mTextSizeLayout.setSelected(false);

            mRightDirectView.setVisibility(View.INVISIBLE);
            mRightTextSizeView.setVisibility(View.INVISIBLE);
            mRightTextColorView.setVisibility(View.VISIBLE);
        } else if (mTextPosLayout == view) {
            //字体位置布局
            mTextColorLayout.setSelected(false);
            mTextPosLayout.setSelected(true);
            mTextSizeLayout.setSelected(false);

            mRightDirectView.setVisibility(View.VISIBLE);
            mRightTextSizeView.setVisibility(View.INVISIBLE);
            mRightTextColorView.setVisibility(View.INVISIBLE);
        } else {
            //字体大小布局
            mTextColorLayout.setSelected(false);
            mTextPosLayout.setSelected(false);
            mTextSizeLayout.setSelected(true);

            mRightDirectView.setVisibility(View.INVISIBLE);
            mRightTextSizeView.setVisibility(View.VISIBLE);
            mRightTextColorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Any view other than the info tab selects the position tab, which shows the direction arrows.
     */
    private void bmpLayoutInfoPositionClick(View view) {
        if (mBmpInfoLayout == view) {
            mBmpInfoLayout.setSelected(true);
            mBmpPosLayout.setSelected(false);
            mRightBmpInfoView.setVisibility(View.VISIBLE);
            mRightDirectView.setVisibility(View.GONE);
        } else {
            mRightBmpInfoView.setVisibility(View.GONE);
            mRightDirectView.setVisibility(View.VISIBLE);
            mBmpInfoLayout.setSelected(false);
            mBmpPosLayout.setSelected(true);
        }
    }

    /**
     * Converts a preview point back to encoder pixels for the mode chosen by the radio group. It
     * divides by zoom, clamps to the resolution, then rounds down to a multiple of 10. Example:
     * zoom 0.5 and x 247 give 494, stored as 490.
     */
    private void updateTextBmpXyValue(int x, int y) {
        // With zoom still 0, the float division gives infinity, or NaN for a coordinate of 0. The
        // int cast turns these into Integer.MAX_VALUE or 0 before the clamp.
        x = (int) (x / zoom);
        y = (int) (y / zoom);

        // Only the upper bounds are clamped. Inputs come from textPointNew, which
        // textViewSetLayoutParams has already kept at 0 or more.
        if (y > resolutionPoint.y) {
            y = resolutionPoint.y;
        }

        if (x > resolutionPoint.x) {
            x = resolutionPoint.x;
        }

        // Integer division truncates, so 499 becomes 490.
        x = x / 10 * 10;
        y = y / 10 * 10;

        LogcatUtils.logE("encoderX:" + x + " encoderY:" + y);
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_osd_text) {
            EncoderOsdTextBean textBean = getCodecOsdTextBean();
            if (textBean != null) {
                textBean.setX(x);
                textBean.setY(y);
            }
        } else {
            EncoderOsdBmpBean bmpBean = getCodecOsdBmpBean();
            if (bmpBean != null) {
                bmpBean.setX(x);
                bmpBean.setY(y);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Other ids are ignored.
        switch (checkedId) {
            case R.id.rb_osd_text:
                LogcatUtils.logE("onCheckedChanged-showRightBottomTextView");
                showRightBottomTextView();
                break;
            case R.id.rb_osd_bmp:
                LogcatUtils.logE("onCheckedChanged-showRightBottomBmpView");
                showRightBottomBmpView();
                break;
        }
    }

    @Override
    public boolean onPreDraw() {
        // Bounds for the preview's top-left corner: half the preview's width may hang past the
        // right edge, while its full height stays above the bottom edge. Example: a 960 by 540
        // container with a 200 by 40 preview gives 860 by 500.
        containerViewPoint.x = mContainerView.getMeasuredWidth() - createTextView.getMeasuredWidth() / 2;
        containerViewPoint.y = mContainerView.getMeasuredHeight() - createTextView.getMeasuredHeight();

        // resolutionPoint is already set, because this listener is added only after
        // updateResolution. Example: a 960-pixel-wide container and a resolution width of 1920
        // give zoom 0.5. It is recomputed on every pre-draw, so it follows container size changes.
        zoom = (float) mContainerView.getMeasuredWidth() / resolutionPoint.x;

        // Listeners are attached only here, after zoom and the container bounds are known, so that
        // setting the initial progress values below does not write back through a zoom of 0. This
        // runs on every pre-draw, so the text watcher is removed before it is added again.
        mTextEditText.removeTextChangedListener(this);
        mTextEditText.addTextChangedListener(this);
        mTextSizeSeekBar.setOnSeekBarChangeListener(this);
        mTextAlphaSeekBar.setOnSeekBarChangeListener(this);
        mBmpAlphaSeekBar.setOnSeekBarChangeListener(this);

        // Reloads the three seek bars from the selected beans on every pre-draw. These reads have
        // no null check, which holds because the lists are filled before this listener is added.
        // Size progress is size minus 8, so size 32 shows progress 24.
        mBmpAlphaSeekBar.setProgress(getCodecOsdBmpBean().getAlpha());
        mTextSizeSeekBar.setProgress(getCodecOsdTextBean().getSize() - 8);
        mTextAlphaSeekBar.setProgress(getCodecOsdTextBean().getAlpha());

        // From here on the show checkbox writes into the selected bitmap bean; changes made before
        // the first pre-draw are not reported.
        mBmpCheckBox.setOnCheckedChangeListener(this);

        // Returning true lets the draw go ahead.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EncoderOsdBmpBean bmpBean = getCodecOsdBmpBean();
        EncoderOsdTextBean textBean = getCodecOsdTextBean();
        switch (seekBar.getId()) {
            case R.id.text_size_seekBar:
                textBean.setSize(progress + 8);
                updateCurrentOsdTextBean();
                break;
            case R.id.text_alpha_seekBar:
                textBean.setAlpha(progress);
                updateCurrentOsdTextBean();
                break;
            case R.id.bmp_alpha_seekBar:
                bmpBean.setAlpha(progress);
                updateCurrentOsdBmpBean();
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Stores the show flag in the selected slot and redraws its placeholder. There is no null
     * check, which holds because onPreDraw attaches this listener only after the lists are filled.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//更新选中状态
        EncoderOsdBmpBean bmpBean = getCodecOsdBmpBean();
        bmpBean.setSle(isChecked);
        updateLeftByEncoderOsdBmpBean();
    }

    /**
     * The label shows width*height, for example 1920*1080.
     */
    private void updateResolution(int width, int height) {
        mTagResolutionTextView.setText(width + "*" + height);
        resolutionPoint.x = width;
        resolutionPoint.y = height;
    }

    @OnClick(R.id.title_cancel)
    public void cancel() {
        LogcatUtils.logE("cancel");
        finish();
    }

    @OnClick(R.id.bmp_layout_info)
    public void checkBmpInfoLayout() {
        bmpLayoutInfoPositionClick(mBmpInfoLayout);
    }

    @OnClick(R.id.bmp_layout_position)
    public void checkBmpPosLayout() {
        bmpLayoutInfoPositionClick(mBmpPosLayout);
    }

    @OnClick(R.id.text_layout_color)
    public void checkTextColorLayout() {
        textLayoutSizePositionColorClick(mTextColorLayout);
    }

    @OnClick(R.id.text_layout_position)
    public void checkTextPosLayout() {
        LogcatUtils.logE("checkBmpPosLayout");
        textLayoutSizePositionColorClick(mTextPosLayout);
    }

    @OnClick(R.id.text_layout_size)
    public void checkTextSizeLayout() {
        textLayoutSizePositionColorClick(mTextSizeLayout);
    }

    @OnClick(R.id.up_button)
    public void up() {
        // Arrow buttons move 5 preview pixels, clamped to the preview before the /zoom conversion
        // as a drag is; after rounding down to a multiple of 10, a single press may not change the
        // stored value.
        textPointNew.y -= 5;
        textViewSetLayoutParams();
        updateTextBmpXyValue(textPointNew.x, textPointNew.y);
    }

    @OnClick(R.id.down_button)
    public void down() {
        // Same step as up(), downward; the clamp stops the point at the lower bound.
        textPointNew.y += 5;
        textViewSetLayoutParams();
        updateTextBmpXyValue(textPointNew.x, textPointNew.y);
    }

    @OnClick(R.id.left_button)
    public void left() {
        // Moves left by 5 preview pixels; the clamp stops it at 0.
        textPointNew.x -= 5;
        textViewSetLayoutParams();
        updateTextBmpXyValue(textPointNew.x, textPointNew.y);
    }

    @OnClick(R.id.right_button)
    public void right() {
        // Moves right by 5 preview pixels, up to the horizontal bound.
        textPointNew.x += 5;
        textViewSetLayoutParams();
        updateTextBmpXyValue(textPointNew.x, textPointNew.y);
    }

    @OnClick(R.id.title_confirm)
    public void set() {
        // Sends the edited beans on an IO thread and reports the result with a toast on the main
        // thread. A false result becomes an error, so only the failure toast is shown.
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        // All five beans are sent together.
                        boolean is_ok = EncoderUtils.encoderSetOSDParams(osdTextBeanArrayList, osdBmpBeanArrayList);
                        if (!is_ok) {
                            e.onError(new Exception("set osd failed"));
                            return;
                        }
                        e.onNext(is_ok);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            Toast.makeText(EncoderOSDActivity.this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also reached if encoderSetOSDParams throws, since Observable.create
                        // routes an exception from subscribe to onError.
                        Toast.makeText(EncoderOSDActivity.this, getString(R.string.toast_fail_edit), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All five slot buttons route through textBmpButtonClick.
     */
    @OnClick(R.id.bmp_btn1)
    public void setBmp1() {
        textBmpButtonClick(mBmpBtn1);
    }

    @OnClick(R.id.bmp_btn2)
    public void setBmp2() {
        textBmpButtonClick(mBmpBtn2);
    }

    @OnClick(R.id.bmp_btn3)
    public void setBmp3() {
        textBmpButtonClick(mBmpBtn3);
    }

    @OnClick(R.id.text1_btn)
    public void setText1() {
        textBmpButtonClick(mTextBtn1);
    }

    @OnClick(R.id.text2_btn)
    public void setText2() {
        textBmpButtonClick(mTextBtn2);
    }

    @OnClick(R.id.bmp_pick_btn)
    public void pick() {
        // Picking is refused when the bean is missing or while that slot is uploading. Otherwise a
        // single-selection picker limited to bmp files opens, and its result returns through
        // onActivityResult with the same request code.
        EncoderOsdBmpBean bmpBean = getCodecOsdBmpBean();
        if (bmpBean == null) {
            Toast.makeText(this, getString(R.string.param_error), Toast.LENGTH_SHORT).show();
        } else if (bmpBean.isUpload()) {
            Toast.makeText(this, getString(R.string.osd_toast_uploading_s, EncoderUtils.subStringPath(bmpBean.getPath())), Toast.LENGTH_SHORT).show();
        } else {
            new LFilePicker()
                    .withActivity(this)
                    .withRequestCode(Consant.REQUESTCODE_FROM_ACTIVITY)
                    .withTitle(getString(R.string.select_file))
                    .withMutilyMode(false)
                    .withFileFilter(new String[]{"bmp"})
                    .start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker request are handled. A cancelled pick has a result code
        // other than RESULT_OK and is ignored without a toast.
        if (resultCode == RESULT_OK && requestCode == Consant.REQUESTCODE_FROM_ACTIVITY) {
            List<String> list = data.getStringArrayListExtra(Constant.RESULT_INFO);
            if (list != null && list.size() > 0) {
                // Only the first path is used. The file name becomes the slot's name, which
                // enables the show checkbox, but the show flag itself is left as it was.
                String path = list.get(0);
                if (!TextUtils.isEmpty(path)) {
                    EncoderOsdBmpBean bmp = getCodecOsdBmpBean();
                    bmp.setPath(path);
                    bmp.setName(EncoderUtils.subStringPath(path));
                    updateRightByEncoderOsdBmpBean();
                }
            } else {
                // An empty list, or a missing extra, shows the nothing-selected toast.
                Toast.makeText(this, getString(R.string.toast_no_selected), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.bmp_upload_btn)
    public void upload() {
        // Upload needs a picked local path. If the upload flag is already set, the uploading toast
        // is shown instead of starting a second upload.
        EncoderOsdBmpBean bmpBean = getCodecOsdBmpBean();
        if (bmpBean != null && !TextUtils.isEmpty(bmpBean.getPath())) {//判断路径是否为空
            if (bmpBean.isUpload()) {
                Toast.makeText(this, getString(R.string.osd_toast_uploading_s, EncoderUtils.subStringPath(bmpBean.getPath())), Toast.LENGTH_SHORT).show();
            } else {
                encoderUploadBmp();
            }
        } else {
            Toast.makeText(this, getString(R.string.osd_toast_upload_bmp), Toast.LENGTH_SHORT).show();
        }
    }

    public void encoderUploadBmp() {
        // The slot is read once, so switching slots mid-upload still clears the uploading slot.
        final EncoderOsdBmpBean bmpBean = getCodecOsdBmpBean();
        // The slot index goes to both encoder calls as a string, for example "1" for the second
        // bitmap.
        final String index = "" + rightBottomBmpEnum.getIndex();
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        // Two steps in order: the file is uploaded, then the name is set for the
                        // same slot. The second step runs only if the first succeeds.
                        boolean isOk1 = EncoderUtils.encoderUploadBmp(bmpBean.getPath(), index);
                        if (isOk1) {
                            boolean isOk2 = EncoderUtils.encoderSetFileName(bmpBean.getPath(), index);
                            if (isOk2) {
                                e.onComplete();
                                return;
                            }
                        }
                        // a failed upload must clear the uploading flag, otherwise picking and uploading stay blocked
                        e.onError(new Exception("upload bmp failed"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The flag is set on subscribe, before the background work runs, so pick
                        // and upload are refused while this is in flight.
                        bmpBean.setUpload(true);
                    }

                    @Override
                    public void onNext(Boolean value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the flag is cleared and no toast is shown. The path is kept, so
                        // pressing upload again retries with the same file.
                        bmpBean.setUpload(false);
                    }

                    @Override
                    public void onComplete() {
                        // On success the path is cleared, so the label falls back to the pick
                        // prompt. The name stays and keeps the show checkbox enabled.
                        bmpBean.setUpload(false);
                        bmpBean.setPath(null);
                        updateRightByEncoderOsdBmpBean();
                        Toast.makeText(EncoderOSDActivity.this, getString(R.string.osd_upload_success_s), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The comparison with the preview's text skips the echo when updateCurrentOsdTextBean
        // rewrites the box. Typed text is stored in the selected caption and the preview is
        // refreshed; an emptied box hides the preview.
        EncoderOsdTextBean textBean = getCodecOsdTextBean();
        if (!createTextView.getText().toString().equals(s.toString())) {
            textBean.setTxt(s.toString());
            updateCurrentOsdTextBean();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The touch position is not tested against the preview view, so any drag in the area moves
        // the selected overlay by the change in the finger's position.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getX(); // 获得x轴坐标
                oldY = event.getY(); // 获得y轴坐标
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = event.getX();
                float newY = event.getY();
                float offsetX = newX - oldX;
                float offsetY = newY - oldY;

                //每次都要记得更新按下坐标，这很关键，否则偏移量只会越来越大。
                oldX = newX;
                oldY = newY;

                // Compound assignment narrows the float sum to int, dropping the fractional part
                // of each event's offset; for example, 10 + 0.7 stays 10.
                textPointNew.x += offsetX;
                textPointNew.y += offsetY;
                textViewSetLayoutParams();
                // The position is clamped before the conversion, so the stored encoder value
                // follows the clamped preview point.
                updateTextBmpXyValue(textPointNew.x, textPointNew.y);
                break;
        }

        // Consuming ACTION_DOWN is what makes the view receive the ACTION_MOVE events that follow.
        return true;
    }

}
