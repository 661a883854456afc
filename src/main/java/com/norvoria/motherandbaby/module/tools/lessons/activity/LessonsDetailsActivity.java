/*
 * Shows one course's detail page. It takes the LessonsBean passed in the intent, asks
 * LessonsDetailsPresenter for the full detail, and fills in the header, the chapter list, the
 * teacher's other courses, a paged comment list and a WebView with the description page. The
 * presenter answers through the LessonView callbacks. showLessonDetail replaces currentLesson and
 * then requests the teacher's courses and page one of the comments. showComments uses commentPage
 * to choose between replacing and appending. Buying a course goes through showExchangeDialog,
 * PayDialog.onBuy, submitCurrencyExchange and presenter.exchangeLesson. Success lands in
 * showChapters; failure lands in showMessage tagged "onLeExchange", which can reopen the same
 * dialog for selectedChapterIndex.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.CallLinkWebViewClient;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LessonView;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonTeacher;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBus;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsListBus;
import com.norvoria.motherandbaby.lessons.adapter.ChapterAdapter;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.PayDialog;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.PayStateDialog;
import com.norvoria.motherandbaby.presenter.LessonsDetailsPresenter;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.util.CommentHelper;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.view.HomeScrollView;
import com.norvoria.motherandbaby.view.MyPopPalyerView;
import com.norvoria.motherandbaby.view.momentview.span.ClickableMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :课程详情
 */
public class LessonsDetailsActivity extends BaseActivity<LessonsDetailsPresenter> implements LessonView {

    @BindView(R.id.img_lessons_collect)
    ImageView img_lessons_collect;
    @BindView(R.id.tv_lessons_details_title)
    TextView tv_details_title;
    @BindView(R.id.srl_lessons_details)
    SmartRefreshLayout srl_lessons_details;
    @BindView(R.id.tv_lecturer_lessons_title)
    TextView tv_lecturer_lessons_title;
    /**
     * Teacher's other courses, filled by showLessons; the whole section is hidden when fewer than
     * two courses come back.
     */
    @BindView(R.id.nslv_lecturer_lessons)
    NoScrollListview nslv_lecturer_lessons;
    /**
     * Web view for the course description page; it is paused, resumed and destroyed together with
     * this activity in onPause, onResume and onDestroy.
     */
    @BindView(R.id.nswv_lessons)
    MyWebView nswv_lessons;
    @BindView(R.id.tv_currency_exchange)
    TextView tv_currency_exchange;
    @BindView(R.id.img_lecturer_card)
    ImageView img_lecturer_card;
    @BindView(R.id.rv_lessons_comment)
    RecyclerView rv_lessons_comment;
    @BindView(R.id.tv_lecturer_lessons)
    TextView tv_lecturer_lessons;
    @BindView(R.id.tv_lessons_toggle)
    TextView tv_lessons_toggle;
    @BindView(R.id.tv_lessons_title)
    TextView tv_lessons_title;
    @BindView(R.id.img_lessons_toggle)
    ImageView img_lessons_toggle;
    /**
     * Chapter list; a tap either opens the player or opens the exchange dialog, as decided by the
     * item click listener set in initViews.
     */
    @BindView(R.id.nslv_wonderful_lessons)
    NoScrollListview nslv_wonderful_lessons;
    @BindView(R.id.tv_lessons_count)
    TextView tv_lessons_count;
    @BindView(R.id.tv_follow_count)
    TextView tv_follow_count;

    @BindView(R.id.ll_lessons_toggle)
    LinearLayout ll_lessons_toggle;

    @BindView(R.id.ll_wonderful_lessons)
    LinearLayout ll_wonderful_lessons;
    @BindView(R.id.ll_lessons_comment_layout)
    LinearLayout ll_lessons_comment_layout;
    @BindView(R.id.ll_lecturer_lessons_layout)
    LinearLayout ll_lecturer_lessons_layout;
    /**
     * Exchange bar; shown with the course price while buy_flag is not 1, and hidden by
     * bindLessonInfo, showChapters or a LessonsBus of type 1 once the course is owned.
     */
    @BindView(R.id.ll_currency_exchange)
    LinearLayout ll_currency_exchange;
    @BindView(R.id.sv_lesson_detail)
    HomeScrollView sv_lesson_detail;
    /**
     * Floating player bar; initRefreshAndScroll hides and shows it while the page scrolls, but
     * only when its play service holds a non-empty track list.
     */
    @BindView(R.id.rl_pop_lesson_play)
    MyPopPalyerView rl_pop_lesson_play;

    //分享帮助類
    private ShareController shareHelper;

