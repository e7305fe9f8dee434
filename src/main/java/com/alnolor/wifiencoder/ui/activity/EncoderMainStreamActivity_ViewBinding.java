/*
 * Binds the views of the encoder main-stream screen to fields of EncoderMainStreamActivity and
 * routes their clicks to its methods through ButterKnife's lookup helpers. The constructor first
 * lets the base binding attach its own views. It then looks up each required view by id and stores
 * it in the activity. For clickable views it also keeps a private reference and installs a
 * debouncing click listener. unbind reverses this in the opposite order: it clears every activity
 * field it set, detaches all eight listeners, and only then calls the base unbind, and it may run
 * only once.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class EncoderMainStreamActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null also serves as the marker that
   * rejects a second unbind.
   */
  private EncoderMainStreamActivity target;

  /**
   * Clickable views are held here only so that unbind can remove the listeners set on them.
   * itemVideoRotateView is the one among them with no matching activity field.
   */
  private View setBtn1View;
  private View setBtn2View;
  private View setBtn3View;
  private View itemAudioView;
  private View itemAudioInputView;
  private View itemResamplingView;
  private View itemResolutionView;
  private View itemVideoRotateView;

  @UiThread
  public EncoderMainStreamActivity_ViewBinding(EncoderMainStreamActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's whole
    // view tree. Calling this before the content view is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncoderMainStreamActivity_ViewBinding(final EncoderMainStreamActivity target, View source) {
    // The base binding runs first, so the views it owns are already set before this class adds the
    // stream-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
    // not of the given class. The quoted text names the field in that error message.
    target.mAudioInputText = Utils.findRequiredViewAsType(source, R.id.text_audio_input, "field 'mAudioInputText'", TextView.class);
    target.mVideoRotateText = Utils.findRequiredViewAsType(source, R.id.text_video_rotate, "field 'mVideoRotateText'", TextView.class);
    target.mAudioText = Utils.findRequiredViewAsType(source, R.id.text_audio, "field 'mAudioText'", TextView.class);
    target.mBrightnessEditText = Utils.findRequiredViewAsType(source, R.id.edit_brightness, "field 'mBrightnessEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_btn1, "field 'mButton1' and method 'setResolutionParams'");
    target.mButton1 = view;
    setBtn1View = view;
    // The debouncing listener drops a click that arrives before the previous one is released on
    // the main thread. A fast double tap therefore calls setResolutionParams once, and the other
    // buttons below behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setResolutionParams();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_btn2, "field 'mButton2' and method 'setBCSs'");
    target.mButton2 = view;
    setBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBCSs();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_btn3, "field 'mButton3' and method 'setAudio'");
    target.mButton3 = view;
    setBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAudio();
      }
    });
    target.mContrasteEditText = Utils.findRequiredViewAsType(source, R.id.edit_contrast, "field 'mContrasteEditText'", EditText.class);
    target.mFpsEditText = Utils.findRequiredViewAsType(source, R.id.edit_fps, "field 'mFpsEditText'", EditText.class);
    target.mGopEditText = Utils.findRequiredViewAsType(source, R.id.edit_gop, "field 'mGopEditText'", EditText.class);
    target.mHueEditText = Utils.findRequiredViewAsType(source, R.id.edit_hue, "field 'mHueEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_audio, "field 'mItemAudio' and method 'itemAudioClick'");
    target.mItemAudio = view;
    itemAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemAudioClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_audio_input, "field 'mItemAudioInput' and method 'itemAudioInputClick'");
    target.mItemAudioInput = view;
    itemAudioInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemAudioInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_resampling, "field 'mItemResample' and method 'itemResamplingClick'");
    target.mItemResample = view;
    itemResamplingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemResamplingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_resolution, "field 'mItemResolution' and method 'itemResolutionClick'");
    target.mItemResolution = view;
    itemResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemResolutionClick();
      }
    });
    target.mRateEditText = Utils.findRequiredViewAsType(source, R.id.edit_rate, "field 'mRateEditText'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mResampleText = Utils.findRequiredViewAsType(source, R.id.text_resampling, "field 'mResampleText'", TextView.class);
    target.mResolutionTextView = Utils.findRequiredViewAsType(source, R.id.text_resolution, "field 'mResolutionTextView'", TextView.class);
    target.mSaturationEditText = Utils.findRequiredViewAsType(source, R.id.edit_saturation, "field 'mSaturationEditText'", EditText.class);
    // This view gets only a click handler and no activity field. It is tracked solely through
    // itemVideoRotateView.
    view = Utils.findRequiredView(source, R.id.item_video_rotate, "method 'itemVideoRotateClick'");
    itemVideoRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemVideoRotateClick();
      }
    });
  }

  @Override
  public void unbind() {
    EncoderMainStreamActivity target = this.target;
    // A null target means unbind already ran. This check makes a repeated call fail loudly instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views, so those views can
    // be collected even if the activity outlives its layout.
    target.mAudioInputText = null;
    target.mVideoRotateText = null;
    target.mAudioText = null;
    target.mBrightnessEditText = null;
    target.mButton1 = null;
    target.mButton2 = null;
    target.mButton3 = null;
    target.mContrasteEditText = null;
    target.mFpsEditText = null;
    target.mGopEditText = null;
    target.mHueEditText = null;
    target.mItemAudio = null;
    target.mItemAudioInput = null;
    target.mItemResample = null;
    target.mItemResolution = null;
    target.mRateEditText = null;
    target.mRefreshLayout = null;
    target.mResampleText = null;
    target.mResolutionTextView = null;
    target.mSaturationEditText = null;

    // Each anonymous listener captures the activity as target. Removing the listeners keeps the
    // views from holding the activity reachable after unbind.
    setBtn1View.setOnClickListener(null);
    setBtn1View = null;
    setBtn2View.setOnClickListener(null);
    setBtn2View = null;
    setBtn3View.setOnClickListener(null);
    setBtn3View = null;
    itemAudioView.setOnClickListener(null);
    itemAudioView = null;
    itemAudioInputView.setOnClickListener(null);
    itemAudioInputView = null;
    itemResamplingView.setOnClickListener(null);
    itemResamplingView = null;
    itemResolutionView.setOnClickListener(null);
    itemResolutionView = null;
    itemVideoRotateView.setOnClickListener(null);
    itemVideoRotateView = null;

    // The base unbind runs last, after this class has released its own views, which is the reverse
    // of the constructor's order.
    super.unbind();
  }
}
