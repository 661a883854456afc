/*
 * Opens the full-screen image pager from a picture cell, passing the share's whole image list and
 * the tapped index so paging starts at that picture; the activity serves as the Context.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;

/**
 * 功能：查看大图
 */

class MoodPicClickListener extends SafeClickListener {
    final MoodPicAdapter adapter;
    final int position;

    MoodPicClickListener(MoodPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View v) {
        BigImagePagerActivity.startFromContext(adapter.moodListAdapter.activity, adapter.bean.getImages_src(), position);
    }
}
