/*
 * Builds a scrolling lecture recommendation screen with two banners and several list sections.
 * Each section is filled by its own presenter request and drawn through an LvCommonAdapter.
 * initViews sets up the refresh layout, banners and adapters. lazyLoad, onRetry, pull-down refresh
 * and the section buttons send requests whose answers return through the LectureView3 callbacks.
 * Each list callback clears its backing list, refills it, notifies the adapter and sets its
 * section's visibility. A teacher subscription is sent through the presenter, and the local flag
 * and count change only when showResultCode reports back; banner looping follows onResume and
 * onPause.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureView3;
import com.norvoria.motherandbaby.entity.lecture.LectureBanner;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LectureTeacherEvent;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.RecommendLecture;
import com.norvoria.motherandbaby.lecture.tags.LectureTagViews;
import com.norvoria.motherandbaby.module.tools.lecture.activity.AllCategoryActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.CommonFragActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.FamousDetailActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.presenter.LectureRecommendPresenter;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.view.banner.LectureBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter type comes from createPresenter, and implementing LectureView3 gives that
 * presenter the show and result callbacks below.
 */
public class LectureRecommendFragment extends BaseFragment<LectureRecommendPresenter> implements LectureView3 {
    @BindView(R.id.ll_lecture_course_layout)
    LinearLayout ll_lecture_course_layout;
    @BindView(R.id.srl_lecture_recommend)
    SmartRefreshLayout srl_lecture_recommend;
    @BindView(R.id.bv_lecture_one_banner)
    BannerViewPager<LectureBanner, LectureBannerAdapter> bv_lecture_one_banner;
    @BindView(R.id.nslv_guess_like)
    NoScrollListview nslv_guess_like;
    @BindView(R.id.gvsv_horizontal_view)
    VerticalGridView gvsv_hot_lecture;
    @BindView(R.id.nsgv_lecture_classif)
    NoScrollGridView nsgv_lecture_classif;
    @BindView(R.id.ns_nutrition_consultant)
    NoScrollListview ns_nutrition_consultant;
    @BindView(R.id.bv_lecture_two_banner)
    BannerViewPager<LectureBanner, LectureBannerAdapter> bv_lecture_two_banner;
    @BindView(R.id.nslv_other_listening)
    NoScrollListview nslv_other_listening;
    @BindView(R.id.ll_lecture_classif_layout)
    LinearLayout ll_lecture_classif_layout;
    @BindView(R.id.ll_famous_teacher_layout)
    LinearLayout ll_famous_teacher_layout;
    @BindView(R.id.nslv_lecture_course)
    NoScrollListview nslv_lecture_course;
    @BindView(R.id.ll_other_listening_layout)
    LinearLayout ll_other_listening_layout;
    @BindView(R.id.ll_guess_like_layout)
    LinearLayout ll_guess_like_layout;
    @BindView(R.id.ll_hot_recommend_layout)
    LinearLayout ll_hot_recommend_layout;
    @BindView(R.id.sv_lecture_recommend)
    ObservableScrollView sv_lecture_recommend;
    /**
     * Each list is handed to its adapter at construction and later refreshed by clear, addAll and
     * notifyDataSetChanged; none of these list fields is reassigned anywhere in this class.
     */
    private LvCommonAdapter<LectureBean> guessLikeAdapter;
    private ArrayList<LectureBean> guessLikeList = new ArrayList<>();
    private LvCommonAdapter<LectureBean> hotLectureAdapter;
    private ArrayList<LectureBean> hotLectureList = new ArrayList<>();
    private LvCommonAdapter<RecommendLecture> classifAdapter;
    private List<RecommendLecture> classifList = new ArrayList<>();
    private List<LetureTeacher> teacherList = new ArrayList<>();
    private LvCommonAdapter<LetureTeacher> teacherAdapter = null;
    private LvCommonAdapter<String> courseAdapter;
    private List<String> courseList = new ArrayList<>();
    private LvCommonAdapter<LectureBean> otherListeningAdapter;
    private ArrayList<LectureBean> otherListeningList = new ArrayList<>();
    /**
     * Page number sent with every requestLectures call; nothing in this class changes it from 1.
     */
    private int page=1;
    /**
     * Set by newInstance and cleared in onDestroy.
     */
    private static LectureRecommendFragment instance;

