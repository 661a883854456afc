/*
 * Shows the comments of either a recipe or a growth plan: one highlighted comment in a header with
 * its own reply list, and below it a paged list of every comment. Recipe mode is chosen when
 * recipeId is above zero, otherwise planId is used; that choice becomes the 1 or 2 mode argument
 * on every presenter call. initViews reads both ids, wires the refresh layout and adapters, then
 * requests the header comment and page one. Each post, reply, praise or delete shows a loading
 * dialog and goes through the presenter. The matching result callback hides that dialog and
 * reloads both header and page one, so the screen is rebuilt from the server rather than patched
 * locally.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesComment;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesReplies;
import com.norvoria.motherandbaby.module.tools.recipes.adapter.RecipesCommentAdapter;
import com.norvoria.motherandbaby.presenter.RecipesCommentPresenter;
import com.norvoria.motherandbaby.contract.RecipeCommentView;
import com.norvoria.motherandbaby.util.CommentHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 精彩评论、评论列表
 */
public class RecipesCommentActivity extends BaseActivity<RecipesCommentPresenter> implements
        RecipeCommentView {

    @BindView(R.id.ntb_recipes_comment)
    NormalTitleBar ntb_recipes_comment;
    @BindView(R.id.srl_recipes_comment)
    SmartRefreshLayout srl_recipes_comment;
    @BindView(R.id.nolv_all_comment_list)
    NoScrollListview nolv_all_comment_list;//评论列表
    @BindView(R.id.ll_recipes_comment)
    LinearLayout ll_recipes_comment;//加载评论框
    @BindView(R.id.img_wonderful_member_pic)
    ImageView img_wonderful_member_pic;//精彩评论用户头像
    @BindView(R.id.tv_wonderful_member_name)
    TextView tv_wonderful_member_name;//精彩评论用户名称
    @BindView(R.id.tv_publication_time)
    TextView tv_publication_time;
    @BindView(R.id.tv_wonderful_comment_content)
    TextView tv_wonderful_comment_content;//精彩评论内容
    @BindView(R.id.nolv_recipes_replies_list)
    NoScrollListview nolv_recipes_replies_list;//精彩评论回复列表
    @BindView(R.id.tv_move_comment)
    TextView tv_move_comment;//更多评论
    @BindView(R.id.img_recipes_comment_fabulous)
    ImageView img_recipes_comment_fabulous;//精彩评论赞
    @BindView(R.id.tv_recipes_comment_fabulous)
    TextView tv_recipes_comment_fabulous;//精彩评论赞数量
    @BindView(R.id.img_delete_comment)
    ImageView img_delete_comment;//删除评论
    /**
     * Stays null until showComment runs; every header action that reads it (reply, praise, delete,
     * reply-to-reply) returns early while it is null.
     */
    private RecipesComment currentComment = null;
    /**
     * Backing list owned by commentAdapter; showComments clears and appends in place rather than
     * reassigning, so the adapter keeps seeing the same list.
     */
    private List<RecipesComment> comments = new ArrayList<>();
    private LvCommonAdapter<RecipesComment> commentAdapter = null;
    /**
     * One-based page of the full comment list, shared by the refresh listener, loadComments and
     * showComments; showComments treats page 1 as a replace and any later page as an append.
     */
    private int page = 1;
    /**
     * Both ids default to 0 when the extra is absent; a recipeId above 0 wins over planId in every
     * request, so planId is only sent when recipeId is 0 or less.
     */
    private long recipeId = 0;//食谱ID
    private long planId = 0;//成长计划ID


    @Override
    public RecipesCommentPresenter createPresenter() {
        return new RecipesCommentPresenter(this);
    }

    @Override
    public void initViews() {
        // The plan id is read from the "RECIPES_PLAN" extra and the recipe id from "RECIPES_BEAN".
        planId = getIntent().getLongExtra("RECIPES_PLAN", 0);
        recipeId = getIntent().getLongExtra("RECIPES_BEAN", 0);
        initTitleBar();
        initRefresh();
        initCommentAdapter();
        // The adapters are set before setLoadSir and the first requests, so the first showComment
        // or showComments call always has an adapter to notify.
        setLoadSir(srl_recipes_comment);
        showLoading();
        // Header and list requests are fired together; there is no ordering between their
        // callbacks.
        loadCommentCount();
        loadComments();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadCommentCount();
        loadComments();
    }

    private void initRefresh() {
        setRefreshLayout(srl_recipes_comment);//设置刷新控件
        srl_recipes_comment.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_recipes_comment.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request because loadComments reads the field;
                // from page 1 a load-more asks for page 2.
                ++page;
                loadComments();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCommentCount();
                // Reset must come before loadComments, otherwise a refresh after paging would
                // refetch the last page and showComments would append to the stale list.
                page = 1;
                loadComments();
            }
        });
    }

    /**
     * Adapter for the header comment's replies; it shares the replies list below, which
     * showComment refills in place.
     */
    private RecipesCommentAdapter repliesAdapter = null;
    private List<RecipesReplies> replies = new ArrayList<>();

    private void initCommentAdapter() {
        repliesAdapter = new RecipesCommentAdapter(this, replies, new RecipesCommentAdapter.OnCommentActionListener() {
            @Override
            public void onReplyClick(RecipesReplies myRecipeReplies) {
                // The reply callback reads the header comment's id, so nothing is sent until
                // showComment has supplied one.
                if (currentComment == null) return;
                CommentHelper.create(RecipesCommentActivity.this)
                        .showCommentDialogWithTitle("回复 " + myRecipeReplies.getAuthor_name(), myRecipeReplies.getAuthor_id(), new CommentHelper.CommentSubmitListener() {
                            @Override
                            public void onCommentSubmit(long reply_id, String content, Dialog dialog) {
                                showLoadingDialog();
                                FormBodys.Builder params = new FormBodys.Builder();
                                params.add("author_id", myRecipeReplies.getAuthor_id());
                                params.add("comment_id", currentComment.getComment_id());
                                // Replying to a reply adds floor_id from that reply, along with
                                // the reply author as author_id; a direct reply to a comment sends
                                // only comment_id, author_id and content.
                                params.add("floor_id", myRecipeReplies.getFloor_id());//回复ID
                                params.add("content", content);
                                // Mode 1 is sent for recipe comments and 2 for plan comments, the
                                // same split used by every presenter call here.
                                if (recipeId > 0) {
                                    presenter.submitCommentReply(params.build(), dialog, 1);
                                } else {
                                    presenter.submitCommentReply(params.build(), dialog, 2);
                                }
                            }
                        }, getSupportFragmentManager());
            }

            @Override
            public void onNameClick(long user_id) {

            }
        });
        nolv_recipes_replies_list.setAdapter(repliesAdapter);//精彩评论回复

        // Each row binds one comment from comments; all click handlers inside capture that row's
        // item and position, so they act on the comment shown in that row.
        commentAdapter = new LvCommonAdapter<RecipesComment>(context, comments, R.layout.item_recipes_comment_list) {
            @Override
            protected void convert(LvViewHolder holder, RecipesComment item, int position) {

                // The same drawable is passed as both placeholder and error image, so a missing or
                // failed avatar shows that default.
                ImageLoader.loadCircleImageWithSizes(holder.getView(R.id.tv_user_portrait), item.getAvatar_src(),
                        R.drawable.touxiang, R.drawable.touxiang);


                // The delete icon is shown only when the logged-in member's id equals the comment
                // author's id.
                holder.setVisible(R.id.img_delete_comment,
                        Dapplication.getPersonalInfo().getMember_id() == item.getMember_id());
                holder.setText(R.id.tv_user_nickname, item.getNickname());
                holder.setText(R.id.tv_baby_birthday, item.getMember_status());

                if (item.getReply() != null && item.getReply().size() > 0) {
                    // With replies present, the "more" link appears only when there are more than
                    // three, e.g. 4 replies show it and 3 do not; with no or null replies both the
                    // link and the reply list are hidden.
                    holder.setVisible(R.id.tv_move_comment, item.getReply().size() > 3);
                    holder.setVisible(R.id.lv_discuss_replies_list, true);
                } else {
                    holder.setVisible(R.id.tv_move_comment, false);
                    holder.setVisible(R.id.lv_discuss_replies_list, false);
                }

                TextView replies_context = holder.getView(R.id.replies_context);
                // Text is only set when content is non-empty; the next statement hides the view
                // for empty content, so a recycled row's old text is never visible.
                if (!TextUtils.isEmpty(item.getContent())) {
                    // The float text size is cast to int for emoji sizing, truncating the
                    // fraction, e.g. 42.5 becomes 42.
                    replies_context.setText(EmojiParser.replaceEmojiText(mContext, item.getContent(), (int) replies_context.getTextSize()));
                }
                replies_context.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);

                NoScrollListview nolv_recipes_all_list = holder.getView(R.id.lv_discuss_replies_list);
                // A new reply adapter is built on every bind with this row's reply list, so its
                // show-all toggle starts collapsed again whenever the row is rebound.
                RecipesCommentAdapter adapter = new RecipesCommentAdapter(context, item.getReply(), new RecipesCommentAdapter.OnCommentActionListener() {
                    @Override
                    public void onReplyClick(RecipesReplies myRecipeReplies) {
                        CommentHelper.create(RecipesCommentActivity.this)
                                .showCommentDialogWithTitle("回复 " + myRecipeReplies.getAuthor_name(), myRecipeReplies.getAuthor_id(), new CommentHelper.CommentSubmitListener() {
                                    @Override
                                    public void onCommentSubmit(long reply_id, String content, Dialog dialog) {
                                        showLoadingDialog();
                                        FormBodys.Builder params = new FormBodys.Builder();
                                        params.add("author_id", myRecipeReplies.getAuthor_id());
                                        params.add("comment_id", item.getComment_id());
                                        params.add("floor_id", myRecipeReplies.getFloor_id());//回复ID
                                        params.add("content", content);
                                        if (recipeId > 0) {
                                            presenter.submitCommentReply(params.build(), dialog, 1);
                                        } else {
                                            presenter.submitCommentReply(params.build(), dialog, 2);
                                        }
                                    }
                                }, getSupportFragmentManager());
                    }

                    @Override
                    public void onNameClick(long user_id) {

                    }
                });
                // The comment author's id is handed to the reply adapter alongside the replies.
                adapter.setMemberId(item.getMember_id());
                nolv_recipes_all_list.setAdapter(adapter);

                ((ImageView) holder.getView(R.id.img_discuss_replies_flag))
                        .setSelected(item.getPraise_flag() == 1);
                // The server time is multiplied by 1000 before formatting, treating it as seconds;
                // 60 becomes 60000 milliseconds.
                holder.setText(R.id.tv_creation_time,
                        AppTimeInfo.formatDateTime(Long.valueOf(item.getCreated_datetime() * 1000L)));
                holder.setText(R.id.tv_discuss_replies_flag,
                        String.valueOf(item.getPraise_count()));
                ((ViewGroup) holder.getConvertView())
                        .setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                //头像
                holder.setOnClickListener(R.id.tv_user_portrait, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {//头像
                    }
                });

                //名称
                holder.setOnClickListener(R.id.tv_user_nickname,
                        new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {//名称
                            }
                        });

                //更多评论
                holder.setOnClickListener(R.id.tv_move_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更多评论
                        adapter.setShowAll(!adapter.isShowAll());
                        // The label follows the toggled state: after expanding it reads "收起评论",
                        // after collapsing "查看更多评论".
                        holder.setText(R.id.tv_move_comment, adapter.isShowAll() ? "收起评论" : "查看更多评论");
                    }
                });

                //删除评论
                holder.setOnClickListener(R.id.img_delete_comment, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        showLoadingDialog();
                        Map<String, Object> params = new HashMap<>();
                        // Deletion sends only comment_id; the presenter mode (1 or 2) tells it
                        // which content type the comment belongs to.
                        params.put("comment_id", item.getComment_id());
                        if (recipeId > 0) {
                            presenter.deleteComments(params, 1);
                        } else {
                            presenter.deleteComments(params, 2);
                        }

                    }
                });

                //评论点赞
                holder.setOnClickListener(R.id.ll_discuss_praise_count,
                        new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                showLoadingDialog();
                                // state is the opposite of the current flag: a comment with
                                // praise_flag 1 sends 0, any other flag sends 1, so the same
                                // button toggles.
                                FormBodys.Builder params = new FormBodys.Builder()
                                        .add("comment_id", item.getComment_id())
                                        .add("state",
                                                item.getPraise_flag() == 1 ? 0 : 1);
                                if (recipeId > 0) {
                                    // The type value sent here is 2 for recipe comments and 5 for
                                    // plan comments, unlike the 1 or 2 mode passed to other
                                    // presenter calls.
                                    params.add("type", 2);
                                } else {
                                    params.add("type", 5);
                                }

                                // The row position goes to the presenter, while the header praise
                                // passes -1 instead of a position.
                                presenter.praiseComment(params.build(), position);
                            }
                        });
                holder.setOnClickListener(R.id.tv_reply, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        CommentHelper.create(RecipesCommentActivity.this)
                                .showCommentDialogWithTitle("回复 " + item.getNickname(), item.getMember_id(), new CommentHelper.CommentSubmitListener() {
                                    @Override
                                    public void onCommentSubmit(long reply_id, String content, Dialog dialog) {
                                        showLoadingDialog();
                                        FormBodys.Builder params = new FormBodys.Builder();
                                        // Replying to the comment itself sends no floor_id, unlike
                                        // the reply-to-reply path.
                                        params.add("comment_id", item.getComment_id());//comment ID
                                        params.add("author_id", item.getMember_id());//评论人ID
                                        params.add("content", content);
                                        if (recipeId > 0) {
                                            presenter.submitCommentReply(params.build(), dialog, 1);
                                        } else {
                                            presenter.submitCommentReply(params.build(), dialog, 2);
                                        }
                                    }
                                }, getSupportFragmentManager());
                    }
                });
            }

        };
        nolv_all_comment_list.setAdapter(commentAdapter);//所有评论
    }

    private void initTitleBar() {
        ntb_recipes_comment.setTitleText("评论");//标题
        //返回
        ntb_recipes_comment.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipes_comment;
    }

    @OnClick({R.id.ll_recipes_comment_fabulous, R.id.img_delete_comment, R.id.img_wonderful_member_pic,
            R.id.tv_wonderful_member_name, R.id.tv_move_comment, R.id.tv_comment_reply, R.id.tv_recipes_comment})
    public void OnClick(View view) {
        // Most branches check ClickThrottle.isRapidCall keyed on the view id and return on a rapid
        // repeat; the "more comments" toggle is not throttled.
        switch (view.getId()) {
            case R.id.tv_comment_reply:
                // The null check comes first, so a tap before the header has loaded returns
                // without consulting the throttle.
                if (currentComment == null || ClickThrottle.isRapidCall(view.getId())) return;
                //回复评论
                CommentHelper.create(RecipesCommentActivity.this)
                        .showCommentDialogWithTitle("回复 " + currentComment.getNickname(), currentComment.getMember_id(), new CommentHelper.CommentSubmitListener() {
                            @Override
                            public void onCommentSubmit(long reply_id, String content, Dialog dialog) {
                                showLoadingDialog();
                                FormBodys.Builder params = new FormBodys.Builder();
                                params.add("comment_id", currentComment.getComment_id());//comment ID
                                params.add("author_id", currentComment.getMember_id());//评论人ID
                                params.add("content", content);
                                if (recipeId > 0) {
                                    presenter.submitCommentReply(params.build(), dialog, 1);
                                } else {
                                    presenter.submitCommentReply(params.build(), dialog, 2);
                                }
                            }
                        }, getSupportFragmentManager());

                break;

            case R.id.tv_recipes_comment:
                // Posting a new comment needs no header comment, so only the throttle is checked.
                if (ClickThrottle.isRapidCall(view.getId())) return;
                //评论内容
                CommentHelper.create(this).showDefaultCommentDialog(new CommentHelper.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(long reply_id, String content, Dialog dialog) {
                        showLoadingDialog();
                        FormBodys.Builder params = new FormBodys.Builder();
                        params.add("content", content);
                        if (recipeId > 0) {
                            // A new comment carries recipe_id in recipe mode and plan_id
                            // otherwise, with the matching mode passed to submitComment.
                            params.add("recipe_id", recipeId);
                            presenter.submitComment(params.build(), dialog, 1);
                        } else {
                            params.add("plan_id", planId);
                            presenter.submitComment(params.build(), dialog, 2);
                        }


                    }
                }, getSupportFragmentManager());
                break;

            case R.id.tv_move_comment:
                // Toggles how many header replies repliesAdapter shows and updates the link text
                // to match the new state.
                if (repliesAdapter != null) {
                    //更多评论
                    repliesAdapter.setShowAll(!repliesAdapter.isShowAll());
                    tv_move_comment.setText(repliesAdapter.isShowAll() ? "收起评论" : "查看更多评论");
                }
                break;

            case R.id.img_wonderful_member_pic:
            case R.id.tv_wonderful_member_name:
                if (ClickThrottle.isRapidCall(view.getId())) return;
                break;

            case R.id.ll_recipes_comment_fabulous:
                //评论点赞
                if (currentComment == null || ClickThrottle.isRapidCall(view.getId())) return;
                showLoadingDialog();
                // Same toggle rule as the row praise: praise_flag 1 sends state 0, otherwise 1,
                // with type 2 for recipes and 5 for plans.
                FormBodys.Builder params = new FormBodys.Builder()
                        .add("comment_id", currentComment.getComment_id())
                        .add("state", currentComment.getPraise_flag() == 1 ? 0 : 1);

                if (recipeId > 0) {
                    params.add("type", 2);
                } else {
                    params.add("type", 5);
                }
                // -1 is passed instead of a row position for the header comment.
                presenter.praiseComment(params.build(), -1);
                break;
            case R.id.img_delete_comment:
                if (currentComment == null || ClickThrottle.isRapidCall(view.getId())) return;
                showLoadingDialog();
                Map<String, Object> deleteParams = new HashMap<>();
                // Deletes the header comment by its comment_id, again choosing mode 1 or 2 from
                // recipeId.
                deleteParams.put("comment_id", currentComment.getComment_id());
                if (recipeId > 0) {
                    presenter.deleteComments(deleteParams, 1);
                } else {
                    presenter.deleteComments(deleteParams, 2);
                }
                break;

        }
    }

    @Override
    public void showComment(RecipesComment comments, int status) {
        // Assigned before the null check, so a null result clears currentComment and disables
        // header actions while the header views keep their previous content.
        currentComment = comments;
        if (comments != null) {
            ImageLoader.loadCircleImageWithSizes(img_wonderful_member_pic,
                    currentComment.getAvatar_src(),
                    R.drawable.touxiang, R.drawable.touxiang);
            tv_wonderful_member_name.setText(currentComment.getNickname());
            tv_publication_time.setText(currentComment.getMember_status());
            if (currentComment.getReply() != null && currentComment.getReply().size() > 0) {
                // The header shows its "more" link at three or more replies, e.g. exactly 3
                // replies show it.
                tv_move_comment.setVisibility(currentComment.getReply().size() >= 3 ? View.VISIBLE : View.GONE);
            } else {
                tv_move_comment.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(currentComment.getContent())) {
                tv_wonderful_comment_content.setText(EmojiParser.replaceEmojiText(context, currentComment.getContent(), (int) tv_wonderful_comment_content.getTextSize()));
            }
            tv_wonderful_comment_content.setVisibility(TextUtils.isEmpty(currentComment.getContent()) ? View.GONE : View.VISIBLE);

            if (currentComment.getReply() != null && currentComment.getReply().size() > 0) {
                nolv_recipes_replies_list.setVisibility(View.VISIBLE);
                // replies is the list repliesAdapter was built with, so it is cleared and refilled
                // in place before notifying.
                replies.clear();
                replies.addAll(currentComment.getReply());
                repliesAdapter.setMemberId(currentComment.getMember_id());
                repliesAdapter.notifyDataSetChanged();
            } else {
                nolv_recipes_replies_list.setVisibility(View.GONE);
            }

            img_recipes_comment_fabulous.setSelected(currentComment.getPraise_flag() == 1);
            tv_recipes_comment_fabulous.setText(String.valueOf(currentComment.getPraise_count()));
            // The header delete icon is visible only to the comment's author, matched by member
            // id.
            img_delete_comment.setVisibility(Dapplication.getPersonalInfo().getMember_id() == currentComment.getMember_id() ? View.VISIBLE : View.GONE);
        }
    }

    private void loadComments() {
        Map<String, Object> params = new HashMap<>();
        // Pages are fixed at 10 items; showComments compares each result's size against this same
        // 10 to decide whether more pages exist.
        params.put("page", page);
        params.put("per_page", 10);
        // Recipe mode sends recipe_id with mode 1; otherwise plan_id with mode 2, even when planId
        // is still 0.
        if (recipeId > 0) {
            params.put("recipe_id", recipeId);
            presenter.loadRecipesComments(params, 1);
        } else {
            params.put("plan_id", planId);
            presenter.loadRecipesComments(params, 2);
        }
    }

    private void loadCommentCount() {
        Map<String, Object> params = new HashMap<>();
        // Sends only the recipe or plan id, with no page, to loadWonderfulComment using the same
        // mode split.
        if (recipeId > 0) {
            params.put("recipe_id", recipeId);
            presenter.loadWonderfulComment(params, 1);
        } else {
            params.put("plan_id", planId);
            presenter.loadWonderfulComment(params, 2);
        }
    }

    @Override
    public void showComments(List<RecipesComment> data, int status) {
        // Page 1 replaces the list and ends a refresh; later pages append and end a load-more.
        // Load-more stays enabled only when a full page of 10 arrives, e.g. 7 items disable it.
        // The empty view is chosen from the whole list, so an empty later page keeps earlier items
        // on screen.
        if (page == 1) {
            comments.clear();
            srl_recipes_comment.finishRefresh();
        } else {
            srl_recipes_comment.finishLoadMore();
        }
        comments.addAll(data);
        commentAdapter.notifyDataSetChanged();
        //判断是否数据显示完
        srl_recipes_comment.setEnableLoadMore(data.size() >= 10);
        if (comments.size() == 0) {
            //显示空视图
            showEmpty();
        } else {
            //清除状态视图
            showContent();
        }
    }

    @Override
    public void showErrorView(String error) {
        // Load errors replace the content with the error page, whose retry goes through onRetry.
        showErrorPage(error);
    }

    @Override
    public void showMessage(String statusMessage, String data) {
        showToast(statusMessage);
        // Any plain message also closes the loading dialog opened before a write request.
        dismissLoadingDialog();
    }

    @Override
    public void showCommentDialog(String statusMessage, Dialog dialog, int status) {
        // Closes the comment input dialog that was handed to the presenter along with the request,
        // then the loading dialog.
        dialog.dismiss();
        dismissLoadingDialog();
        showToast(statusMessage);
        loadCommentCount();
        // After a successful post, page is reset before loadComments so the new comment shows on a
        // fresh first page.
        page = 1;
        loadComments();
    }

    @Override
    public void showCommentResult(String statusMessage, int status) {
        // Delete results reload the header and first page in the same way as the other write
        // results.
        dismissLoadingDialog();
        showToast(statusMessage);
        loadCommentCount();
        page = 1;
        loadComments();
    }

    @Override
    public void showReplyDialog(String statusMessage, Dialog dialog, int status) {
        // Reply results close the input dialog and rebuild header and list, so new replies appear
        // in both the header and the rows.
        dialog.dismiss();
        dismissLoadingDialog();
        showToast(statusMessage);
        loadCommentCount();
        page = 1;
        loadComments();
    }

    @Override
    public void showPraiseResult(String statusMessage, int status) {
        // A praise result refetches everything rather than flipping praise_flag locally, so the
        // position passed with the request is not used here.
        dismissLoadingDialog();
        showToast(statusMessage);
        loadCommentCount();
        page = 1;
        loadComments();
    }
}
