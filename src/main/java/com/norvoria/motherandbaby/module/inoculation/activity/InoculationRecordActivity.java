/*
 * Shows a baby's record timeline as a paged list under a header with the baby's profile, and keeps
 * both current through refresh gestures, bus events and upload progress updates. initViews builds
 * the list and header, subscribes to the bus and calls reloadAll. reloadAll resolves babyId from
 * preferences or the application, then asks the presenter for the profile and for page pageNo of
 * records. The presenter answers through showBabyInfo, showBabyRecords or showMessage. These end
 * the refresh or load-more state, and a failed record request steps pageNo back. pageNo and
 * records are shared by the refresh listener, the bus handlers and these callbacks, and records is
 * only cleared when pageNo is 1, so reloadAll replaces the list only if pageNo was set to 1
 * beforehand.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.player.service.MusicPlayer;
import com.norvoria.motherandbaby.contract.BabyRecordView2;
import com.norvoria.motherandbaby.presenter.InoculationRecordPresenter;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.UploadPublish;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.util.DialogUtils;
import com.norvoria.motherandbaby.util.ServiceStarter;
import com.norvoria.motherandbaby.module.main.adapter.InoculationAdapter;
import com.norvoria.motherandbaby.module.personal.activity.BabyInfoActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnantDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, as the click listener for the header views, and as the adapter's
 * listener for record taps and upload requests.
 */
