/*
 * Title bar laid out in code instead of XML. The constructor adds the left text, the title and the
 * divider to the RelativeLayout, onMeasure forces a fixed height, and the setters change text,
 * colours, image, visibility and the click handler of the left item.
 */
package com.alnolor.wifiencoder.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar built in code: a left back text with its image, a centered title and a 1px divider at
 * the bottom.
 */
public class TitleBar extends RelativeLayout {
    private TextView mLeftText;
    private TextView mTitleText;
    private View mDivider;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp of horizontal padding on the left item.
        int padding = dp(8);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setCompoundDrawablePadding(dp(4));
        // The left item fills the bar's height, so the whole height at the left is tappable.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftText, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setSingleLine(true);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, not in the space beside the left item.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleParams);

        mDivider = new View(context);
        // The height is 1 raw pixel, not 1dp, so the divider keeps the same thinness on every
        // screen density.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerParams);
    }

    /** Always 48dp high: a wrap_content RelativeLayout with a bottom-aligned child takes all the height offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY));
    }

    private int dp(int value) {
        // The cast truncates: dp(8) is 16 px at density 2.0, and dp(4) is 6 px at density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        // Passing 0 removes the left image; the other sides are always empty.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    public void setLeftVisible(boolean visible) {
        // GONE also removes the item from layout, so it takes no space and no clicks; the title
        // stays centred.
        mLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
