/*
 * Shows one baby's record timeline in a pull-to-refresh list, with a header for the baby's profile
 * and upload progress, and sends taps to the matching screens. refreshAll reads the baby id from
 * preferences, falling back to the application, then asks the presenter for the profile and for
 * one page of records. The presenter answers through showBabyInfo, showBabyRecords or showMessage.
 * The page field is shared by the refresh listener, loadRecords and those callbacks: a refresh
 * resets it to 1, a load-more raises it, and a failed load-more lowers it again. Bus events with
 * codes 165 and 166, and UploadPublish events, trigger reloads and the progress display.
 */
package com.norvoria.motherandbaby.module.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.BabyRecordView2;
import com.norvoria.motherandbaby.presenter.InoculationRecordPresenter;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.UploadPublish;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.util.DialogUtils;
import com.norvoria.motherandbaby.util.ServiceStarter;
import com.norvoria.motherandbaby.module.inoculation.activity.BodyWeightActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.CloudAlbumListActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.CloudDialogActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.EventDetailActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.EventListActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.GrowthRecordActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.ImgUploadActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.XbActivity;
import com.norvoria.motherandbaby.module.main.adapter.InoculationAdapter;
import com.norvoria.motherandbaby.module.personal.activity.BabyInfoActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnantDetailActivity;
import com.norvoria.motherandbaby.player.service.MusicPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InoculationRecordFragment extends BaseFragment<InoculationRecordPresenter> implements BabyRecordView2, View.OnClickListener, InoculationAdapter.OnInoculationListener {
    /**
     * Static reference set by newInstance and cleared in onDestroy, so it holds at most the last
     * fragment created.
     */
    private static InoculationRecordFragment instance;
    @BindView(R.id.fl_main_inoculation)
    RelativeLayout fl_main_inoculation;
    @BindView(R.id.tv_record_switch)
    TextView tv_record_switch;
    @BindView(R.id.sv_inoculation_record)
    NestedScrollView sv_inoculation_record;
    @BindView(R.id.rv_inoculation_record)
    RecyclerView rv_inoculation_record;
    @BindView(R.id.srl_inoculation_record)
    RefreshLayout srl_inoculation_record;
    @BindView(R.id.img_inoculation_record_back)
    ImageView img_inoculation_record_back;
    /**
     * The views from here to headLayout live in the adapter's header, not in the fragment layout,
     * so ButterKnife cannot bind them; initHeadViews looks them up instead.
     */
    private ImageView bgImage;
    private ImageView photoImage;
    private ImageView inoculaPhoto;
    private TextView nameText;
    private TextView birthdayText;
    private LinearLayout fileSpeedLayout;
    private TextView fileSpeedText;
    private TextView imgText;
    private TextView growthText;
    private TextView eventText;
    private TextView babyInfoText;
    private RelativeLayout headLayout;

    private InoculationAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter gets this same list object, so records are changed in place and announced with
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private List<BabyRecordEntity> records = new ArrayList<>();

    private BabyInfo babyInfo = null;
    /**
     * 1-based page number sent to the server, with 10 records per page.
     */
    private int page = 1;
    /**
     * Zero or less means no baby has been resolved yet; the bus handlers skip their reloads in
     * that state.
     */
    private long babyId = 0;

    @Override
    public void showMessage(String msg, String message) {
        dismissLoadingDialog();
        // Rolls back the page that a failed load-more had already counted. For example, onLoadMore
        // moves page from 2 to 3, the request fails, page returns to 2, and the next pull asks for
        // page 3 again. A failed refresh leaves page at 1.
        if (srl_inoculation_record.isLoading() && page > 1) {
            page--;
        }
        // Both indicators are finished because this error path cannot tell which kind of request
        // failed.
        srl_inoculation_record.finishLoadMore();
        srl_inoculation_record.finishRefresh();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inoculation_record;
    }

    @Override
    public void showErrorView(String errorView) {

    }

    @Override
    public InoculationRecordPresenter createPresenter() {
        return new InoculationRecordPresenter(this);
    }


    /**
     * 展示宝宝档案信息
     *
     * @param babyInfo
     */
    @Override
    public void showBabyInfo(BabyInfo babyInfo) {
        this.babyInfo = babyInfo;
        // Stores the id under the same key that loadBabyId reads first and lazyLoad checks before
        // starting the upload service. Its sex picks the reference tables of the growth curves.
        PrefsUtils.putLong("BABY_CART_ID", babyInfo.getBaby_id());
        PrefsUtils.putInt("BABY_CART_SEX", babyInfo.getSex());
        updateBabyHeader();
    }

    /**
     * 展示接种记录
     *
     * @param bellLists
     */
    @Override
    public void showBabyRecords(List<BabyRecordEntity> bellLists) {
        dismissLoadingDialog();
        //刷新
        if (page == 1) {
            dismissLoadingDialog();
            // Page 1 replaces the list and later pages append to it, so a refresh also drops any
            // earlier empty placeholder.
            if (!records.isEmpty()) {
                records.clear();
            }
            srl_inoculation_record.finishRefresh();
        } else {
            //加载更多
            srl_inoculation_record.finishLoadMore();
        }
        records.addAll(bellLists);
        //显示空白
        if (records.size() == 0)
            records.add(new BabyRecordEntity("empty"));
        adapter.notifyDataSetChanged();
        //处理加载更多
        if (bellLists.size() < 10) {
            srl_inoculation_record.setEnableLoadMore(false);
        } else {
            srl_inoculation_record.setEnableLoadMore(true);
        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        // The back button in the shared layout is hidden in this fragment.
        img_inoculation_record_back.setVisibility(View.GONE);
        //初始化RecyclerView
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_inoculation_record.setLayoutManager(layoutManager);
        rv_inoculation_record.setHasFixedSize(true);
        rv_inoculation_record.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list defers its scrolling to the surrounding
        // NestedScrollView.
        rv_inoculation_record.setNestedScrollingEnabled(false);

        //初始化适配器
        adapter = new InoculationAdapter(activity, records);
        // The header views must be looked up before any profile arrives, because updateBabyHeader
        // writes into them.
        View inoculaHeader = getLayoutInflater().inflate(R.layout.include_layout_xb_head, null);
        initHeadViews(inoculaHeader);
        adapter.setHeaderView(inoculaHeader);
        adapter.setOnInoculationListener(this);
        rv_inoculation_record.setAdapter(adapter);

        initRefreshLayout();

        //监听刷新事件，重新获取宝宝信息和记录
        addDisposable(RxBus.getInstance().toObservableWithCode(165, BusEvent.class)
                .subscribe(event -> onCartChangeEvent(event)));
        addDisposable(RxBus.getInstance().toObservableWithCode(166, BusEvent.class)
                .subscribe(event -> onBabyInfoEvent(event)));
        //监听更新上传的进度
        addDisposable(RxBus.getInstance().toObservable(UploadPublish.class)
                .subscribe(event -> onUploadPublish(event)));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRefreshLayout() {
        sv_inoculation_record.setSmoothScrollingEnabled(true);
        sv_inoculation_record.setVerticalFadingEdgeEnabled(true);
        srl_inoculation_record.setEnableNestedScroll(false);
        setRefreshLayout(srl_inoculation_record);
        //设置刷新头部
        srl_inoculation_record.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        // onLoadMore raises page before fetching, so loadRecords asks for the next page; onRefresh
        // resets page to 1 and reloads the id, the profile and the records.
        srl_inoculation_record.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshAll();
            }
        });
    }

    /**
     * 刷新记录的通知
     *
     * @param busEvent
     */
    private void onCartChangeEvent(BusEvent busEvent) throws Exception {
        // A cart change resets paging. It reloads only after a first load has set babyId, and
        // refreshAll then rereads the id so a different stored baby is picked up.
        if (busEvent.getCode() == 165) {
            page = 1;
            if (babyId > 0l) {
                refreshAll();
            }
        }
    }

    /**
     * 宝宝档案更新的通知
     *
     * @param busEvent
     */
    private void onBabyInfoEvent(BusEvent busEvent) throws Exception {
        // Reloads only the profile; records and babyId stay as they are.
        if (busEvent.getCode() == 166) {
            if (babyId > 0l) {
                loadBabyInfo();
            }
        }
    }


    /**
     * 上传的进度
     *
     * @param uploadPublish
     * @throws Exception
     */
    private void onUploadPublish(UploadPublish uploadPublish) throws Exception {
        // Values from 0 to 99 are shown as a running percentage, and 100 stops the upload service
        // and shows completion; any other value is ignored. The view updates are posted to the UI
        // thread because they change views.
        if (uploadPublish.getPublish() >= 0 && uploadPublish.getPublish() < 100) {
            activity.runOnUiThread(() -> showUploadProgress(uploadPublish));
        } else if (uploadPublish.getPublish() == 100) {
            // Stops the same service action that lazyLoad starts.
            activity.stopService(DialogUtils.resolveServiceIntent(activity, new Intent("XMXB_SERVICE_UPLOAD_ALL")));
            activity.runOnUiThread(() -> showUploadFinished());
        }
    }

    /**
     * 初始化头部
     *
     * @param view
     */
    private void initHeadViews(View view) {
        bgImage = view.findViewById(R.id.img_xb_bg);
        photoImage = view.findViewById(R.id.img_xb_photo);
        inoculaPhoto = view.findViewById(R.id.img_inocula_photo);
        nameText = view.findViewById(R.id.tv_xb_name);
        birthdayText = view.findViewById(R.id.tv_xb_birthday);
        fileSpeedLayout = view.findViewById(R.id.ll_xb_file_speed);
        fileSpeedText = view.findViewById(R.id.tv_xb_file_speed);
        imgText = view.findViewById(R.id.tv_xb_img);
        growthText = view.findViewById(R.id.tv_xb_growth);
        babyInfoText = view.findViewById(R.id.tv_baby_info);
        eventText = view.findViewById(R.id.tv_xb_event);
        headLayout = view.findViewById(R.id.rl_head_record);
        // All of these header views report to onClick below.
        inoculaPhoto.setOnClickListener(this);
        imgText.setOnClickListener(this);
        growthText.setOnClickListener(this);
        eventText.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        babyInfoText.setOnClickListener(this);
    }

    /**
     * 刷新宝宝档案
     */
    private void updateBabyHeader() {
        // Returns without change until the first profile has arrived.
        if (babyInfo == null) {
            return;
        }
        //宝宝的状态
        birthdayText.setText(babyInfo.getStatus());
        // Stage 1 and 2 show the pregnancy details link and hide growth; stage 3 does the reverse.
        // Any other stage changes only the status line.
        if (babyInfo.getStage() == 1) {
            //备孕期
            nameText.setText("备孕");
            growthText.setVisibility(View.GONE);
            babyInfoText.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImageWithSize(photoImage,
                    babyInfo.getAvatar_src(), R.drawable.fit_state_pregnancy_s);
        } else if (babyInfo.getStage() == 2) {
            //孕期
            if (!TextUtils.isEmpty(babyInfo.getNickname())) {
                nameText.setText(babyInfo.getNickname());
            } else {
                nameText.setText("怀孕中");
            }
            growthText.setVisibility(View.GONE);
            babyInfoText.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImageWithSize(photoImage,
                    babyInfo.getAvatar_src(), R.drawable.fit_state_elect_s);
        } else if (babyInfo.getStage() == 3) {
            //婴儿期
            growthText.setVisibility(View.VISIBLE);
            babyInfoText.setVisibility(View.GONE);
            nameText.setText(babyInfo.getNickname());
            ImageLoader.loadCircleImageWithSize(photoImage,
                    babyInfo.getAvatar_src(), R.drawable.fit_state_birth_s);
        }
    }

    /**
     * 显示正在进行的进度
     *
     * @param uploadPublish
     */
    private void showUploadProgress(UploadPublish uploadPublish) {
        fileSpeedLayout.setVisibility(View.VISIBLE);
        // Prints the percentage without any rounding, for example "上传进度: 42%".
        fileSpeedText.setText("上传进度: " + uploadPublish.getPublish() + "%");
    }

    /**
     * 显示上传完成的进度
     */
    private void showUploadFinished() {
        fileSpeedText.setText("上传完成");
        //2s后隐藏进度布局
        fileSpeedLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                fileSpeedLayout.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 宝宝切换通知
     *
     * @param intent
     */
    public void onBabyIdChanged(Intent intent) {
        // A missing extra reads as 0. The reload is skipped only when a profile is shown and its
        // id matches; with no profile yet, the reload always runs.
        long xbInfoId = intent.getLongExtra("XB_INFO_ID", 0);
        if (babyInfo != null && xbInfoId == babyInfo.getBaby_id()) {
            return;
        }
        showLoadingDialog();
        refreshAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive the fragment.
        instance = null;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        //已有宝宝档案时启动上传服务
        if (PrefsUtils.getLong("BABY_CART_ID") > 0l) {
            ServiceStarter.start(activity, DialogUtils.resolveServiceIntent(activity, new Intent("XMXB_SERVICE_UPLOAD_ALL")));
        }
        // The loading dialog opened here is dismissed by showBabyRecords or showMessage.
        showLoadingDialog();
        refreshAll();
    }

    /**
     * 刷新整个界面所有数据
     */
    private void refreshAll() {
        // loadBabyId must run first because both requests read babyId.
        loadBabyId();
        loadBabyInfo();
        loadRecords();
    }

    private void loadBabyId() {
        babyId = PrefsUtils.getLong("BABY_CART_ID");
        if (babyId <= 0l) {
            // Used only when preferences hold no positive id.
            babyId = Dapplication.getBabyId();
        }
    }

    /**
     * 拉取宝宝档案信息
     */
    private void loadBabyInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The id is sent as an encrypted string from AESConfig, not as a number.
        paramsMap.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyId)));
        presenter.loadBabyInfo(paramsMap);
    }

    /**
     * 拉取接种记录
     */
    public void loadRecords() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyId)));
        // The page size of 10 must match the last-page test in showBabyRecords.
        paramsMap.put("per_page", 10);
        paramsMap.put("page", page);
        presenter.loadInoculationRecords(paramsMap);
    }

    public static InoculationRecordFragment newInstance() {
        instance = new InoculationRecordFragment();
        return instance;
    }

    @Override
    public void onInoculationUpload(View view) {
        ImgUploadActivity.start(activity, 2, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and clears the player's source. A player that is not
        // playing is left alone.
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().pause();
            MusicPlayer.getInstance().setDataSource("");
        }

    }

    /**
     * 打开云相册
     */
    public void openCloudDialog() {
        // With storage permission, the cloud dialog opens at once. Without it, an explanation
        // dialog comes first; confirming requests the permission, and declining or denial shows a
        // toast. The cloud dialog opens only if a profile is loaded.
        if (com.hjq.permissions.XXPermissions.isGranted(activity,
                "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (babyInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("INP_BABY_INFO", babyInfo);
                openActivity(CloudDialogActivity.class,
                        bundle);
            }
        } else {
            showTipDialog("温馨提示",
                    "为了更好的体验记录功能，记录功能需要开启存储权限来获取相对应的数据信息", new NormalDialogListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            //申请权限
                            com.hjq.permissions.XXPermissions.with(activity)
                                    .permission(
                                            "android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new com.hjq.permissions.OnPermissionCallback() {

                                        @Override
                                        public void onDenied(List<String> permissions,
                                                      boolean all) {
                                            showToast(
                                                    "未开启存储权限");
                                            showContent();

                                        }

                                        @Override
                                        public void onGranted(List<String> permissions,
                                                      boolean all) {
                                            // all is true only when every requested permission was
                                            // granted.
                                            if (all) {
                                                if (babyInfo != null) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("INP_BABY_INFO", babyInfo);
                                                    openActivity(CloudDialogActivity.class,
                                                            bundle);
                                                }
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            showToast(
                                    "未开启存储权限");
                            showContent();
                        }
                    });
        }
    }

    /**
     * 显示提示框
     */
    private void showTipDialog(String title, String content, NormalDialogListener dialogListener) {
        // The dialog uses fixed text sizes (14 for buttons and content, 16 for the title) and is
        // shown as soon as it is built.
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle(title)
                .setTitleSize(16)
                .setContent(content)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(dialogListener)
                .build();
        dialog.show();
    }


    /**
     * Only tv_record_switch is wired through the binding. The header views use onClick below. Started
     * through the activity, so the result reaches MainActivity's onActivityResult as request code 17.
     */
    @OnClick({R.id.tv_record_switch})
    public void OnClick(View v) {
        //防抖处理
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_record_switch) {
            activity.startActivityForResult(new Intent(activity, XbActivity.class), 17);
        }
    }

    @Override
    public void onClick(View v) {
        //防抖处理
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        // Handles the header views registered in initHeadViews. Entries that need the profile do
        // nothing until showBabyInfo has run.
        switch (v.getId()) {
            case R.id.img_inocula_photo:
                openCloudDialog();
                break;
            case R.id.tv_baby_info:
                if (babyInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("INP_BABY_INFO", babyInfo);
                    openActivity(PregnantDetailActivity.class, bundle);
                }
                break;
            case R.id.tv_xb_img:
                openActivity(CloudAlbumListActivity.class);
                break;
            case R.id.tv_xb_growth:
                openActivity(GrowthRecordActivity.class);
                break;
            case R.id.tv_xb_event:
                if (babyInfo != null) {
                    Bundle bundle = new Bundle();
                    // The event list gets only the stage number, not the whole profile.
                    bundle.putInt("baby_pregnancy", babyInfo.getStage());
                    openActivity(EventListActivity.class, bundle);
                }
                break;
            case R.id.rl_head_record:
                if (babyInfo != null) {
                    Bundle bundle = new Bundle();
                    // Stage 3 opens the baby profile screen; every other stage opens the pregnancy
                    // detail screen with the same bundle.
                    if (babyInfo.getStage()
                            != 3) {
                        bundle.putParcelable(
                                "INP_BABY_INFO", babyInfo);
                        openActivity(PregnantDetailActivity.class, bundle);
                    } else {
                        bundle.putParcelable(
                                "INP_BABY_INFO", babyInfo);
                        openActivity(BabyInfoActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * 记录
     */
    @Override
    public void onRecordClick(BabyRecordEntity musiclist, int position) {
        if (musiclist != null) {
            Bundle bundle = new Bundle();
            // The record's reference_table picks the screen: "dgd" opens the weight screen, "da"
            // or "dj" opens event detail, and any other value opens nothing.
            if (musiclist.getReference_table()
                    .equals("dgd")) {
                bundle.putParcelable(
                        "INP_BABYRECORDENTITY_DATA", musiclist);
                openActivity(BodyWeightActivity.class, bundle);
            } else if (musiclist.getReference_table()
                    .equals("da")
                    || musiclist.getReference_table()
                    .equals("dj")) {
                bundle.putParcelable("EVENT_BEAN", musiclist);
                openActivity(EventDetailActivity.class, bundle);
            }
        }
    }
}
