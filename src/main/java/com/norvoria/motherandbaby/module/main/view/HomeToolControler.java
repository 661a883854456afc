/*
 * Shows a grid of home tools and opens the one that is tapped. onViewCreated binds the grid and
 * attaches an adapter over the tools list. updateTools and onDataBound refill that same list in
 * place and notify the adapter, so the grid and adapter must exist before any data arrives.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.home.HomeTools;
import com.norvoria.motherandbaby.util.ToolNavigator;

import java.util.ArrayList;
import java.util.List;

public class HomeToolControler extends BaseComponent<List<HomeTools>> {
    private Context mContext;
    private Activity mActivity;
    @BindView(R.id.gvsv_home_tools)
    NoScrollGridView gvsv_home_tools;

    private LvCommonAdapter<HomeTools> adapter;
    /**
     * The adapter holds this list instance. In this class the list is only cleared and refilled,
     * never replaced.
     */
    private List<HomeTools> tools = new ArrayList<>();

    public HomeToolControler(Context context, Activity activity) {
        super(context,activity);
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_home_tool_layout;
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        adapter = new LvCommonAdapter<HomeTools>(mContext, tools, R.layout.include_home_tools_layout) {
            @Override
            protected void convert(LvViewHolder viewHolder, final HomeTools item, int position) {
                ImageView img_home_tool = (ImageView) viewHolder.getView(R.id.img_home_tool);
                TextView tv_toolname = (TextView) viewHolder.getView(R.id.tv_toolname);
                ImageView img_badge_tool = (ImageView) viewHolder.getView(R.id.img_badge_tool);
                // Each time a cell is filled, the red marker and the badge image are hidden,
                // whatever a reused view showed before.
                viewHolder.setVisible(R.id.view_red_tools, false);
                img_badge_tool.setVisibility(View.GONE);

                // The icon and the click action both come from the item's menu type through
                // ToolNavigator, and the label comes from the menu name.
                img_home_tool.setBackgroundResource(ToolNavigator.getToolIcon(item.getMenu_type()));
                tv_toolname.setText(item.getMenu_name());
                // A new listener is set each time the cell is filled, so the captured item matches
                // the current position.
                viewHolder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        ToolNavigator.openTool(mActivity,item.getMenu_type());
                    }
                });
            }
        };

        gvsv_home_tools.setAdapter(adapter);
    }

    @Override
    protected void onDataBound(List<HomeTools> homeTools) {
        updateTools(homeTools);
    }

    public void updateTools(List<HomeTools> homeTools) {
        // homeTools must not be null: addAll would throw after clear has already emptied the
        // grid's data.
        tools.clear();
        tools.addAll(homeTools);
        adapter.notifyDataSetChanged();
    }
}
