/*
 * Base ButterKnife binding: the constructor stores the activity and binds titleBar from source;
 * unbind clears them, and subclass bindings call super at the start of construction and at the end
 * of unbind.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.ui.widgets.TitleBar;

/**
 * Binds the title bar every EncoderBaseActivity layout holds; the subclass bindings extend this.
 */
public class EncoderBaseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private EncoderBaseActivity target;

  @UiThread
  public EncoderBaseActivity_ViewBinding(EncoderBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncoderBaseActivity_ViewBinding(EncoderBaseActivity target, View source) {
    this.target = target;

    // Throws if title_bar is missing from the layout, so every layout used with
    // EncoderBaseActivity needs one.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper makes subclass unbinds call this; they call it last, after clearing their own
    // fields.
    EncoderBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
