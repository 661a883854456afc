/*
 * Drives the pelvic floor exercise screen. It asks the presenter for the current plan, the plan
 * list and related content. The presenter answers through the PelvicView callbacks, which fill the
 * header, stats row, avatar grid, plan list and article strip. Two flags from
 * Dapplication.getPersonalInfo(), test done and solution id set, choose the main button's label
 * and where taps lead: the test page, a tips dialog, joining a plan, or the ready dialog that
 * opens the study page. A join result arrives in showPelvicResult, which posts RxBus events and
 * reloads everything. initViews must build the adapters before the first load, since the data
 * callbacks notify them.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.pelvic.dialog.PelvicTipsDialog;
import com.norvoria.motherandbaby.pelvic.dialog.ReadyPelvicTestDialog;
import com.norvoria.motherandbaby.pelvic.dialog.PelvicTestDialog;
import com.norvoria.motherandbaby.contract.PelvicView;
import com.norvoria.motherandbaby.presenter.PelvicExercisePresenter;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicUser;
import com.norvoria.motherandbaby.module.moments.video.VideoPlayerActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 盆底肌锻炼页面
 */
public class PelvicExerciseActivity extends BaseActivity<PelvicExercisePresenter> implements PelvicView {
    @BindView(R.id.sv_pelvic_exercise)
    ScrollView sv_pelvic_exercise;
    @BindView(R.id.rl_pelvic_exercise_title)
    RelativeLayout rl_pelvic_exercise_title;
    @BindView(R.id.tv_muscle_title)
    TextView tv_muscle_title;
    @BindView(R.id.srf_pelvic_exercise)
    SmartRefreshLayout srf_pelvic_exercise;
    //封面
    @BindView(R.id.img_pelvic_exercise_ablum)
    ImageView img_pelvic_exercise_ablum;
    @BindView(R.id.img_pelvic_exercise_play)
    ImageView img_pelvic_exercise_play;
    @BindView(R.id.tv_pelvic_exercise_title)
    TextView tv_pelvic_exercise_title;
    @BindView(R.id.ll_pelvic_join_data)
    LinearLayout ll_pelvic_join_data;
    //今日、本周 累计
    @BindView(R.id.tv_today_pelvic_count)
    TextView tv_today_pelvic_count;
    @BindView(R.id.tv_week_pelvic_count)
    TextView tv_week_pelvic_count;
    @BindView(R.id.tv_total_pelvic_count)
    TextView tv_total_pelvic_count;
    //简介
    @BindView(R.id.tv_pelvic_exercise_info)
    TextView tv_pelvic_exercise_info;
    //共练多少次
    @BindView(R.id.tv_action_pelvic_join_num)
    TextView tv_action_pelvic_join_num;
    @BindView(R.id.nsgv_action_pelvic_join)
    NoScrollGridView nsgv_action_pelvic_join;
    //盆底肌锻炼方案数量
    @BindView(R.id.tv_pelvic_level_num)
    TextView tv_pelvic_level_num;
    //查看更多
    @BindView(R.id.tv_pelvic_level_more)
    TextView tv_pelvic_level_more;
    /**
     * Shows planLeveList, the visible slice of plans, not necessarily every plan.
     */
    @BindView(R.id.nslv_pelvic_level_data)
    NoScrollListview nslv_pelvic_level_data;
    //立即测试 启动方案
    @BindView(R.id.tv_test_pelvic_level)
    TextView tv_test_pelvic_level;
    //相关文章
    @BindView(R.id.ll_pelvic_relate_root)
    LinearLayout ll_pelvic_relate_root;
    /**
     * Laid out as a single horizontal row by showPelvicRelates.
     */
    @BindView(R.id.gvsv_horizontal_view)
    VerticalGridView gvsv_horizontal_view;

    /**
     * Every plan from the last showPelvicPlans call. planLeveList below holds what the list view
     * shows: either all of these or the first three, depending on isMore.
     */
    private final List<PelvicPlan> allPlans = new ArrayList<>();
    private final List<PelvicPlan> planLeveList = new ArrayList<>();
    /**
     * Bound to planLeveList, so changing the visible slice means refilling planLeveList and
     * notifying this adapter.
     */
    private LvCommonAdapter<PelvicPlan> pivcPlanAdapter = null;
    //参加的用户头像
    private final List<PelvicUser> pelvicUserList = new ArrayList<>();
    private LvCommonAdapter<PelvicUser> pelvicUserAdapter = null;
    //相关文章
    private final List<PelvicRelate> pelvicRelateList = new ArrayList<>();
    private LvCommonAdapter<PelvicRelate> pelvicRelateAdapter = null;
    //当前方案数据
    private PelvicPlan pelvicPlan = null;
    //是否展开更多
    private boolean isMore = false;

