/*
 * Shows the right-hand list of recipe stages for the category picked on the left. Each period is a
 * titled row, and each row holds a grid of stage icons the user can tap. newInstance stores the
 * RecipesLeftBean in the arguments. initViews reads it back, builds the adapters, shows loading
 * and calls requestStages, which sends the category type and id to the presenter. The presenter
 * answers through showClassifyStages or showErrorView, and onRetry sends the same request again.
 */
package com.norvoria.motherandbaby.module.tools.recipes.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClassifyStageView;
import com.norvoria.motherandbaby.presenter.RecipesStagePresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyStageBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesStageBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.CommonRecipesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：分期食谱右侧的fragment
 */

public class RecipesStageFragment extends BaseFragment<RecipesStagePresenter> implements ClassifyStageView {

    @BindView(R.id.rv_recipes_classfy_right)
    RecyclerView rv_recipes_classfy_right;

    /**
     * newInstance sets this to the most recent fragment, and onDestroy sets it back to null.
     */
    private static RecipesStageFragment instance;
    private List<ClassfyStageBean> stageList = new ArrayList<>();

    private RvCommonAdapter<ClassfyStageBean> stageAdapter = null;

    //传过来的标识
    private RecipesLeftBean leftBean = null;

    /**
     * The key "CLASSFY_STAGE_BEAN" must match the one read in initViews. The bean travels in the
     * arguments Bundle rather than a field, which is why it must be Parcelable.
     */
    public static RecipesStageFragment newInstance(RecipesLeftBean leftBean) {
        instance = new RecipesStageFragment();

        Bundle args = new Bundle();
        args.putParcelable("CLASSFY_STAGE_BEAN", leftBean);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public RecipesStagePresenter createPresenter() {
        return new RecipesStagePresenter(this);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Shows the loading state again before sending the request, because the error page is
        // still on screen.
        showLoading();
        requestStages();
    }

    /**
     * leftBean must already be set by initViews, or this call throws. Both request values come
     * from the category chosen on the left.
     */
    private void requestStages() {
        //请求分期食谱
        Map<String, Object> stageMap = new HashMap<>();
        stageMap.put("category_type", leftBean.getCategory_type());
        stageMap.put("category_id", leftBean.getCategory_id());
        presenter.loadStages(stageMap);
    }

    @Override
    public void showClassifyStages(List<ClassfyStageBean> stageBeanList) {
        // stageList is the list handed to stageAdapter in initViews, so it is refilled in place
        // and then the adapter is notified.
        stageList.clear();
        stageList.addAll(stageBeanList);
        stageAdapter.notifyDataSetChanged();
        // An empty result shows the empty state instead of an empty list. For example, zero
        // periods calls showEmpty, and three periods calls showContent.
        if (stageList.size() == 0)
            showEmpty();
        else
            showContent();
    }

    @Override
    public void showErrorView(String errMsg) {
        showErrorPage(errMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipes_classfy_right;
    }

    @Override
    public void onDestroy() {
        // Clears the static reference set by newInstance so it does not keep pointing at a
        // destroyed fragment.
        instance = null;
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        // Must run before requestStages at the end of this method, which reads leftBean.
        leftBean = arguments.getParcelable("CLASSFY_STAGE_BEAN");

        rv_recipes_classfy_right.setLayoutManager(new LinearLayoutManager(activity));
        stageAdapter = new RvCommonAdapter<ClassfyStageBean>(activity, stageList, R.layout.item_classfy_stage_list) {
            @Override
            protected void convert(RvViewHolder holder, ClassfyStageBean stageBean, int pos) {
                holder.setText(R.id.tv_stage_title, stageBean.getPeriods_name());
                NoScrollGridView nsgv_stage_data_list = holder.getView(R.id.nsgv_stage_data_list);
                // A new grid adapter is created on every bind, filled with the current period's
                // children. A recycled row therefore never shows an earlier period's stages.
                nsgv_stage_data_list.setAdapter(new LvCommonAdapter<RecipesStageBean>(activity, stageBean.getChildren(), R.layout.item_classfy_data_list) {
                    @Override
                    protected void convert(LvViewHolder lvViewHolder, RecipesStageBean data, int posi) {
                        ImageLoader.loadCircleImage((ImageView) lvViewHolder.getView(R.id.img_classfy_show), data.getIcon_src());
                        lvViewHolder.setText(R.id.tv_classfy_title, data.getStage_name());
                        // The listener is replaced on each convert, so a reused grid cell always
                        // opens the stage it currently shows.
                        lvViewHolder.getConvertView().setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                // Opens the recipe list for the tapped stage, passing its category
                                // type, stage id and stage name.
                                CommonRecipesActivity.start(getActivity(),
                                        data.getCategory_type(), data.getStage_id(), data.getStage_name());
                            }
                        });
                    }
                });
            }
        };
        rv_recipes_classfy_right.setAdapter(stageAdapter);
        // The layout manager, adapter and setLoadSir are all set up before the first showLoading
        // and request.
        setLoadSir(rv_recipes_classfy_right);
        showLoading();
        requestStages();
    }

    @Override
    public void showMessage(String msg, String requestCode) {

    }
}
