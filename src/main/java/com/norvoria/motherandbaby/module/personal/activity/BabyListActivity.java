/*
 * Shows the user's babies in a pull-to-refresh list and lets the user add one, pick the baby shown
 * on the home page, or delete one. When a member key is present, BabyListPresenter supplies the
 * list and reports back through showBabies, showBabyMessage, showBabyUpdate and the error
 * callbacks. With no member key, a single locally stored baby is shown instead. The adapter and
 * the activity share babyList, so each change to it is followed by notifyDataSetChanged, and other
 * screens can ask for a reload by posting a sticky BabyListBus event.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.BabyInfoView;
import com.norvoria.motherandbaby.presenter.BabyListPresenter;
import com.norvoria.motherandbaby.entity.event.BabyListBus;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宝宝列表
 */
public class BabyListActivity extends BaseActivity<BabyListPresenter> implements BabyInfoView {
    @BindView(R.id.ntb_baby_list)
    NormalTitleBar ntb_baby_list;
    @BindView(R.id.srl_baby_list)
    SmartRefreshLayout srl_baby_list;
    @BindView(R.id.lrv_baby_list)
    RecyclerView lrv_baby_list;
    //宝宝数据集合
    private List<BabyInfo> babyList = new ArrayList<>();
    private RvCommonAdapter<BabyInfo> adapter;

    /**
     * 读取本地信息中宝宝的信息
     */
    private void loadLocalBaby(){
        // Needs the adapter, so this may run only after initViews has created it. The local baby
        // is forced to home_flag 1 because it is the only entry and therefore the one on the home
        // page.
        babyList.clear();
        BabyInfo babyInfo = Dapplication.getBabyInfo();
        babyInfo.setHome_flag(1);
        babyList.add(babyInfo);
        adapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        srl_baby_list.setEnableLoadMore(false);
        setRefreshLayout(srl_baby_list);
        srl_baby_list.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_baby_list.setOnMultiListener(new SimpleMultiListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Without a member key there is nothing to fetch, so the header is closed after a
                // 2000 ms delay; with one, the showBabies call that follows the reload ends the
                // refresh.
                if (TextUtils.isEmpty(Dapplication.getMemberKey())){
                    srl_baby_list.finishRefresh(2000);
                }else {
                    presenter.loadBabyList();
                }
            }
        });
    }

    /**
     * 处理BabyListBus事件
     * @param o
     * @throws Exception
     */
    private void onBabyListEvent(BabyListBus o) throws Exception {
        if (TextUtils.isEmpty(Dapplication.getMemberKey())){
            //未登录更新本地
            loadLocalBaby();
        }else {
            //已登录更新请求更新
            presenter.loadBabyList();
        }
    }

    /**
     * 删除宝宝资料
     * @param baby_id
     * @param position
     */
    final void deleteBaby(long baby_id,int position){
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The id is AES-encrypted only for the request. The plain id and the position go to the
        // presenter so showBabyUpdate can compare the stored cart id and remove the right row.
        map.put("baby_id",AESConfig.getAESEncrypt(String.valueOf(baby_id)));
        presenter.deleteBaby(map,baby_id,position);
    }

    @Override
    public void showBabyMessage(String message,int pos) {
        dismissLoadingDialog();
        showToast(message);
        // Flags only the row at pos as the home baby and clears all others; for three babies and
        // pos 1 the flags become 0, 1, 0.
        for (int i=0;i<babyList.size();i++){
            //更新首页宝宝标志
            babyList.get(i).setHome_flag(pos == i?1:0);
        }
        adapter.notifyDataSetChanged();
        // Posted sticky, so a screen that subscribes later still receives this update.
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));


    }

    @Override
    public void initViews() {
        ntb_baby_list.setTitleText("我的宝宝");
        ntb_baby_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_baby_list.setRightTitle("添加");
        ntb_baby_list.setRightTitleVisibility(true);
        ntb_baby_list.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Checks run in order: no member key opens login, a baby_add_flag of 0 blocks
                // adding, and otherwise baby_add_pregnant_flag chooses between AddBabyActivity and
                // PregnancyStatusActivity with INP_ADD_TYPE 3.
                if (TextUtils.isEmpty(Dapplication.getMemberKey())){
                    openActivity(LoginActivity.class);
                } else if (Dapplication.getPersonalInfo().getBaby_add_flag()== 0) {
                    showToast("您的宝宝数量过多，无法继续添加");
                } else {
                    if (Dapplication.getPersonalInfo().getBaby_add_pregnant_flag() == 0){
                        openActivity(AddBabyActivity.class);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INP_ADD_TYPE",3);
                        openActivity(PregnancyStatusActivity.class,bundle);
                    }
                }
            }
        });
        lrv_baby_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BabyListAdapter(this,this,babyList, R.layout.item_baby_list);
        lrv_baby_list.setAdapter(adapter);
        initRefresh();
        // With a member key, a loading page covers the refresh layout until the presenter answers;
        // without one, the local baby is shown at once.
        if (!TextUtils.isEmpty(Dapplication.getMemberKey())){
            setLoadSir(srl_baby_list);
            showLoading();
            presenter.loadBabyList();
        }else {
            loadLocalBaby();
        }
        // Subscribed after the first load. Because the stream is sticky, a BabyListBus posted
        // before this screen opened is delivered right away and triggers one more load.
        addDisposable(RxBus.getInstance().toStickyObservable(BabyListBus.class).subscribe(o ->onBabyListEvent(o)));
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        presenter.loadBabyList();
    }

    @Override
    public void showBabyUpdate(String message, long baby_id,int position) {
        dismissLoadingDialog();
        showToast(message);
        //删除的是购物车记录的宝宝时清除该记录
        if (PrefsUtils.getLong("BABY_CART_ID") == baby_id){
            PrefsUtils.remove("BABY_CART_ID");
        }
        //删除宝宝后通知各界面更新
        RxBus.getInstance().postStickyWithCode(166,new BusEvent<>(166));
        RxBus.getInstance().postStickyWithCode(165,new BusEvent<>(165));
        RxBus.getInstance().postSticky(new MyInfoEvent());
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYLIST_DIALOG));
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_USER_DATA));
        //更新本地的宝宝数据
        if (Dapplication.getPersonalInfo().getBaby_count() -1 > 0){
            Dapplication.getPersonalInfo().setBaby_count(Dapplication.getPersonalInfo().getBaby_count() -1);
        }
        // position is the index captured when the row was bound; removal shifts later rows up, and
        // notifyDataSetChanged rebinds them with their new indices.
        babyList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BabyListPresenter createPresenter() {
        return new BabyListPresenter(this);
    }

    @Override
    public void showBabies(List<BabyInfo> list) {
        srl_baby_list.finishRefresh();
        babyList.clear();
        babyList.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty result switches to the empty page, otherwise the content page is shown.
        if (babyList.size() == 0){
            showEmpty();
        }else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    public void showMessage(String message,String error) {
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * 设置宝宝为首页显示
     * @param baby
     * @param position
     */
    public void setHomeBaby(BabyInfo baby, int position){
        showLoadingDialog();
        // Sends the encrypted id, the baby's stage and home_flag 1. The position is passed through
        // so showBabyMessage can flag that row.
        FormBodys build = new FormBodys.Builder()
                .add("baby_id", AESConfig.getAESEncrypt(String.valueOf(baby.getBaby_id())))
                .add("stage", baby.getStage())
                .add("home_flag", 1).build();
        presenter.updateBabyInfo(build, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_list;
    }
}
