// Stand-in for com.leon.lfilepickerlibrary.LFilePicker of the LFilePicker library (not served by
// any registry): own code written from the app's calls. A builder that starts LFilePickerActivity
// for a result.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity mActivity;
    private int mRequestCode;
    private String mTitle;
    private String[] mFileFilter;

    public LFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * Only single choice is asked for, so the flag is not kept.
     */
    public LFilePicker withMutilyMode(boolean mutilyMode) {
        return this;
    }

    public LFilePicker withFileFilter(String[] fileFilter) {
        mFileFilter = fileFilter;
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_TITLE, mTitle);
        intent.putExtra(LFilePickerActivity.EXTRA_FILE_FILTER, mFileFilter);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
