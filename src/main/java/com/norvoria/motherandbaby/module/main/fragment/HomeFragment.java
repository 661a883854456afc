/*
 * Home tab that builds its content from seven section controllers attached to ll_container and
 * fills them from a presenter that answers through the HomeView callbacks. A refresh (lazy load,
 * pull-to-refresh or a bus event) asks for the baby list, the home data and the position-1
 * banners. For a guest, showHomeData then sets the header, tools, search bar and punch section
 * itself; for a logged-in user it asks for personal info, and showPersonalInfo does that work.
 * currentBaby, babyList and homeVideo are shared across these callbacks, so showHomeData has to
 * run before showPersonalInfo and before any praise click. Network state is watched only between
 * onResume and onPause, and a delayed handler message shows the offline bar.
 */
package com.norvoria.motherandbaby.module.main.fragment;

import android.annotation.SuppressLint;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.listener.OnScrollChangedListener;
import com.norvoria.motherandbaby.listener.OnTickListener;
import com.norvoria.motherandbaby.contract.HomeView;
import com.norvoria.motherandbaby.presenter.HomePresenter;
import com.norvoria.motherandbaby.popup.BabyListPopup;
import com.norvoria.motherandbaby.popup.ChangePregnancyDialog;
import com.norvoria.motherandbaby.popup.HomeNotifyDialog;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.home.HomeDataBean;
import com.norvoria.motherandbaby.entity.home.HomeDialogBean;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;
import com.norvoria.motherandbaby.util.ToolNavigator;
import com.norvoria.motherandbaby.module.home.activity.SignActivity;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.main.view.BannerControler;
import com.norvoria.motherandbaby.module.main.view.HomeHeadControler;
import com.norvoria.motherandbaby.module.main.view.HomeStageControler;
import com.norvoria.motherandbaby.module.main.view.HomeToolControler;
import com.norvoria.motherandbaby.module.main.view.HomeVideoControler;
import com.norvoria.motherandbaby.module.main.view.PelvicPunchControler;
import com.norvoria.motherandbaby.module.main.view.ReadControler;
import com.norvoria.motherandbaby.module.personal.activity.AddBabyActivity;
import com.norvoria.motherandbaby.module.personal.activity.BabyListActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnancyStatusActivity;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsMainActivity;
import com.norvoria.motherandbaby.module.tools.search.activity.BaseSearchActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnMainActivity;
import com.norvoria.motherandbaby.view.ovulation.OvulationCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnTickListener because the punch controller is built with this fragment as its
 * listener; each tick asks for punch calendar data, and ticks are ignored for guests.
 */
