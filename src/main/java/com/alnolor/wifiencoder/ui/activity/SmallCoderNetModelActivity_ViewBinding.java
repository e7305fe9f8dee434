/*
 * Connects SmallCoderNetModelActivity to its layout. It looks up each annotated view by id under a
 * root view, stores it in the activity's field, and wires four clickable views to the activity's
 * handler methods. Four private fields keep those clickable views so unbind can detach their
 * listeners. unbind clears every field it set and then lets the base binding clear its own; after
 * that, a second unbind is refused.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class SmallCoderNetModelActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as finished.
   */
  private SmallCoderNetModelActivity target;

  /**
   * Kept only so unbind can detach the search icon's click listener.
   */
  private View view2131624267;

  private View view2131624274;

  private View view2131624263;

  private View view2131624076;

  @UiThread
  public SmallCoderNetModelActivity_ViewBinding(SmallCoderNetModelActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallCoderNetModelActivity_ViewBinding(final SmallCoderNetModelActivity target,
      View source) {
    // The base binding binds the inherited fields first, before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws IllegalStateException with a
    // message built from the description string, which names the field.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'mTypeTextView'", TextView.class);
    target.mSsidEditText = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'mSsidEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordEditText'", EditText.class);
    target.mPasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'mPasswordCheckBox'", CheckBox.class);
    target.mStaNotice = Utils.findRequiredViewAsType(source, R.id.tag_sta_notice, "field 'mStaNotice'", TextView.class);
    target.mWanLayout = Utils.findRequiredView(source, R.id.wan_layout, "field 'mWanLayout'");
    target.mWlanLayout = Utils.findRequiredView(source, R.id.wlan_layout, "field 'mWlanLayout'");
    target.mSSidTagTextView = Utils.findRequiredViewAsType(source, R.id.tag_ssid, "field 'mSSidTagTextView'", TextView.class);
    target.mPwdTagTextView = Utils.findRequiredViewAsType(source, R.id.tag_password, "field 'mPwdTagTextView'", TextView.class);
    // The search icon is both a field and a click target, so it is fetched once and stored in the
    // activity field and in the listener holder.
    view = Utils.findRequiredView(source, R.id.search_ssid_img, "field 'mSearchImage' and method 'searchWifiClick'");
    target.mSearchImage = view;
    view2131624267 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the pending one has run, so
    // a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchWifiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcheck_dhcp, "field 'mDchpCheckBox' and method 'dhcpCheckClick'");
    // The DHCP view was fetched untyped for the click wiring, so castView checks its type here
    // before it is stored as a CheckBox.
    target.mDchpCheckBox = Utils.castView(view, R.id.imgcheck_dhcp, "field 'mDchpCheckBox'", CheckBox.class);
    view2131624274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dhcpCheckClick();
      }
    });
    target.mIpEditText = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'mIpEditText'", EditText.class);
    target.mMaskEditText = Utils.findRequiredViewAsType(source, R.id.edit_mask, "field 'mMaskEditText'", EditText.class);
    target.mGatwayEditText = Utils.findRequiredViewAsType(source, R.id.edit_gw, "field 'mGatwayEditText'", EditText.class);
    target.mDns0EditText = Utils.findRequiredViewAsType(source, R.id.edit_dns0, "field 'mDns0EditText'", EditText.class);
    target.mDns1EditText = Utils.findRequiredViewAsType(source, R.id.edit_dns1, "field 'mDns1EditText'", EditText.class);
    target.mDhcpLayout = Utils.findRequiredViewAsType(source, R.id.layout_dhcp, "field 'mDhcpLayout'", LinearLayout.class);
    target.mDns1Layout = Utils.findRequiredViewAsType(source, R.id.layout_dns1, "field 'mDns1Layout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // item_type is wired only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.item_type, "method 'textTypeClick'");
    view2131624263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_btn, "method 'setRebootClick'");
    view2131624076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRebootClick();
      }
    });
  }

  @Override
  public void unbind() {
    SmallCoderNetModelActivity target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees the binding as finished.
    this.target = null;

    target.mTypeTextView = null;
    target.mSsidEditText = null;
    target.mPasswordEditText = null;
    target.mPasswordCheckBox = null;
    target.mStaNotice = null;
    target.mWanLayout = null;
    target.mWlanLayout = null;
    target.mSSidTagTextView = null;
    target.mPwdTagTextView = null;
    target.mSearchImage = null;
    target.mDchpCheckBox = null;
    target.mIpEditText = null;
    target.mMaskEditText = null;
    target.mGatwayEditText = null;
    target.mDns0EditText = null;
    target.mDns1EditText = null;
    target.mDhcpLayout = null;
    target.mDns1Layout = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from holding the activity through the handler
    // closures.
    view2131624267.setOnClickListener(null);
    view2131624267 = null;
    view2131624274.setOnClickListener(null);
    view2131624274 = null;
    view2131624263.setOnClickListener(null);
    view2131624263 = null;
    view2131624076.setOnClickListener(null);
    view2131624076 = null;

    // The base binding clears its fields last, after this class's own fields and listeners.
    super.unbind();
  }
}
