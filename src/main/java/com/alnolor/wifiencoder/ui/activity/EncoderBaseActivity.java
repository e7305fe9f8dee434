/*
 * Abstract base activity that fixes the start-up order its subclasses plug into. It reads the
 * intent, sets the layout, binds views, styles the title bar, then calls initCreate and then
 * actionCreate, with subclasses supplying each hook. It also keeps one reusable progress dialog
 * and the most recently shown alert dialog, with helpers to show and dismiss them, plus toast and
 * Handler message shortcuts.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.ActivityInterface;
import com.alnolor.wifiencoder.ui.widgets.TitleBar;

public abstract class EncoderBaseActivity extends Activity implements ActivityInterface {
	/**
	 * Holds only the last dialog built by alertDialogShow. An earlier one that is still open can
	 * no longer be reached by alertDialogDismiss.
	 */
	protected AlertDialog alertDialog;
	protected ProgressDialog progressDialog;

	@BindView(R.id.title_bar)
	protected TitleBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(EncoderBaseActivity.class.getSimpleName(), getClass().getName());
		// Created before any subclass hook runs, so progressDialogShow can be called from
		// initCreate or actionCreate.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		// Runs before setContentView and binding, so bound views cannot be touched inside
		// actionIntent.
		actionIntent(getIntent());
		if (getLayoutResID() != 0) {
			setContentView(getLayoutResID());
		}
		// Must follow setContentView so the views exist to be found. initTitleBar must come after
		// it because it uses titleBar.
		ButterKnife.bind(this);
		initTitleBar();
		// initCreate runs before actionCreate. Subclasses rely on this, for example by creating in
		// initCreate an adapter that actionCreate's results then fill.
		initCreate();
		actionCreate();
	}

	/**
	 * 比较常用的提示
	 */
	protected void alertDialogShow(String title, String message, DialogInterface.OnClickListener positiveButton,
			DialogInterface.OnClickListener negativeButton) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.confirm, positiveButton);
		builder.setNegativeButton(R.string.cancel, negativeButton);
		// show() both builds and displays the dialog, so the stored reference is always one that
		// has been shown.
		alertDialog = builder.show();
	}

	protected void alertDialogDismiss() {
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
	}

	// DialogShow
	protected void progressDialogShow(String message) {
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	// DialogDismiss
	protected void progressDialogDismiss() {
		// Checking isShowing makes repeated dismiss calls harmless, for example when both onError
		// and onComplete paths call this.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	protected String getCanonicalName() {
		return getClass().getCanonicalName();
	}

	protected void initTitleBar() {
		titleBar.setBackgroundColor(getResources().getColor(R.color.titlebarBgColor));
		// TextUtils.isEmpty treats null as empty, so a subclass returning null or "" gets the app
		// name as the title.
		if (TextUtils.isEmpty(getTitleBarTitle())) {
			titleBar.setTitle(getResources().getString(R.string.app_name));
		} else {
			titleBar.setTitle(getTitleBarTitle());
		}
		titleBar.setTitleColor(Color.WHITE);
		titleBar.setLeftImageResource(R.mipmap.back_green);
		titleBar.setLeftText(getResources().getString(R.string.back_title));
		titleBar.setLeftTextColor(Color.WHITE);
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBar.setDividerColor(Color.GRAY);
	};

	/**
	 * handler must be non-null. obtainMessage takes a message from the shared pool instead of
	 * allocating one.
	 */
	protected void sendMessage(Handler handler, int what, Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * res must be a string resource id, because it is resolved with getString.
	 */
	protected void showToast(int res) {
		Toast.makeText(this, this.getString(res), Toast.LENGTH_SHORT).show();
	}

	protected void showToast(String content) {
		Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
	}

}
