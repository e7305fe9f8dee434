/*
 * Connects SmallCoderSettingActivity's @BindView fields and @OnClick methods to views under a root
 * view, and later undoes that. The constructor calls the parent binding first, then finds each
 * required view, writes it into the activity's field, and gives the six clickable items debouncing
 * listeners that call the matching click methods. unbind may run only once: it clears the
 * activity's fields and the listeners, then calls the parent's unbind last.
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

public class SmallCoderSettingActivity_ViewBinding extends EncoderBaseActivity_ViewBinding {
    /**
     * Kept so unbind can null the activity's fields. Once it is null, the binding counts as
     * cleared.
     */
    private SmallCoderSettingActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131624089;
    private View view2131624093;
    private View view2131624092;
    private View view2131624091;
    private View view2131624098;
    private View view2131624099;

    @UiThread
    public SmallCoderSettingActivity_ViewBinding(SmallCoderSettingActivity target) {
        // Uses the activity window's decor view as the root, so each id is searched for across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallCoderSettingActivity_ViewBinding(final SmallCoderSettingActivity target, View source) {
        // The parent binding runs first, so its fields are set before this class's fields.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, and the
        // description string names the field in the message. A layout lacking any of these ids
        // fails when binding, not at first use.
        target.mIdTextView = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'mIdTextView'", TextView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameTextView'", TextView.class);
        target.mUpgradeNew = Utils.findRequiredView(source, R.id.upgrade_new, "field 'mUpgradeNew'");
        target.text_version_name = Utils.findRequiredViewAsType(source, R.id.text_version_name, "field 'text_version_name'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mTextStateInput = Utils.findRequiredViewAsType(source, R.id.text_state_input, "field 'mTextStateInput'", TextView.class);
        target.mGoPlayerLayout = Utils.findRequiredViewAsType(source, R.id.goPlayerLayout, "field 'mGoPlayerLayout'", LinearLayout.class);
        target.mTextStateMainLive = Utils.findRequiredViewAsType(source, R.id.text_state_main_live, "field 'mTextStateMainLive'", TextView.class);
        target.mTextStateMainStream = Utils.findRequiredViewAsType(source, R.id.text_state_main, "field 'mTextStateMainStream'", TextView.class);
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mVersionNewView = Utils.findRequiredViewAsType(source, R.id.text_version_new, "field 'mVersionNewView'", TextView.class);
        target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mVersionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_net_model_set, "method 'clickNetModel'");
        view2131624089 = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNetModel();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_mainstream_set, "method 'clickMainStream'");
        view2131624093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMainStream();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_osd_set, "method 'clickOSD'");
        view2131624092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOSD();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_rtmp, "method 'clickRtmp'");
        view2131624091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRtmp();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_reboot, "method 'clickReboot'");
        view2131624098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickReboot();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_reset, "method 'clickReset'");
        view2131624099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickReset();
            }
        });
    }

    @Override
    public void unbind() {
        SmallCoderSettingActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, which marks the binding as released.
        this.target = null;

        target.mIdTextView = null;
        target.mNameTextView = null;
        target.mUpgradeNew = null;
        target.text_version_name = null;
        target.mRefreshLayout = null;
        target.mTextStateInput = null;
        target.mGoPlayerLayout = null;
        target.mTextStateMainLive = null;
        target.mTextStateMainStream = null;
        target.mTopView = null;
        target.mVersionNewView = null;
        target.mVersionTextView = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // target.
        view2131624089.setOnClickListener(null);
        view2131624089 = null;
        view2131624093.setOnClickListener(null);
        view2131624093 = null;
        view2131624092.setOnClickListener(null);
        view2131624092 = null;
        view2131624091.setOnClickListener(null);
        view2131624091 = null;
        view2131624098.setOnClickListener(null);
        view2131624098 = null;
        view2131624099.setOnClickListener(null);
        view2131624099 = null;

        // The parent's unbind runs last, the reverse of the constructor's order.
        super.unbind();
    }
}