    /**
     * Fires three presenter requests at once. The detail and plan-list requests share the same
     * empty parameter map, and the third asks for page 1 with 5 entries. It runs on first load,
     * pull-to-refresh, retry and after a join, and each data callback clears its list before
     * adding, so repeated loads replace rather than append.
     */
    private void loadPelvicData() {
        Map<String, Object> params = new HashMap<>();
        presenter.loadPelvicPlanDetail(params);
        presenter.loadAllPelvicPlans(params);
        Map<String, Object> clockParam = new HashMap<>();
        clockParam.put("page", 1);
        clockParam.put("per_page", 5);
        presenter.loadPelvicClocks(clockParam);
    }

    /**
     * Confirm dialog for switching to a plan, where dialogType decides what the two buttons do.
     * With 0, submit opens the test page and the start button joins the plan; with 1, submit joins
     * the plan and start does nothing. content, defaultText, submitText and the label xx are
     * applied only when non-empty, so null leaves that builder setting untouched.
     */
    private void showSolutionTipsDialog(PelvicPlan plan, int position, String content,
                                        String defaultText, String submitText, int dialogType, String xx){
        PelvicTipsDialog.Builder tipsBuilder = new PelvicTipsDialog.Builder(context).setTitle("提示").setTips1("确定要启用" + plan.getSolution_name() + "吗?")
                .setStartMode(dialogType)
                .setListener(new PelvicTipsDialog.TipsListener() {
                    @Override
                    public void onSubmitClick() {
                        if (dialogType == 0) {
                            openActivity(PelvicTestActivity.class);
                        } else if (dialogType == 1) {
                            joinSolution(position, plan.getSolution_id());
                        }
                    }

                    @Override
                    public void onStartClick() {
                        if (dialogType == 0) {
                            joinSolution(position, plan.getSolution_id());
                        }
                    }
                });
        if (!TextUtils.isEmpty(content)) {
            tipsBuilder.setContent(content);
        }
        if (!TextUtils.isEmpty(defaultText)){
            tipsBuilder.setTips2(defaultText);
        }
        if (!TextUtils.isEmpty(submitText)){
            tipsBuilder.setTips3(submitText);
        }
        if (!TextUtils.isEmpty(xx)){
            tipsBuilder.setSubmitLabel(xx);
        }
        tipsBuilder.build().show();
    }

    /**
     * The listener always opens the study page with the given plan; type goes straight to the
     * dialog, and every caller here passes 2.
     */
    private void showReadyDialog(PelvicPlan plan, int type) {
        new ReadyPelvicTestDialog.Builder(context).setType(type)
                .setListener(() -> openPelvicStudy(plan))
                .build().show();
    }

    /**
     * Shows the loading dialog, then sends the solution id AES-encrypted as a form field. position
     * travels through the presenter and returns in showPelvicResult, where a negative value means
     * the current plan instead of a list row. The loading dialog is closed by showPelvicResult or
     * showMessage.
     */
    private void joinSolution(int position, long solution_id) {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("solution_id", AESConfig.getAESEncrypt(String.valueOf(solution_id)));
        presenter.startPelvicExercise(builder.build(), position);
    }

