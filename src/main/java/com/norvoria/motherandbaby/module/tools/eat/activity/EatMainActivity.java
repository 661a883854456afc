/*
 * Shows the grid of food categories and a search box. initViews sets up the title, builds the grid
 * adapter over eatTypes, shows the loading state and asks the presenter for categories. The
 * presenter answers through showEatTypes, which refills the list and switches to the empty or
 * content page, or through showErrorView, where retry reloads. Tapping a category cell opens
 * EatListActivity with the category id and name, and the search button opens it with the typed
 * keyword.
 */
package com.norvoria.motherandbaby.module.tools.eat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.EatTypeView;
import com.norvoria.motherandbaby.presenter.EatMainPresenter;
import com.norvoria.motherandbaby.entity.tools.eat.EatTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EatMainActivity extends BaseActivity<EatMainPresenter> implements EatTypeView {

    @BindView(R.id.ntb_eat_main)
    NormalTitleBar ntb_eat_main;
    @BindView(R.id.srl_eat_data)
    SmartRefreshLayout srl_eat_data;
    @BindView(R.id.gv_eat_data)
    GridView gv_eat_data;
    @BindView(R.id.ed_eat_search)
    EditText ed_eat_search;
    /**
     * The adapter holds this same list, so showEatTypes changes its contents in place instead of
     * assigning a new list.
     */
    private List<EatTypeBean> eatTypes = new ArrayList<>();
    private LvCommonAdapter<EatTypeBean> adapter = null;

    @Override
    public EatMainPresenter createPresenter() {
        return new EatMainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eat_main;
    }

    private void loadEatTypes() {
        HashMap<String, Object> map = new HashMap<>();
        // The category request is sent with no parameters.
        presenter.loadEatTypes(map);
    }

    private void initGridView(){
        // Pull-to-refresh and load-more are turned off; the layout is used only as the target for
        // the loading, empty and error pages.
        srl_eat_data.setEnableRefresh(false);
        srl_eat_data.setEnableLoadMore(false);
        adapter = new LvCommonAdapter<EatTypeBean>(this,eatTypes,R.layout.item_eattype_list){
            private void openEatList(EatTypeBean et,View view){
                // Repeated taps on the same view id are dropped by the throttle, so one cell opens
                // only one list screen.
                if (ClickThrottle.isRapidCall(view.getId())){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("INP_EATTYPE_ID",et.getCategory_id());
                bundle.putString("INP_EATTYPE_NAME",et.getCategory_name());

                openActivity(EatListActivity.class,bundle);
            }

            @Override
            protected void convert(LvViewHolder holder, EatTypeBean eatType, int position) {
                ImageView img_eat_type_pic = holder.getView(R.id.img_eat_type_pic);
                ImageLoader.loadBitmapImage(img_eat_type_pic, eatType.getIcon_src(),
                        R.drawable.ic_circle_loading,
                        R.drawable.ic_circle_loading);

                holder.setText(R.id.tv_eat_type_name,eatType.getCategory_name());
                // The listener is set again on every bind, so a recycled cell opens the category
                // now shown in it.
                holder.getConvertView().setOnClickListener(view->openEatList(eatType,view));
            }
        };
        gv_eat_data.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        ntb_eat_main.setNtbWhiteBg(true);
        ntb_eat_main.setTitleText("能不能吃");
        ntb_eat_main.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        initGridView();
        setLoadSir(srl_eat_data);
        // The loading state stays until showEatTypes or showErrorView replaces it.
        showLoading();
        loadEatTypes();
    }

    @Override
    public void showMessage(String title, String msg) {

    }

    @Override
    public void showErrorView(String err) {
        showErrorPage(err);
    }

    @Override
    public void showEatTypes(List<EatTypeBean> ets) {
        eatTypes.clear();
        eatTypes.addAll(ets);
        adapter.notifyDataSetChanged();
        // An empty result shows the empty page rather than a blank grid.
        if(eatTypes.size() == 0){
            showEmpty();
        }else{
            showContent();
        }
    }
    
    @OnClick({R.id.img_eat_search})
    public void OnClick(View v){
        if (ClickThrottle.isRapidCall(v.getId())){
            return;
        }
        if(v.getId() == R.id.img_eat_search){
            // The trimmed text is checked, so input made only of spaces is rejected. The text sent
            // below is untrimmed, so "  egg " goes through with its spaces.
            if(TextUtils.isEmpty(ed_eat_search.getText().toString().trim())){
                showToast("请输入搜索内容");
                return;

            }
            Bundle bundle = new Bundle();
            bundle.putString("INP_KEYWORD",ed_eat_search.getText().toString());
            openActivity(EatListActivity.class,bundle);
        }
    }

    @Override
    protected void onRetry() {
        // After the base retry handling, the categories are requested again with the same empty
        // parameters.
        super.onRetry();
        loadEatTypes();
    }
}
