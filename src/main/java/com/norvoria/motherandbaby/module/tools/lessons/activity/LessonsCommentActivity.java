/*
 * Shows one lesson comment with its paged replies and lets the user answer either the comment or a
 * single reply. initViews reads the comment and course id from the launching intent, builds the
 * list and the pull-to-refresh layout, then requests page 1 through the presenter. The presenter
 * answers through showReplies, showReplyDialog, showMessage or showErrorView. One page counter is
 * shared by refresh, load-more, retry and post-submit reloads, and showReplies reads it to decide
 * between replacing and appending. Whenever page 1 is shown, row 0 of the list is a placeholder
 * that the header view type fills from the comment itself.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvItemViewDelegate;
import com.calvatra.framlib.baseadapter.rv.RvMultiItemTypeAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.OnViewClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureReplyView2;
import com.norvoria.motherandbaby.presenter.LessonsCommentPresenter;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.util.CommentHelper;
import com.norvoria.motherandbaby.view.momentview.span.ClickableMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程回复详情
 */
public class LessonsCommentActivity extends BaseActivity<LessonsCommentPresenter> implements LectureReplyView2 {

    @BindView(R.id.ntb_lessons_comment)
    NormalTitleBar ntb_lessons_comment;
    @BindView(R.id.rv_lessons_replies_list)
    RecyclerView rv_lessons_replies_list;
    @BindView(R.id.brl_lessons_replies_list)
    SmartRefreshLayout brl_lessons_replies_list;


    /**
     * Comment passed in the intent. loadReplies and both row types dereference it, so the
     * launching intent must carry it.
     */
    private LectureComment lectureComment = null;
    /**
     * Backing list shared with the adapter. showReplies changes it in place and never replaces it,
     * so the adapter keeps seeing the updates.
     */
    private List<LectureReply> replies = new ArrayList<>();
    private RvMultiItemTypeAdapter<LectureReply> repliesAdapter;
    /**
     * 1-based page sent to the server. Refresh and showReplyDialog reset it to 1, and load-more
     * increments it before its request.
     */
    private int page = 1;
    /**
     * Stays 0 when the intent lacks the course id extra.
     */
    private long courseId = 0L;

