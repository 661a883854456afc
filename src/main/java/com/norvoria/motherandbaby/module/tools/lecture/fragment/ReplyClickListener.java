/*
 * Handles a tap on one reply row. For another member's reply it opens the reply dialog, tied to
 * the fragment's comment list and to this reply list. The typed text goes to a
 * ReplyCommentSubmitter that holds this listener.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.util.CommentHelper;

/**
 * Tapping a reply opens the reply dialog only when the reply's author is another member. Tapping
 * the signed-in member's own reply does nothing.
 */
class ReplyClickListener extends SafeClickListener {
    /**
     * Both fields are read by ReplyCommentSubmitter through its reference to this listener.
     */
    final LectureReply reply;
    final ReplyListAdapter listAdapter;

    ReplyClickListener(ReplyListAdapter listAdapter, LectureReply reply) {
        this.listAdapter = listAdapter;
        this.reply = reply;
    }

    @Override
    protected void onSafeClick(View v) {
        if (Dapplication.getPersonalInfo().getMember_id() != reply.getAuthor_id()) {
            CommentHelper.create(listAdapter.fragment.getActivity())
                    .showScrollingCommentDialog("回复 " + reply.getAuthor_name(), listAdapter.fragment.rv_famous_discuss,
                            listAdapter.listview, reply.getAuthor_id(), new ReplyCommentSubmitter(this),
                            listAdapter.fragment.getChildFragmentManager());
        }
    }
}
