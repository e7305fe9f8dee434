/*
 * Connects BigRouterNetModelActivity to its layout. The constructor binds the title bar through
 * the base binding, then the work mode label, SSID label and password field, and wires three rows
 * to clickWorkMode, clickWifi and clickSet with debouncing listeners. unbind clears all of these
 * and then calls the base unbind.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class BigRouterNetModelActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a second unbind then throws.
   */
  private BigRouterNetModelActivity target;

  private View itemWorkModeView;
  private View itemWifiView;
  private View setBtnView;

  /**
   * Searches the whole window from its decor view, so it must run after setContentView.
   */
  @UiThread
  public BigRouterNetModelActivity_ViewBinding(BigRouterNetModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigRouterNetModelActivity_ViewBinding(final BigRouterNetModelActivity target, View source) {
    // The title bar is bound first by the base binding.
    super(target, source);

    this.target = target;

    View view;
    target.mWorkModeText = Utils.findRequiredViewAsType(source, R.id.text_work_mode, "field 'mWorkModeText'", TextView.class);
    target.mWifiSsidText = Utils.findRequiredViewAsType(source, R.id.text_wifi_ssid, "field 'mWifiSsidText'", TextView.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordEditText'", EditText.class);
    // Throws if item_work_mode is missing from the layout; the quoted text names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.item_work_mode, "method 'clickWorkMode'");
    itemWorkModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWorkMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_wifi, "method 'clickWifi'");
    itemWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_btn, "method 'clickSet'");
    setBtnView = view;
    // The debounce keeps a double tap on the set button from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSet();
      }
    });
  }

  @Override
  public void unbind() {
    BigRouterNetModelActivity target = this.target;
    // The field is cleared before anything else, so the binding counts as cleared even if a later
    // step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkModeText = null;
    target.mWifiSsidText = null;
    target.mPasswordEditText = null;

    // Listeners capture the activity, so they are removed before the view references are dropped.
    itemWorkModeView.setOnClickListener(null);
    itemWorkModeView = null;
    itemWifiView.setOnClickListener(null);
    itemWifiView = null;
    setBtnView.setOnClickListener(null);
    setBtnView = null;

    // The base unbind runs last and clears titleBar.
    super.unbind();
  }
}
