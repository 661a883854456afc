/*
 * Shows the paged comment list for a course or a teacher, with nested replies, likes and reply
 * dialogs. loadComments sends the page request to the presenter, and the presenter answers through
 * showComments or showErrorView. Those callbacks keep the page counter, the hasMore flag and the
 * shared comments list in step. Paging starts outside the fragment: the host calls onRefresh and
 * onLoadMore, and the fragment finishes the animations on the RefreshLayout given to newInstance.
 * Likes, replies and a type-1 bus event all go back through the presenter. A successful reply or
 * such an event reloads page one.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureCommentView;
import com.norvoria.motherandbaby.presenter.DiscussPresenter2;
import com.norvoria.motherandbaby.entity.lecture.FamousDiscussBus;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.util.CommentHelper;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureCommentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 名师课程—评论列表
 */
public class FamousDiscussFragment extends BaseFragment<DiscussPresenter2> implements LectureCommentView {
    @BindView(R.id.rv_famous_discuss)
    RecyclerView rv_famous_discuss;

    /**
     * The adapter built in initViews holds this same list instance, so it is cleared and refilled
     * in place and never replaced.
     */
    private List<LectureComment> comments = new ArrayList<>();
    private RvCommonAdapter<LectureComment> adapter;
    /**
     * Holds the instance most recently made by newInstance, and onDestroy clears it.
     */
    private static FamousDiscussFragment sInstance;

    /**
     * The type and id go into the arguments and are read back in initViews. The RefreshLayout is
     * kept only in a field, so it is not restored with the arguments.
     */
    public static FamousDiscussFragment newInstance(int discussType, long objectId, RefreshLayout refreshLayout) {
        sInstance = new FamousDiscussFragment();
        Bundle args = new Bundle();
        args.putInt("INP_DISCUSS_TYPE", discussType);
        args.putLong("INP_OBJECT_ID", objectId);
        sInstance.setArguments(args);
        sInstance.setHostRefreshLayout(refreshLayout);
        return sInstance;
    }