@SuppressLint("NewApi")
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, OnTickListener {

    @BindView(R.id.sv_home)
    ObservableScrollView sv_home;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout home_refreshLayout;
    @BindView(R.id.ll_home_tab)
    LinearLayout ll_home_tab;
    @BindView(R.id.tv_home_postpartum)
    TextView tv_home_postpartum;
    @BindView(R.id.ll_home_search)
    LinearLayout ll_home_search;
    @BindView(R.id.ll_net_error)
    LinearLayout ll_net_error;
    @BindView(R.id.img_home_search)
    ImageView img_home_search;
    @BindView(R.id.img_home_sign)
    ImageView img_home_sign;
    @BindView(R.id.img_message_bb)
    ImageView img_message_bb;
    @BindView(R.id.img_pregnancy_bj_bg)
    ImageView img_pregnancy_bj_bg;
    @BindView(R.id.rl_title_home)
    RelativeLayout rl_title_home;
    @BindView(R.id.tv_change_baby)
    TextView tv_change_baby;
    @BindView(R.id.img_change_baby)
    ImageView img_change_baby;
    @BindView(R.id.ll_change_baby)
    LinearLayout ll_change_baby;

    /**
     * Set to the newest fragment by newInstance and cleared in onDestroy.
     */
    private static HomeFragment instance = null;
    private HomeHeadControler headControler = null;
    private HomeToolControler toolControler = null;
    private HomeVideoControler videoControler = null;
    private HomeStageControler stageControler = null;
    private ReadControler readControler = null;
    private BannerControler bannerControler = null;
    private PelvicPunchControler punchControler = null;
    /**
     * Set true on DISCONNECTED and false on CONNECTED; the handler reads it when the delayed
     * message arrives, so the error bar appears only if the link is still down 800 ms later.
     */
    private boolean netError = false;
    /**
     * Created in onResume and disposed in onPause, so connectivity is watched only while the
     * fragment is resumed.
     */
    private Disposable networkSubscription;
    /**
     * Replaced on every showHomeData; the praise listener and showHomeError dereference it, so
     * they rely on home data having arrived first.
     */
    private HomeVideo homeVideo;
    private BabyListPopup babyPopup;//宝宝列表弹窗
    /**
     * Shared by the baby popup and the switch logic; showHomeMessage indexes it by the position
     * the popup reported, so it must still match the list shown in the popup.
     */
    private List<BabyInfo> babyList = new ArrayList<>();
    /**
     * Set from the home data and then from personal info; showPersonalInfo copies growth fields
     * from it, so it must be non-null before that callback runs.
     */
    private BabyInfo currentBaby = null;
    /**
     * Static, so newInstance can store it before any fragment view exists; initControlers hands it
     * to the banner controller and the scroll listener forwards every scroll to it.
     */
    private static OnScrollChangedListener scrollListener;

    /**
     * Becomes true after the first call to showPregnancyDialog, whether or not a dialog was shown,
     * so the due-date dialog can appear at most once per fragment instance.
     */
    private boolean dueDateShown = false;


    /**
     * Scrolls to y = 2, not 0; callers post it to sv_home so it runs after the pending layout
     * pass.
     */
    private void scrollToTop() {
        sv_home.scrollTo(0, 2);
    }

    /**
     * 获取运营位数据
     */
    private void requestHomeDialogs() {
        // Asks for banner data with position 1; the presenter's answer arrives in showBanners, not
        // in showHomeDialogs.
        Map<String, Object> paramsForBanner = new HashMap<>();
        paramsForBanner.put("position", 1);
        presenter.loadBanners(paramsForBanner);
    }
    /**
     * 处理弹窗链接跳转
     */
    private void handleDialogLink(HomeDialogBean bean) {
        // Link type 2 opens the lessons screen and 3 opens the XhXn screen; any other type only
        // closes the dialog without navigating.
        if (bean.getLink_type() == 2) {
            openActivity(LessonsMainActivity.class);
        } else if (bean.getLink_type() == 3) {
            openActivity(XhXnMainActivity.class);
        }
    }
    /**
     * 获取骨盆操打卡日历
     */
    private void requestByDatetime(long datetime) {
        // The value is passed through unchanged; showHomeData and showPersonalInfo send current
        // seconds, while onTick passes whatever its caller gives.
        Map<String, Object> params = new HashMap<>();
        params.put("datetime", datetime);
        presenter.loadPunchCalendar(params);
    }

    private void scrollToTopPost() {
        sv_home.scrollTo(0, 2);
    }

    /**
     * 处理事件总线消息
     */
    private void handleBusEvent(EventForBus event) throws Exception {
        // Both the home-data and baby-info events run the full refresh: baby list, home data and
        // banners.
        if (event.getType() == EventForBus.Type.UPDATTE_HOME_DATA || event.getType() == EventForBus.Type.UPDATTE_BABYINFO) {
            refreshHomeData();
        } else if (event.getType() == EventForBus.Type.UPDATTE_USER_DATA) {//刷新个人信息接口
            // Passing true marks the call as coming from a notification, so showPersonalInfo
            // updates labels and stored data but leaves the header controller untouched.
            presenter.loadPersonalInfo(true);
        } else if (event.getType() == EventForBus.Type.UPDATTE_BABYLIST_DIALOG) {
            // false means the list is reloaded into babyList without opening the popup.
            loadBabyList(false);
        } else if (event.getType() == EventForBus.Type.UPDATTE_JOURNEY_CALENDAR) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_WEEK, 1);
        } else if (event.getType() == EventForBus.Type.UPDATTE_SIGN) {
            // Clears the selected state that showHomeData sets while the user has not signed in
            // yet (sign_flag 0).
            img_home_sign.setSelected(false);
        } else if (event.getType() == EventForBus.Type.UPDATTE_DATA_TOP) {
            // Posted so the scroll runs after the views have laid out any new content.
            sv_home.post(() -> scrollToTopPost());
        }
    }

    /**
     * 刷新首页数据
     */
    private void refreshHomeData(){
        // The three requests are sent independently; each answer lands in its own callback, so
        // they may finish in any order.
        loadBabyList(false);
        requestHomeData();
        requestHomeDialogs();
    }


    /**
     * 初始化所有模块 Controler（View 层）
     */
    private void initControlers() {
        // Each controller is built with the host activity and attached to ll_container in this
        // sequence, and every one is recycled in onDestroyView.
        headControler = new HomeHeadControler(activity, getActivity());
        headControler.attach(ll_container);
        toolControler = new HomeToolControler(activity, getActivity());
        toolControler.attach(ll_container);
        videoControler = new HomeVideoControler(activity, getActivity(), new HomeVideoControler.PraiseListener() {
            @Override
            public void onPraiseClick() {
                // Guests are sent to login instead of praising.
                if(TextUtils.isEmpty(Dapplication.getMemberKey())){
                    openActivity(LoginActivity.class);
                }else {
                    showLoadingDialog();
                    // praise_type is the opposite of the current flag: 0 cancels an existing
                    // praise (flag 1) and 1 adds one; the loading dialog is closed by the
                    // presenter's success or error callback.
                    FormBodys formBody = new FormBodys.Builder()
                            .add("video_id", homeVideo.getVideo_id())
                            .add("praise_type", homeVideo.getPraise_flag() == 1 ? 0 : 1)//点赞状态，1为点赞，0为取消点赞
                            .build();
                    presenter.praiseVideo(formBody);
                }
            }
        });
        videoControler.attach(ll_container);
        // The fragment is passed as the OnTickListener, which routes ticks into onTick.
        punchControler = new PelvicPunchControler(activity, getActivity(), this);
        punchControler.attach(ll_container);
        stageControler = new HomeStageControler(activity, getActivity());
        stageControler.attach(ll_container);
        readControler = new ReadControler(activity, getActivity());
        readControler.attach(ll_container);
        // Reads the static listener, so newInstance must have been called before initViews for
        // banners to report scrolling.
        bannerControler = new BannerControler(activity, getActivity(), scrollListener);
        bannerControler.attach(ll_container);
    }

    /**
     * 注册所有事件总线订阅
     */
    private void registerBusEvents() {
        // The subscription is handed to addDisposable; every EventForBus posted on the bus goes
        // through handleBusEvent on that stream.
        addDisposable(RxBus.getInstance().toObservable(EventForBus.class).subscribe(this::handleBusEvent));
    }

    /**
     * 网络状态变化处理
     */
    private void onNetworkChanged(com.github.pwittchen.reactivenetwork.library.rx2.Connectivity connectivityAction) throws Exception {
        // Only CONNECTED and DISCONNECTED change anything; intermediate states such as CONNECTING
        // leave the flag and the bar as they are.
        NetworkInfo.State state = connectivityAction.state();
        connectivityAction.detailedState();
        if (state == NetworkInfo.State.CONNECTED) {
            netError = false;
            ll_net_error.setVisibility(View.GONE);
        } else if (state == NetworkInfo.State.DISCONNECTED) {
            netError = true;
            // Example: a drop followed by a reconnect within 800 ms resets netError before the
            // message is handled, so the bar never appears.
            handler.sendEmptyMessageDelayed(1, 800);
        }
    }

    /**
     * 通用资源释放方法
     */
    private void disposeSubscriptions(Disposable ... subscriptions) {
        // Null or already disposed entries are skipped, so this is safe to call in onPause even
        // when onResume never subscribed.
        for (Disposable subscription : subscriptions) {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive this fragment.
        instance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending offline message so the handler does not touch the bar after the view
        // is gone.
        handler.removeMessages(1);
        headControler.recycle();
        toolControler.recycle();
        videoControler.recycle();
        punchControler.recycle();
        stageControler.recycle();
        readControler.recycle();
        bannerControler.recycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposed here and created again in onResume, which keeps exactly one network
        // subscription per resumed period.
        disposeSubscriptions(networkSubscription);	//取消网络监听
        // 暂停轮播
        if (bannerControler != null) {
            bannerControler.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复轮播
        if (bannerControler != null) {
            bannerControler.startAutoPlay();
        }

        // Each onResume creates a new stream; results are delivered on the main thread because
        // onNetworkChanged changes view visibility.
        networkSubscription = com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.observeNetworkConnectivity(activity)
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onNetworkChanged);
    }

    public static HomeFragment newInstance(OnScrollChangedListener scrollChangedListener) {
        // Stores the listener before creating the fragment, so the fragment that is created picks
        // it up in initControlers.
        scrollListener = scrollChangedListener;
        instance = new HomeFragment();
        return instance;
    }

    /**
     * 设置搜索栏显示模式
     */
    private void setSearchMode(boolean showNumericMode) {
        // true is used for stage 1 and shows the search bar in place of the tab row and search
        // icon; false is used for stages 2 and 3.
        if (showNumericMode) {
            ll_home_tab.setVisibility(View.GONE);
            ll_home_search.setVisibility(View.VISIBLE);
            img_home_search.setVisibility(View.GONE);
        } else {
            ll_home_tab.setVisibility(View.VISIBLE);
            ll_home_search.setVisibility(View.GONE);
            img_home_search.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新工具栏数据
     */
    private void updateToolStage(int stage) {
        // Stage codes 1 to 4 are passed through; stage 3 is split into 3 or 4 by the callers
        // according to the 168-day check.
        toolControler.updateTools(ToolNavigator.getToolsByType(stage));
    }

    /**
     * 初始化宝宝切换弹窗
     */
    private void initBabyPopup() {
        // The popup is as wide as the screen.
        babyPopup = new BabyListPopup(activity, getPopupWidth(), new BabyListPopup.BabyListListener() {
            @Override
            public void onBabySelected(BabyInfo baby, int position) {
                if(TextUtils.isEmpty(Dapplication.getMemberKey())){
                    return;
                }
                // Choosing the baby that is already the home baby (home_flag 1) does nothing, and
                // guests cannot switch at all.
                if (baby.getHome_flag() == 1) {
                    return;
                }
                switchBaby(baby, position);
            }

            @Override
            public void onAddBaby() {
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    openActivity(LoginActivity.class);
                } else {
                    // baby_add_flag 0 blocks adding; otherwise baby_add_pregnant_flag chooses
                    // between the plain add screen (0) and the pregnancy status screen opened with
                    // INP_ADD_TYPE 3.
                    if (Dapplication.getPersonalInfo().getBaby_add_flag() == 0) {
                        showToast("您的宝宝数量过多，无法继续添加");
                        return;
                    }
                    if (Dapplication.getPersonalInfo().getBaby_add_pregnant_flag() == 0) {
                        openActivity(AddBabyActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INP_ADD_TYPE", 3);
                        openActivity(PregnancyStatusActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onManageBaby() {
                openActivity(BabyListActivity.class);
            }
        });
    }

    /**
     * 加载宝宝列表
     */
    private void loadBabyList(boolean isShowPopup) {
        // Guests have no server list; only logged-in users trigger the request, whose answer goes
        // to showBabyInfos or, on failure, to showMessage with onBabyList.
        if (!TextUtils.isEmpty(Dapplication.getMemberKey())) {
            presenter.loadBabyList(isShowPopup);
        }
    }

    /**
     * 判断孕龄显示弹框，只显示一次
     */
    private void showPregnancyDialog(BabyInfo baby) {
        // Due dates are in seconds and compared with current seconds; example: a due date one day
        // in the past shows the dialog once, and a future one shows nothing yet still uses up the
        // single chance.
        if (baby.getDue_date() <= AppTimeInfo.currentTimeSeconds() && !dueDateShown) {
            ChangePregnancyDialog.Builder builder = new ChangePregnancyDialog.Builder(getActivity());
            ChangePregnancyDialog dialog = builder
                    .setBabyInfo(baby)
                    .build();
            dialog.show();
        }
        dueDateShown = true;
    }

    /**
     * 获取弹窗宽度
     */
    private int getPopupWidth() {
        return StatusBarUtils.getScreenWidth(activity);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Offline first loads do nothing; pull-to-refresh or a bus event has to fetch later.
        if (NetworkUtils.isNetworkConnected(activity))
            refreshHomeData();
    }

    @Override
    public void showErrorView(String error) {
    }

    //宝宝切换后的提示
    @Override
    public void showHomeMessage(String message, int position) {
        // Called after a successful switch; the popup may already be closed, so it is dismissed
        // only if it is showing.
        if (babyPopup != null && babyPopup.isShowing()) {
            babyPopup.dismiss();
        }
        dismissLoadingDialog();
        showToast(message);
        // Clears every home flag and then sets 1 on the chosen entry so exactly one baby is marked
        // as home; position must be a valid index into babyList.
        for (BabyInfo info : babyList) {
            info.setHome_flag(0);
        }
        babyList.get(position).setHome_flag(1);

        babyPopup.setBabies(babyList);
        //更新当前宝宝
        Dapplication.setBabyInfo(babyList.get(position));
        // Reloads the home data so every section reflects the newly chosen baby.
        requestHomeData();
    }

    @Override
    public void showBabyInfos(List<BabyInfo> babies, boolean isShowPopup) {
        // A null or empty answer keeps the previous list.
        if (null != babies && babies.size() > 0) {
            babyList.clear();
            babyList.addAll(babies);
            if (babyPopup != null && isShowPopup) {
                //显示宝宝列表
                babyPopup.setBabies(babyList);
                // The popup title uses currentBaby, so it shows whichever baby the last home or
                // personal-info callback set.
                babyPopup.showBabyTitle(currentBaby);
                babyPopup.show(rootView);
            }
        }
    }

    @Override
    public void showBanners(List<XmxbBanner> banners) {
        // The banner controller is created in initViews, before any request is sent.
        bannerControler.setData(banners);
    }

    @Override
    public void showPunchCards(List<HomePunchCalBean> lists) {
        if (punchControler != null) {
            punchControler.setData(lists);
        }
    }

    @Override
    public void showHomeError(String error) {
        dismissLoadingDialog();
        showToast(error);
        // Flips the stored praise flag and moves the count by one in the same direction, then
        // pushes both to the video section; example: flag 1 with 10 praises becomes flag 0 with 9.
        if(homeVideo.getPraise_flag() == 1){
            //取消点赞
            homeVideo.setPraise_flag(0);
            homeVideo.setPraise_count(homeVideo.getPraise_count() - 1);
        }else{
            homeVideo.setPraise_flag(1);
            homeVideo.setPraise_count(homeVideo.getPraise_count() + 1);
        }
        videoControler.updatePraise(homeVideo.getPraise_flag(), homeVideo.getPraise_count());
    }

    /**
     * 请求首页数据
     */
    public void requestHomeData() {
        Map<String, Object> params = new HashMap<>();
        // Only when no member key is stored are the stage and its date sent; a logged-in user
        // sends an empty map and the server chooses the baby.
        if (TextUtils.isEmpty(PrefsUtils.getString("member_key"))) {
            currentBaby = Dapplication.getBabyInfo();
            int stage = currentBaby.getStage();
            params.put("stage", stage);
            // Stage 1 sends the menstrual date, stage 3 the birthday, and stage 2 or any other
            // value the due date, so an unknown stage 0 also sends due_date.
            switch (stage){
                case 1://备孕
                    params.put("menstrual_date", currentBaby.getMenstrual_date());
                    break;
                case 2://孕期
                default:
                    params.put("due_date", currentBaby.getDue_date());//预产期
                    break;
                case 3://产后
                    params.put("birthday", currentBaby.getBirthday());//出生日期
                    break;
            }
        }
        presenter.loadHomeData(params);
    }

    @Override
    public void showHomeData(HomeDataBean bean) {
        // Ends the pull-to-refresh animation whether or not the user is logged in.
        home_refreshLayout.finishRefresh();
        currentBaby = bean.getBaby();
        int stage = currentBaby.getStage();//1.备孕 2.孕期 3.产后

        // The sign icon is selected while sign_flag is 0.
        img_home_sign.setSelected(bean.getSign_flag() == 0);
        // The stage-1 background image is shown only for stage 1.
        img_pregnancy_bj_bg.setVisibility(stage == 1 ? View.VISIBLE : View.GONE);

        //如果用户已经登录，
        if (!TextUtils.isEmpty(PrefsUtils.getString("member_key"))) {
            //加载个人信息
            presenter.loadPersonalInfo(false);
            //刷新弹窗
            presenter.loadHomeDialogs();

        }else {
            // Guest path: the server's growth and image fields are copied into the locally stored
            // baby, which then drives the header and labels.
            BabyInfo getBabyDetail = Dapplication.getBabyInfo();
            getBabyDetail.setPeriod_id(currentBaby.getPeriod_id());
            getBabyDetail.setGrowth_weight(currentBaby.getGrowth_weight());
            getBabyDetail.setGrowth_height(currentBaby.getGrowth_height());
            getBabyDetail.setImages_src(currentBaby.getImages_src());
            getBabyDetail.setBaby_growth(currentBaby.getBaby_growth());
            getBabyDetail.setMother_variation(currentBaby.getMother_variation());

            // Uses the locally stored stage, not the stage of the baby returned by the server; any
            // value other than 2 or 3 falls into the stage-1 layout.
            int stageNoLogin = getBabyDetail.getStage();//1.备孕 2.孕期 3.产后
            switch (stageNoLogin){
                case 1://备孕
                default:
                    tv_home_postpartum.setText("备孕");
                    tv_change_baby.setText("备孕");
                    updateToolStage(1);
                    setSearchMode(true);
                    punchControler.setPunchLayoutVisible(false);
                    break;
                case 2://孕期
                    tv_home_postpartum.setText("孕育");
                    tv_change_baby.setText("孕期");
                    showPregnancyDialog(getBabyDetail);
                    updateToolStage(2);
                    setSearchMode(false);
                    punchControler.setPunchLayoutVisible(false);
                    break;
                case 3://产后
                    // Birthday is in seconds, so it is scaled to milliseconds before 168 days are
                    // added; once now is past that point the label and tools switch from stage 3
                    // to stage 4.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(getBabyDetail.getBirthday() * 1000L);
                    calendar.add(Calendar.DATE, 168);
                    long forty_long = calendar.getTimeInMillis();

                    tv_change_baby.setText("大宝");
                    if (AppTimeInfo.currentTimeMillis() > forty_long) {
                        tv_home_postpartum.setText("养育");
                        updateToolStage(4);
                    } else {
                        tv_home_postpartum.setText("产后");
                        updateToolStage(3);
                    }

                    setSearchMode(false);
                    // Age in days counts the birth day as day 1: born today gives 1, born 100 full
                    // days ago gives 101.
                    int post_babyOld = (int) ((AppTimeInfo.currentTimeMillis() - getBabyDetail.getBirthday() * 1000L)/(24*60*60*1000L)) + 1;

                    // Example: day 101 lies in 30 to 180, so the punch calendar is requested; day
                    // 200 hides the punch section instead.
                    if (post_babyOld >= 30 && post_babyOld <= 180) {
                        requestByDatetime(AppTimeInfo.currentTimeSeconds());
                    } else {
                        punchControler.setPunchLayoutVisible(false);
                    }
                    break;
            }
            // Only the guest path feeds the header here; for logged-in users showPersonalInfo does
            // it.
            headControler.setData(getBabyDetail);
        }


        //刷新宝妈营养保健视频数据
        this.homeVideo = bean.getNurture_health_video();
        // The video section is shown only for a non-null video with an id above 0, which is also
        // the only case in which a praise click can reach homeVideo.
        if (homeVideo != null && homeVideo.getVideo_id() > 0) {
            videoControler.setRootVisibility(View.VISIBLE);
            videoControler.setData(homeVideo);
        } else {
            videoControler.setRootVisibility(View.GONE);
        }
        //刷新当前阶段计划数据
        if (bean.getSchedule() != null) {
            stageControler.setRootVisibility(View.VISIBLE);
            stageControler.setData(bean.getSchedule());
        } else {
            stageControler.setRootVisibility(View.GONE);
        }
        //刷新当前阅读推荐数据
        if (bean.getJournal() != null) {
            // The reading section title follows the stage: 1 and 2 are used as given, and stage 3
            // becomes 3 or 4 by the same 168-day check as the tools.
            readControler.setRootVisibility(View.VISIBLE);
            readControler.setData(bean.getJournal());
            //设置title
            if(stage == 1 || stage == 2){
                //备孕/孕期
                readControler.setTitleByType(stage);
            }else{
                // Example: a birthday 100 days ago is still inside the 168 days, so the postpartum
                // title type 3 is used; 200 days ago gives type 4.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentBaby.getBirthday() * 1000L);
                calendar.add(Calendar.DATE, 168);
                long forty_long = calendar.getTimeInMillis();
                if (AppTimeInfo.currentTimeMillis() <= forty_long) {
                    //产后
                    readControler.setTitleByType(3);
                }else{
                    //养育
                    readControler.setTitleByType(4);
                }
            }


        } else {
            readControler.setRootVisibility(View.GONE);
        }

    }
    //刷新个人信息
    @Override
    public void showPersonalInfo(PersonalInfo info, boolean fromNotify) {
        //存储个人信息
        Dapplication.setPersonalInfo(info);
        // The sticky event lets subscribers that register later still receive this update.
        RxBus.getInstance().postSticky(new MyInfoEvent(1));
        BabyInfo baby = info.getBaby();
        // Growth fields come from currentBaby, so this relies on showHomeData (or an earlier call)
        // having set it.
        baby.setMother_variation(currentBaby.getMother_variation());
        baby.setBaby_growth(currentBaby.getBaby_growth());
        baby.setGrowth_height(currentBaby.getGrowth_height());
        baby.setGrowth_weight(currentBaby.getGrowth_weight());
        baby.setImages_src(currentBaby.getImages_src());
        // The stage is read from the personal info itself, not from its baby; unknown values use
        // the stage-1 layout.
        int stage = info.getStage();
        switch (stage) {
            case 1://备孕
            default:
                tv_home_postpartum.setText("备孕");
                tv_change_baby.setText("备孕");
                // In stage 1 the cycle data is copied onto the baby before it is stored as the
                // current baby.
                baby.setMenstrual_cycle(info.getMenstrual_cycle());
                baby.setMenstrual_date(info.getMenstrual_date());
                baby.setMenstrual_days(info.getMenstrual_days());
                updateToolStage(1);
                setSearchMode(true);
                punchControler.setPunchLayoutVisible(false);
                break;
            case 2://孕期
                tv_home_postpartum.setText("孕育");
                tv_change_baby.setText("孕期");
                showPregnancyDialog(baby);
                updateToolStage(2);
                setSearchMode(false);
                punchControler.setPunchLayoutVisible(false);
                break;
            case 3://产后
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(baby.getBirthday() * 1000L);
                calendar.add(Calendar.DATE, 168);
                long forty_long = calendar.getTimeInMillis();
                if (AppTimeInfo.currentTimeMillis() > forty_long) {
                    tv_home_postpartum.setText("养育");
                    updateToolStage(4);
                } else {
                    tv_home_postpartum.setText("产后");
                    updateToolStage(3);
                }
                // Logged-in users see the baby's ranking text here, where guests always see a
                // fixed label.
                tv_change_baby.setText(baby.getRanking());
                setSearchMode(false);
                int post_babyOld = (int) ((AppTimeInfo.currentTimeMillis() - baby.getBirthday() * 1000L)/(24*60*60*1000L)) + 1;
                // Outside the 30-to-180-day window the punch section's visibility is left
                // unchanged.
                if (post_babyOld >= 30 && post_babyOld <= 180) {
                    requestByDatetime(AppTimeInfo.currentTimeSeconds());
                }
                break;
        }
        // The merged baby becomes both the fragment's current baby and the application's stored
        // baby.
        currentBaby = baby;
        //设置当前宝宝
        Dapplication.setBabyInfo(baby);
        // Calls triggered by the user-data bus event pass true and skip the header update.
        if(!fromNotify){
            headControler.setData(currentBaby);
        }

        // A sticky event with code 165 is posted after every personal-info update.
        RxBus.getInstance().postStickyWithCode(165, new BusEvent<>(165));
    }

    @Override
    public void showMessage(String obj, String message) {
        // Messages are matched on the tag string the presenter sends; the switch-baby answer
        // closes the popup and the loading dialog before showing the text.
        if (message.equals("onUpdateBabyInfo")) { //切换宝宝后返回的信息
            if (babyPopup != null && babyPopup.isShowing()) {
                babyPopup.dismiss();
            }
            dismissLoadingDialog();
            showToast(obj);

        } else if (message.equals("onBabyList")) {//宝宝列表获取失败时
            home_refreshLayout.finishRefresh();
            dismissLoadingDialog();
            showToast(obj);
        } else if (message.equals("onPunchCardMusicUse")) {
            dismissLoadingDialog();
            showToast(obj);
        } else if (message.equals("onPunchCardUse")) {//使用骨盆操打卡
            dismissLoadingDialog();
            showToast(obj);
        } else if (message.equals("onJourneyTaskMood")) {
            dismissLoadingDialog();
            showToast(obj);
        } else if (message.equals("onPraiseVideo")){
            dismissLoadingDialog();
            showToast(obj);
        } else {//运营banner、刷新个人信息或者首页数据的请求失败的时候
            // Any other tag ends both refresh states, logs the known failures, and scrolls back
            // near the top.
            home_refreshLayout.finishRefresh();
            home_refreshLayout.finishLoadMore();
            if (message.equals("getBannerImage")) {
                LogUtils.logDebug("banner 出错") ;
            } else if (message.equals("getHomePersonalInfo")) {
                LogUtils.logDebug("个人信息请求出错") ;
            } else if (message.equals("getBabyInfo")) {
                LogUtils.logDebug("宝宝信息请求出错") ;
            } else if (message.equals("getHomeData")) {
                LogUtils.logDebug("请求数据出错") ;
            }
            sv_home.post(() -> scrollToTop());
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @OnClick({R.id.ll_home_search, R.id.ll_home_tab, R.id.ll_change_baby, R.id.img_change_baby, R.id.img_home_search, R.id.img_home_sign})
    public void viewOnClick(View view) {
        // Repeated taps on the same view within the throttle window are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.ll_change_baby://切换宝宝
            case R.id.img_change_baby:
                // Guests always get a one-entry list holding the locally stored baby, so the popup
                // opens without a request.
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    babyList.clear();
                    babyList.add(Dapplication.getBabyInfo());
                }
                if (babyList != null && babyList.size() > 0) {
                    babyPopup.setBabies(babyList);
                    babyPopup.showBabyTitle(currentBaby);
                    babyPopup.show(rootView);
                } else {
                    // With an empty list the popup is opened later by showBabyInfos, once the list
                    // arrives with isShowPopup true.
                    loadBabyList(true);
                }

                break;
            case R.id.ll_home_search://首页搜索
            case R.id.img_home_search:
                Bundle bundle = new Bundle();
                // SEARCH_TYPE 1 is passed to the search screen.
                bundle.putInt("SEARCH_TYPE", 1);
                openActivity(BaseSearchActivity.class, bundle);
                break;
            case R.id.img_home_sign://签到
                if (!TextUtils.isEmpty(Dapplication.getMemberKey())){
                    openActivity(SignActivity.class);
                }else{
                    openActivity(LoginActivity.class);
                }

                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        initControlers();
        registerBusEvents();
        initBabyPopup();
        // Pull-to-refresh only; load-more is turned off because the page has no paging.
        setRefreshLayout(home_refreshLayout);
        home_refreshLayout.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        home_refreshLayout.setEnableLoadMore(false);
        home_refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.isNetworkConnected(activity)) {
                    //清除日历中打卡数据
                    OvulationCalendar.getInstance(getContext()).clearPunchCache();
                    refreshHomeData();
                } else {
                    showToast("请检查网络");
                    // Finishing with delay 0 closes the header at once when offline.
                    home_refreshLayout.finishRefresh(0);
                }
            }
        });
        sv_home.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView observableScrollView, boolean isUser, int l, int t, int oldl, int oldt) {
                // Scroll events are forwarded only when a listener was given to newInstance.
                if(scrollListener != null){
                    scrollListener.onScrollChanged(observableScrollView, isUser, l, t, oldl, oldt);
                }
            }

            @Override
            public void onScrollStateChanged(ObservableScrollView observableScrollView, int i) {

            }
        });
    }

    /**
     * 切换宝宝
     */
    public void switchBaby(BabyInfo baby, int position) {
        showLoadingDialog();
        // The baby id is AES-encrypted before sending; home_flag 1 asks the server to make this
        // the home baby, and position is passed along so showHomeMessage can mark the right entry.
        FormBodys formBody = new FormBodys.Builder()
                .add("baby_id", AESConfig.getAESEncrypt(String.valueOf(baby.getBaby_id())))
                .add("stage", baby.getStage())
                .add("home_flag", 1)//是否为首页宝宝：1是，0否
                .build();
        presenter.updateBabyInfo(formBody, position);
    }

    // 断网后延时显示网络错误提示
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The view null check covers a message that is delivered after the layout has been
            // released.
            if (netError && ll_net_error != null) {
                ll_net_error.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    public void onTick(long millis) {
        // Guests do not load punch calendar data.
        if(TextUtils.isEmpty(Dapplication.getMemberKey())){
            return;
        }
        requestByDatetime(millis);
    }

    @Override
    public void showHomeDialogs(List<HomeDialogBean> homeDialogBeans) {
        if (null != homeDialogBeans && homeDialogBeans.size() > 0) {
            int size = homeDialogBeans.size();
            // One dialog is built and shown for each entry, so several entries open several
            // dialogs at once; each routes its link through handleDialogLink.
            for(int i = 0; i< size; i++) {
                HomeNotifyDialog.Builder builder = new HomeNotifyDialog.Builder(activity);
                HomeNotifyDialog dialog = builder
                        .setData(homeDialogBeans.get(i))
                        .setListener(this::handleDialogLink)
                        .build();
                dialog.show();
            }
        }
    }
}