    /**
     * Must run before any load, because the presenter callbacks call notifyDataSetChanged on these
     * adapters.
     */
    private void initAdapters() {
        //盆底肌锻炼方案列表
        pivcPlanAdapter = new LvCommonAdapter<PelvicPlan>(context, planLeveList, R.layout.item_pelvic_exercise_plan) {
            // Fills one plan row: the duration is divided by 60 for the minute label, and the
            // current-plan badge shows only when selected_flag is 1.
            @Override
            protected void convert(LvViewHolder holder, PelvicPlan value, int position) {
                //方案封面图
                ImageLoader.loadImageWithTransformSized(PelvicExerciseActivity.this.context, (ImageView) holder.getView(R.id.rcimg_item_pelvic_plan_photo),
                        value.getImages_src(), 15, R.drawable.ic_image_loading);
                //方案名称
                holder.setText(R.id.tv_item_pelvic_plan_title, value.getSolution_name());
                //方案时长
                holder.setText(R.id.tv_item_pelvic_plan_duruan, "时长:约" + value.getDuration() / 60 + "分钟/次");
                //方案周期:X天
                holder.setText(R.id.tv_item_pelvic_plan_cycle, "周期:" + value.getCycle() + "天");
                //建议强度 = x次/天
                holder.setText(R.id.tv_item_pelvic_plan_advice, "建议强度:" + value.getStrength() + "次/天");
                //是否当前方案
                holder.setVisible(R.id.img_muscle_current, value.getSelected_flag() == 1);
                // The already-selected plan goes straight to the ready dialog. Any other row gets
                // one of three tips dialogs, picked by the user's test flag and active solution
                // id.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (value.getSelected_flag() == 1) {
                            showReadyDialog(value, 2);
                        } else {
                            //盆底肌检测标识 0 未测试 1 完成测试
                            if (Dapplication.getPersonalInfo().getPelvic_floor_muscle_flag() == 0) {
                                // Not tested yet: type 0, so submit leads to the test page and the
                                // start button joins this row's plan.
                                showSolutionTipsDialog(value, position,
                                        "您还没有进行盆底健康测试，系统无法为您推荐适合您的训练方案。",
                                        "建议先进行", "盆底健康测试", 0,"开始测试");
                            } else {
                                if (Dapplication.getPersonalInfo().getSolution_id() > 0) {
                                    // Tested with an active solution: type 1 dialog whose message
                                    // names the plan held in pelvicPlan and whose tips show this
                                    // row's difficulty summary. Submit joins the tapped plan.
                                    showSolutionTipsDialog(value, position,
                                            "根据您的测试反馈我们建议您启用" +
                                                    pelvicPlan.getSolution_name() + "方案，随意更换难度无法保证锻炼效果。"
                                            , value.getDifficulty_summary(), null, 1,"启动该方案");
                                } else {
                                    // Tested but no active solution: also type 0, so the buttons
                                    // behave as in the untested case, with a different message.
                                    showSolutionTipsDialog(value, position,
                                            "您已进行盆底健康测试，系统推荐您使用以上锻练方案。",
                                            null, null, 0,"开始测试");
                                }
                            }
                        }
                    }
                });
            }
        };
        nslv_pelvic_level_data.setAdapter(pivcPlanAdapter);
        //参加的用户头像
        pelvicUserAdapter = new LvCommonAdapter<PelvicUser>(context, pelvicUserList, R.layout.item_pelvic_user_joins) {
            // Avatar cell only; each picture is loaded as a circle.
            @Override
            protected void convert(LvViewHolder holder, PelvicUser value, int position) {
                //头像
                ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.img_pelvic_user_avater),
                        value.getAvatar_src());
            }
        };
        nsgv_action_pelvic_join.setAdapter(pelvicUserAdapter);
        //相关文章
        pelvicRelateAdapter = new LvCommonAdapter<PelvicRelate>(context, pelvicRelateList, R.layout.item_pelvic_relate_artical) {
            @Override
            protected void convert(LvViewHolder holder, PelvicRelate value, int position) {
                ImageLoader.loadImagePlaceholder((ImageView) holder.getView(R.id.img_pelvic_relate_artical),
                        value.getImages_src(), R.drawable.ic_image_loading);
                //文章标题
                holder.setText(R.id.tv_pelvic_relate_artical_title, value.getTitle());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        //点击进入 文章详情
                        Bundle bundle = new Bundle();
                        // The article id goes under INO_KNOWLEDGE_ID to the knowledge detail page.
                        bundle.putLong("INO_KNOWLEDGE_ID", value.getArticle_id());
                        openActivity(KnowledgeDetailActivity.class, bundle);
                    }
                });
            }
        };
        gvsv_horizontal_view.setAdapter(pelvicRelateAdapter);
    }

    /**
     * Refresh only, no load-more. A pull reruns loadPelvicData and is ended by finishRefresh in
     * showPelvicPlan.
     */
    private void initRefresh() {
        srf_pelvic_exercise.setEnableLoadMore(false);
        srf_pelvic_exercise.setEnableRefresh(true);
        srf_pelvic_exercise.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        //开启刷新
        srf_pelvic_exercise.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPelvicData();
            }
        });
    }

    private void openPelvicStudy(PelvicPlan plan) {
        //锻炼
        Bundle bundle = new Bundle();
        // Same key the intro page receives from onClick.
        bundle.putParcelable("PELVIC_STUDY_BEAN", plan);
        openActivity(PelvicStudyActivity.class, bundle);
    }

    /**
     * API 23 is required by View.setOnScrollChangeListener below.
     */
    @RequiresApi(api = 23)
    @Override
    public void initViews() {
        // Label follows the same two flags that onClick checks for this button: not tested, tested
        // without a solution, tested with one.
        if (Dapplication.getPersonalInfo().getPelvic_floor_muscle_flag() == 1) {
            if (Dapplication.getPersonalInfo().getSolution_id() > 0) {
                tv_test_pelvic_level.setText("立即锻炼打卡");
            } else {
                tv_test_pelvic_level.setText("启动方案");
            }
        }else {
            tv_test_pelvic_level.setText("盆底肌健康测试");
        }
        // Refresh and adapters are set up before setLoadSir, showLoading and the first load.
        initRefresh();
        //初始化Adapter
        initAdapters();
        //setLoadSir
        setLoadSir(srf_pelvic_exercise);
        //显示加载中
        showLoading();
        //加载数据
        loadPelvicData();

        // Fades the title bar in as the page scrolls: the background alpha and the title alpha
        // both grow with scrollY up to the 170dp threshold.
        sv_pelvic_exercise.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // Last scrollY seen, recorded on every event including skipped ones.
            private int y = 0;//scrollY y轴移动距离
            private int screenWidth = DisplayUtils.getScreenWidth(context);
            //阈值
            private int thresholdState = DisplayUtils.dpToPx(170.0F);
            //标题栏色值
            private int headerColor = ContextCompat.getColor(context,
                    R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //tv_muscle_title透明色渐变 gradient
                if (y < screenWidth) {
                    // Updates run only while the previous position is below the screen width.
                    // After a scroll reaches it, the next event is skipped and only stores its raw
                    // position, so when scrolling back the fade resumes one event later.
                    scrollY = Math.min(screenWidth, scrollY);
                    // The condition always holds, so colorScrollY is simply min(thresholdState,
                    // scrollY).
                    int colorScrollY = Math.min(thresholdState, scrollY) <= thresholdState ? Math.min(thresholdState, scrollY) : thresholdState;
                    // Maps the clamped offset onto 0..255 with integer arithmetic; with a
                    // threshold of 510 px, scrollY 255 gives 255*255/510 = 127.
                    int headerAlpha = colorScrollY * 255 / thresholdState;
                    // headerColor is white with its alpha byte cleared, so shifting headerAlpha
                    // into the top byte and OR-ing gives white at that opacity; 127 yields
                    // 0x7FFFFFFF.
                    rl_pelvic_exercise_title.setBackgroundColor(
                            (headerAlpha << 24) | headerColor);
                    //透明度渐变 gradient
                    float alpha = 1f * (Math.min(thresholdState, scrollY) <= thresholdState ? Math.min(thresholdState, scrollY) : thresholdState) / thresholdState ;//渐变
                    // Same fraction as a float from 0 to 1, added to titleAlpha, the title's alpha
                    // read after this listener is installed.
                    tv_muscle_title.setAlpha(alpha + titleAlpha);

                }
                y = scrollY;
            }
        });
        // Title bar starts fully transparent, matching scroll position 0 before any event.
        rl_pelvic_exercise_title.setBackgroundColor(0);
        // Read once here, before any scroll event can run, so the listener adds the view's initial
        // alpha.
        titleAlpha = tv_muscle_title.getAlpha();

        gvsv_horizontal_view.setFocusable(false);
    }
    /**
     * Defaults to 1; initViews overwrites it with the title view's alpha.
     */
    private float titleAlpha = 1f;


    @Override
    protected void onRetry() {
        super.onRetry();
        // Reloads all three requests after the base retry handling.
        loadPelvicData();
    }

    @Override
    public PelvicExercisePresenter createPresenter() {
        return new PelvicExercisePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pelvic_exercise;
    }

    @Override
    public void showErrorView(String str) {
        showErrorPage(str);
    }

    @Override
    public void showMessage(String msg, String msgAll) {
        // Also closes the loading dialog opened by joinSolution.
        showToast(msg);
        dismissLoadingDialog();
    }

    /**
     * Only callback that ends pull-to-refresh. A null plan switches to the empty page; otherwise
     * the header, stats and avatars are refilled from it.
     */
    @Override
    public void showPelvicPlan(PelvicPlan bean) {
        srf_pelvic_exercise.finishRefresh();
        // Stored before the null check, so a null result also clears the plan read by the click
        // handlers.
        pelvicPlan = bean;
        if (bean == null) {
            showEmpty();
        } else {
            showContent();
            //封面
            ImageLoader.loadWithLoadingPlaceholder(img_pelvic_exercise_ablum, pelvicPlan.getImages_src());
            // Play icon shows only under the condition the play click checks: a non-empty video
            // path and main_solution_flag 1.
            if (!TextUtils.isEmpty(pelvicPlan.getVideo_src()) && pelvicPlan.getMain_solution_flag() == 1) {
                img_pelvic_exercise_play.setVisibility(View.VISIBLE);//显示播放
            } else {
                img_pelvic_exercise_play.setVisibility(View.GONE);
            }
            //方案名称
            tv_pelvic_exercise_title.setText(TextUtils.isEmpty(bean.getSolution_name())
                    ? bean.getProject_name() : bean.getSolution_name());
            // Daily, weekly and total counts appear only when the user has an active solution id.
            if (Dapplication.getPersonalInfo().getSolution_id() > 0) {
                //今日、本周 累计
                ll_pelvic_join_data.setVisibility(View.VISIBLE);
                // Today's count in red, then "/strength次" in dark grey; today 2 with strength 3
                // reads "2/3次".
                tv_today_pelvic_count.setText(Html.fromHtml("<font color =#ff5e6e>"
                        + bean.getToday_practice_total() + "</font>"
                        + "<font color =#222222>/" + bean.getStrength() + "次</font>"));
                tv_week_pelvic_count.setText(bean.getWeek_practice_total() + "次");
                tv_total_pelvic_count.setText(bean.getAccumulative_total() + "次");
            } else {
                ll_pelvic_join_data.setVisibility(View.GONE);
            }
            //简介
            tv_pelvic_exercise_info.setText(bean.getSummary());
            // Attendance total is formatted by RewardPointUtils.formatLongCount before the "次打卡"
            // suffix.
            tv_action_pelvic_join_num.setText(RewardPointUtils.formatLongCount(bean.getAttendance_total()) + "次打卡");
            //参加的用户头像
            pelvicUserList.clear();
            // Replaced, not appended, so repeated loads don't duplicate avatars.
            pelvicUserList.addAll(bean.getAttendance_members());
            pelvicUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils.setTransparentBar(this, null);
        setLightStatusBar(true);
    }

    /**
     * Closes the loading dialog and posts sticky RxBus events so profile and home data update. It
     * then offers to start training and reloads this page right after showing the dialog, without
     * waiting for a choice.
     */
    @Override
    public void showPelvicResult(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        //更新个人信息
        RxBus.getInstance().postSticky(new MyInfoEvent());
        //更新首页 信息
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
        //显示对话框
        new PelvicTestDialog.Builder(context).setTitle("成功").setContent("启用成功,要立即开始锻炼吗?").setSubmitText("立即锻炼").setType(2)
                .setListener(new PelvicTestDialog.ClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSubmit() {
                        //开始锻炼
                        pelvicPlan.setSolution_id(pelvicPlan.getRecommend_solution_id());
                        // Copies the recommended id onto the current plan first. A non-negative
                        // position then picks that row from planLeveList as it stands at tap time;
                        // -1 from the main button picks the current plan.
                        PelvicPlan plan = position >= 0 ? planLeveList.get(position) : pelvicPlan;
                        showReadyDialog(plan, 2);
                    }
                }).build().show();
        //更新列表
        loadPelvicData();
    }

    /**
     * With three or more plans the expand toggle shows, and isMore, which survives refreshes,
     * picks all plans or the first three. Five plans with isMore false show three rows and "显示全部";
     * two plans hide the toggle and show both.
     */
    @Override
    public void showPelvicPlans(List<PelvicPlan> data) {
        planLeveList.clear();
        allPlans.clear();
        allPlans.addAll(data);
        tv_pelvic_level_num.setText(allPlans.size() + "个难度");//方案个数
        if (allPlans.size() >= 3) {
            tv_pelvic_level_more.setVisibility(View.VISIBLE);
            tv_pelvic_level_more.setText(isMore ? "收起" : "显示全部");
            planLeveList.addAll(isMore ? allPlans : allPlans.subList(0, 3));
        } else {
            tv_pelvic_level_more.setVisibility(View.GONE);
            planLeveList.addAll(allPlans);
        }
        pivcPlanAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPelvicRelates(List<PelvicRelate> result) {
        pelvicRelateList.clear();
        pelvicRelateList.addAll(result);

        // One column per article with a width of x520 times the count and a fixed x600 height, so
        // four articles give one row of four and a width of 4 × x520.
        gvsv_horizontal_view.setNumColumns(pelvicRelateList.size());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x520)
                * pelvicRelateList.size(), (int) getResources().getDimension(R.dimen.x600));
        gvsv_horizontal_view.setLayoutParams(params);

        pelvicRelateAdapter.notifyDataSetChanged();

        // An empty result hides the whole related section.
        if (pelvicRelateList.size() > 0) {
            ll_pelvic_relate_root.setVisibility(View.VISIBLE);
        } else {
            ll_pelvic_relate_root.setVisibility(View.GONE);
        }
    }

    /**
     * Only the back, intro and main buttons pass through ClickThrottle; play, expand and
     * more-articles react to every tap.
     */
    @OnClick({R.id.img_muscle_arrow_back, //返回键
            R.id.tv_pelvic_relate_data_more,//更多文章
            R.id.rl_pelvic_exercise_info,//方案简介详情
            R.id.tv_pelvic_level_more,//显示全部
            R.id.tv_test_pelvic_level, //立即测试/盆底肌测试 方案
            R.id.img_pelvic_exercise_play})//play
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_muscle_arrow_back:
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                finish();
                break;
            case R.id.rl_pelvic_exercise_info:
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                //方案简介详情
                Bundle bundleIntro = new Bundle();
                // Hands over whatever pelvicPlan holds at this moment, under the key the study
                // page also uses.
                bundleIntro.putParcelable("PELVIC_STUDY_BEAN", pelvicPlan);
                openActivity(PelvicIntroducActivity.class, bundleIntro);
                break;
            case R.id.img_pelvic_exercise_play:
                //播放视频
                if (pelvicPlan != null && pelvicPlan.getMain_solution_flag() == 1
                        && !TextUtils.isEmpty(pelvicPlan.getVideo_src())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("VIDEO_PATH", pelvicPlan.getVideo_src());
                    bundle.putString("VIDEO_THUMB_PATH", pelvicPlan.getImages_src());
                    openActivity(VideoPlayerActivity.class, bundle);
                }
                break;
            case R.id.tv_test_pelvic_level:
                // Same three cases as the label in initViews: tested with a solution opens the
                // ready dialog for the current plan, tested without one joins the recommended plan
                // with position -1, untested opens the test page.
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                //是否盆底肌测试了
                if (Dapplication.getPersonalInfo().getPelvic_floor_muscle_flag() == 1) {
                    //完成 开始
                    if (Dapplication.getPersonalInfo().getSolution_id() > 0) {
                        //启用过方案
                        showReadyDialog(pelvicPlan, 2);
                    } else {
                        //没启用方案,启用推荐方案
                        joinSolution(-1, pelvicPlan.getRecommend_solution_id());
                    }
                }else {
                    //没测试,去测试
                    openActivity(PelvicTestActivity.class);
                }
                break;
            case R.id.tv_pelvic_level_more:
                // Flips the expand state and rebuilds the visible slice. subList(0, 3) is only
                // reached while this toggle is visible, which showPelvicPlans allows only for
                // three or more plans.
                isMore = !isMore;//more click turn
                tv_pelvic_level_more.setText(isMore ? "收起" : "显示全部");
                //列表更新
                planLeveList.clear();
                if (isMore) {
                    planLeveList.addAll(allPlans);
                } else {
                    planLeveList.addAll(allPlans.subList(0, 3));
                }
                pivcPlanAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_pelvic_relate_data_more:
                openActivity(PelvicRelateListActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the value is already in place during the base
        // class's creation.
        fitsSystemWindows = false;//不适配
        super.onCreate(savedInstanceState);
    }
}