    /**
     * A pull resets to page 1 and reaching the bottom asks for the next page. Both go through
     * loadReplies, and showReplies later stops whichever animation is running based on the page
     * value.
     */
    private void initRefresh() {
        //刷新view
        setRefreshLayout(brl_lessons_replies_list);

        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        brl_lessons_replies_list.setRefreshHeader(refreshHeaderView.getHeaderStyleUserWhite());
        brl_lessons_replies_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadReplies();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadReplies();
            }
        });
    }

    /**
     * 加载回复数据
     */
    private void loadReplies() {
        // Each request asks for 10 items. showReplies uses the same 10 to decide whether another
        // page may exist, so the two values must change together.
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("comment_id", lectureComment.getComment_id());
        map.put("per_page",10);
        map.put("page", page);
        presenter.loadReplyList(map);
    }

    private void openUserProfile(long userId) {
    }

    /**
     * Wraps the whole name in one clickable span. A tap counted as rapid for the same widget id is
     * ignored. updateDrawState colours the name and removes the underline and shadow.
     */
    @NonNull
    private SpannableString createReplyNameSpan(String name, long replyId) {
        SpannableString userNameSpan = new SpannableString(name);
        ClickableSpan clickUserNameSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickThrottle.isRapidCall(widget.getId())) return;
                openUserProfile(replyId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_ecc576));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Exclusive bounds keep text appended after the name, such as the following ": ", from
        // being drawn or handled as part of the span.
        userNameSpan.setSpan(clickUserNameSpan, 0, userNameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return userNameSpan;
    }

    /**
     * Two view types are chosen only by position: index 0 uses the comment header layout and every
     * other index uses the reply layout. This relies on showReplies putting its placeholder at
     * index 0.
     */
    private void initReplyList() {
        rv_lessons_replies_list.setLayoutManager(new LinearLayoutManager(this));
        repliesAdapter = new RvMultiItemTypeAdapter<>(context, replies);
        repliesAdapter.addItemViewDelegate(new RvItemViewDelegate<LectureReply>() {
            @Override
            public void convert(final RvViewHolder holder, LectureReply reply, int position) {
                // The header row ignores its LectureReply item and draws everything from
                // lectureComment, which is why an empty LectureReply is enough as its placeholder.
                ImageLoader.loadImageSized((ImageView) holder.getView(R.id.tv_user_portrait),lectureComment.getImages_src(),R.drawable.touxiang,R.drawable.touxiang);
                holder.setTextColorRes(R.id.tv_user_nickname, R.color.color_ecc576);
                holder.setText(R.id.tv_user_nickname, lectureComment.getNick_name());
                holder.setVisible(R.id.tv_baby_birthday, false);
                TextView contentTv = (TextView) holder.getView(R.id.replies_context);
                if (!TextUtils.isEmpty(lectureComment.getContent())) {
                    // Emoji are parsed at the TextView's current text size so the inserted images
                    // match the text height.
                    contentTv.setText(EmojiParser.replaceEmojiText(context, lectureComment.getContent(), (int) contentTv.getTextSize()));
                }
                // Empty comment content hides the text view instead of leaving a blank line.
                contentTv.setVisibility(TextUtils.isEmpty(lectureComment.getContent()) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_creation_time, AppTimeInfo.formatDate(AppTimeInfo.TIME_PATTERN, lectureComment.getCreated_time()));
                holder.setOnClickListener(R.id.tv_user_portrait, new OnViewClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                    }
                });
                holder.setOnClickListener(R.id.tv_user_nickname, new OnViewClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                    }
                });
            }

            @Override
            public boolean isForViewType(LectureReply item, int position) {
                // Only the first position is the header, and the reply delegate below matches
                // every other position, so each position has exactly one layout.
                return position == 0;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.lecture_replies_comment;
            }
        });

        repliesAdapter.addItemViewDelegate(new RvItemViewDelegate<LectureReply>() {
            @Override
            public void convert(RvViewHolder holder, final LectureReply reply, int position) {
                ImageLoader.loadImageSized((ImageView) holder.getView(R.id.item_replies_photo), reply.getAuthor_images_src(), R.drawable.touxiang,R.drawable.touxiang);
                holder.setText(R.id.item_replies_nickname, reply.getAuthor_name());
                holder.setTextColorRes(R.id.item_replies_nickname, R.color.color_ecc576);
                holder.setText(R.id.tv_creation_time, AppTimeInfo.formatDate(AppTimeInfo.TIME_PATTERN, reply.getCreated_time()));
                // Both colours passed here are the same resource.
                ClickableMovementMethod movementMethod = new ClickableMovementMethod(LessonsCommentActivity.this.context.getResources().getColor(R.color.color_c4c4c4), LessonsCommentActivity.this.context.getResources().getColor(R.color.color_c4c4c4));
                String replyName = "";
                // The reply-to prefix appears only when the reply targets someone other than the
                // comment's member and a name is present. For example, with comment member id 5
                // and reply_id 8 named Ann, the text becomes "回复 Ann: " plus the content, while
                // reply_id 5 gives the content alone.
                if (lectureComment.getMember_id() != reply.getReply_id() && !TextUtils.isEmpty(reply.getReply_name())) {
                    replyName = reply.getReply_name();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(replyName)) {
                    builder.append("回复 ");
                    builder.append(createReplyNameSpan(replyName, reply.getReply_id()));
                    builder.append(": ");
                }
                TextView commentTv = (TextView) holder.getView(R.id.commentTv);
                // Content is emoji-parsed at the target TextView's size and appended after any
                // prefix, so the name span and the emoji images share one builder.
                builder.append(EmojiParser.replaceEmojiText(context, reply.getContent(), (int) commentTv.getTextSize()));
                commentTv.setText(builder);
                commentTv.setMovementMethod(movementMethod);
                holder.itemView.setOnClickListener(new OnViewClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        //判断是否为自己发布
                        if (Dapplication.getPersonalInfo().getMember_id() != reply.getAuthor_id()) {
                            // The dialog's submit posts the reply's author id, the parent comment
                            // id and the reply's floor_id, so the new reply is filed under this
                            // reply's floor. The loading dialog shown first is closed by
                            // showReplyDialog or showMessage.
                            CommentHelper.create(LessonsCommentActivity.this).
                                    showScrollingCommentDialog("回复 " + reply.getAuthor_name(), rv_lessons_replies_list, v, reply.getAuthor_id(), new CommentHelper.CommentSubmitListener() {
                                         @Override
                                        public void onCommentSubmit(long replyId, String content, Dialog dialog) {
                                            showLoadingDialog();
                                            FormBodys forms = new FormBodys.Builder().
                                                    add("author_id", reply.getAuthor_id()).
                                                    add("comment_id", lectureComment.getComment_id()).
                                                    add("floor_id", reply.getFloor_id()).
                                                    add("content", content).
                                                    build();
                                            presenter.submitReply(forms, dialog);
                                        }
                                     }, getSupportFragmentManager());
                        }
                    }
                });
                holder.setOnClickListener(R.id.item_replies_photo, new OnViewClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        openUserProfile(reply.getAuthor_id());
                    }
                });

                holder.setOnClickListener(R.id.item_replies_nickname, new OnViewClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        openUserProfile(reply.getAuthor_id());
                    }
                });
            }

            @Override
            public boolean isForViewType(LectureReply item, int position) {
                return position != 0;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_common_comment_details;
            }
        });
        rv_lessons_replies_list.setAdapter(repliesAdapter);
    }

    @Override
    public void initViews() {
        ntb_lessons_comment.setNtbWhiteBg(false);
        ntb_lessons_comment.setOnBackListener(new OnViewClickListener() {
            @Override
            protected void onViewClick(View view) {
                finish();
            }
        });
        ntb_lessons_comment.setTitleText("评论详情");
        // Both extras are read before the list is built and the first load starts, because
        // loadReplies sends them. The course id falls back to 0.
        lectureComment = getIntent().getParcelableExtra("LESSONS_COMMENT_DATA");
        courseId = getIntent().getLongExtra("LESSONS_COMMENT_COURSE_ID",0);

        initReplyList();
        initRefresh();
        setLoadSir(brl_lessons_replies_list);
        // The loading state stays up until showReplies calls showContent or showEmpty, or an error
        // page replaces it.
        showLoading();
        loadReplies();
    }

    @Override
    public void showReplyDialog(String dataMsg, Dialog dialog) {
        dialog.dismiss();
        dismissLoadingDialog();
        showToast(dataMsg);
        page = 1;
        //查询回复列表
        loadReplies();
    }

    /**
     * Replying to the comment itself: the id the dialog hands back as floorId is sent as
     * comment_id, with the comment's member as author_id.
     */
    @OnClick({R.id.ll_lessons_comment})
    public void OnClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) return;
        if (v.getId() == R.id.ll_lessons_comment) {
            CommentHelper.create(this).showCommentDialog(lectureComment.getComment_id(), new CommentHelper.CommentSubmitListener() {
                @Override
                public void onCommentSubmit(long floorId, String content, Dialog dialog) {
                    showLoadingDialog();
                    FormBodys forms = new FormBodys.Builder().
                            add("author_id", lectureComment.getMember_id()).
                            add("comment_id", floorId)
                            .add("content", content)
                            .build();
                    presenter.submitReply(forms, dialog);
                }
            }, getSupportFragmentManager());
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadReplies();
    }

    @Override
    public void showReplies(List<LectureReply> replies) {
        if (page == 1) {
            this.replies.clear();
            this.replies.add(new LectureReply()); //添加头部view
            brl_lessons_replies_list.finishRefresh();
        } else {
            brl_lessons_replies_list.finishLoadMore();
        }
        this.replies.addAll(replies);
        repliesAdapter.notifyDataSetChanged();
        // A page with fewer than 10 items is taken as the last one, so load-more is turned off.
        // For example, 23 replies arrive as 10, 10 and 3 and stop after page 3, while exactly 20
        // replies need an empty page 3 before load-more is disabled.
        if (replies.size() < 10) {
            brl_lessons_replies_list.setEnableLoadMore(false);
        } else {
            brl_lessons_replies_list.setEnableLoadMore(true);
        }
        if (this.replies.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String msg, String str) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public LessonsCommentPresenter createPresenter() {
        return new LessonsCommentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lessons_comment;
    }
}
