/*
 * Shows the dictionary home screen. initViews wires the title bar, share button and
 * pull-to-refresh, then asks the presenter for the main data with an empty parameter map. The
 * presenter answers through showMilkDictionary, which sets the title and banner image and fills
 * the container with one of three layout controllers chosen by layout_type. Retry and
 * pull-to-refresh both repeat that same request, and onDestroy recycles whichever controllers were
 * created.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.MilkDictionaryView2;
import com.norvoria.motherandbaby.presenter.MilkDicMainPresenter;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.MilkDictionaryMain;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.tools.milkdictionary.view.MilkMain1Controler;
import com.norvoria.motherandbaby.module.tools.milkdictionary.view.MilkMain2Controler;
import com.norvoria.motherandbaby.module.tools.milkdictionary.view.MilkMain3Controler;

import java.util.HashMap;

/**
 * Describe:宝典主页面
 */
public class MilkDicMainActivity extends BaseActivity<MilkDicMainPresenter> implements MilkDictionaryView2 {
    @BindView(R.id.ntb_milk_dicmain)
    NormalTitleBar ntb_milk_dicmain;
    @BindView(R.id.srf_milk_dicmain)
    SmartRefreshLayout srf_milk_dicmain;

    @BindView(R.id.ll_milk_dic_container)
    LinearLayout ll_milk_dic_container;
    @BindView(R.id.img_milk_dicmain)
    ImageView img_milk_dicmain;

    private ShareController shareHelper;
    /**
     * Last response from the presenter, null before the first load or after an empty response; the
     * share button checks it.
     */
    private MilkDictionaryMain mainData;

    /**
     * Each controller is created only when its layout type is rendered, so any of them may still
     * be null at destroy time.
     */
    private MilkMain1Controler layout1Controller;
    private MilkMain2Controler layout2Controller;
    private MilkMain3Controler layout3Controller;

    @Override
    public int getLayoutId() {
        return R.layout.activity_milk_dic_main;
    }

    @Override
    public void initViews() {
        ntb_milk_dicmain.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        shareHelper = new ShareController(this);

        ntb_milk_dicmain.setRightImagVisibility(true);
        ntb_milk_dicmain.setRightImagSrc(R.drawable.changes_share);
        ntb_milk_dicmain.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Share does nothing until main data has arrived; it uses the layout name as
                // title, a fixed text as content and the home share URL.
                if (null == mainData) return;
                // 封装分享内容
                String montageUrl = TextUtils.isEmpty(mainData.getImages_src()) ? "" : mainData.getImages_src();
                String shareTitle = TextUtils.isEmpty(mainData.getLayout_name()) ? "" : mainData.getLayout_name();
                String content = "来自于新妈新宝开奶宝典的分享";
                String shareUrl = AppConstants.SHARE_HOME_URL;
                shareHelper.showShareMenuForType(contentView, montageUrl, shareTitle, content, shareUrl, null,0);
            }
        });

        //下拉刷新设置
        setupRefreshLayout();

        // 加载状态布局
        setLoadSir(srf_milk_dicmain);
        showLoading();

        // 加载主要数据
        requestMainData();
    }

    /**
     * 加载数据
     */
    @Override
    protected void onRetry() {
        // Runs after the base retry handling and re-sends the same request as the first load.
        super.onRetry();
        requestMainData();
    }

    /**
     * 请求数据
     */
    private void requestMainData() {
        HashMap<String, Object> parmar = new HashMap<>();
        // 调用接口加载数据
        presenter.loadMilkDicMain(parmar);
    }

    /**
     * 设置下拉刷新
     */
    private void setupRefreshLayout() {
        setRefreshLayout(srf_milk_dicmain);
        // Only pull-to-refresh is used; this screen has no load-more.
        srf_milk_dicmain.setEnableLoadMore(false);
        srf_milk_dicmain.setEnableRefresh(true);
        srf_milk_dicmain.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srf_milk_dicmain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // 请求数据
                requestMainData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Controllers are recycled after the base destroy, skipping any that were never created.
        if (layout1Controller != null) {
            layout1Controller.recycle();
        }
        if (layout2Controller != null) {
            layout2Controller.recycle();
        }
        if (layout3Controller != null) {
            layout3Controller.recycle();
        }
    }

    @Override
    public MilkDicMainPresenter createPresenter() {
        return new MilkDicMainPresenter(this);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String success, String code) {

    }

    @Override
    public void showMilkDictionary(MilkDictionaryMain mainData) {
        // Stored before the null check, so an empty response also clears the data the share button
        // reads.
        this.mainData = mainData;
        srf_milk_dicmain.finishRefresh();
        // Refresh ends either way; a null response shows the empty state and leaves the container
        // as it was.
        if (mainData == null) {
            showEmpty();
        } else {
            showContent();
            // 渲染布局
            ntb_milk_dicmain.setTitleText(mainData.getLayout_name());
            ImageLoader.loadImageSimple(img_milk_dicmain, mainData.getImages_src());
            // Clearing first keeps only the newly attached layout in the container after a
            // refresh.
            ll_milk_dic_container.removeAllViews();
            int layoutType = this.mainData.getLayout_type();
            // Types 2 and 3 pick their own controllers; 1 and any other value, for example 0 or 5,
            // fall through to the first layout.
            switch (layoutType) {
                case 1:
                default:
                    layout1Controller = new MilkMain1Controler(context, this);
                    layout1Controller.attach(ll_milk_dic_container);
                    layout1Controller.setData(mainData.getLayout_column());
                    break;

                case 2:
                    layout2Controller = new MilkMain2Controler(context, this);
                    layout2Controller.attach(ll_milk_dic_container);
                    layout2Controller.setData(mainData.getLayout_column());
                    break;

                case 3:
                    layout3Controller = new MilkMain3Controler(context, this);
                    layout3Controller.attach(ll_milk_dic_container);
                    layout3Controller.setData(mainData.getLayout_column());
                    break;
            }
        }
    }

    @OnClick({R.id.img_milk_dicmain})
    public void onClick(View view) {
        // Returns early when isRapidCall reports true for this view's id; the switch below has
        // only a default branch.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            default:
                break;
        }
    }
}