    //当前课程
    private LessonsBean currentLesson = null;
    //老师课程列表集合
    private List<LessonsBean> lessonsList = new ArrayList<>();
    //评论list集合
    private List<LectureComment> commentList = new ArrayList<>();
    //章节目录跟评论列表
    private ChapterAdapter chapterAdapter = null;
    /**
     * Backs nslv_lecturer_lessons over lessonsList; created in initLessonsList and notified by
     * showLessons.
     */
    private LvCommonAdapter<LessonsBean> lessonsAdapter = null;
    /**
     * Backs rv_lessons_comment over commentList; showComments and showLessonStatus change the list
     * and then notify this adapter.
     */
    private RvCommonAdapter<LectureComment> commentAdapter = null;

    /**
     * The list ChapterAdapter actually displays. It is refilled from currentLesson.getChapter() in
     * bindLessonInfo, showChapters and handleLessonsBus, so list positions line up with indexes
     * into currentLesson's chapters.
     */
    private ArrayList<LessonChapter> chapterList = new ArrayList<>();


    /**
     * 1-based comment page. onLoadMore increments it; a refresh or a newly posted comment resets
     * it to 1; showComments reads it to decide between replace and append.
     */
    private int commentPage = 1;

    //兑换弹窗
    private PayDialog exchangeDialog = null;
    /**
     * Chapter to play once an exchange succeeds. A locked chapter tap sets it to that chapter; the
     * exchange bar sets it to 0. The failure dialog reuses it to reopen the exchange for the same
     * chapter.
     */
    private int selectedChapterIndex = 0;

    @Override
    public LessonsDetailsPresenter createPresenter() {
        return new LessonsDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lessons_details;
    }

    @Override
    public void initViews() {
        // The intent bean is only a seed: its course id drives the detail request and the
        // description URL, and showLessonDetail later swaps in the server's full detail.
        currentLesson = getIntent().getParcelableExtra("INP_LESSONS_DETAILS_BEAN");
        //设置loadsir加载
        setLoadSir(srl_lessons_details);
        // Without a seed bean none of the refresh, list or share setup runs and the empty state
        // shows; the chapter click listener and loadDetailUrl both check for null on their own.
        if (currentLesson != null) {
            shareHelper = new ShareController(this);
            initRefreshAndScroll();
            initLessonsList();
            initCommentList();
            // The loading state shown here is ended by showContent or showEmpty in
            // showLessonDetail, or by showErrorView.
            showLoading();
            requestCourseData();
        } else {
            showEmpty();
        }

        // A chapter plays directly when it is a free audition (audition_flag 1) or already has a
        // file_src. Otherwise its position is remembered and the exchange dialog opens. For
        // example, chapter 2 with audition_flag 0 and an empty file_src sets selectedChapterIndex
        // to 2, and that index is later handed to presenter.exchangeLesson.
        nslv_wonderful_lessons.setOnItemClickListener((parent, view, position, id) -> {
            if (currentLesson == null) return;
            if (currentLesson.getChapter() != null && currentLesson.getChapter().size() > 0) {
                if (currentLesson.getChapter().get(position).getAudition_flag() == 1) {
                    openLessonPlay(position);
                } else {
                    if (!TextUtils.isEmpty(currentLesson.getChapter().get(position).getFile_src())) {
                        openLessonPlay(position);
                    } else {
                        selectedChapterIndex = position;
                        showExchangeDialog(selectedChapterIndex);
                    }
                }
            }
        });

        // The adapter starts on the empty chapterList; bindLessonInfo fills it when the detail
        // arrives.
        chapterAdapter = new ChapterAdapter(this, chapterList);
        nslv_wonderful_lessons.setAdapter(chapterAdapter);

        // Runs even when no bean was passed, because loadDetailUrl then just hides the web view.
        initWebView();
        initPlayerListener();

        // 监听 LessonsBus 事件
        addDisposable(RxBus.getInstance().toStickyObservable(LessonsBus.class)
                .subscribe(bus -> handleLessonsBus(bus)));
    }

    /**
     * 拉取 课程 详情
     */
    private void requestCourseData() {
        // Only course_id is sent. initViews, the pull-to-refresh handler and onRetry all reload
        // the page through this method.
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", currentLesson.getCourse_id());
        presenter.loadLessonDetails(map);
    }

