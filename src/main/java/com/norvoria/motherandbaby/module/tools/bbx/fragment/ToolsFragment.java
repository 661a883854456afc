/*
 * Shows a grid of tool entries from one category and opens a tool when its cell is tapped.
 * initViews reads the category from the arguments, shows the loading state, builds the grid
 * adapter over toolsList and asks the presenter for tools. The presenter answers through
 * showHomeTools, which refills that same list with matching items and switches to the content or
 * empty state. onRetry sends the request again after an error page.
 */
package com.norvoria.motherandbaby.module.tools.bbx.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.HomeToolsView;
import com.norvoria.motherandbaby.presenter.ToolsFragmentPresenter;
import com.norvoria.motherandbaby.entity.home.HomeTools;
import com.norvoria.motherandbaby.util.ToolNavigator;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends BaseFragment<ToolsFragmentPresenter> implements HomeToolsView{
    private static ToolsFragment instance;
    @BindView(R.id.ll_tools_root)
    LinearLayout ll_tools_root;
    @BindView(R.id.gv_tools_data)
    GridView gv_tools_data;
    /**
     * Category to keep, read from the "TOOLS_TYPE" argument in initViews.
     */
    private int toolsType;
    private LvCommonAdapter<HomeTools> adapter = null;
    /**
     * The adapter is built over this exact list object, so it is refilled in place and never
     * reassigned.
     */
    private List<HomeTools> toolsList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected void initViews() {
        // Falls back to -2 when the argument is missing, and then only items whose category type
        // is -2 pass the filter in showHomeTools.
        toolsType =getArguments().getInt("TOOLS_TYPE", -2);
        setLoadSir(ll_tools_root);
        showLoading();
        initGridView();
        loadTools();
    }
    private void initGridView() {
        adapter = new LvCommonAdapter<HomeTools>(activity, toolsList, R.layout.include_home_tools_layout) {
            @Override
            protected void convert(LvViewHolder holder, final HomeTools item, int position) {
                ImageView img_hometool = (ImageView) holder.getView(R.id.img_home_tool);
                TextView tv_toolname = (TextView) holder.getView(R.id.tv_toolname);
                ImageView img_badge = (ImageView) holder.getView(R.id.img_badge_tool);
                // Every cell hides the red marker and the badge image, whatever the item holds, so
                // only the icon and name show.
                holder.setVisible(R.id.view_red_tools, false);
                img_hometool.setBackgroundResource(ToolNavigator.getToolIcon(item.getMenu_type()));
                tv_toolname.setText(item.getMenu_name());
                img_badge.setVisibility(View.GONE);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {

                        ToolNavigator.openTool(activity, item.getMenu_type());
                    }
                });

            }
        };
        gv_tools_data.setAdapter(adapter);

    }
    @Override
    protected void onRetry() {
        super.onRetry();
        loadTools();
    }
    private void loadTools() {
        presenter.loadMoreTools();
    }
    /**
     * The category travels in the argument bundle rather than a field, so it is still there when
     * Android recreates the fragment from saved state.
     */
    public static ToolsFragment newInstance(int type) {
        instance = new ToolsFragment();
        Bundle args = new Bundle();
        args.putInt("TOOLS_TYPE", type);
        instance.setArguments(args);
        return instance;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void showMessage(String message, String messageType) {

    }

    @Override
    public void showErrorView(String url) {
        showErrorPage(url);
    }
    @Override
    public void showHomeTools(List<HomeTools> data) {
        // Keeps items whose category type equals toolsType and whose menu name is not the one
        // excluded literal. For example, with toolsType 1 and items of types 1, 2 and 1, where the
        // second type-1 item has that name, one item remains.
        toolsList.clear();
        int dataLen = data.size();
        for (int i = 0; i < dataLen; i++) {
            HomeTools item =data.get(i);
            if (toolsType == item.getCategory_type()&&!item.getMenu_name().equals("听微课")) {
                toolsList.add(data.get(i));
            }
        }
        if (toolsList.size() > 0) {
            adapter.notifyDataSetChanged();
            showContent();
        } else {
            showEmpty();
        }
    }

    @Override
    public ToolsFragmentPresenter createPresenter() {
        return new ToolsFragmentPresenter(this);
    }
}
