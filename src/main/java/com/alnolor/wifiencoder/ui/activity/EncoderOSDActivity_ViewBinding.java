/*
 * Connects the OSD editing screen's layout to EncoderOSDActivity. Required views are looked up
 * from a root view and stored in the activity's fields. Clickable ones get debouncing listeners
 * that call the activity's handlers for the bitmap slots, picking and uploading a bitmap, the text
 * slots, the section headers, the four direction buttons, and the title bar's cancel and confirm.
 * The class implements Unbinder itself rather than extending a base binding, so it has no parent
 * views to bind or release. The constructor must run on the UI thread with the layout in place,
 * and unbind undoes both kinds of binding and may be called only once.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;
import com.wx.wheelview.widget.WheelView;

public class EncoderOSDActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and that null marks the binding as already cleared.
   */
  private EncoderOSDActivity target;

  /**
   * The eighteen views with click handlers are kept here so unbind can detach them. Six of them,
   * the title cancel, the four arrows and the title confirm, are not stored in the activity at
   * all.
   */
  private View bmpBtn1View;
  private View bmpBtn2View;
  private View bmpBtn3View;
  private View bmpLayoutInfoView;
  private View bmpPickBtnView;
  private View bmpLayoutPositionView;
  private View bmpUploadBtnView;
  private View text1BtnView;
  private View text2BtnView;
  private View textLayoutColorView;
  private View textLayoutPositionView;
  private View textLayoutSizeView;
  private View titleCancelView;
  private View downButtonView;
  private View leftButtonView;
  private View rightButtonView;
  private View upButtonView;
  private View titleConfirmView;

  @UiThread
  public EncoderOSDActivity_ViewBinding(EncoderOSDActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncoderOSDActivity_ViewBinding(final EncoderOSDActivity target, View source) {
    // There is no super call because the class stands alone, so the target reference is the only
    // state set before the lookups.
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException naming the quoted field
    // and method. A layout mismatch therefore fails here, at bind time, rather than later on first
    // use.
    target.mBmpAlphaSeekBar = Utils.findRequiredViewAsType(source, R.id.bmp_alpha_seekBar, "field 'mBmpAlphaSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.bmp_btn1, "field 'mBmpBtn1' and method 'setBmp1'");
    target.mBmpBtn1 = view;
    bmpBtn1View = view;
    // The debouncing listener ignores a click that lands before the previous one is released on
    // the main thread. A quick double tap calls setBmp1 once, and each listener below works the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBmp1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bmp_btn2, "field 'mBmpBtn2' and method 'setBmp2'");
    target.mBmpBtn2 = view;
    bmpBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBmp2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bmp_btn3, "field 'mBmpBtn3' and method 'setBmp3'");
    target.mBmpBtn3 = view;
    bmpBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBmp3();
      }
    });
    target.mBmpCheckBox = Utils.findRequiredViewAsType(source, R.id.bmp_show_check, "field 'mBmpCheckBox'", CheckBox.class);
    // The section header is both stored and clickable. The position, text colour, text position
    // and text size sections below follow the same pattern, each calling its own check method.
    view = Utils.findRequiredView(source, R.id.bmp_layout_info, "field 'mBmpInfoLayout' and method 'checkBmpInfoLayout'");
    target.mBmpInfoLayout = view;
    bmpLayoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBmpInfoLayout();
      }
    });
    target.mBmpNameTextView = Utils.findRequiredViewAsType(source, R.id.bmp_name_text, "field 'mBmpNameTextView'", TextView.class);
    // Picking and uploading are separate buttons with separate handlers. This binding imposes no
    // order between them; any such order lives in the activity's methods.
    view = Utils.findRequiredView(source, R.id.bmp_pick_btn, "field 'mBmpPickBtn' and method 'pick'");
    target.mBmpPickBtn = view;
    bmpPickBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pick();
      }
    });
    target.mBmpPickNameTextView = Utils.findRequiredViewAsType(source, R.id.bmp_pick_name, "field 'mBmpPickNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bmp_layout_position, "field 'mBmpPosLayout' and method 'checkBmpPosLayout'");
    target.mBmpPosLayout = view;
    bmpLayoutPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBmpPosLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.bmp_upload_btn, "field 'mBmpUploadBtn' and method 'upload'");
    target.mBmpUploadBtn = view;
    bmpUploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.show_view_container, "field 'mContainerView'", FrameLayout.class);
    // Views fetched with findRequiredView and no class argument come back as plain View. The
    // activity fields receiving them must be of a type a View can be assigned to.
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mLeftBmpView = Utils.findRequiredView(source, R.id.bmp_left_view, "field 'mLeftBmpView'");
    target.mLeftTextView = Utils.findRequiredView(source, R.id.text_left_view, "field 'mLeftTextView'");
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_osd, "field 'mRadioGroup'", RadioGroup.class);
    target.mRightBmpInfoView = Utils.findRequiredView(source, R.id.right_bmp_info_view, "field 'mRightBmpInfoView'");
    target.mRightBottomBmpView = Utils.findRequiredView(source, R.id.right_bottom_bmp_view, "field 'mRightBottomBmpView'");
    target.mRightBottomTextView = Utils.findRequiredView(source, R.id.right_bottom_text_view, "field 'mRightBottomTextView'");
    target.mRightDirectView = Utils.findRequiredView(source, R.id.right_direct_view, "field 'mRightDirectView'");
    target.mRightTextColorView = Utils.findRequiredView(source, R.id.right_text_color_view, "field 'mRightTextColorView'");
    target.mRightTextSizeView = Utils.findRequiredView(source, R.id.right_text_size_view, "field 'mRightTextSizeView'");
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", RelativeLayout.class);
    target.mTagResolutionTextView = Utils.findRequiredViewAsType(source, R.id.tag_resolution, "field 'mTagResolutionTextView'", TextView.class);
    target.mTextAlphaSeekBar = Utils.findRequiredViewAsType(source, R.id.text_alpha_seekBar, "field 'mTextAlphaSeekBar'", SeekBar.class);
    // WheelView comes from the wheelview library. The class check in findRequiredViewAsType
    // applies to it just as to the platform widgets.
    target.mTextBgColorWheelView = Utils.findRequiredViewAsType(source, R.id.bg_wheelview, "field 'mTextBgColorWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.text1_btn, "field 'mTextBtn1' and method 'setText1'");
    target.mTextBtn1 = view;
    text1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setText1();
      }
    });
    view = Utils.findRequiredView(source, R.id.text2_btn, "field 'mTextBtn2' and method 'setText2'");
    target.mTextBtn2 = view;
    text2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setText2();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_layout_color, "field 'mTextColorLayout' and method 'checkTextColorLayout'");
    target.mTextColorLayout = view;
    textLayoutColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkTextColorLayout();
      }
    });
    target.mTextColorWheelView = Utils.findRequiredViewAsType(source, R.id.text_wheelview, "field 'mTextColorWheelView'", WheelView.class);
    target.mTextEditText = Utils.findRequiredViewAsType(source, R.id.text_size_input, "field 'mTextEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_layout_position, "field 'mTextPosLayout' and method 'checkTextPosLayout'");
    target.mTextPosLayout = view;
    textLayoutPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkTextPosLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_layout_size, "field 'mTextSizeLayout' and method 'checkTextSizeLayout'");
    target.mTextSizeLayout = view;
    textLayoutSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkTextSizeLayout();
      }
    });
    target.mTextSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.text_size_seekBar, "field 'mTextSizeSeekBar'", SeekBar.class);
    // From here on, the views carry only click handlers. The reference kept in titleCancelView and
    // its siblings is the only handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.title_cancel, "method 'cancel'");
    titleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The four arrow buttons are wired independently, each to its own direction method on the
    // activity.
    view = Utils.findRequiredView(source, R.id.down_button, "method 'down'");
    downButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button, "method 'right'");
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = Utils.findRequiredView(source, R.id.up_button, "method 'up'");
    upButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up();
      }
    });
    // The title bar's confirm view calls set, the counterpart of cancel above.
    view = Utils.findRequiredView(source, R.id.title_confirm, "method 'set'");
    titleConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EncoderOSDActivity target = this.target;
    // A second call finds target already null and throws, instead of calling setOnClickListener on
    // references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor filled, so the activity stops holding views from
    // the released layout.
    target.mBmpAlphaSeekBar = null;
    target.mBmpBtn1 = null;
    target.mBmpBtn2 = null;
    target.mBmpBtn3 = null;
    target.mBmpCheckBox = null;
    target.mBmpInfoLayout = null;
    target.mBmpNameTextView = null;
    target.mBmpPickBtn = null;
    target.mBmpPickNameTextView = null;
    target.mBmpPosLayout = null;
    target.mBmpUploadBtn = null;
    target.mContainerView = null;
    target.mContentView = null;
    target.mLeftBmpView = null;
    target.mLeftTextView = null;
    target.mRadioGroup = null;
    target.mRightBmpInfoView = null;
    target.mRightBottomBmpView = null;
    target.mRightBottomTextView = null;
    target.mRightDirectView = null;
    target.mRightTextColorView = null;
    target.mRightTextSizeView = null;
    target.mShowView = null;
    target.mTagResolutionTextView = null;
    target.mTextAlphaSeekBar = null;
    target.mTextBgColorWheelView = null;
    target.mTextBtn1 = null;
    target.mTextBtn2 = null;
    target.mTextColorLayout = null;
    target.mTextColorWheelView = null;
    target.mTextEditText = null;
    target.mTextPosLayout = null;
    target.mTextSizeLayout = null;
    target.mTextSizeSeekBar = null;

    // Each listener captures the activity, so removing the listeners breaks the path from the
    // views back to it. Each reference is nulled only after its listener is removed, because the
    // order matters.
    bmpBtn1View.setOnClickListener(null);
    bmpBtn1View = null;
    bmpBtn2View.setOnClickListener(null);
    bmpBtn2View = null;
    bmpBtn3View.setOnClickListener(null);
    bmpBtn3View = null;
    bmpLayoutInfoView.setOnClickListener(null);
    bmpLayoutInfoView = null;
    bmpPickBtnView.setOnClickListener(null);
    bmpPickBtnView = null;
    bmpLayoutPositionView.setOnClickListener(null);
    bmpLayoutPositionView = null;
    bmpUploadBtnView.setOnClickListener(null);
    bmpUploadBtnView = null;
    text1BtnView.setOnClickListener(null);
    text1BtnView = null;
    text2BtnView.setOnClickListener(null);
    text2BtnView = null;
    textLayoutColorView.setOnClickListener(null);
    textLayoutColorView = null;
    textLayoutPositionView.setOnClickListener(null);
    textLayoutPositionView = null;
    textLayoutSizeView.setOnClickListener(null);
    textLayoutSizeView = null;
    // The six views bound only for their click methods are released the same way, since their
    // listeners hold the activity just like the others.
    titleCancelView.setOnClickListener(null);
    titleCancelView = null;
    downButtonView.setOnClickListener(null);
    downButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    upButtonView.setOnClickListener(null);
    upButtonView = null;
    titleConfirmView.setOnClickListener(null);
    titleConfirmView = null;
  }
}