    /*初始化评论列表*/
    private void initCommentList() {
        // Nested scrolling is turned off so the comment list scrolls as part of the surrounding
        // HomeScrollView instead of scrolling on its own inside it.
        rv_lessons_comment.setLayoutManager(new LinearLayoutManager(this));
        rv_lessons_comment.setNestedScrollingEnabled(false);
        // Binds one top-level comment per row. The reply, praise and "more" actions all capture
        // this row's LectureComment and its position.
        commentAdapter = new RvCommonAdapter<LectureComment>(context, commentList, R.layout.item_famous_discuss_list) {
            @Override
            protected void convert(RvViewHolder holder, LectureComment itemDetails, int position) {
                // Loads a circular avatar and falls back to the default portrait drawable.
                ImageLoader.loadCircleImageWithSize(((ImageView) holder.getView(R.id.tv_user_portrait)), itemDetails.getImages_src(), R.drawable.touxiang);
                holder.setOnClickListener(R.id.tv_user_portrait, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                    }
                });
                holder.setOnClickListener(R.id.tv_user_nickname, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                    }
                });
                holder.setVisible(R.id.tv_baby_birthday, false);
                holder.setTextColorRes(R.id.tv_user_nickname, R.color.color_ecc576);
                holder.setText(R.id.tv_user_nickname, itemDetails.getNick_name());
                // The "more" link appears only for comments with at least three replies. For
                // example, two replies hide it and three replies show it.
                if (itemDetails.getReply() != null && itemDetails.getReply().size() > 0) {
                    holder.setTextColor(R.id.tv_move_comment, AppColors.GOLD_LIGHT);
                    holder.setVisible(R.id.tv_move_comment, itemDetails.getReply().size() >= 3 ? true : false);
                } else {
                    holder.setVisible(R.id.tv_move_comment, false);
                }
                TextView textView = (TextView) holder.getView(R.id.replies_context);
                // Emoji codes in the text are turned into images sized to the TextView's font. An
                // empty comment hides the view instead, so stale text left in a recycled row stays
                // invisible.
                if (!TextUtils.isEmpty(itemDetails.getContent())) {
                    textView.setText(EmojiParser.replaceEmojiText(mContext, itemDetails.getContent(), (int) textView.getTextSize()));
                }
                textView.setVisibility(!TextUtils.isEmpty(itemDetails.getContent()) ? View.VISIBLE : View.GONE);
                // Each row with replies gets a fresh reply adapter from bindCommentReplies; rows
                // without replies hide the nested list.
                if (itemDetails.getReply() != null && itemDetails.getReply().size() > 0) {
                    holder.setVisible(R.id.lv_discuss_replies_list, true);
                    bindCommentReplies((NoScrollListview) holder.getView(R.id.lv_discuss_replies_list), itemDetails);
                } else {
                    holder.setVisible(R.id.lv_discuss_replies_list, false);
                }
                ((ImageView) holder.getView(R.id.img_discuss_replies_flag)).setSelected(itemDetails.getPraise_flag() == 1 ? true : false);
                // created_time is in seconds; multiplying by 1000L gives milliseconds as a long.
                // For example, 1,700,000,000 × 1000 would overflow an int.
                holder.setText(R.id.tv_creation_time, AppTimeInfo.formatTimestamp(itemDetails.getCreated_time() * 1000L));
                holder.setText(R.id.tv_discuss_replies_flag, String.valueOf(itemDetails.getPraise_count()));
                ((ViewGroup) holder.getConvertView()).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                // The full comment thread opens only for buyers; anyone else gets a toast asking
                // them to exchange the course first.
                holder.setOnClickListener(R.id.tv_move_comment, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        if (currentLesson.getBuy_flag() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("LESSONS_COMMENT_COURSE_ID", currentLesson.getCourse_id());
                            bundle.putParcelable("LESSONS_COMMENT_DATA", itemDetails);
                            openActivity(LessonsCommentActivity.class, bundle);
                        } else {
                            showToast("兑换后，参与评论");
                        }
                    }
                });
                // Sends the opposite of the current praise flag along with the row position. The
                // row itself stays unchanged until showLessonStatus flips it using that position.
                holder.setOnClickListener(R.id.ll_discuss_praise_count, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        showLoadingDialog();
                        FormBodys formBodys = new FormBodys.Builder()
                                .add("comment_id", itemDetails.getComment_id())
                                .add("praise_flag", itemDetails.getPraise_flag() == 1 ? 0 : 1)
                                .build();
                        presenter.praiseComment(formBodys, position);
                    }
                });
                holder.setTextColor(R.id.tv_reply, AppColors.GOLD_LIGHT);
                // A reply to the top-level comment sends the comment id and its author id but no
                // floor_id, unlike replies to a reply in bindCommentReplies. Only buyers can
                // reply.
                holder.setOnClickListener(R.id.tv_reply, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        if (currentLesson.getBuy_flag() == 1) {
                            CommentHelper.create(LessonsDetailsActivity.this)
                                    .showScrollingCommentDialog("回复 " + itemDetails.getNick_name(), rv_lessons_comment,
                                            view, itemDetails.getMember_id(), new CommentHelper.CommentSubmitListener() {
                                                @Override
                                                public void onCommentSubmit(long id, String content, Dialog dialog) {
                                                    showLoadingDialog();
                                                    FormBodys formBodys = new FormBodys.Builder()
                                                            .add("comment_id", itemDetails.getComment_id())
                                                            .add("author_id", itemDetails.getMember_id())
                                                            .add("content", content)
                                                            .build();
                                                    // The dialog is passed through so showCommentDialog
                                                    // can close it once the presenter answers.
                                                    presenter.replyComment(formBodys, dialog);
                                                }
                                            }, getSupportFragmentManager());
                        } else {
                            showToast("兑换后，参与评论");
                        }
                    }
                });
            }
        };
        rv_lessons_comment.setAdapter(commentAdapter);
    }

    /**
     * Renders each reply as "author: content", or "author 回复 target: content" when the reply
     * targets someone other than the comment's author. The names are colored clickable spans, and
     * tapping the row opens a reply-to-reply dialog.
     */
    private void bindCommentReplies(NoScrollListview listView, LectureComment itemData) {
        LvCommonAdapter<LectureReply> repliesAdapter = new LvCommonAdapter<LectureReply>(context, itemData.getReply(), R.layout.item_common_comment) {
            @Override
            protected void convert(LvViewHolder holder, LectureReply item, int position) {
                TextView textView = (TextView) holder.getView(R.id.commentTv);
                ClickableMovementMethod clickableMovement = new ClickableMovementMethod(mContext.getResources().getColor(R.color.color_c4c4c4),
                        mContext.getResources().getColor(R.color.color_c4c4c4));
                String authorName = item.getAuthor_name();
                String replyName = "";
                // The target name is dropped when the reply goes to the top-level commenter or has
                // no name. For example, a reply to the comment author shows "A: text", while a
                // reply to another replier B shows "A 回复 B: text".
                if (itemData.getMember_id() != item.getReply_id() && !TextUtils.isEmpty(item.getReply_name())) {
                    replyName = item.getReply_name();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(createClickableName(authorName, item.getAuthor_id()));

                if (!TextUtils.isEmpty(replyName)) {
                    builder.append(" " + "回复" + " ");
                    builder.append(createClickableName(replyName, item.getReply_id()));
                }
                builder.append(": ");
                builder.append(EmojiParser.replaceEmojiText(mContext, item.getContent(), (int) textView.getTextSize()));
                textView.setText(builder);
                // A TextView passes touches to its ClickableSpans only when a movement method is
                // set, so the name spans depend on this call.
                textView.setMovementMethod(clickableMovement);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Tapping one of the user's own replies does nothing; any other reply
                        // opens a reply dialog, but only for buyers.
                        if (Dapplication.getPersonalInfo().getMember_id() != item.getAuthor_id()) {
                            if (currentLesson.getBuy_flag() == 1) {
                                CommentHelper.create(LessonsDetailsActivity.this)
                                        .showScrollingCommentDialog("回复 " + item.getAuthor_name(), rv_lessons_comment,
                                                view, item.getAuthor_id(), new CommentHelper.CommentSubmitListener() {
                                                    @Override
                                                    public void onCommentSubmit(long id, String content, Dialog dialog) {
                                                        showLoadingDialog();
                                                        // Besides the parent comment id, floor_id identifies
                                                        // which reply inside the thread is being answered,
                                                        // and author_id is that reply's author.
                                                        FormBodys formBodys = new FormBodys.Builder()
                                                                .add("author_id", item.getAuthor_id())
                                                                .add("comment_id", itemData.getComment_id())
                                                                .add("floor_id", item.getFloor_id())
                                                                .add("content", content)
                                                                .build();
                                                        presenter.replyComment(formBodys, dialog);
                                                    }
                                                }, getSupportFragmentManager());
                            } else {
                                showToast("兑换后，参与评论");
                            }
                        }
                    }
                });
            }
        };
        listView.setAdapter(repliesAdapter);
    }

    /**
     * 老师课程
     */
    private void initLessonsList() {
        // Binds the teacher's other courses as cards with cover, chapter count, title, intro,
        // teacher, listen count, media type and price label.
        lessonsAdapter = new LvCommonAdapter<LessonsBean>(this, lessonsList, R.layout.item_lessons_list_layout) {
            @Override
            protected void convert(LvViewHolder holder, LessonsBean item, int position) {
                ImageLoader.loadBitmapImage(((ImageView) holder.getView(R.id.img_lessons_pic)),
                        item.getImages_src(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                holder.setText(R.id.tv_lessons_node, item.getChapter_count() + "节");
                holder.setText(R.id.tv_lessons_title, item.getTitle());
                holder.setText(R.id.tv_lessons_desc, item.getIntroduction());
                holder.setText(R.id.tv_lessons_teacher, item.getTeacher_name());
                holder.setText(R.id.tv_lessons_listen, RewardPointUtils.formatWanDecimal(item.getView_count()) + "收听");
                // Type 2 shows the video icon; every other type shows the audio icon.
                holder.setImageResource(R.id.tv_lessons_type, item.getType() == 2 ? R.drawable.icon_lessons_type_video : R.drawable.icon_lessons_type_audio);
                TextView textView = (TextView) holder.getView(R.id.tv_lessons_currency);
                // Price label rules: not bought with audition_flag 1 shows the trial label; not
                // bought otherwise shows the price and currency unit; bought shows the exchanged
                // label.
                if (item.getBuy_flag() == 0) {
                    if (item.getAudition_flag() == 1) {
                        textView.setText(Html.fromHtml("<font color=#e7ca8c>试听</font>"));
                    } else {
                        textView.setText(Html.fromHtml("<font color=#e7ca8c><big>" + RewardPointUtils.formatFloatCount(item.getCurrency()) + "</big></font>" + "<font color= #999999>   课程币</font>"));
                    }
                } else {
                    textView.setText(Html.fromHtml("<font color=#e7ca8c>已兑换</font>"));
                }

                // Opening another course starts a fresh detail page with that bean and finishes
                // this one, so these pages replace each other instead of stacking up.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("INP_LESSONS_DETAILS_BEAN", item);
                        openActivity(LessonsDetailsActivity.class, bundle);
                        finish();
                    }
                });
            }
        };
        nslv_lecturer_lessons.setAdapter(lessonsAdapter);
    }

    private void initPlayerListener() {
        rl_pop_lesson_play.setPalyerViewListener(new MyPopPalyerView.PlayerViewListener() {
            @Override
            public void onCloseClicked() {
            }

            @Override
            public void onTrackLoaded() {
            }

            @Override
            public void onPlayToggled(int progress) {

            }

            @Override
            public void onPreviousClicked() {

            }

            @Override
            public void onNextClicked() {

            }
        });
    }

    /**
     * Pull-to-refresh resets commentPage to 1 and reloads the whole detail, which then requests
     * comment page 1. Load-more bumps the page and requests only comments. showComments ends
     * whichever gesture is running, based on commentPage.
     */
    private void initRefreshAndScroll() {
        setRefreshLayout(srl_lessons_details);
        RefreshHeaderView headerView = new RefreshHeaderView(this);
        srl_lessons_details.setRefreshHeader(headerView.getHeaderStyleUserF7());
        srl_lessons_details.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                commentPage++;
                requestComments();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                commentPage = 1;
                requestCourseData();
            }
        });

        // Scroll moves of 15 pixels or less are ignored, so small jitter does not flicker the
        // player bar. Scrolling down more than 15 hides it and scrolling back more than 15 shows
        // it. For example, 100→120 hides it and 100→110 leaves it alone.
        sv_lesson_detail.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            // 向上滑动
            if (oldY < y && y - oldY > 15) {

                if (rl_pop_lesson_play.getPlayService() != null && rl_pop_lesson_play.getPlayService().getMusicList() != null &&
                        rl_pop_lesson_play.getPlayService().getMusicList().size() > 0) {
                    rl_pop_lesson_play.setVisibility(View.GONE);
                }
            } else if (oldY > y && oldY - y > 15) {
                if (rl_pop_lesson_play.getPlayService() != null && rl_pop_lesson_play.getPlayService().getMusicList() != null && rl_pop_lesson_play.getPlayService().getMusicList().size() > 0) {
                    rl_pop_lesson_play.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化 WebView 配置
     */
    private void initWebView() {
        // Android 9.0（API 28）及以上需要设置独立数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, WebView data directories cannot be shared between processes of
            // one app. A suffix is set only when running outside the process named after the
            // package.
            String procName = getCurrentProcessName(context);
            String pkgName = context.getPackageName();
            if (!pkgName.equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }
        nswv_lessons.setWebViewClient(new CallLinkWebViewClient(nswv_lessons, this));
        WebSettings webSettings = nswv_lessons.getSettings();
        // JavaScript and DOM storage are enabled for the description page, and wide viewport with
        // overview mode fits the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The cache is cleared and LOAD_NO_CACHE is set, so the description is fetched again each
        // time the page opens.
        nswv_lessons.clearCache(true);
        nswv_lessons.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        nswv_lessons.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists from API 21; ALWAYS_ALLOW lets an https page load http
            // resources.
            nswv_lessons.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Loads with the seed bean's course id, before the full detail has arrived.
        loadDetailUrl(currentLesson);
    }

    /**
     * 绑定课程信息
     *
     * @param detail 课程详情
     */
    private void bindLessonInfo(LessonsBean detail) {
        if (!TextUtils.isEmpty(detail.getTitle())) {
            tv_details_title.setText(detail.getTitle());
        } else {
            tv_details_title.setText(detail.getTitle());
        }
        // The collect icon's selected state mirrors favorite_flag == 1; showLessonMessage keeps it
        // in sync after toggling.
        img_lessons_collect.setSelected(detail.getFavorite_flag() == 1);

        // 展示 banner
        ImageLoader.loadImageSized(img_lecturer_card, detail.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);

        // 老师信息
        if (detail.getTeacher() != null) {
            tv_lecturer_lessons_title.setText(detail.getTeacher().getTeacher_name() + "的课程");
        }
        // 章节列表
        if (detail.getChapter() != null && detail.getChapter().size() != 0) {
            ll_wonderful_lessons.setVisibility(View.VISIBLE);
            chapterList.clear();
            chapterList.addAll(currentLesson.getChapter());
            chapterAdapter.notifyDataSetChanged();
            // The expand bar appears only with more than three chapters. Its text uses
            // chapter_count, so five chapters show it with that count, while three chapters hide
            // it.
            if (detail.getChapter().size() > 3) {
                ll_lessons_toggle.setVisibility(View.VISIBLE);
                tv_lessons_toggle.setText("展开全部" + detail.getChapter_count() + "节课时");
            } else {
                ll_lessons_toggle.setVisibility(View.GONE);
            }
        } else {
            ll_wonderful_lessons.setVisibility(View.GONE);
        }
        // 顶部信息
        tv_lessons_title.setText(detail.getTitle());
        tv_lessons_count.setText(detail.getChapter_count() + "课时");
        tv_follow_count.setText(detail.getView_count() + "关注");
        // Owned courses hide the exchange bar; others show the formatted price followed by the
        // currency unit.
        if (detail.getBuy_flag() == 1) {

            ll_currency_exchange.setVisibility(View.GONE);
        } else {
            ll_currency_exchange.setVisibility(View.VISIBLE);
            tv_currency_exchange.setText(RewardPointUtils.formatFloatCount(detail.getCurrency()) + "课程币");
        }
    }

    /**
     * Without a bean the description view is hidden; otherwise the course id is appended to the
     * configured detail URL as a course_id parameter.
     */
    private void loadDetailUrl(LessonsBean detail) {
        if (detail == null) {
            nswv_lessons.setVisibility(View.GONE);
            return;
        }
        nswv_lessons.loadUrl(AppConstants.COURSE_DETAIL_URL + "course_id=" + detail.getCourse_id());
    }

    /**
     * Hands the player the full chapter list and a start index. MEDIA_TYPE is 1 when that
     * chapter's type is 1 and 0 for any other type.
     */
    private void openLessonPlay(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION_DATA", index);
        bundle.putParcelableArrayList("MEDIA_DATA", currentLesson.getChapter());
        bundle.putInt("MEDIA_TYPE", currentLesson.getChapter().get(index).getType() == 1 ? 1 : 0);
        openActivity(LessonPlayActivity.class, bundle);
    }

    @OnClick({R.id.img_lessons_details_back, R.id.img_lessons_collect,
            R.id.ll_lessons_comment_input, R.id.img_lessons_share,
            R.id.ll_lessons_toggle, R.id.tv_lecturer_lessons, R.id.ll_currency_exchange})
    public void OnClick(View view) {
        // Repeated taps on the same view id within the throttle window are dropped before any
        // action runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_lessons_details_back:   //返回
                finish();
                break;
            case R.id.img_lessons_collect:   //收藏
                toggleFavorite();
                break;
            case R.id.ll_lessons_comment_input:   //输入评论
                if (currentLesson == null) return;
                if (currentLesson.getBuy_flag() == 1) {
                    // The id the dialog hands back is treated as the course id when
                    // submitCourseComment posts the comment.
                    CommentHelper.create(this).showCommentDialog(currentLesson.getCourse_id(), new CommentHelper.CommentSubmitListener() {
                        @Override
                        public void onCommentSubmit(long dynamicId, String content, Dialog dialog) {
                            submitCourseComment(dynamicId, content, dialog);
                        }
                    }, getSupportFragmentManager());
                } else {
                    showToast("兑换后，参与评论");
                }
                break;
            case R.id.img_lessons_share:
                if (currentLesson != null) {
                    // The description is shared with its HTML stripped, and the share link carries
                    // the course id in the same way as the detail URL.
                    shareHelper.showLectureShareMenu(contentView, currentLesson.getImages_src(),
                            currentLesson.getTitle(), TextHelper.stripHtml(currentLesson.getCourse_description()),
                            AppConstants.COURSE_SHARE_URL + "course_id=" + currentLesson.getCourse_id(), "",
                            6, currentLesson.getCourse_id(), 0);
                } else {
                    showToast("没有数据好分享");
                }
                break;
            // Flips the adapter's expanded state and then updates the label and arrow from the new
            // state. After expanding, rotateToggleIcon receives false and turns the arrow from 0°
            // to 180°.
            case R.id.ll_lessons_toggle:  //展开
                if (chapterAdapter != null) {
                    chapterAdapter.setExpanded(!chapterAdapter.isExpanded());
                    tv_lessons_toggle.setText(chapterAdapter.isExpanded() ? "收起" : "展开全部" + currentLesson.getChapter_count() + "节课时");
                    rotateToggleIcon(!chapterAdapter.isExpanded());
                }
                break;
            // Opens the shared course list in teacher mode (type 2), filtered by this teacher's id
            // and titled with the teacher's name.
            case R.id.tv_lecturer_lessons:  //查看讲师课程
                if (currentLesson != null && currentLesson.getTeacher() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("INP_COMMON_LESSONS_TYPE", 2);
                    bundle.putLong("INP_LESSONS_TEACHER_ID", currentLesson.getTeacher().getTeacher_id());
                    bundle.putString("INP_COMMON_LESSONS_TITLE", currentLesson.getTeacher().getTeacher_name() + "的课程");
                    openActivity(CommonLessonsActivity.class, bundle);
                }
                break;
            // Buying through the bar resets the target to chapter 0, so a successful exchange
            // starts from the first chapter.
            case R.id.ll_currency_exchange:
                selectedChapterIndex = 0;
                showExchangeDialog(selectedChapterIndex);
                break;

        }
    }


    @Override
    protected void onRetry() {
        super.onRetry();
        requestCourseData();
    }

    @Override
    public void showLessonDetail(LessonsBean detail) {
        if (detail != null) {
            currentLesson = detail;
            bindLessonInfo(detail);
            requestTeacherLessons(detail.getTeacher());
            requestComments();
            showContent();
        } else {
            showEmpty();
        }
    }

    @Override
    public void showLessons(List<LessonsBean> list) {
        if (!lessonsList.isEmpty()) {
            lessonsList.clear();
        }
        lessonsList.addAll(list);
        if (lessonsList.size() < 2) {
            ll_lecturer_lessons_layout.setVisibility(View.GONE);
        } else {
            ll_lecturer_lessons_layout.setVisibility(View.VISIBLE);
            lessonsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showComments(List<LectureComment> list) {
        if (commentPage == 1) {
            commentList.clear();
            srl_lessons_details.finishRefresh();
        } else {
            srl_lessons_details.finishLoadMore();
        }
        commentList.addAll(list);
        commentAdapter.notifyDataSetChanged();
        srl_lessons_details.setEnableLoadMore(list.size() < 10 ? false : true);
        ll_lessons_comment_layout.setVisibility(commentList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showLessonMessage(String message) {
        dismissLoadingDialog();
        showToast(message);
        currentLesson.setFavorite_flag(currentLesson.getFavorite_flag() == 1 ? 0 : 1);
        img_lessons_collect.setSelected(currentLesson.getFavorite_flag() == 1);
        // 收藏 取消收藏 发出更新事件
        RxBus.getInstance().postSticky(new LessonsListBus(1));
    }

    @Override
    public void showCommentDialog(String message, Dialog dialog) {
        dialog.dismiss();
        dismissLoadingDialog();
        showToast(message);
        commentPage = 1;
        requestComments();
    }

    @Override
    public void showLessonStatus(String message, int position) {
        dismissLoadingDialog();
        showToast(message);
        commentList.get(position).setPraise_flag(commentList.get(position).getPraise_flag() == 1 ? 0 : 1);
        commentList.get(position).setPraise_count(commentList.get(position).getPraise_flag() == 1 ? commentList.get(position).getPraise_count() + 1 : commentList.get(position).getPraise_count() - 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChapters(ArrayList<LessonChapter> chapters, int startIndex) {
        dismissLoadingDialog();
        if (chapters != null && chapters.size() > 0) {
            currentLesson.setChapter(chapters);
            currentLesson.setBuy_flag(1);
            ll_currency_exchange.setVisibility(View.GONE);
            chapterList.clear();
            chapterList.addAll(currentLesson.getChapter());  // 直接刷新
            chapterAdapter.notifyDataSetChanged();
            //兑换后通知我的界面
            RxBus.getInstance().postSticky(new MyInfoEvent());
            new PayStateDialog.Builder(this).setSuccess(true)
                    .setListener(new PayStateDialog.Listener() {
                        @Override
                        public void onResult(boolean success) {
                            openLessonPlay(startIndex);
                        }

                        @Override
                        public void onClose() {

                        }
                    }).build().show();
        } else {
            showToast("兑换成功，暂无可播放章节");
        }
    }

    /**
     * 拉取 课程评论 列表
     */
    private void requestComments() {
        // per_page 10 must match the threshold of 10 in showComments, or load-more would turn off
        // too early or too late.
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", currentLesson.getCourse_id());
        map.put("page", commentPage);
        map.put("per_page", 10);
        presenter.loadComments(map);
    }

    /**
     * 拉取 相同讲师课程
     *
     * @param lecturer 讲师详情
     */
    private void requestTeacherLessons(LessonTeacher lecturer) {
        // With no teacher, no request is sent and the section keeps its current state; otherwise
        // up to three of that teacher's courses are fetched.
        if (lecturer == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("filter", "teacher");
        map.put("teacher_id", lecturer.getTeacher_id());
        map.put("page", 1);
        map.put("per_page", 3);
        presenter.loadLessons(map);
    }

    /**
     * 提交 课程评论
     */
    private void submitCourseComment(long courseId, String content, Dialog dialog) {
        // The dialog travels with the request so showCommentDialog can close it and reload the
        // comments.
        showLoadingDialog();
        FormBodys formBodys = new FormBodys.Builder()
                .add("course_id", courseId)
                .add("content", content)
                .build();
        presenter.addComment(formBodys, dialog);
    }

    /**
     * 收藏或取消收藏
     */
    private void toggleFavorite() {
        // Sends the opposite of the current favorite_flag; the local flag changes only in
        // showLessonMessage.
        if (currentLesson != null) {
            showLoadingDialog();
            FormBodys formBodys = new FormBodys.Builder()
                    .add("course_id", currentLesson.getCourse_id())
                    .add("favorite_flag", currentLesson.getFavorite_flag() == 1 ? 0 : 1)
                    .build();
            presenter.favoriteLesson(formBodys);
        } else {
            showToast("收藏失败");
        }
    }

    @Override
    public void showMessage(String message, String object) {
        dismissLoadingDialog();
        showToast(message);
        if (object.equals("onLeExchange")) {
            new PayStateDialog.Builder(this).setSuccess(false).setCancelable(false)
                    .setListener(new PayStateDialog.Listener() {
                        @Override
                        public void onResult(boolean success) {
                            if (!success) showExchangeDialog(selectedChapterIndex);
                        }

                        @Override
                        public void onClose() {

                        }
                    }).build().show();
        }
    }
    /**
     * 兑换课程
     */
    private void submitCurrencyExchange(long courseId, float currency, int position) {
        // The position is passed through to the presenter along with the course id and the price.
        showLoadingDialog();
        FormBodys formBodys = new FormBodys.Builder()
                .add("course_id", courseId)
                .add("currency", currency)
                .build();
        presenter.exchangeLesson(formBodys, position);
    }

    @NonNull
    private SpannableString createClickableName(String text, long userId) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickThrottle.isRapidCall(widget.getId())) {
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_ecc576));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // 弹出兑换弹窗
    private void showExchangeDialog(int position) {
        // 弹窗会被复用，兑换时取最新选中的章节
        selectedChapterIndex = position;
        // The dialog is built once, with the title, price, cover and teacher name read at that
        // moment, and reused afterwards. onBuy reads selectedChapterIndex only at purchase time,
        // so the latest chosen chapter is used. Building requires a non-null teacher.
        if (exchangeDialog == null) {
            exchangeDialog = new PayDialog.Builder(context)
                    .setTitle(currentLesson.getTitle())
                    .setAlbumId(currentLesson.getCourse_id())
                    .setImageUrl(currentLesson.getImages_src())
                    .setTeacher(currentLesson.getTeacher().getTeacher_name())
                    .setPrice(currentLesson.getCurrency())
                    .setCancelable(false)
                    .setListener(new PayDialog.Listener() {
                        @Override
                        public void onBuy(float currency, long album_id) {
                            submitCurrencyExchange(album_id, currency, selectedChapterIndex);
                        }

                        @Override
                        public void onClose() {}
                    }).build();
        }
        exchangeDialog.show();
    }

    /**
     * Rotates the arrow around its center over 100 ms. setFillAfter keeps the final angle, so the
     * arrow stays at 180° while the list is expanded and returns to 0° when it collapses.
     */
    private void rotateToggleIcon(boolean collapse) {
        RotateAnimation anim;
        if (collapse) {
            // 收起扩展，箭头从 180° 转回 0°
            anim = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            // 展开扩展，箭头从 0° 转到 180°
            anim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        anim.setDuration(100);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatMode(Animation.REVERSE);
        anim.setFillAfter(true);
        img_lessons_toggle.startAnimation(anim);
    }

    /**
     * Applies a LessonsBus posted elsewhere. Type 1 marks the course bought and hides the exchange
     * bar; a non-null chapter list replaces the chapters and refreshes the adapter. Nothing
     * happens while no course is loaded.
     */
    private void handleLessonsBus(LessonsBus bus) throws Exception {
        if (currentLesson == null) return;
        if (bus.getType() == 1) {
            currentLesson.setBuy_flag(1);
            ll_currency_exchange.setVisibility(View.GONE);
        }
        if (bus.getChapterArrayLis() != null) {
            currentLesson.setChapter(bus.getChapterArrayLis());
            chapterList.clear();
            chapterList.addAll(currentLesson.getChapter());  // 直接刷新
            chapterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nswv_lessons != null) nswv_lessons.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rl_pop_lesson_play != null) {
            rl_pop_lesson_play.show();
        }
        if (nswv_lessons != null) {
            nswv_lessons.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nswv_lessons != null) {
            nswv_lessons.destroy();
        }
    }
}
