/*
 * Renders a recipe's replies as one styled line per reply, in the form "author 回复 target:
 * content", for a list view. getCount shows at most three rows until setShowAll(true) lifts the
 * cap and refreshes the list. getView reads memberId to decide whether the reply target is shown,
 * so setMemberId belongs before the rows are drawn. Taps on a name span and taps on the whole line
 * both go to the OnCommentActionListener passed to the constructor.
 */
package com.norvoria.motherandbaby.module.tools.recipes.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesReplies;
import com.norvoria.motherandbaby.view.momentview.span.ClickableMovementMethod;

import java.util.List;

/**
 * 食谱评论Adapter
 */
public class RecipesCommentAdapter extends BaseAdapter {
    private OnCommentActionListener listener = null;
    private List<RecipesReplies> comments;
    private Context context;
    private boolean showAll = false;
    /**
     * Compared with each reply's reply_id; when they match, the target name is left out of that
     * line.
     */
    private long memberId = 0L;

    public RecipesCommentAdapter(Context context, List<RecipesReplies> comments, OnCommentActionListener listener) {
        this.comments = comments;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getCount() {
        // Lists with three or fewer replies show all of them; longer lists show three unless
        // showAll is set. For example, 5 replies give 3 rows, or 5 after setShowAll(true), while 2
        // replies give 2 rows either way.
        return comments.size() <= 3 ? comments.size() : (showAll ? comments.size() : 3);
    }

    @Override
    public RecipesReplies getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // notifyDataSetChanged makes the list call getCount again, so the new cap takes effect at
        // once.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout_ attributes on the row's root element are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_common_comment, null);

            holder.commentText = view.findViewById(R.id.commentTv);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RecipesReplies comment = comments.get(i);

        ClickableMovementMethod movementMethod = new ClickableMovementMethod(context.getResources().getColor(R.color.color_c4c4c4),
                context.getResources().getColor(R.color.color_c4c4c4));

        String author_name = comment.getAuthor_name(); // 评论人
        // Empty when the reply targets memberId or has no name. For example, with memberId 42 and
        // reply_id 42 the line reads "author: content" with no " 回复 " part.
        String replyName = memberId != comment.getReply_id() && !TextUtils.isEmpty(comment.getReply_name()) ?
                comment.getReply_name() : ""; // 被回复人

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buildClickableName(author_name, comment.getAuthor_id())); // 评论人
        if (!TextUtils.isEmpty(replyName)) {
            builder.append(" 回复 ");
            builder.append(buildClickableName(replyName, comment.getReply_id())); // 被回复人
        }
            builder.append(": ");
            // The content goes through EmojiParser together with the TextView's text size,
            // truncated to int.
            builder.append(EmojiParser.replaceEmojiText(context, comment.getContent(), (int) holder.commentText.getTextSize())); // 评论内容

            holder.commentText.setText(builder);
            // A movement method is needed for taps on a ClickableSpan to reach its onClick;
            // without it the names would not respond.
            holder.commentText.setMovementMethod(movementMethod);


        holder.commentText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // A tap on the line asks to reply, unless the logged-in member wrote this comment.
                if (Dapplication.getPersonalInfo().getMember_id() != comment.getAuthor_id()) {
                    if (listener != null) {
                        listener.onReplyClick(comment);
                    }
                }
            }
        });

        return view;
    }

    @NonNull
    private SpannableString buildClickableName(String nameText, long userId) {
        SpannableString spanableInfo = new SpannableString(nameText);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickThrottle flags a repeated click on this view id, which
                // here is the whole comment TextView.
                if (ClickThrottle.isRapidCall(v.getId())) return;
                if (listener != null) {
                    listener.onNameClick(userId);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Names are drawn in main_color with no underline or shadow, replacing the default
                // link look.
                ds.setColor(context.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    class ViewHolder {
        TextView commentText;
    }

    public interface OnCommentActionListener {
        /**
         * 名字点击
         */
        void onNameClick(long id);


        /**
         * 评论点击
         */
        void onReplyClick(RecipesReplies comment);


    }
}
