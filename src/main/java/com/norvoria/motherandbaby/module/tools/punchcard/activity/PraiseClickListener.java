/*
 * Forwards a tap on a row's praise area to the activity's praiseMood with the share id and the row
 * position captured at bind time. The activity flips the local praise state only after the server
 * answers, in showTaskResult.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;

/**
 * 功能：点赞
 */

class PraiseClickListener extends SafeClickListener {
    final MoodListAdapter moodListAdapter;
    final PunchCardShareBean bean;
    final int position;

    PraiseClickListener(MoodListAdapter moodListAdapter, PunchCardShareBean bean, int position) {
        this.moodListAdapter = moodListAdapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View v) {
        moodListAdapter.activity.praiseMood(bean.getShare_id(), position);
    }
}
