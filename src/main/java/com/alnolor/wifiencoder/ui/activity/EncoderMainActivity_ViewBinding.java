/*
 * Binds EncoderMainActivity's list view and swipe refresh layout, and routes clicks on search_btn
 * to addNewEncoder through a debouncing listener. unbind clears the fields, detaches that listener
 * and then lets the parent binding clean up, and it throws if called a second time.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class EncoderMainActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  private EncoderMainActivity target;

  /**
   * Kept so unbind can remove the click listener from this exact view.
   */
  private View view2131624152;

  @UiThread
  public EncoderMainActivity_ViewBinding(EncoderMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncoderMainActivity_ViewBinding(final EncoderMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.encoderListView = Utils.findRequiredViewAsType(source, R.id.encoderListView, "field 'encoderListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.search_btn, "method 'addNewEncoder'");
    view2131624152 = view;
    // The debouncing listener ignores a second click that lands before the first one is handled,
    // so a double tap opens only one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewEncoder();
      }
    });
  }

  @Override
  public void unbind() {
    EncoderMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.encoderListView = null;
    target.mRefreshLayout = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    view2131624152.setOnClickListener(null);
    view2131624152 = null;

    super.unbind();
  }
}
