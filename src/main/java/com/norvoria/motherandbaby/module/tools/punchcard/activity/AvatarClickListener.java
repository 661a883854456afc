/*
 * Click handler that MoodListAdapter attaches to the avatar image of each share row; it keeps the
 * adapter it was given when the row was bound.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;

class AvatarClickListener extends SafeClickListener {
    final MoodListAdapter moodListAdapter;

    AvatarClickListener(MoodListAdapter moodListAdapter) {
        this.moodListAdapter = moodListAdapter;
    }

    @Override
    protected void onSafeClick(View v) {

    }
}
