/*
 * Looks up the network status screen's text views, its swipe refresh layout and six row layouts in
 * a view tree, and stores each one in a field of the given BigRouterNetStatusActivity. unbind
 * later clears those same fields. The parent binding runs first in the constructor and last in
 * unbind, so the parent's fields are bound before this class's and released after them. The target
 * reference is dropped on the first unbind, so a second call throws instead of clearing anything
 * twice.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class BigRouterNetStatusActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings have already been
   * cleared.
   */
  private BigRouterNetStatusActivity target;

  @UiThread
  public BigRouterNetStatusActivity_ViewBinding(BigRouterNetStatusActivity target) {
    // Uses the activity window's whole decor view as the search root, so the activity's layout
    // must already be set when this runs, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigRouterNetStatusActivity_ViewBinding(BigRouterNetStatusActivity target, View source) {
    // Lets the parent binding fill in the base activity's fields before this class adds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not in the tree or the view is not a TextView.
    // The quoted field name only labels that error message.
    target.mWorkTypeText = Utils.findRequiredViewAsType(source, R.id.text_work_type, "field 'mWorkTypeText'", TextView.class);
    target.mSelectModeText = Utils.findRequiredViewAsType(source, R.id.text_3g_4g_select_mode, "field 'mSelectModeText'", TextView.class);
    target.mSelectFacilitatorText = Utils.findRequiredViewAsType(source, R.id.text_3g_4g_select_facilitator, "field 'mSelectFacilitatorText'", TextView.class);
    target.mSignalIntensityText = Utils.findRequiredViewAsType(source, R.id.text_signal_intensity, "field 'mSignalIntensityText'", TextView.class);
    target.mSimStatusName = Utils.findRequiredViewAsType(source, R.id.text_sim_status_name, "field 'mSimStatusName'", TextView.class);
    target.mCur3gServiceName = Utils.findRequiredViewAsType(source, R.id.text_cur_3g_service_name, "field 'mCur3gServiceName'", TextView.class);
    target.mCur3gType = Utils.findRequiredViewAsType(source, R.id.text_cur_3g_type, "field 'mCur3gType'", TextView.class);
    target.mConnectionTypeText = Utils.findRequiredViewAsType(source, R.id.text_connection_type, "field 'mConnectionTypeText'", TextView.class);
    target.mIpAddressText = Utils.findRequiredViewAsType(source, R.id.text_ip_address, "field 'mIpAddressText'", TextView.class);
    target.mSubnetMaskText = Utils.findRequiredViewAsType(source, R.id.text_subnet_mask, "field 'mSubnetMaskText'", TextView.class);
    target.mGatewayAddressText = Utils.findRequiredViewAsType(source, R.id.text_gateway_address, "field 'mGatewayAddressText'", TextView.class);
    target.mDomainAddress1Text = Utils.findRequiredViewAsType(source, R.id.text_domain_address1, "field 'mDomainAddress1Text'", TextView.class);
    target.mDomainAddress2Text = Utils.findRequiredViewAsType(source, R.id.text_domain_address2, "field 'mDomainAddress2Text'", TextView.class);
    target.mRemainingTimeText = Utils.findRequiredViewAsType(source, R.id.text_remaining_time, "field 'mRemainingTimeText'", TextView.class);
    target.mMacAddressText = Utils.findRequiredViewAsType(source, R.id.text_mac_address, "field 'mMacAddressText'", TextView.class);
    target.mKeepTimeText = Utils.findRequiredViewAsType(source, R.id.text_keep_time, "field 'mKeepTimeText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // These six ids are cast to LinearLayout, so changing any of those layout elements to another
    // view type makes binding fail at start-up.
    target.mSelectModeLayout = Utils.findRequiredViewAsType(source, R.id.item_3g_4g_select_mode, "field 'mSelectModeLayout'", LinearLayout.class);
    target.mSelectFacilitatorLayout = Utils.findRequiredViewAsType(source, R.id.item_3g_4g_select_facilitator, "field 'mSelectFacilitatorLayout'", LinearLayout.class);
    target.mSignalIntensityLayout = Utils.findRequiredViewAsType(source, R.id.item_signal_intensity, "field 'mSignalIntensityLayout'", LinearLayout.class);
    target.mSimStatusNameLayout = Utils.findRequiredViewAsType(source, R.id.item_sim_status_name, "field 'mSimStatusNameLayout'", LinearLayout.class);
    target.mCur3gServiceNameLayout = Utils.findRequiredViewAsType(source, R.id.item_cur_3g_service_name, "field 'mCur3gServiceNameLayout'", LinearLayout.class);
    target.mCur3gTypeLayout = Utils.findRequiredViewAsType(source, R.id.item_cur_3g_type, "field 'mCur3gTypeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BigRouterNetStatusActivity target = this.target;
    // Guards against unbinding twice. The activity is only reachable through this reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call always reaches the guard above.
    this.target = null;

    // Nulling every view field lets the activity stop holding views from a layout it no longer
    // shows.
    target.mWorkTypeText = null;
    target.mSelectModeText = null;
    target.mSelectFacilitatorText = null;
    target.mSignalIntensityText = null;
    target.mSimStatusName = null;
    target.mCur3gServiceName = null;
    target.mCur3gType = null;
    target.mConnectionTypeText = null;
    target.mIpAddressText = null;
    target.mSubnetMaskText = null;
    target.mGatewayAddressText = null;
    target.mDomainAddress1Text = null;
    target.mDomainAddress2Text = null;
    target.mRemainingTimeText = null;
    target.mMacAddressText = null;
    target.mKeepTimeText = null;
    target.mRefreshLayout = null;
    target.mSelectModeLayout = null;
    target.mSelectFacilitatorLayout = null;
    target.mSignalIntensityLayout = null;
    target.mSimStatusNameLayout = null;
    target.mCur3gServiceNameLayout = null;
    target.mCur3gTypeLayout = null;

    // Runs last, the reverse of the constructor, so the parent clears its fields after this
    // class's.
    super.unbind();
  }
}
