/*
 * Shows one lecture comment followed by its replies in a paged, pull-to-refresh list, and lets the
 * user reply either to the comment or to another reply's author. The comment, a type and an object
 * id arrive as intent extras in initViews. loadReplies combines them with the current page into a
 * query for LectureCommentPresenter, and the results come back through showLectureReplies. Row 0
 * of the adapter is a blank placeholder drawn from the comment field, and the rows after it are
 * replies. Both send paths pass their dialog to sendReply, and showReplyDialog closes that dialog
 * and reloads from page 1.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvItemViewDelegate;
import com.calvatra.framlib.baseadapter.rv.RvMultiItemTypeAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoDoubleClickListener;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.AppTimeInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.util.CommentHelper;
import com.norvoria.motherandbaby.presenter.LectureCommentPresenter;
import com.norvoria.motherandbaby.contract.LectureReplyView;
import com.norvoria.motherandbaby.view.momentview.span.ClickableMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LectureCommentActivity extends BaseActivity<LectureCommentPresenter> implements LectureReplyView {

    @BindView(R.id.brl_lecture_replies_list)
    SmartRefreshLayout brl_lecture_replies_list;

    @BindView(R.id.ll_lecture_replies)
    LinearLayout ll_lecture_replies;

    @BindView(R.id.ntb_lecture_replies_comment)
    NormalTitleBar ntb_lecture_replies_comment;
    @BindView(R.id.rv_lecture_replies_list)
    RecyclerView rv_lecture_replies_list;

    /**
     * Set in initViews. The header row, loadReplies and both send paths dereference it, and a
     * missing INP_LECTURE_COMMENT_DATA extra leaves it null.
     */
    private LectureComment comment = null;
    /**
     * Handed to the adapter. showLectureReplies clears or appends to this list and then notifies
     * the adapter, so after any page-1 load index 0 holds the header placeholder.
     */
    private List<LectureReply> replyList = new ArrayList<>();
    /**
     * Counts from 1. Refresh and a successful reply reset it to 1, which makes showLectureReplies
     * clear the list.
     */
    private int page = 1;
    /**
     * In loadReplies, 1 sends objectId as course_id and 2 sends it as teacher_id; any other value
     * sends neither. The type is also forwarded as type in both reply forms.
     */
    private int type = 1;
    private long objectId = 0;
    private RvMultiItemTypeAdapter<LectureReply> adapter;

    private void initRefreshLayout() {
        setRefreshLayout(this.brl_lecture_replies_list);
        this.brl_lecture_replies_list.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        // Refresh restarts at page 1. Load-more advances page before asking, so showLectureReplies
        // appends to the list. Example: after pages 1 and 2 have loaded, a load-more requests page
        // 3.
        this.brl_lecture_replies_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LectureCommentActivity.this.page = 1;
                LectureCommentActivity.this.loadReplies();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LectureCommentActivity.this.page++;
                LectureCommentActivity.this.loadReplies();
            }
        });
    }

    private void initRecyclerView() {
        this.rv_lecture_replies_list.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new RvMultiItemTypeAdapter<>(this.context, this.replyList);
        // position 0 shows the comment itself, the rest are its replies
        this.adapter.addItemViewDelegate(new RvItemViewDelegate<LectureReply>() {
            @Override
            public boolean isForViewType(LectureReply lectureReply, int i) {
                // Position alone picks the view type. The item at index 0 is only a placeholder,
                // and its contents are never read.
                return i == 0;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.lecture_replies_comment;
            }

            @Override
            public void convert(RvViewHolder rvViewHolder, LectureReply lectureReply, int i) {
                // Every header field comes from the comment passed in the intent, not from the
                // LectureReply item of this row.
                ImageLoader.loadImageSized((ImageView) rvViewHolder.getView(R.id.tv_user_portrait), LectureCommentActivity.this.comment.getImages_src(), R.drawable.touxiang, R.drawable.touxiang);
                rvViewHolder.setText(R.id.tv_user_nickname, LectureCommentActivity.this.comment.getNick_name());
                rvViewHolder.setText(R.id.tv_baby_birthday, LectureCommentActivity.this.comment.getMember_staus());
                TextView textView = (TextView) rvViewHolder.getView(R.id.replies_context);
                if (!TextUtils.isEmpty(LectureCommentActivity.this.comment.getContent())) {
                    textView.setText(EmojiParser.replaceEmojiText(LectureCommentActivity.this.context, LectureCommentActivity.this.comment.getContent(), (int) textView.getTextSize()));
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so the text row collapses when the
                // comment has no content.
                textView.setVisibility(TextUtils.isEmpty(LectureCommentActivity.this.comment.getContent()) ? 8 : 0);
                rvViewHolder.setText(R.id.tv_creation_time, AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, LectureCommentActivity.this.comment.getCreated_time()));
                rvViewHolder.setOnClickListener(R.id.tv_user_portrait, view -> {});
                rvViewHolder.setOnClickListener(R.id.tv_user_nickname, view -> {});
            }
        });
        this.adapter.addItemViewDelegate(new RvItemViewDelegate<LectureReply>() {
            @Override
            public boolean isForViewType(LectureReply lectureReply, int i) {
                return i != 0;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_common_comment_details;
            }

            @Override
            public void convert(RvViewHolder rvViewHolder, final LectureReply lectureReply, int i) {
                ImageLoader.loadImageSized((ImageView) rvViewHolder.getView(R.id.item_replies_photo), lectureReply.getAuthor_images_src(), R.drawable.touxiang, R.drawable.touxiang);
                rvViewHolder.setText(R.id.item_replies_nickname, lectureReply.getAuthor_name());
                rvViewHolder.setText(R.id.tv_creation_time, AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, lectureReply.getCreated_time()));
                // The movement method lets the ClickableSpan on the reply-to name receive taps
                // inside the TextView.
                ClickableMovementMethod movementMethod = new ClickableMovementMethod(LectureCommentActivity.this.context.getResources().getColor(R.color.color_c4c4c4), LectureCommentActivity.this.context.getResources().getColor(R.color.color_c4c4c4));
                // The reply-to prefix appears only when the reply targets someone other than the
                // comment's author and a name is present. Example: with comment member 5 and
                // reply_id 7 with reply_name set, the row shows the prefix, the clickable name and
                // a colon before the content. With reply_id 5, it shows the content alone.
                String reply_name = LectureCommentActivity.this.comment.getMember_id() != lectureReply.getReply_id() && !TextUtils.isEmpty(lectureReply.getReply_name()) ? lectureReply.getReply_name() : "";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(reply_name)) {
                    spannableStringBuilder.append((CharSequence) "回复 ");
                    spannableStringBuilder.append((CharSequence) LectureCommentActivity.this.createUserNameSpan(reply_name, lectureReply.getReply_id()));
                    spannableStringBuilder.append((CharSequence) ": ");
                }
                TextView textView = (TextView) rvViewHolder.getView(R.id.commentTv);
                // Emoji codes in the content are replaced at the TextView's current text size and
                // appended after the optional prefix.
                spannableStringBuilder.append((CharSequence) EmojiParser.replaceEmojiText(LectureCommentActivity.this.context, lectureReply.getContent(), (int) textView.getTextSize()));
                textView.setText(spannableStringBuilder);
                textView.setMovementMethod(movementMethod);
                rvViewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // The reply dialog opens only when the signed-in member is not this
                        // reply's author, so users are not offered a reply to their own reply.
                        if (Dapplication.getPersonalInfo().getMember_id() != lectureReply.getAuthor_id()) {
                            CommentHelper.create(LectureCommentActivity.this).showScrollingCommentDialog("回复 " + lectureReply.getAuthor_name(), LectureCommentActivity.this.rv_lecture_replies_list, view, lectureReply.getAuthor_id(), new CommentHelper.CommentSubmitListener() {
                                @Override
                                public void onCommentSubmit(long commentId, String content, Dialog dialog) {
                                    LectureCommentActivity.this.showLoadingDialog();
                                    // Unlike the bottom input, this form includes floor_id from
                                    // the tapped reply, and author_id is the tapped reply's author
                                    // rather than the comment's.
                                    FormBodys formBodys = new FormBodys.Builder().add("author_id", Integer.valueOf(lectureReply.getAuthor_id())).add("comment_id", Integer.valueOf(LectureCommentActivity.this.comment.getComment_id())).add("floor_id", Integer.valueOf(lectureReply.getFloor_id())).add("type", Integer.valueOf(LectureCommentActivity.this.type)).add("content", content).build();
                                    ((LectureCommentPresenter) LectureCommentActivity.this.presenter).sendReply(formBodys, dialog);
                                }
                            }, LectureCommentActivity.this.getSupportFragmentManager());
                        }
                    }
                });
                rvViewHolder.setOnClickListener(R.id.item_replies_photo, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        LectureCommentActivity.this.onUserClick(lectureReply.getAuthor_id());
                    }
                });
                rvViewHolder.setOnClickListener(R.id.item_replies_nickname, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        LectureCommentActivity.this.onUserClick(lectureReply.getAuthor_id());
                    }
                });
            }
        });
        this.rv_lecture_replies_list.setAdapter(this.adapter);
    }

    private void onUserClick(long memberId) {
    }

    private void loadReplies() {
        Map<String, Object> map = new HashMap<>();
        // comment must be set by now. initViews and onRetry call this method, and so do refresh,
        // load-more and a successful send.
        map.put("comment_id", this.comment.getComment_id());
        int currentType = this.type;
        if (currentType == 1) {
            // objectId goes into the map as a Long, while comment_id, type and page go in as ints.
            map.put("course_id", Long.valueOf(this.objectId));
        } else if (currentType == 2) {
            map.put("teacher_id", Long.valueOf(this.objectId));
        }
        map.put("type", Integer.valueOf(this.type));
        // Must stay equal to the 10 in showLectureReplies, which treats a shorter page as the last
        // one.
        map.put("per_page", 10);
        map.put("page", Integer.valueOf(this.page));
        ((LectureCommentPresenter) this.presenter).loadReplies(map);
    }

    @NonNull
    private SpannableString createUserNameSpan(String text, final long memberId) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole name. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // appended next to the name does not take on the span.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Skipped when ClickThrottle reports a rapid call for this view id.
                if (!ClickThrottle.isRapidCall(view.getId())) {
                    LectureCommentActivity.this.onUserClick(memberId);
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // Draws the name in main_color with no underline or shadow, in place of the
                // default link look.
                super.updateDrawState(textPaint);
                textPaint.setColor(LectureCommentActivity.this.context.getResources().getColor(R.color.main_color));
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }
        }, 0, spannableString.length(), 33);
        return spannableString;
    }

    @Override
    public LectureCommentPresenter createPresenter() {
        return new LectureCommentPresenter(this);
    }

    @Override
    public void initViews() {
        // Absent extras fall back to type 1 and objectId 0, so a missing type queries by
        // course_id.
        this.comment = (LectureComment) getIntent().getParcelableExtra("INP_LECTURE_COMMENT_DATA");
        this.type = getIntent().getIntExtra("INP_LECTURE_COMMENT_TYPE", 1);
        this.objectId = getIntent().getLongExtra("INP_LECTURE_COMMENT_OBJECT_ID", 0);
        this.ntb_lecture_replies_comment.setOnBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                LectureCommentActivity.this.finish();
            }
        });
        this.ntb_lecture_replies_comment.setTitleText("评论详情");
        // The adapter must exist before loadReplies, since showLectureReplies calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        initRefreshLayout();
        loadReplies();
        setLoadSir(this.ll_lecture_replies);
        showLoading();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadReplies();
    }

    @OnClick({R.id.ll_lectrue_comment_input})
    public void OnClick(View view) {
        // The throttle check runs before the id check, so a rapid repeat tap on this view is
        // dropped.
        if (!ClickThrottle.isRapidCall(view.getId()) && view.getId() == R.id.ll_lectrue_comment_input) {
            CommentHelper.create(this).showCommentDialog(this.comment.getComment_id(), new CommentHelper.CommentSubmitListener() {
                @Override
                public void onCommentSubmit(long commentId, String content, Dialog dialog) {
                    LectureCommentActivity.this.showLoadingDialog();
                    // This is a reply to the comment itself. author_id is the comment's author,
                    // and comment_id comes from the dialog callback, which was opened with this
                    // comment's id.
                    FormBodys formBodys = new FormBodys.Builder().add("author_id", Integer.valueOf(LectureCommentActivity.this.comment.getMember_id())).add("type", Integer.valueOf(LectureCommentActivity.this.type)).add("comment_id", Long.valueOf(commentId)).add("content", content).build();
                    ((LectureCommentPresenter) LectureCommentActivity.this.presenter).sendReply(formBodys, dialog);
                }
            }, getSupportFragmentManager());
        }
    }

    @Override
    public void showReplyDialog(String message, Dialog dialog) {
        // Closes the input dialog and the loading dialog opened in onCommentSubmit, then reloads
        // starting from the first page.
        dialog.dismiss();
        dismissLoadingDialog();
        showToast(message);
        this.page = 1;
        loadReplies();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lecture_comment_detail;
    }

    @Override
    public void showLectureReplies(List<LectureReply> list) {
        // Page 1 rebuilds the list with the header placeholder first and ends a refresh. Any other
        // page ends a load-more instead.
        if (this.page == 1) {
            this.replyList.clear();
            // placeholder item for the comment header
            this.replyList.add(new LectureReply());
            this.brl_lecture_replies_list.finishRefresh();
        } else {
            this.brl_lecture_replies_list.finishLoadMore();
        }
        this.replyList.addAll(list);
        this.adapter.notifyDataSetChanged();
        // A page shorter than per_page is treated as the last one. Example: if page 1 returns 4
        // replies, the list holds 5 rows and load-more is disabled. If it returns 10, load-more
        // stays on.
        if (list.size() < 10) {
            this.brl_lecture_replies_list.setEnableLoadMore(false);
        } else {
            this.brl_lecture_replies_list.setEnableLoadMore(true);
        }
        // After a page-1 load the placeholder keeps the size at 1 or more. A comment with no
        // replies therefore shows content with only the header row.
        if (this.replyList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    public void showMessage(String message, String extra) {
        // Dismisses the loading dialog that either send path opens, then shows the message as a
        // toast.
        dismissLoadingDialog();
        showToast(message);
    }
}
