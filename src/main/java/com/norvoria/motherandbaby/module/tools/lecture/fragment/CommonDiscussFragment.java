/*
 * Shows a paged list of comments on a course or a teacher and lets the user like a comment, reply
 * to it, or reply to one of its replies. initViews reads the type and id from the arguments,
 * builds the adapter and sends the first request. loadComments passes the current page to
 * DiscussPresenter2, and the results come back through showComments, showCommentResult,
 * showCommentDialog and the error callbacks. page and hasMore are shared by onRefresh, onLoadMore
 * and showComments. Replies under each comment are drawn by ReplyAdapter, and taps on them flow
 * through ReplyClickListener to ReplySubmitListener.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureCommentView;
import com.norvoria.motherandbaby.entity.lecture.FamousDiscussBus;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.presenter.DiscussPresenter2;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureCommentActivity;
import com.norvoria.motherandbaby.util.CommentHelper;
import com.norvoria.motherandbaby.view.momentview.span.ClickableMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述:通用评论
 */
public class CommonDiscussFragment extends BaseFragment<DiscussPresenter2> implements LectureCommentView {
    /**
     * Set by CommonDiscussFragment_ViewBinding from the inflated layout and set back to null on
     * unbind.
     */
    @BindView(R.id.rv_famous_discuss)
    RecyclerView rv_famous_discuss;
    /**
     * The adapter is built on this same list object, so showComments clears it and appends to it
     * in place rather than replacing it.
     */
    private List<LectureComment> comments = new ArrayList<>();
    private RvCommonAdapter<LectureComment> adapter;

    /**
     * newInstance overwrites this static reference on every call, and onDestroy sets it back to
     * null.
     */
    private static CommonDiscussFragment instance;
    /**
     * loadComments sends course comments for 1 and teacher comments for 2. initViews overwrites
     * this default with the argument, which falls back to 0 when it is absent.
     */
    int discussType = 1;
    private long objectId = 0;
    /**
     * Page numbers start at 1. showComments treats page 1 as a replace and any later page as an
     * append.
     */
    private int page = 1;
    /**
     * showComments sets this to whether the last page was full. While it is false, onLoadMore
     * sends no request.
     */
    private boolean hasMore = false;
    /**
     * The outer layout whose refresh or load-more animation showComments stops. It may be null, in
     * which case only the list is updated.
     */
    public RefreshLayout refreshLayout = null;

    /**
     * Type and id go into the arguments so that initViews can read them back. The refresh layout
     * is only kept as a field, so it is not part of the saved arguments.
     */
    public static CommonDiscussFragment newInstance(int discussType, long objectId, RefreshLayout refreshLayout) {
        instance = new CommonDiscussFragment();
        Bundle args = new Bundle();
        args.putInt("INP_DISCUSS_TYPE", discussType);
        args.putLong("INP_OBJECT_ID", objectId);
        instance.setArguments(args);
        instance.setRefreshLayout(refreshLayout);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famous_discuss;
    }

    @Override
    public DiscussPresenter2 createPresenter() {
        return new DiscussPresenter2(this);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadComments();
    }

