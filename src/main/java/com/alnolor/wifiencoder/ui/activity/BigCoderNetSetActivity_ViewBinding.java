/*
 * Butter Knife binding for BigCoderNetSetActivity. The constructor binds the base class views
 * first, then the two edit fields, then wires debounced click listeners to the eye toggle and the
 * set button. unbind reverses this and then releases the base bindings.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class BigCoderNetSetActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  private BigCoderNetSetActivity target;

  private View pwdEyeCheckView;
  private View setBtnView;

  @UiThread
  public BigCoderNetSetActivity_ViewBinding(BigCoderNetSetActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCoderNetSetActivity_ViewBinding(final BigCoderNetSetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSSIDEditText = Utils.findRequiredViewAsType(source, R.id.ssid_edittext, "field 'mSSIDEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.pwd_edittext, "field 'mPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_eye_check, "method 'clickShowPassword'");
    // Kept so unbind can detach the listener later.
    pwdEyeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_btn, "method 'clickSetPassword'");
    setBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    BigCoderNetSetActivity target = this.target;
    // A second unbind fails fast with this exception, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSSIDEditText = null;
    target.mPasswordEditText = null;

    // Removing the listeners lets the views drop their references to the activity.
    pwdEyeCheckView.setOnClickListener(null);
    pwdEyeCheckView = null;
    setBtnView.setOnClickListener(null);
    setBtnView = null;

    super.unbind();
  }
}
