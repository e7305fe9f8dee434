/*
 * Connects BigRouterSearchActivity to its layout: after the base binding binds the title bar, it
 * binds the list view and wires the scan_wifi_refresh view to scanWifiRefresh, and unbind reverses
 * both.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class BigRouterSearchActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
  private BigRouterSearchActivity target;

  private View scanWifiRefreshView;

  @UiThread
  public BigRouterSearchActivity_ViewBinding(BigRouterSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigRouterSearchActivity_ViewBinding(final BigRouterSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if listview is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.scan_wifi_refresh, "method 'scanWifiRefresh'");
    scanWifiRefreshView = view;
    // Repeated taps are debounced, so a double tap starts one scanWifiRefresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanWifiRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    BigRouterSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    scanWifiRefreshView.setOnClickListener(null);
    scanWifiRefreshView = null;

    super.unbind();
  }
}
