/*
 * Binds EncoderStreamAgtActivity's view fields and click handlers for its ButterKnife annotations,
 * on top of the base activity's bindings. The constructor looks up each view by id in the source
 * view and stores it in the activity's field. For the four clickable views it attaches a listener
 * that calls cancel, checkUserPwd, scan or set, and keeps the view so unbind can detach it. unbind
 * nulls every activity field and stored view, then calls the base unbind; a second call throws.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class EncoderStreamAgtActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  private EncoderStreamAgtActivity target;

  /**
   * Kept so unbind can clear the cancel button's listener; the next three fields do the same for
   * the password toggle, scan and set buttons.
   */
  private View view2131624242;

  private View view2131624248;

  private View view2131624243;

  private View view2131624076;

  @UiThread
  public EncoderStreamAgtActivity_ViewBinding(EncoderStreamAgtActivity target) {
    // With no explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncoderStreamAgtActivity_ViewBinding(final EncoderStreamAgtActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with this description if the id is not present in the layout.
    view = Utils.findRequiredView(source, R.id.rtmp_cancel_btn, "field 'mCancelBtn' and method 'cancel'");
    target.mCancelBtn = view;
    view2131624242 = view;
    // The debouncing listener ignores a rapid repeat tap, so cancel runs once per click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.rtmp_edit, "field 'mEditText'", EditText.class);
    target.mRtmpCheck = Utils.findRequiredViewAsType(source, R.id.imgcheck_rtmp, "field 'mRtmpCheck'", Spinner.class);
    target.mRtmpTextView = Utils.findRequiredViewAsType(source, R.id.text_rtmp, "field 'mRtmpTextView'", TextView.class);
    target.mUserCheckBox = Utils.findRequiredViewAsType(source, R.id.user_check, "field 'mUserCheckBox'", CheckBox.class);
    target.mUserLyt = Utils.findRequiredView(source, R.id.user_lyt, "field 'mUserLyt'");
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'mUserNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_pwd_check, "field 'mUserPwdCheck' and method 'checkUserPwd'");
    // Casts the view already found to ImageView, failing with the description if its type differs.
    target.mUserPwdCheck = Utils.castView(view, R.id.user_pwd_check, "field 'mUserPwdCheck'", ImageView.class);
    view2131624248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUserPwd();
      }
    });
    target.mUserPwdEditText = Utils.findRequiredViewAsType(source, R.id.user_pwd_edit, "field 'mUserPwdEditText'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_btn, "method 'scan'");
    view2131624243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_btn, "method 'set'");
    view2131624076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set();
      }
    });
  }

  @Override
  public void unbind() {
    EncoderStreamAgtActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelBtn = null;
    target.mContentView = null;
    target.mEditText = null;
    target.mRtmpCheck = null;
    target.mRtmpTextView = null;
    target.mUserCheckBox = null;
    target.mUserLyt = null;
    target.mUserNameEditText = null;
    target.mUserPwdCheck = null;
    target.mUserPwdEditText = null;
    target.mRefreshLayout = null;

    view2131624242.setOnClickListener(null);
    view2131624242 = null;
    view2131624248.setOnClickListener(null);
    view2131624248 = null;
    view2131624243.setOnClickListener(null);
    view2131624243 = null;
    view2131624076.setOnClickListener(null);
    view2131624076 = null;

    // The base bindings are released only after this class's own.
    super.unbind();
  }
}