    /**
     * Builds the query from discussType, objectId and page, with a fixed page size, and passes it
     * to the presenter. For example, type 2 with id 7 on page 3 sends type=2, teacher_id=7,
     * page=3, per_page=10. A type other than 1 or 2 sends neither course_id nor teacher_id.
     */
    private void loadComments() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", discussType);
        switch (discussType) {
            case 1:  //专业课，获取课程评论
                params.put("course_id", objectId);
                break;
            case 2:  //老师
                params.put("teacher_id", objectId);
                break;
        }
        params.put("page", page);
        // This must stay equal to the 10 that showComments uses to decide hasMore.
        params.put("per_page", 10);
        presenter.loadCommentList(params);
    }

    /**
     * When there is no next page, the given layout gets finishLoadMore(0) and no request is sent. The toast
     * appears only if something is already listed.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!hasMore) { //没有更多数据了
            // The 0 ends the load-more animation at once, because no request will call
            // showComments to end it.
            refreshLayout.finishLoadMore(0);
            if (comments != null && comments.size() > 0)
                showToast("没有更多数据了哦");
            return;
        }
        // page is advanced before loading because showComments reads it to choose between
        // appending and replacing.
        page++;
        loadComments();
    }

    /**
     * Runs after a reply is submitted. It closes the input dialog and reloads from page 1, so the
     * new reply shows under its comment. Any pages loaded past 1 are dropped.
     */
    @Override
    public void showCommentDialog(String message, Dialog am_dialog) {
        am_dialog.dismiss();
        dismissLoadingDialog();
        showToast(message);
        page = 1;
        loadComments();
    }

    /**
     * Resets to page 1 and sets hasMore to true. showComments then sets hasMore again from the
     * real size of the returned page.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        hasMore = true;
        page = 1;
        loadComments();
    }
    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Runs after a like request for the row at position. It flips praise_flag locally and moves
     * the count in the same direction instead of reloading. For example, flag 0 with count 4
     * becomes flag 1 with count 5, and flag 1 with count 5 becomes flag 0 with count 4.
     */
    @Override
    public void showCommentResult(String message, int position) {
        dismissLoadingDialog();
        showToast(message);
        comments.get(position).setPraise_flag(comments.get(position).getPraise_flag() == 1 ? 0 : 1);
        // This reads the flag that was already flipped on the line above, so the count follows the
        // new state.
        comments.get(position).setPraise_count(comments.get(position).getPraise_flag() == 1 ? comments.get(position).getPraise_count() + 1 : comments.get(position).getPraise_count() - 1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        // Reads back the values stored by newInstance. A missing type becomes 0, which matches
        // neither case in loadComments.
        objectId = getArguments().getLong("INP_OBJECT_ID", 0);
        discussType = getArguments().getInt("INP_DISCUSS_TYPE", 0);
        //设置RecyclerView列表
        rv_famous_discuss.setLayoutManager(new LinearLayoutManager(activity));
        // With nested scrolling off, the list does not hand its scroll events to a
        // nested-scrolling parent.
        rv_famous_discuss.setNestedScrollingEnabled(false);
        // Binds one comment per row: avatar and name that lead to the author's profile, member
        // status, content with emoji, the reply preview, like state and count, and the posting
        // time.
        adapter = new RvCommonAdapter<LectureComment>(activity, comments, R.layout.item_famous_discuss_list) {
            @Override
            protected void convert(RvViewHolder holder, LectureComment comment, int position) {
                ImageLoader.loadCircleImageWithSizes(((ImageView) holder.getView(R.id.tv_user_portrait)), comment.getImages_src(), R.drawable.touxiang, R.drawable.touxiang);
                holder.setOnClickListener(R.id.tv_user_portrait, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        openUserProfile(comment.getMember_id());
                    }
                });
                holder.setOnClickListener(R.id.tv_user_nickname, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        openUserProfile(comment.getMember_id());
                    }
                });
                holder.setText(R.id.tv_user_nickname, comment.getNick_name());
                holder.setText(R.id.tv_baby_birthday, comment.getMember_staus());
                // The link to all comments appears only when a comment has 3 or more replies. A
                // null or empty reply list hides it.
                if (comment.getReply() != null && comment.getReply().size() > 0){
                    holder.setVisible(R.id.tv_move_comment, comment.getReply().size() >= 3);
                } else {
                    holder.setVisible(R.id.tv_move_comment, false);
                }
                TextView replies_context = (TextView) holder.getView(R.id.replies_context);
                // Text is set only for non-empty content. Otherwise the next line hides the view,
                // so text from a recycled row stays set but is not visible.
                if (!TextUtils.isEmpty(comment.getContent())) {
                    replies_context.setText(EmojiParser.replaceEmojiText(mContext, comment.getContent(), ((int) replies_context.getTextSize())));
                }
                replies_context.setVisibility(!TextUtils.isEmpty(comment.getContent()) ? View.VISIBLE : View.GONE);
                if (comment.getReply() != null && comment.getReply().size() > 0){
                    holder.setVisible(R.id.lv_discuss_replies_list, true);
                    showReplies(((NoScrollListview) holder.getView(R.id.lv_discuss_replies_list)), comment);
                } else {
                    holder.setVisible(R.id.lv_discuss_replies_list, false);
                }
                ((ImageView) holder.getView(R.id.img_discuss_replies_flag)).setSelected(comment.getPraise_flag() == 1);  //点赞状态更新
                // created_time is treated as seconds. Multiplying by the long literal 1000L gives
                // milliseconds in long arithmetic.
                holder.setText(R.id.tv_creation_time, AppTimeInfo.formatTimestamp(comment.getCreated_time() * 1000L));//发布时间
                holder.setText(R.id.tv_discuss_replies_flag, comment.getPraise_count() + ""); //点赞数量
                ((ViewGroup) holder.itemView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                //查看所有评论
                holder.setOnClickListener(R.id.tv_move_comment, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole comment is passed as a Parcelable, together with the type and
                        // object id used for this list.
                        bundle.putParcelable("INP_LECTURE_COMMENT_DATA", comment);
                        bundle.putInt("INP_LECTURE_COMMENT_TYPE", discussType);
                        bundle.putLong("INP_LECTURE_COMMENT_OBJECT_ID", objectId);
                        openActivity(LectureCommentActivity.class, bundle);
                    }
                });
                //点赞评论
                holder.setOnClickListener(R.id.ll_discuss_praise_count, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The praise_flag sent is the opposite of the current one, so tapping a
                        // comment that is already liked asks to unlike it. The row only changes
                        // when showCommentResult is called with this position.
                        showLoadingDialog();
                        FormBodys formBody = new FormBodys.Builder()
                                .add("type", discussType)
                                .add("comment_id", comment.getComment_id())
                                .add("praise_flag", comment.getPraise_flag() == 1 ? 0 : 1)
                                .build();
                        presenter.praiseComment(formBody, position);
                    }
                });
                //回复（type(类型 1 课程 2 老师) author_id：回复人id comment_id：评价 id content：内容）
                holder.setOnClickListener(R.id.tv_reply, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Opens the reply input addressed to the comment's author. On submit it
                        // sends comment_id, type, author_id and content, but no floor_id, unlike
                        // ReplySubmitListener.
                        CommentHelper.create(activity).showScrollingCommentDialog("回复 " + comment.getNick_name(), rv_famous_discuss, v, comment.getMember_id(),
                                new CommentHelper.CommentSubmitListener() {
                            @Override
                            public void onCommentSubmit(long authorId, String content, Dialog am_dialog) {
                                showLoadingDialog();
                                FormBodys formBody = new FormBodys.Builder()
                                        .add("comment_id", comment.getComment_id())
                                        .add("type", discussType)
                                        .add("author_id", comment.getMember_id())
                                        .add("content", content)
                                        .build();
                                presenter.submitComment(formBody,am_dialog);
                            }
                        }, getChildFragmentManager());
                    }
                });
            }
        };
        rv_famous_discuss.setAdapter(adapter);
        setLoadSir(rv_famous_discuss);
        showLoading();
        loadComments();
        // Subscribes to the sticky stream of FamousDiscussBus events. addDisposable keeps the
        // subscription so the base class can dispose of it.
        addDisposable(RxBus.getInstance().toStickyObservable(FamousDiscussBus.class)
                .subscribe(this::onDiscussBus));
    }

    /**
     * A fresh ReplyAdapter is attached on every bind, so a recycled row never keeps the replies of
     * the comment it showed before.
     */
    private void showReplies(final NoScrollListview replies_list, final LectureComment comment) {
        replies_list.setAdapter(new ReplyAdapter(this, activity, comment.getReply(), R.layout.item_common_comment, comment, replies_list));
    }

    /* 评论回复列表适配器 */
    private class ReplyAdapter extends LvCommonAdapter<LectureReply> {
        /**
         * The parent comment. Its member id decides whether a reply names its target, and
         * ReplySubmitListener sends its comment id.
         */
        private final LectureComment comment;
        private final CommonDiscussFragment fragment;
        /**
         * The reply dialog opened from a tapped reply is anchored to this list view.
         */
        NoScrollListview listview;

        private ReplyAdapter(CommonDiscussFragment fragment, Context context, List<LectureReply> data, int layoutRid,
                             LectureComment comment, NoScrollListview listview) {
            super(context, data, layoutRid);
            this.fragment = fragment;
            this.comment = comment;
            this.listview = listview;
        }

        @Override
        protected void convert(LvViewHolder holder, LectureReply reply, int position) {
            TextView commentTv = (TextView) holder.getView(R.id.commentTv);

            // Emoji are scaled to the reply text's size in pixels.
            int textSize = (int) commentTv.getTextSize();
            int linkColor = mContext.getResources().getColor(R.color.color_c4c4c4);
            int selectBgColor = mContext.getResources().getColor(R.color.color_c4c4c4);
            // The movement method lets the clickable names inside the text receive taps.
            ClickableMovementMethod cm = new ClickableMovementMethod(linkColor, selectBgColor);

            String commentName = reply.getAuthor_name();
            // The " 回复 name" part is left out when the reply answers the parent comment's author
            // or has no reply name. On a comment by member 5, author A replying to member 5 shows
            // "A: text". Replying to member 9, named B, shows "A 回复 B: text".
            String replyName = comment.getMember_id() == reply.getReply_id()
                    ? "" : TextUtils.isEmpty(reply.getReply_name()) ? "" : reply.getReply_name();
            SpannableStringBuilder sbuilder = new SpannableStringBuilder();
            sbuilder.append(fragment.buildClickableName(commentName, reply.getAuthor_id()));
            if (!TextUtils.isEmpty(replyName)) {
                sbuilder.append(" 回复 ");
                sbuilder.append(fragment.buildClickableName(replyName, reply.getReply_id()));
            }
            sbuilder.append(": ");
            sbuilder.append(EmojiParser.replaceEmojiText(mContext, reply.getContent(), textSize));
            commentTv.setText(sbuilder);
            commentTv.setMovementMethod(cm);
            // Tapping the whole row goes to ReplyClickListener, which acts only for replies by
            // other members.
            holder.getConvertView().setOnClickListener(new ReplyClickListener(this, reply));
        }
    }
    /**
     * Wraps the whole name in one ClickableSpan that opens that user's profile. The span is drawn
     * in color_fd93b3 with no underline or shadow. Taps that ClickThrottle reports as rapid for
     * the same view id are ignored.
     */
    @NonNull
    final SpannableString buildClickableName(String name, long userId) {
        SpannableString spannableString = new SpannableString(name);
        ClickableSpan userNameSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickThrottle.isRapidCall(widget.getId())) {
                    return;
                }
                openUserProfile(userId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.color_fd93b3));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge of the name outside the span, so the
        // " 回复 " and ": " separators are not clickable.
        spannableString.setSpan(userNameSpan, 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void openUserProfile(long userId) {
    }

    /* 点击他人的回复时弹出回复框 */
    private class ReplyClickListener extends SafeClickListener {
        /**
         * Through the adapter, the listener reaches the fragment, the parent comment and the list
         * view the dialog is anchored to.
         */
        private final ReplyAdapter adapter;
        LectureReply reply;

        private ReplyClickListener(ReplyAdapter adapter, LectureReply reply) {
            this.adapter = adapter;
            this.reply = reply;
        }
        @Override
        protected void onSafeClick(View v) {
            // Tapping the signed-in member's own reply does nothing. Tapping anyone else's reply
            // opens a dialog addressed to that reply's author.
            if (Dapplication.getPersonalInfo().getMember_id() == reply.getAuthor_id()) {
                return;
            }
            CommentHelper.create(adapter.fragment.activity)
                    .showScrollingCommentDialog("回复 " + reply.getAuthor_name(), adapter.fragment.rv_famous_discuss, adapter.listview, reply.getAuthor_id(), new ReplySubmitListener(this),
                            adapter.fragment.getChildFragmentManager());
        }
    }

    /**
     * Submits a reply to a reply. Along with comment_id, type and content, it sends the tapped
     * reply's author as author_id and the reply's floor_id.
     */
    static class ReplySubmitListener implements CommentHelper.CommentSubmitListener {
        private final ReplyClickListener clickListener;

        private ReplySubmitListener(ReplyClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onCommentSubmit(long authorId, String content, Dialog am_dialog) {
            clickListener.adapter.fragment.showLoadingDialog();
            FormBodys formBody = new FormBodys.Builder()
                    .add("author_id", clickListener.reply.getAuthor_id())
                    .add("comment_id", clickListener.adapter.comment.getComment_id())
                    .add("floor_id", clickListener.reply.getFloor_id())
                    .add("type", clickListener.adapter.fragment.discussType)
                    .add("content", content)
                    .build();
            clickListener.adapter.fragment.presenter.submitComment(formBody, am_dialog);//评论提交
        }
    }

    /**
     * Only events of type 2 reload the list, starting again from page 1. All other types are
     * ignored.
     */
    private void onDiscussBus(FamousDiscussBus famousDiscussBus) throws Exception{
        if (famousDiscussBus.getType() == 2){
            page = 1;
            loadComments();
        }
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String message, String fav) {
        // Also closes any loading dialog that a like or reply request opened.
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * Page 1 replaces the list and stops the refresh animation, while later pages append and stop
     * load-more. hasMore is true only for a full page: 10 items means another page may exist, and
     * 7 means the end. The empty state shows only when the whole list is empty, so an empty later
     * page keeps the content visible.
     */
    @Override
    public void showComments(List<LectureComment> data) {
        if (page == 1) {
            comments.clear();
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        }
        else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        comments.addAll(data);
        adapter.notifyDataSetChanged();
        hasMore = data.size() >= 10;
        if (comments.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

}
