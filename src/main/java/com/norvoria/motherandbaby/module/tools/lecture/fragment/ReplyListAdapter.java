/*
 * Shows the replies under one comment in a list view, one line per reply. Each line starts with a
 * clickable author name, may add a replied-to name, and ends with the emoji-rendered text. The
 * fragment, the list view and the comment stored here are read by ReplyClickListener and
 * ReplyCommentSubmitter, which each row's click hands on.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.view.momentview.span.ClickableMovementMethod;

import java.util.List;

class ReplyListAdapter extends LvCommonAdapter<LectureReply> {
    FamousDiscussFragment fragment;
    NoScrollListview listview;
    LectureComment comment;

    ReplyListAdapter(FamousDiscussFragment fragment, Context context, List<LectureReply> mData, int itemLayoutId, LectureComment comment, NoScrollListview listview) {
        super(context, mData, itemLayoutId);
        this.fragment = fragment;
        this.comment = comment;
        this.listview = listview;
    }

    @Override
    protected void convert(LvViewHolder holder, final LectureReply reply, int position) {
        TextView repliesContentTv = (TextView) holder.getView(R.id.commentTv);
        // This movement method is what lets the ClickableSpans from createUserSpan respond to
        // taps. Both colors given to it are the same gray.
        ClickableMovementMethod method = new ClickableMovementMethod(mContext.getResources().getColor(R.color.color_c4c4c4),
                mContext.getResources().getColor(R.color.color_c4c4c4));
        String authorName = reply.getAuthor_name();
        String repliedName = "";
        // The replied-to name is shown only when the reply is aimed at someone other than the
        // comment's author and that name is not empty. A reply to the commenter reads just
        // "author: text".
        if (comment.getMember_id() != reply.getReply_id() && !TextUtils.isEmpty(reply.getReply_name()))
            repliedName = reply.getReply_name();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(fragment.createUserSpan(authorName, reply.getAuthor_id()));
        if (!TextUtils.isEmpty(repliedName)) {
            sb.append(" 回复 ");
            sb.append(fragment.createUserSpan(repliedName, reply.getReply_id()));
        }
        sb.append(": ");
        // Emoji are drawn at the same size as the TextView's current text.
        sb.append(EmojiParser.replaceEmojiText(mContext, reply.getContent(), (int) repliesContentTv.getTextSize()));
        repliesContentTv.setText(sb);
        repliesContentTv.setMovementMethod(method);
        //添加评论
        holder.getConvertView().setOnClickListener(new ReplyClickListener(this, reply));
    }

}
