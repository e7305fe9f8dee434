/*
 * Connects EncoderSearchActivity's @BindView fields and @OnClick methods to views of the inflated
 * layout, and undoes this on unbind. The constructor looks up each view by id, stores it in the
 * target's field, and for clickable views keeps its own reference and installs a
 * DebouncingOnClickListener that calls the matching target method. unbind clears the target's
 * fields and removes those listeners, then hands over to the base binding.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolor.wifiencoder.R;

public class EncoderSearchActivity_ViewBinding extends EncoderBaseActivity_ViewBinding{
    /**
     * Becomes null after unbind; a second unbind uses this to detect that the bindings are already
     * cleared.
     */
    private EncoderSearchActivity target;

    /**
     * Each clickable view is held here only so unbind can remove its listener. The pwd_eye_check
     * view has no activity field, so this is its only reference.
     */
    private View view2131624076;
    private View view2131624075;
    private View view2131624233;
    private View view2131624230;
    private View view2131624232;

    @UiThread
    public EncoderSearchActivity_ViewBinding(EncoderSearchActivity target){
        // Uses the window's decor view as the root, so the id lookups search the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EncoderSearchActivity_ViewBinding(final EncoderSearchActivity target, View source){
        // The base binding runs first and binds the fields declared in EncoderBaseActivity.
        super(target, source);
        this.target=target;

        View view;
        // The description string names the field and method and is used in the error raised when
        // the id is missing from the layout.
        view=Utils.findRequiredView(source,R.id.set_btn,"field 'mButton' and method 'clickSet'");
        this.target.mButton=view;
        this.view2131624076=view;
        // The debounced listener forwards to clickSet, so a quick double tap does not start two
        // connections and two timeouts.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                target.clickSet();
            }
        });
        this.target.mWifiPasswordLayout=Utils.findRequiredView(source,R.id.wifi_password_layout,"field 'mWifiPasswordLayout'");
        // The typed lookup also checks that the view is an EditText before it is assigned.
        this.target.mPasswordEditText=Utils.findRequiredViewAsType(source,R.id.pwd_edittext,"field 'mPasswordEditText'",EditText.class);
        view=Utils.findRequiredView(source,R.id.progress_layout,"field 'mProgressLayout' and method 'progressLayoutClick'");
        this.target.mProgressLayout=view;
        this.view2131624233=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                target.progressLayoutClick();
            }
        });
        this.target.mProgressBar=Utils.findRequiredViewAsType(source,R.id.progress_bar,"field 'mProgressBar'",ProgressBar.class);
        this.target.mProgressText=Utils.findRequiredViewAsType(source,R.id.progress_text,"field 'mProgressText'",TextView.class);
        view=Utils.findRequiredView(source,R.id.page_last,"field 'mLastButton' and method 'clickLast'");
        this.target.mLastButton=view;
        this.view2131624230=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                target.clickLast();
            }
        });
        view=Utils.findRequiredView(source,R.id.page_next,"field 'mNextButton' and method 'clickNext'");
        this.target.mNextButton=view;
        this.view2131624232=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                target.clickNext();
            }
        });
        this.target.mPageIndexTextView=Utils.findRequiredViewAsType(source,R.id.page_index,"field 'mPageIndexTextView'",TextView.class);
        this.target.mPageView=Utils.findRequiredView(source,R.id.page_view,"field 'mPageView'");
        this.target.mTipsView=Utils.findRequiredView(source,R.id.wifi_tips,"field 'mTipsView'");
        this.target.mViewPager=Utils.findRequiredViewAsType(source,R.id.view_pager,"field 'mViewPager'",ViewPager.class);
        // Bound only for its click method; the activity has no field for this view.
        view=Utils.findRequiredView(source,R.id.pwd_eye_check,"method 'clickShowPassword'");
        this.view2131624075=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                target.clickShowPassword();
            }
        });

    }

    @Override
    public void unbind(){
        EncoderSearchActivity target=this.target;
        // A second unbind throws instead of failing silently.
        if(target==null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clears the stored target first so the binding no longer holds the activity.
        this.target=null;
        target.mButton=null;
        target.mWifiPasswordLayout=null;
        target.mPasswordEditText=null;
        target.mProgressLayout=null;
        target.mProgressBar=null;
        target.mProgressText=null;
        target.mLastButton=null;
        target.mNextButton=null;
        target.mPageIndexTextView=null;
        target.mPageView=null;
        target.mTipsView=null;
        target.mViewPager=null;
        // Listeners are removed because the anonymous listeners capture target; otherwise the
        // views would keep the activity reachable.
        this.view2131624076.setOnClickListener(null);
        this.view2131624076=null;
        this.view2131624233.setOnClickListener(null);
        this.view2131624233=null;
        this.view2131624230.setOnClickListener(null);
        this.view2131624230=null;
        this.view2131624232.setOnClickListener(null);
        this.view2131624232=null;
        this.view2131624075.setOnClickListener(null);
        this.view2131624075=null;
        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
