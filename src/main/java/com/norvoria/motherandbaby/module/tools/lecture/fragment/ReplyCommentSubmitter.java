/*
 * Posts a reply to a reply. On submit it shows the fragment's loading dialog and sends a form
 * through the fragment's presenter. The form holds the replied-to author, the parent comment, the
 * reply's floor_id, the fragment's discussion type and the text. The dialog is passed to the
 * presenter along with the form.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.util.CommentHelper;

class ReplyCommentSubmitter implements CommentHelper.CommentSubmitListener {
    final ReplyClickListener clickListener;

    ReplyCommentSubmitter(ReplyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCommentSubmit(long doctorId, String content, Dialog dialogFragment) {
        clickListener.listAdapter.fragment.showLoadingDialog();
        FormBodys params = new FormBodys.Builder()
                .add("author_id", clickListener.reply.getAuthor_id())//被回复人的id
                .add("comment_id", clickListener.listAdapter.comment.getComment_id())
                .add("floor_id", clickListener.reply.getFloor_id())
                .add("type", clickListener.listAdapter.fragment.discussType)
                .add("content", content)
                .build();
        clickListener.listAdapter.fragment.getPresenter().submitComment(params, dialogFragment);
    }
}