    /**
     * Creates a new fragment on each call and stores the latest one in instance.
     */
    public static LectureRecommendFragment newInstance() {
        instance = new LectureRecommendFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecture_recommend;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        // The refresh layout is handed to the base class for load states before initRefresh
        // configures its header and listener.
        setLoadSir(srl_lecture_recommend);
        initRefresh();
        // Both banners get the same setup here, while their pages and click handling are supplied
        // later by setupOneBanner and setupTwoBanner.
        BannerUtils.setupLectureBanner(activity, bv_lecture_one_banner);
        BannerUtils.setupLectureBanner(activity, bv_lecture_two_banner);
        // The show callbacks call notifyDataSetChanged on these adapters, so all six must exist
        // before any request answers.
        initGuessLikeAdapter();
        initHotLectureAdapter();
        initClassifAdapter();
        initTeacherAdapter();
        initCourseAdapter();
        initOtherListeningAdapter();
    }

    /**
     * Rows show a rounded cover, the title, the description with tags removed (hidden when empty)
     * and the praise and comment counts on two lines, each count formatted by formatWanDecimal.
     */
    private void initOtherListeningAdapter() {
        otherListeningAdapter = new LvCommonAdapter<LectureBean>(activity, otherListeningList, R.layout.item_lecture_info) {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(LvViewHolder holder, LectureBean item, int position) {
                ImageLoader.loadRoundedImage15(((ImageView) holder.getView(R.id.img_lecture_info)), item.getImages_src(), R.drawable.icon_lecture_head_bg);
                holder.setText(R.id.tv_lecture_title, item.getTitle());
                if (!TextUtils.isEmpty(item.getCourse_description())) {
                    holder.getView(R.id.tv_lecture_content).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_lecture_content, TextHelper.removeTags(item.getCourse_description()));
                } else {
                    holder.getView(R.id.tv_lecture_content).setVisibility(View.GONE);
                }
                ((TextView) holder.getView(R.id.tv_lecture_discuss)).setText((RewardPointUtils.formatWanDecimal(item.getPraise_count()) + "人觉得有用\n" +
                        RewardPointUtils.formatWanDecimal(item.getComment_count()) + "评论").replace("\\n", "\n"));
                // The label area stays hidden in this list, while the guess-like rows fill theirs
                // with tags.
                holder.setVisible(R.id.fl_lecture_label, false);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The tapped course id and the whole list behind this section go to the
                        // detail screen under INP_COURSE_ID and INP_COURSE_LIST.
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_COURSE_ID", item.getCourse_id());
                        bundle.putParcelableArrayList("INP_COURSE_LIST",otherListeningList);
                        openActivity(LectureDetailActivity.class, bundle);
                    }
                });
            }
        };
        nslv_other_listening.setAdapter(otherListeningAdapter);
    }

    /**
     * Sends seven requests: banner positions 1 and 2, lecture types 1, 2 and 4 with page sizes 3,
     * 10 and 10, requestFamousTeachers and requestRecommendLectures. Each answer is handled by a
     * callback that updates only its own section.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        requestLecturesByPosition(1);
        requestLectures(1,3);
        requestLectures(2,10);
        requestLecturesByPosition(2);
        requestFamousTeachers();
        requestRecommendLectures();
        requestLectures(4,10);
    }

    /**
     * Pull-down refresh only; load-more is turned off. A refresh reissues the three lecture list
     * requests and requestRecommendLectures but not the banners or requestFamousTeachers. The
     * spinner is stopped by finishRefresh in showLectures.
     */
    private void initRefresh() {
        setRefreshLayout(srl_lecture_recommend);
        srl_lecture_recommend.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_lecture_recommend.setEnableLoadMore(false);
        srl_lecture_recommend.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestLectures(1,3);
                requestLectures(2,10);
                requestRecommendLectures();
                requestLectures(4,10);
            }
        });
    }

    /**
     * Rows show a rounded cover, the title, tag labels from LectureTagViews and the listen and
     * discussion counts. The title is gray when read_flag is 1 and dark gray for any other value.
     */
    private void initGuessLikeAdapter() {
        guessLikeAdapter = new LvCommonAdapter<LectureBean>(activity, guessLikeList, R.layout.item_like_lecture_list) {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(LvViewHolder holder, LectureBean item, int position) {
                ImageLoader.loadRoundedImage15(((ImageView) holder.getView(R.id.img_hot_lecture_pic)), item.getImages_src(), R.drawable.defalt_info);
                holder.setText(R.id.tv_hot_lecture_title, item.getTitle());
                holder.setTextColor(R.id.tv_hot_lecture_title, item.getRead_flag() == 1 ? AppColors.GRAY : AppColors.DARK_GRAY);
                LectureTagViews.addLabelTags(mContext, (FlowLayout) holder.getView(R.id.fl_hot_lecture_label), item.getTag());
                holder.setText(R.id.tv_listen_discuss, RewardPointUtils.formatWanDecimal(item.getView_count()) + "人听过    " +
                        RewardPointUtils.formatWanDecimal(item.getComment_count()) + "个讨论");
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_COURSE_ID", item.getCourse_id());
                        // Like the other lecture lists, the tap sends the course id together with
                        // this section's whole list.
                        bundle.putParcelableArrayList("INP_COURSE_LIST",guessLikeList);
                        openActivity(LectureDetailActivity.class, bundle);
                    }
                });
            }
        };
        nslv_guess_like.setAdapter(guessLikeAdapter);
    }

    /**
     * Items are laid out in the horizontal grid whose width is set in showLectures. The title is
     * written into tv_listen_discuss and colored by read_flag, as in the guess-like rows.
     */
    private void initHotLectureAdapter() {
        hotLectureAdapter = new LvCommonAdapter<LectureBean>(activity, hotLectureList, R.layout.item_hot_lecture_list) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(LvViewHolder holder, LectureBean item, int position) {
                ImageLoader.loadRoundedImage15(((ImageView) holder.getView(R.id.img_hot_lecture_pic)), item.getImages_src(), R.drawable.defalt_info);
                holder.setText(R.id.tv_listen_discuss, item.getTitle());
                holder.setTextColor(R.id.tv_listen_discuss, item.getRead_flag() == 1 ? AppColors.GRAY : AppColors.DARK_GRAY);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_COURSE_ID", item.getCourse_id());
                        bundle.putParcelableArrayList("INP_COURSE_LIST",hotLectureList);
                        openActivity(LectureDetailActivity.class, bundle);
                    }
                });
            }
        };
        gvsv_hot_lecture.setAdapter(hotLectureAdapter);
    }

    /**
     * Grid cells show a category with its icon and course count, and a tap opens
     * AllCategoryActivity for that category.
     */
    private void initClassifAdapter() {
        classifAdapter = new LvCommonAdapter<RecommendLecture>(activity, classifList, R.layout.item_classif_lecture_list) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(LvViewHolder holder, RecommendLecture item, int position) {
                TextView tv_classif_lecture_title = (TextView) holder.getView(R.id.tv_classif_lecture_title);
                // Splits the name over two lines by length. Up to 2 characters stay on one line.
                // For 3 or 4 characters the break comes after the second, so "ABCD" becomes "AB"
                // and "CD". For 5 or more it comes after the third, so "ABCDEF" becomes "ABC" and
                // "DEF".
                if (item.getCategory_name().length() <= 2) {
                    tv_classif_lecture_title.setText(item.getCategory_name());
                } else if (item.getCategory_name().length() == 3 || item.getCategory_name().length() == 4) {
                    tv_classif_lecture_title.setText((item.getCategory_name().substring(0, 2) + "\n" +
                            item.getCategory_name().substring(2, item.getCategory_name().length())).replace("\\n", "\n"));
                } else if (item.getCategory_name().length() >= 5) {
                    tv_classif_lecture_title.setText((item.getCategory_name().substring(0, 3) + "\n" +
                            item.getCategory_name().substring(3, item.getCategory_name().length())).replace("\\n", "\n"));
                } else {
                    tv_classif_lecture_title.setText(item.getCategory_name());
                }

                ImageLoader.loadRoundedImage15(((ImageView) holder.getView(R.id.img_classif_lecture)), item.getIcon_src(), R.drawable.ic_image_loading);
                holder.setText(R.id.tv_lecture_hearing, item.getCourse_count() + " 微课");
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // Passes the category id, whereas the "more" button in OnClick opens the
                        // same activity without one.
                        bundle.putInt("INP_CATEGORY_ID", item.getCategory_id());
                        openActivity(AllCategoryActivity.class, bundle);
                    }
                });
            }
        };
        nsgv_lecture_classif.setAdapter(classifAdapter);
    }

    /**
     * Rows show avatar, name, HTML introduction, subscriber count and a subscribe toggle. Tapping
     * the row opens FamousDetailActivity with the teacher id.
     */
    private void initTeacherAdapter() {
        teacherAdapter = new LvCommonAdapter<LetureTeacher>(activity, teacherList, R.layout.item_nutrition_consultant) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(LvViewHolder holder, LetureTeacher item, final int position) {
                ImageLoader.loadCircleImageWithSize(((ImageView) holder.getView(R.id.img_lecture_teacher)), item.getImages_src(), R.drawable.touxiang);
                holder.setText(R.id.tv_teacher_name, item.getName());
                holder.setVisible(R.id.tv_teacher_notice, false);
                holder.setVisible(R.id.view_nutrition_line, false);
                TextView tv_teacher_content = (TextView) holder.getView(R.id.tv_teacher_content);
                // An empty introduction clears the text, so a reused row view does not keep an
                // earlier teacher's introduction.
                if (!TextUtils.isEmpty(item.getIntroduction())) {
                    tv_teacher_content.setText(Html.fromHtml(item.getIntroduction()));
                } else {
                    tv_teacher_content.setText("");
                }
                TextView tv_lecture_teacher_subscribe = (TextView) holder.getView(R.id.tv_lecture_teacher_subscribe);
                tv_lecture_teacher_subscribe.setVisibility(View.VISIBLE);
                // selected state and label both follow subscription_flag == 1; any other value
                // shows the unsubscribed look.
                tv_lecture_teacher_subscribe.setSelected(item.getSubscription_flag() == 1);
                tv_lecture_teacher_subscribe.setText(item.getSubscription_flag() == 1 ? "已订阅" : "订阅");
                tv_lecture_teacher_subscribe.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        subscribeTeacher(position);
                    }
                });
                holder.setText(R.id.tv_teacher_subscribe, item.getSubscription_count() + "人订阅");
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_TEACHER_ID", item.getTeacher_id());
                        openActivity(FamousDetailActivity.class, bundle);
                    }
                });
            }
        };
        ns_nutrition_consultant.setAdapter(teacherAdapter);
    }

    /**
     * courseList is filled only here, so this list shows three rows. convert binds no data to
     * them.
     */
    private void initCourseAdapter() {
        // 三个空的占位条目
        for (int i = 0; i < 3; i++) {
            courseList.add("");
        }
        courseAdapter = new LvCommonAdapter<String>(activity, courseList, R.layout.item_like_lecture_list) {
            @Override
            protected void convert(LvViewHolder holder, String item, int i) {
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                    }
                });
            }
        };
        nslv_lecture_course.setAdapter(courseAdapter);
    }

    @Override
    public void showLectures(int type,String msg, List<LectureBean> lecture) {
        dismissLoadingDialog();
        srl_lecture_recommend.finishRefresh();
        if(type==1){
            // showContent is called for types 1 and 4 but not for type 2.
            showContent();
            if (!guessLikeList.isEmpty()) {
                guessLikeList.clear();
            }
            guessLikeList.addAll(lecture);
            guessLikeAdapter.notifyDataSetChanged();
            ll_guess_like_layout.setVisibility(guessLikeList.size() == 0 ?  View.GONE : View.GONE);
        }else if(type==4){
            showContent();
            if (!otherListeningList.isEmpty()) {
                otherListeningList.clear();
            }
            otherListeningList.addAll(lecture);
            otherListeningAdapter.notifyDataSetChanged();
            ll_other_listening_layout.setVisibility(otherListeningList.size() == 0 ? View.GONE:View.VISIBLE);
            // Posting defers the scroll until after the view processes the new rows.
            sv_lecture_recommend.post(() -> scrollToTop());
        }else if(type==2){
            if (!hotLectureList.isEmpty()) {
                hotLectureList.clear();
            }
            hotLectureList.addAll(lecture);
            // One grid column per item, and the grid width grows with the count. For 3 items the
            // width is 3 × x520 − x40 and the height is fixed at x550.
            gvsv_hot_lecture.setNumColumns(hotLectureList.size());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.x520) * hotLectureList.size() - (int) getResources().getDimension(R.dimen.x40),
                    (int) getResources().getDimension(R.dimen.x550));
            gvsv_hot_lecture.setLayoutParams(linearParams);
            hotLectureAdapter.notifyDataSetChanged();
            ll_hot_recommend_layout.setVisibility(hotLectureList.size() == 0 ?View.GONE : View.GONE);
        }
    }

    @Override
    public void showRecommendLectures(List<RecommendLecture> recommendLecture) {
        if (!classifList.isEmpty()) {
            classifList.clear();
        }
        classifList.addAll(recommendLecture);
        classifAdapter.notifyDataSetChanged();
        ll_lecture_classif_layout.setVisibility(classifList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTeachers(List<LetureTeacher> letureTeacher) {
        if (!teacherList.isEmpty()) {
            teacherList.clear();
        }
        teacherList.addAll(letureTeacher);
        teacherAdapter.notifyDataSetChanged();
        ll_famous_teacher_layout.setVisibility(teacherList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showBanners(int banner_page_type, String msg, List<LectureBanner> lectureBanner) {
        if (lectureBanner != null && lectureBanner.size() > 0) {
            if (banner_page_type == 1) {
                bv_lecture_one_banner.setVisibility(View.VISIBLE);
                setupOneBanner(lectureBanner);
            } else if (banner_page_type == 2) {
                bv_lecture_two_banner.setVisibility(View.VISIBLE);
                setupTwoBanner(lectureBanner);
            }
        } else {
            if (banner_page_type == 1) {
                bv_lecture_one_banner.setVisibility(View.GONE);
            } else if (banner_page_type == 2) {
                bv_lecture_two_banner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the page holder and the click handler, then calls create with the list. The click looks
     * up the page by index in the list captured here.
     */
    private void setupOneBanner(final List<LectureBanner> lectureBanner) {
        if (lectureBanner != null && lectureBanner.size() > 0) {
            bv_lecture_one_banner.setHolderCreator(new HolderCreator<LectureBannerAdapter>() {
                @Override
                public LectureBannerAdapter createViewHolder() {
                    return new LectureBannerAdapter(20);
                }
            });
            bv_lecture_one_banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    BannerUtils.openLectureBanner(activity, lectureBanner.get(position));
                }
            });
            bv_lecture_one_banner.create(lectureBanner);
        }
    }

    /**
     * Same steps as setupOneBanner, applied to the second banner.
     */
    private void setupTwoBanner(final List<LectureBanner> lectureBanner) {
        if (lectureBanner != null && lectureBanner.size() > 0) {
            bv_lecture_two_banner.setHolderCreator(new HolderCreator<LectureBannerAdapter>() {
                @Override
                public LectureBannerAdapter createViewHolder() {
                    return new LectureBannerAdapter(20);
                }
            });
            bv_lecture_two_banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    BannerUtils.openLectureBanner(activity, lectureBanner.get(position));
                }
            });
            bv_lecture_two_banner.create(lectureBanner);
        }
    }

    @OnClick({R.id.ll_more_teacher, R.id.ll_more_classify, R.id.ll_guess_like, R.id.ll_other_listening})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void OnClick(View v) {
        //忽略快速重复点击
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_more_teacher:
                Bundle bundle = new Bundle();
                // Type 2 tells CommonFragActivity which page to show for the teacher list.
                bundle.putInt("INP_COMMON_FRAG_TYPE", 2);
                openActivity(CommonFragActivity.class, bundle);
                break;
            case R.id.ll_more_classify:
                openActivity(AllCategoryActivity.class);
                break;
            case R.id.ll_guess_like:
                showLoadingDialog();
                requestLectures(1,3);
                break;
            case R.id.ll_other_listening:
                showLoadingDialog();
                requestLectures(4,10);
                break;
        }
    }

    @Override
    public LectureRecommendPresenter createPresenter() {
        return new LectureRecommendPresenter(this);
    }

    /**
     * Sends type 2 through loadRecommendLectures.
     */
    private void requestFamousTeachers() {
        Map<String, Object> fgLecture = new HashMap<String, Object>();
        fgLecture.put("type", 2);
        presenter.loadRecommendLectures(fgLecture);
    }

    /**
     * 微课列表
     */
    private void requestLectures(int comminFlag,int perPage) {
        Map<String, Object> fgLecture = new HashMap<String, Object>();
        fgLecture.put("type", comminFlag);
        fgLecture.put("page", page);
        fgLecture.put("per_page", perPage);
        presenter.loadLectures(comminFlag,fgLecture);
    }

    /**
     * position takes the same value (1 or 2) that showBanners receives as banner_page_type.
     */
    public void requestLecturesByPosition(int comminFlag) {
        Map<String, Object> fgLecture = new HashMap<String, Object>();
        fgLecture.put("position", comminFlag);
        presenter.loadBanners(comminFlag, fgLecture);
    }

    /**
     * Requests the first page of 3 with type 1 through loadLectureTeachers.
     */
    private void requestRecommendLectures() {
        Map<String, Object> fgLecture = new HashMap<String, Object>();
        fgLecture.put("page", 1);
        fgLecture.put("per_page", 3);
        fgLecture.put("type", 1);
        presenter.loadLectureTeachers(fgLecture);
    }

    /**
     * 订阅
     *
     * @param position
     */
    private void subscribeTeacher(final int position) {
        showLoadingDialog();
        FormBodys from = new FormBodys.Builder()
                .add("type", 3)
                .add("subscription_flag", teacherList.get(position).getSubscription_flag() == 1 ? 0 : 1)
                .add("teacher_id", teacherList.get(position).getTeacher_id())
                .build();
        presenter.subscribeLecture(from, position);
    }

    @Override
    public void showResultCode(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        long subscribe_count = teacherList.get(position).getSubscription_count();
        if (teacherList.get(position).getSubscription_flag() == 1) {
            if (subscribe_count > 0) {
                teacherList.get(position).setSubscription_count(subscribe_count - 1);
            }
        } else {
            teacherList.get(position).setSubscription_count(subscribe_count + 1);
        }
        teacherList.get(position).setSubscription_flag(teacherList.get(position).getSubscription_flag() == 1 ? 0 : 1);
        teacherAdapter.notifyDataSetChanged();
        // Posts a sticky LectureTeacherEvent(1) on RxBus after the local update, so other parts of
        // the app that subscribe to the bus can pick up the subscription change.
        RxBus.getInstance().postSticky(new LectureTeacherEvent(1));
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        requestLecturesByPosition(1);
        requestLectures(1,3);
        requestLectures(2,10);
        requestLecturesByPosition(2);
        requestFamousTeachers();
        requestRecommendLectures();
        requestLectures(4,10);
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    private void scrollToTop() {
        // Guards against the view field being null when the call posted by showLectures runs.
        if (sv_lecture_recommend != null) {
            sv_lecture_recommend.scrollTo(0, 2);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the static reference set in newInstance.
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onPause() {
        // Stops both banners from looping while the fragment is paused; the null checks cover
        // views that are not bound.
        super.onPause();
        if (bv_lecture_one_banner != null) {
            bv_lecture_one_banner.stopLoop();
        }
        if (bv_lecture_two_banner != null) {
            bv_lecture_two_banner.stopLoop();
        }
    }

    @Override
    public void onResume() {
        // Restarts looping on both banners when the fragment returns to the foreground.
        super.onResume();
        if (bv_lecture_one_banner != null) {
            bv_lecture_one_banner.startLoop();
        }
        if (bv_lecture_two_banner != null) {
            bv_lecture_two_banner.startLoop();
        }
    }

}
