/*
 * Connects BigCoderSettingsActivity to its layout. The constructor first lets the base binding
 * bind the title bar, then finds each required view under source, stores it in the activity's
 * fields, and hooks eight rows to the activity's click methods. unbind reverses this in the
 * opposite order and ends with the base unbind. Construction must follow setContentView, because
 * each lookup throws if its id is not in the view tree.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class BigCoderSettingsActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind is detected and throws.
   */
  private BigCoderSettingsActivity target;

  /**
   * The clickable rows are kept here rather than in the activity, only so that unbind can remove
   * their listeners.
   */
  private View linearlayoutNetStatusView;
  private View linearlayoutNetModelView;
  private View linearlayoutEncoderMainstreamView;
  private View linearlayoutNetRtmpView;
  private View rebootSettingView;
  private View resetSettingView;
  private View backOsdSettingView;
  private View backNetSettingView;

  @UiThread
  public BigCoderSettingsActivity_ViewBinding(BigCoderSettingsActivity target) {
    // The decor view is the search root, so ids are looked up anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCoderSettingsActivity_ViewBinding(final BigCoderSettingsActivity target, View source) {
    // The base constructor binds titleBar before any subclass field is touched.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing and casts to the
    // given class; the quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // These two are bound as plain View, so the activity may only use View methods on them without
    // a cast.
    target.mUpgradeNew = Utils.findRequiredView(source, R.id.upgrade_new, "field 'mUpgradeNew'");
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameTextView'", TextView.class);
    target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mVersionTextView'", TextView.class);
    target.mVersionNewView = Utils.findRequiredViewAsType(source, R.id.text_version_new, "field 'mVersionNewView'", TextView.class);
    target.mIdTextView = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'mIdTextView'", TextView.class);
    target.mTextStateInput = Utils.findRequiredViewAsType(source, R.id.text_state_input, "field 'mTextStateInput'", TextView.class);
    target.mTextStateMainStream = Utils.findRequiredViewAsType(source, R.id.text_state_main, "field 'mTextStateMainStream'", TextView.class);
    target.mTextStateMainLive = Utils.findRequiredViewAsType(source, R.id.text_state_main_live, "field 'mTextStateMainLive'", TextView.class);
    target.text_version_name = Utils.findRequiredViewAsType(source, R.id.text_version_name, "field 'text_version_name'", TextView.class);
    target.mGoPlayerLayout = Utils.findRequiredViewAsType(source, R.id.goPlayerLayout, "field 'mGoPlayerLayout'", LinearLayout.class);
    // Here the quoted text names the handler method, for the error raised when the row is missing.
    view = Utils.findRequiredView(source, R.id.linearlayout_net_status, "method 'clickNetStatus'");
    linearlayoutNetStatusView = view;
    // Debouncing listeners drop further clicks until the main thread has run the reset posted
    // after the first one, so a quick double tap calls clickNetStatus only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNetStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_net_model, "method 'clickNetModel'");
    linearlayoutNetModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNetModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_encoder_mainstream, "method 'clickMainStream'");
    linearlayoutEncoderMainstreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMainStream();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_net_rtmp, "method 'clickRtmp'");
    linearlayoutNetRtmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRtmp();
      }
    });
    // Reboot and reset are wired the same way as the rows above; the debounce keeps a double tap
    // from sending two requests.
    view = Utils.findRequiredView(source, R.id.reboot_setting, "method 'clickReboot'");
    rebootSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReboot();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_setting, "method 'clickReset'");
    resetSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_osd_setting, "method 'clickOSD'");
    backOsdSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOSD();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_net_setting, "method 'clickNet'");
    backNetSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNet();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is cleared first, so even a failure below
    // leaves the binding marked as cleared.
    BigCoderSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity's view fields are null, so code that runs after unbind must not
    // use them.
    target.mRefreshLayout = null;
    target.mUpgradeNew = null;
    target.mTopView = null;
    target.mNameTextView = null;
    target.mVersionTextView = null;
    target.mVersionNewView = null;
    target.mIdTextView = null;
    target.mTextStateInput = null;
    target.mTextStateMainStream = null;
    target.mTextStateMainLive = null;
    target.text_version_name = null;
    target.mGoPlayerLayout = null;

    // Each listener holds the activity through its captured target, so it is removed before the
    // view reference is dropped.
    linearlayoutNetStatusView.setOnClickListener(null);
    linearlayoutNetStatusView = null;
    linearlayoutNetModelView.setOnClickListener(null);
    linearlayoutNetModelView = null;
    linearlayoutEncoderMainstreamView.setOnClickListener(null);
    linearlayoutEncoderMainstreamView = null;
    linearlayoutNetRtmpView.setOnClickListener(null);
    linearlayoutNetRtmpView = null;
    rebootSettingView.setOnClickListener(null);
    rebootSettingView = null;
    resetSettingView.setOnClickListener(null);
    resetSettingView = null;
    backOsdSettingView.setOnClickListener(null);
    backOsdSettingView = null;
    backNetSettingView.setOnClickListener(null);
    backNetSettingView = null;

    // Runs last because the base unbind clears titleBar and its own target.
    super.unbind();
  }
}