    /**
     * This starting value of 1 is overwritten in initViews, which falls back to 0 if the argument
     * is missing.
     */
    int discussType = 1;
    private long objectId = 0;
    private int page = 1;
    /**
     * showComments sets this flag from each page's size, and onRefresh sets it to true before the
     * response comes back.
     */
    private boolean hasMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famous_discuss;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        // A retry always starts again from the first page, whichever page failed.
        page = 1;
        loadComments();
    }

    public RefreshLayout hostRefreshLayout = null;

    public void setHostRefreshLayout(RefreshLayout hostRefreshLayout) {
        this.hostRefreshLayout = hostRefreshLayout;
    }

    /**
     * If there are no more pages, the load-more animation finishes at once with delay 0. The toast
     * appears only when some comments are already shown.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!hasMore) {
            refreshLayout.finishLoadMore(0);
            if (comments != null && comments.size() > 0) {
                showToast("没有更多数据了哦");
            }
            return;
        }
        page++;
        loadComments();
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // Set to true for the moment only. showComments replaces it once the first page arrives.
        hasMore = true;
        page = 1;
        loadComments();
    }

    private void loadComments() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", discussType);
        // Type 1 sends course_id and type 2 sends teacher_id. Any other type sends neither id.
        if (discussType == 1) {
            params.put("course_id", objectId);
        } else if (discussType == 2) {
            params.put("teacher_id", objectId);
        }
        params.put("page", page);
        // showComments uses the same page size of 10 to judge whether another page exists.
        params.put("per_page", 10);

        presenter.loadCommentList(params);
    }

    @Override
    public void showComments(List<LectureComment> list) {
        // Page 1 replaces the list and later pages are added to the end. Both paths finish the
        // matching animation on the host layout, if there is one.
        if (page == 1) {
            comments.clear();
            if (hostRefreshLayout != null) hostRefreshLayout.finishRefresh();
        } else {
            if (hostRefreshLayout != null) hostRefreshLayout.finishLoadMore();
        }
        comments.addAll(list);
        adapter.notifyDataSetChanged();
        // A full page means there may be more. With 10 items hasMore becomes true and the next
        // load-more asks for page+1; with 7 items it becomes false.
        hasMore = list.size() >= 10 ? true : false;
        if (comments.size() == 0) showEmpty();
        else showContent();
    }

    @Override
    public void showErrorView(String error) {
        if (page == 1) {
            if (hostRefreshLayout != null) hostRefreshLayout.finishRefresh();
        } else {
            // The failed page number is undone, so the same load-more is asked for again. For
            // example, if page 3 fails the counter goes back to 2, and the next onLoadMore
            // requests 3 once more.
            page--;
            if (hostRefreshLayout != null) hostRefreshLayout.finishLoadMore();
        }
        showErrorPage(error);
    }

    @Override
    public void showCommentResult(String errorMessage, int index) {
        dismissLoadingDialog();
        showToast(errorMessage);
        // index is the adapter position that was passed to praiseComment. The flag is flipped
        // first, and the count then moves by one in the new direction: flag 0 with count 5 becomes
        // flag 1 with count 6.
        comments.get(index).setPraise_flag(comments.get(index).getPraise_flag() == 1 ? 0 : 1);
        comments.get(index).setPraise_count(
                comments.get(index).getPraise_flag() == 1 ? comments.get(index).getPraise_count() + 1 : comments.get(index).getPraise_count() - 1);
        adapter.notifyItemChanged(index);
    }

    @Override
    public void showCommentDialog(String message, Dialog dialogFragment) {
        // Runs after a reply is submitted from either reply dialog. It closes the dialog and
        // reloads from page 1, so the list is rebuilt from the server.
        dialogFragment.dismiss();
        dismissLoadingDialog();
        showToast(message);
        page = 1;
        loadComments();
    }

    @Override
    public void showMessage(String message, String type) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        // This is the first load; later loads come from paging, retry, replies or the bus.
        loadComments();
    }

    @Override
    public DiscussPresenter2 createPresenter() {
        return new DiscussPresenter2(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        sInstance = null;
    }

    @Override
    public void initViews() {
        // initViews has to run before any load or callback, because loadComments reads these
        // values and showComments uses the adapter made below.
        objectId = getArguments().getLong("INP_OBJECT_ID", 0);
        discussType = getArguments().getInt("INP_DISCUSS_TYPE", 0);
        setLoadSir(rv_famous_discuss);
        rv_famous_discuss.setLayoutManager(new LinearLayoutManager(activity));
        // The list does not scroll on its own nested path. Paging comes from the host's
        // RefreshLayout through onRefresh and onLoadMore.
        rv_famous_discuss.setNestedScrollingEnabled(false);
        adapter = new RvCommonAdapter<LectureComment>(activity, comments, R.layout.item_famous_discuss_list) {
            @Override
            protected void convert(RvViewHolder holder, LectureComment comment, int position) {
                ImageLoader.loadCircleImageWithSize((ImageView) holder.getView(R.id.tv_user_portrait), comment.getImages_src()
                        , R.drawable.touxiang);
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
                holder.setText(R.id.tv_user_nickname, comment.getNick_name()); //用户昵称
                holder.setText(R.id.tv_baby_birthday, comment.getMember_staus());
                if (comment.getReply() != null && comment.getReply().size() > 0) {
                    // The link to the full comment screen shows only when a comment has 3 or more
                    // replies.
                    holder.setVisible(R.id.tv_move_comment, comment.getReply().size() >= 3);
                } else {
                    holder.setVisible(R.id.tv_move_comment, false);
                }

                TextView repliesNameTv = (TextView) holder.getView(R.id.replies_context);
                if (!TextUtils.isEmpty(comment.getContent())) {
                    repliesNameTv.setText(EmojiParser.replaceEmojiText(mContext, comment.getContent(), (int) repliesNameTv.getTextSize()));
                }
                // A comment with empty content has its text view hidden. The text is set only when
                // there is content.
                repliesNameTv.setVisibility(!TextUtils.isEmpty(comment.getContent()) ? View.VISIBLE : View.GONE);
                //绑定回复体
                if (comment.getReply() != null && comment.getReply().size() > 0) {
                    holder.setVisible(R.id.lv_discuss_replies_list, true);
                    bindReplies((NoScrollListview) holder.getView(R.id.lv_discuss_replies_list), comment);
                } else {
                    holder.setVisible(R.id.lv_discuss_replies_list, false);
                }
                ImageView priseIv = (ImageView) holder.getView(R.id.img_discuss_replies_flag);
                priseIv.setSelected(comment.getPraise_flag() == 1);
                // created_time is in seconds. The 1000L multiplier keeps the product a long, so it
                // cannot overflow int when converted to milliseconds.
                holder.setText(R.id.tv_creation_time, AppTimeInfo.formatTimestamp(comment.getCreated_time() * 1000L));
                holder.setText(R.id.tv_discuss_replies_flag, String.valueOf(comment.getPraise_count()));
                ((ViewGroup) holder.itemView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                holder.setOnClickListener(R.id.tv_move_comment, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle lectureBundle = new Bundle();
                        // The detail screen gets the whole comment plus the same type and id this
                        // list uses.
                        lectureBundle.putParcelable("INP_LECTURE_COMMENT_DATA", comment);
                        lectureBundle.putInt("INP_LECTURE_COMMENT_TYPE", discussType);
                        lectureBundle.putLong("INP_LECTURE_COMMENT_OBJECT_ID", objectId);
                        openActivity(LectureCommentActivity.class, lectureBundle);
                    }
                });

                /*
                 * 讨论点赞图片
                 * */
                holder.setOnClickListener(R.id.ll_discuss_praise_count, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        showLoadingDialog();
                        FormBodys params = new FormBodys.Builder()
                                .add("type", discussType)
                                .add("comment_id", comment.getComment_id())
                                .add("praise_flag", comment.getPraise_flag() == 1 ? 0 : 1)
                                .build();
                        // The position is passed along so that showCommentResult can update this
                        // same row.
                        presenter.praiseComment(params, position);
                    }
                });

                //评论回复
                holder.setOnClickListener(R.id.tv_reply, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        CommentHelper.create(activity)
                                .showScrollingCommentDialog("回复 " + comment.getNick_name(), rv_famous_discuss, v, comment.getMember_id(), new CommentHelper.CommentSubmitListener() {
                                    @Override
                                    public void onCommentSubmit(long doctorId, String content, Dialog dialogFragment) {
                                        showLoadingDialog();
                                        FormBodys params = new FormBodys.Builder()
                                                .add("comment_id", comment.getComment_id())
                                                .add("type", discussType)
                                                .add("author_id", comment.getMember_id())
                                                .add("content", content)
                                                .build();
                                        presenter.submitComment(params, dialogFragment);
                                    }
                                }, getChildFragmentManager());
                    }
                });
            }
        };
        rv_famous_discuss.setAdapter(adapter);
        // The subscription is registered through addDisposable, and each event is passed to
        // onDiscussBus.
        addDisposable(RxBus.getInstance().toStickyObservable(FamousDiscussBus.class).subscribe(discussBus -> onDiscussBus(discussBus)));
    }

    private void onDiscussBus(FamousDiscussBus discussBus) throws Exception {
        // Only events of type 1 reload the list from page 1; other types are ignored.
        if (discussBus.getType() == 1) {
            page = 1;
            loadComments();
        }
    }

    private void bindReplies(NoScrollListview lvView, final LectureComment comment) {
        // A new adapter is made on every bind. It keeps this fragment, the parent comment and the
        // list view for the reply click and submit classes.
        lvView.setAdapter(new ReplyListAdapter(this, activity, comment.getReply(), R.layout.item_common_comment, comment, lvView));
    }

    private void openUserProfile(long user_id) {
    }


    @NonNull
    final SpannableString createUserSpan(String nickname, long uid) {
        SpannableString content = new SpannableString(nickname);

        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Repeated fast taps on the same view id are dropped.
                if (ClickThrottle.isRapidCall(widget.getId())) return;
                openUserProfile(uid);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) { // 去除下划线
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.color_fd93b3));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }
}