public class InoculationRecordActivity extends BaseActivity<InoculationRecordPresenter> implements BabyRecordView2, View.OnClickListener,
        InoculationAdapter.OnInoculationListener {
    @BindView(R.id.srl_inoculation_record)
    RefreshLayout srl_inoculation_record;
    @BindView(R.id.sv_inoculation_record)
    NestedScrollView sv_inoculation_record;
    @BindView(R.id.rv_inoculation_record)
    RecyclerView rv_inoculation_record;
    @BindView(R.id.tv_record_switch)
    TextView tv_record_switch;
    @BindView(R.id.fl_main_inoculation)
    RelativeLayout fl_main_inoculation;


    private LinearLayoutManager layoutManager;
    private InoculationAdapter adapter;
    /**
     * Handed to the adapter when it is built and afterwards only changed in place (cleared,
     * appended to), never reassigned.
     */
    private List<BabyRecordEntity> records = new ArrayList<>();
    private RelativeLayout headRecordLayout;
    //头部控件
    private ImageView bgImage;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView birthdayText;
    private TextView imgText;
    private LinearLayout fileSpeedLayout;// 文件上传进度
    private TextView fileSpeedText;// 文件上传进度
    private TextView growthText;
    private TextView eventText;
    private TextView babyInfoText;
    private ImageView inoculaPhoto;
    /**
     * Null until the presenter first delivers a profile; the header taps that need it do nothing
     * while it is null.
     */
    private BabyInfo babyInfo = null;
    /**
     * 1-based page to request next: raised by load-more, reset to 1 by refresh and bus code 165,
     * and lowered again when a record request fails on page 2 or later.
     */
    private int pageNo = 1;
    /**
     * Set by initBabyId before each reload and sent encrypted as baby_id in both the profile and
     * the record requests.
     */
    private long babyId = 0;
    private static InoculationRecordActivity instance;

    /**
     * Pull-to-refresh reloads the profile and the first page, and load-more fetches the following
     * page; whether load-more stays available is decided later in showBabyRecords from the size of
     * each page.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRefresh() {
        sv_inoculation_record.setSmoothScrollingEnabled(true);
        sv_inoculation_record.setVerticalFadingEdgeEnabled(true);
        srl_inoculation_record.setEnableNestedScroll(false);//是否启用上拉加载功能
        setRefreshLayout(srl_inoculation_record);
        srl_inoculation_record.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srl_inoculation_record.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before reloadAll so showBabyRecords clears the old list instead of
                // appending to it.
                pageNo = 1;
                reloadAll();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; if the request fails, showMessage lowers it again,
                // so the next load-more asks for the same page.
                pageNo = pageNo + 1;
                loadRecordList();
            }
        });
    }

    /**
     * Starts the upload-all service when a baby was already chosen, sets up the list with its
     * header, subscribes to the bus, then shows the loading dialog and runs the first reload.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        // A stored id above 0 means a baby was chosen earlier; only then is the upload service
        // started, through an intent that DialogUtils resolves for the service starter.
        if (PrefsUtils.getLong("BABY_CART_ID") > 0) {
            ServiceStarter.start(context, DialogUtils.resolveServiceIntent(context,
                    new Intent("XMXB_SERVICE_UPLOAD_ALL")));
        }
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_inoculation_record.setLayoutManager(layoutManager);
        rv_inoculation_record.setHasFixedSize(true);
        rv_inoculation_record.setItemAnimator(new DefaultItemAnimator());
        rv_inoculation_record.setNestedScrollingEnabled(false);

        adapter = new InoculationAdapter(context, records);
        // The header is inflated without a parent and given to the adapter; initHeadViews fills
        // the header fields first, because refreshBabyHeader and the upload handlers write to
        // them.
        View headView = getLayoutInflater().inflate(R.layout.include_layout_xb_head, null);
        initHeadViews(headView);
        adapter.setHeaderView(headView);
        adapter.setOnInoculationListener(this);
        rv_inoculation_record.setAdapter(adapter);
        initRefresh();

        // Every subscription goes through addDisposable. Code 165 reloads the profile and the
        // first page, code 166 reloads only the profile, and UploadPublish values drive the upload
        // progress row.
        addDisposable(RxBus.getInstance().toObservableWithCode(165, BusEvent.class)
                .subscribe(this::onRefreshEvent));
        addDisposable(RxBus.getInstance().toObservableWithCode(166, BusEvent.class)
                .subscribe(this::onBabyInfoEvent));
        addDisposable(RxBus.getInstance().toStickyObservable(UploadPublish.class)
                .subscribe(this::onUploadPublish));
        showLoadingDialog();
        reloadAll();
    }

    /**
     * Rapid repeat taps on the same view id are dropped by ClickThrottle. The switch opens
     * XbActivity with request code 17, which onActivityResult matches.
     */
    @OnClick({R.id.img_inoculation_record_back, R.id.tv_record_switch})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_inoculation_record_back:
                finish();
                break;
            case R.id.tv_record_switch:
                openActivityForResult(XbActivity.class,17);
                break;
        }
    }

    private void onRefreshEvent(BusEvent event) throws Exception {
        // The code is checked again here even though the subscription already filters on 165.
        if (event.getCode() == 165) {// 筛选时间，刷新列表
            pageNo = 1;
            reloadAll();
        }
    }

    private void onBabyInfoEvent(BusEvent event) throws Exception {
        // 更新宝宝信息
        if (event.getCode() == 166) {
            loadBabyInfo();
        }
    }

    // 显示上传文件加载progressBar
    private void showUploadProgress(UploadPublish upload) {
        fileSpeedLayout.setVisibility(View.VISIBLE);
        fileSpeedText.setText("上传进度: " + upload.getPublish() + "%");
    }

    // 文件上传完成
    private void showUploadDone() {
        fileSpeedText.setText("上传完成");
        // The done text stays visible for 2000 ms, and then the progress row is hidden by a task
        // posted to that row.
        fileSpeedLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                fileSpeedLayout.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * @description: 文件上传状态进度
     * 监听到正在上传文件还未完成，显示上传进度
     * 监听到上传完成时，取消上传服务并提示上传完成
     */
    private void onUploadPublish(UploadPublish upload) throws Exception {
        // Values 0 to 99 count as in progress and exactly 100 as done; negative values and values
        // above 100 change nothing.
        if (upload.getPublish() >= 0 && upload.getPublish() < 100) {
            runOnUiThread(() -> showUploadProgress(upload));
        } else if (upload.getPublish() == 100) {
            // The upload service is stopped with an explicit intent from resolveExplicitIntent
            // before the done text is shown.
            stopService(resolveExplicitIntent(context, new Intent("XMXB_SERVICE_UPLOAD_ALL")));
            runOnUiThread(() -> showUploadDone());
        }
    }

    /**
     * Uses whatever babyId holds at call time, so a call from the 166 bus event reuses the id from
     * the last reload; the answer comes back in showBabyInfo or showMessage.
     */
    private void loadBabyInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyId)));
        presenter.loadBabyInfo(map);
    }

    private void reloadAll() {
        // Runs first because both requests read babyId; pageNo is left as the caller set it.
        initBabyId();
        // 宝宝资料
        loadBabyInfo();
        loadRecordList();
    }

    private void initBabyId() {
        babyId = PrefsUtils.getLong("BABY_CART_ID");
        // An id of 0 or below in preferences falls back to the application's baby id.
        if (babyId <= 0L) {
            babyId = Dapplication.getBabyId();
        }
    }



    /**
     * Redraws the header by stage. Stages 1 and 2 hide the growth link and show the info link, and
     * stage 3 does the reverse. Any other stage updates only the status text. Each stage passes
     * its own drawable along with the avatar URL, and stage 2 uses a fixed label when the nickname
     * is empty.
     */
    private void refreshBabyHeader() {
        if (babyInfo == null) return;
        birthdayText.setText(babyInfo.getStatus());
        if (babyInfo.getStage() == 1) {// 备孕
            nameText.setText("备孕");
            growthText.setVisibility(View.GONE);
            babyInfoText.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImageWithSize(avatarImage,babyInfo.getAvatar_src(),R.drawable.fit_state_pregnancy_s);
        } else if (babyInfo.getStage() == 2) {// 孕期
            if (!TextUtils.isEmpty(babyInfo.getNickname())) {
                nameText.setText(babyInfo.getNickname());
            } else {
                nameText.setText("怀孕中");
            }
            growthText.setVisibility(View.GONE);
            babyInfoText.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImageWithSize(avatarImage,babyInfo.getAvatar_src(),R.drawable.fit_state_elect_s);
        } else if (babyInfo.getStage() == 3) {// 新生儿
            growthText.setVisibility(View.VISIBLE);
            babyInfoText.setVisibility(View.GONE);
            nameText.setText(babyInfo.getNickname());
            ImageLoader.loadCircleImageWithSize(avatarImage,babyInfo.getAvatar_src(),R.drawable.fit_state_birth_s);
        }
    }

    /**
     * The header is inflated by hand, so these lookups are the only place its fields are set. Six
     * of the views send their taps to onClick; the background, avatar, name, birthday and progress
     * views are not clickable.
     */
    private void initHeadViews(View view) {
        bgImage = (ImageView) view.findViewById(R.id.img_xb_bg);
        avatarImage = (ImageView) view.findViewById(R.id.img_xb_photo);
        inoculaPhoto = (ImageView) view.findViewById(R.id.img_inocula_photo);
        nameText = (TextView) view.findViewById(R.id.tv_xb_name);
        birthdayText = (TextView) view.findViewById(R.id.tv_xb_birthday);
        fileSpeedLayout = (LinearLayout) view.findViewById(R.id.ll_xb_file_speed);
        fileSpeedText = (TextView) view.findViewById(R.id.tv_xb_file_speed);
        imgText = (TextView) view.findViewById(R.id.tv_xb_img);
        growthText = (TextView) view.findViewById(R.id.tv_xb_growth);
        babyInfoText = (TextView) view.findViewById(R.id.tv_baby_info);
        eventText = (TextView) view.findViewById(R.id.tv_xb_event);

        headRecordLayout = (RelativeLayout) view.findViewById(R.id.rl_head_record);
        inoculaPhoto.setOnClickListener(this);
        imgText.setOnClickListener(this);//云相册
        growthText.setOnClickListener(this);//成长记录
        eventText.setOnClickListener(this);//事件
        headRecordLayout.setOnClickListener(this);// 其它
        babyInfoText.setOnClickListener(this);
    }

    @Override
    public InoculationRecordPresenter createPresenter() {
        return new InoculationRecordPresenter(this);
    }

    /**
     * Every case except the album and growth links needs babyInfo and does nothing until it has
     * loaded. The record row opens BabyInfoActivity for stage 3 and PregnantDetailActivity for
     * every other stage.
     */
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_inocula_photo:
                if (babyInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("INP_BABY_INFO", babyInfo);
                    openActivity(CloudDialogActivity.class, bundle);
                }
                break;
            case R.id.tv_xb_img:
                openActivity(CloudAlbumListActivity.class);
                break;
            case R.id.tv_xb_growth:
                openActivity(GrowthRecordActivity.class);
                break;
            case R.id.tv_xb_event:
                if (null != babyInfo) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("baby_pregnancy", babyInfo.getStage());
                    openActivity(EventListActivity.class, bundle);
                }
                break;
            case R.id.rl_head_record:
                if (null != babyInfo) {
                    Bundle bundle = new Bundle();
                    if (babyInfo.getStage() == 3) {
                        bundle.putParcelable("INP_BABY_INFO", babyInfo);
                        openActivity(BabyInfoActivity.class, bundle);
                    } else {
                        bundle.putParcelable("INP_BABY_INFO", babyInfo);
                        openActivity(PregnantDetailActivity.class, bundle);
                    }

                }
                break;
            case R.id.tv_baby_info:
                if (null != babyInfo) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("INP_BABY_INFO", babyInfo);
                    openActivity(PregnantDetailActivity.class,bundle);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 17 from the record switch are handled. A returned
        // XB_INFO_ID equal to the baby already shown skips the reload; a missing id reads as 0.
        if(resultCode == RESULT_OK && requestCode == 17) {
            long xb_info_id = data.getLongExtra("XB_INFO_ID", 0);
            if (babyInfo != null && xb_info_id == babyInfo.getBaby_id()) {
                return;
            }
            showLoadingDialog();
            reloadAll();
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucentForView(this, null);
        setLightStatusBar(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inoculation_record;
    }

    @Override
    public void showBabyInfo(BabyInfo info) {
        this.babyInfo = info;
        // Storing the id makes initBabyId and the upload check in initViews use this baby next
        // time. Its sex picks the reference tables of the growth curves.
        PrefsUtils.putLong("BABY_CART_ID", info.getBaby_id());
        PrefsUtils.putInt("BABY_CART_SEX", info.getSex());
        refreshBabyHeader();
    }

    @Override
    public void showErrorView(String message) {
    }

    /**
     * Message path for both requests: it always closes the dialog and both refresh states. Only a
     * getInoculationData message on page 2 or later lowers pageNo; for example, a failed load-more
     * of page 3 sets pageNo back to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        if ("getInoculationData".equals(code) && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        srl_inoculation_record.finishLoadMore();
        srl_inoculation_record.finishRefresh();
        showToast(message);
    }

    /**
     * dgd opens the weight screen, and da or dj open the event detail; other tables do nothing.
     * getReference_table must not return null, since equals is called on it.
     */
    @Override
    public void onRecordClick(BabyRecordEntity bean, int position) {
        if (bean != null) {
            if (bean.getReference_table().equals("dgd")) {//体重测量
                Bundle bundle = new Bundle();
                bundle.putParcelable("INP_BABYRECORDENTITY_DATA",bean);
                openActivity(BodyWeightActivity.class, bundle);
            } else if (bean.getReference_table().equals("da") || bean.getReference_table().equals("dj")) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EVENT_BEAN", bean);
                openActivity(EventDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onInoculationUpload(View view) {
        ImgUploadActivity.start(this,2,0);
    }

    /**
     * Turns an implicit service intent into an explicit one by asking the package manager. It
     * returns null unless exactly one service matches, so zero or two matches both give null. The
     * copy keeps the original intent's contents and adds the matched component.
     */
    public Intent resolveExplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        if (resolveInfo == null || resolveInfo.size() != 1)
            return null;

        ServiceInfo serviceInfo = resolveInfo.get(0).serviceInfo;
        String packageName = serviceInfo.packageName;
        String className = serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);

        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When music is playing, leaving the screen pauses it and clears its source; an idle
        // player is left alone.
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().pause();
            MusicPlayer.getInstance().setDataSource("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Page 1 replaces the list and ends the refresh, and later pages append and end load-more.
     * When the list ends up empty, a single entry built from "empty" is added so the adapter has a
     * row to show. Load-more stays on only after a full page: with per_page 10, 10 items keep it
     * on and 7 turn it off.
     */
    @Override
    public void showBabyRecords(List<BabyRecordEntity> record) {
        dismissLoadingDialog();
        if (pageNo == 1) {
            dismissLoadingDialog();
            if (!records.isEmpty()) {
                records.clear();
            }
            srl_inoculation_record.finishRefresh();
        } else {
            srl_inoculation_record.finishLoadMore();
        }
        records.addAll(record);
        if(records.size()==0){
            records.add(new BabyRecordEntity("empty"));
        }
        adapter.notifyDataSetChanged();
        if (record.size() < 10) {
            srl_inoculation_record.setEnableLoadMore(false);
        } else {
            srl_inoculation_record.setEnableLoadMore(true);
        }
    }

    /**
     * Requests page pageNo of 10 items for the encrypted babyId; this 10 must match the threshold
     * in showBabyRecords that decides whether more pages exist.
     */
    public void loadRecordList() {
        Map<String, Object> params = new HashMap<>();
        params.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyId)));
        params.put("per_page", 10);
        params.put("page", pageNo);
        presenter.loadInoculationRecords(params);
    }
}
