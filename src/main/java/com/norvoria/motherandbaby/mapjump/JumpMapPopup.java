/*
 * Shows a bottom popup that lists which of three known map apps are installed, and on a tap hands
 * the chosen app's type and the Builder's coordinates to MapUtils, then closes. The Builder holds
 * the activity, the anchor view and the coordinates. The constructor wraps a CommonPopupWindow
 * whose initView, initEvent and initWindow hooks find the views, fill the list and register the
 * dismiss listener. populateMapApps reads tipText and mapList, which only initView assigns, so
 * initView has to run before initEvent. show() dims the activity window, and the dismiss listener
 * registered in initWindow undoes it, so each open is paired with a restore.
 */
package com.norvoria.motherandbaby.mapjump;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.popup.CommonPopupWindow;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.MapUtils;
import com.norvoria.motherandbaby.entity.bean.ActionPopupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择已安装的地图应用进行导航的弹窗
 */
public class JumpMapPopup {
    //构造器
    private Builder builder;
    /**
     * Created once in the constructor and not reassigned afterwards; show() and dismiss() both act
     * on its underlying PopupWindow.
     */
    private CommonPopupWindow popup;
    /**
     * Backing list of the adapter. Each populateMapApps call clears and refills it, so it only
     * holds the apps found at the latest check.
     */
    private List<ActionPopupItem> items = new ArrayList<>();
    /**
     * These three views are null until initView runs on the inflated content.
     */
    private RelativeLayout layoutRoot;
    private NoScrollListview mapList;
    private TextView tipText;

    public static class Builder {

        private Activity activity;
        private View anchorView;

        private LatLng origin = null;
        /**
         * Passed unchanged to MapUtils on every row tap; it stays null if setDestination is never
         * called.
         */
        private LatLng destination = null;

        public Builder(Activity context, View anchorView) {
            this.activity = context;
            this.anchorView = anchorView;
        }

        public JumpMapPopup build() {
            return new JumpMapPopup(this);
        }

        public Activity getActivity() {
            return activity;
        }

        public View getAnchorView() {
            return anchorView;
        }

        public LatLng getDestination() {
            return destination;
        }

        public LatLng getOrigin() {
            return origin;
        }

        public Builder setDestination(LatLng destinationLatLng){
            this.destination = destinationLatLng;
            return this;
        }
    }

    public JumpMapPopup(Builder builder) {
        this.builder = builder;

        DisplayMetrics dm = new DisplayMetrics();
        this.builder.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // MATCH_PARENT width with WRAP_CONTENT height makes the sheet span the screen width and
        // grow only as tall as its content.
        popup = new CommonPopupWindow(this.builder.getActivity(), R.layout.dialog_jump_map,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initEvent() {
                // Installed apps are checked again each time this hook runs, rather than once per
                // popup object.
                populateMapApps();

                // Tapping the root layout closes the popup. Rows carry their own click listeners,
                // so row taps are handled by those instead.
                layoutRoot.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected void initView() {
                View view = getContentView();
                layoutRoot = (RelativeLayout) view.findViewById(R.id.rl_jump_map_layout);
                mapList = view.findViewById(R.id.nolv_jump_map);
                tipText = view.findViewById(R.id.tv_jump_map_tip);
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming that show() applies to the activity window. Every dismiss
                // path, including dismiss(), ends here, so the activity is never left at 0.3
                // alpha.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = JumpMapPopup.this.builder.getActivity().getWindow().getAttributes();
                        // The alpha change only takes effect once the attributes are written back
                        // through setAttributes on the next lines.
                        lp.alpha = 1f;
                        JumpMapPopup.this.builder.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        JumpMapPopup.this.builder.getActivity().getWindow().setAttributes(lp);

                    }
                });
            }
        };
    }

    /**
     * 根据用户的设备，用列表的形式显示地图的适配器，配置数据和点击事件
     */
    private void populateMapApps() {
        // 确保列表为空（以防重复调用）
        if (!items.isEmpty()) {
            items.clear();
        }

        // 检查用户设备上安装了哪些地图应用，并根据情况添加到列表中
        if (MapUtils.isPackageInstalled(builder.getActivity(), "com.autonavi.minimap")) {
            items.add(new ActionPopupItem("高德地图", 0, 1));
        }

        if (MapUtils.isPackageInstalled(builder.getActivity(), "com.baidu.BaiduMap")) {
            items.add(new ActionPopupItem("百度地图", 0, 2));
        }

        if (MapUtils.isPackageInstalled(builder.getActivity(), "com.tencent.map")) {
            items.add(new ActionPopupItem("腾讯地图", 0, 3));
        }

        // 没有可用的地图应用时显示提示文本，否则显示列表
        tipText.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        mapList.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);

        // 创建适配器
        LvCommonAdapter<ActionPopupItem> adapter = new LvCommonAdapter<ActionPopupItem>(builder.getActivity(), items, R.layout.item_jump_map_list) {
            @Override
            protected void convert(LvViewHolder holder, final ActionPopupItem item, int position) {

                holder.setText(R.id.tv_jump_map_name, item.getActionName());

                // 设置子项的点击事件
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // 根据所选的地图应用打开导航
                        if(builder.getOrigin() != null) {
                            MapUtils.openRoute(builder.getActivity(), item.getType(), builder.getOrigin(), builder.getDestination());
                        } else {
                            MapUtils.openNavigation(builder.getActivity(), item.getType(), builder.getDestination());
                        }
                        // Closing here also fires the OnDismissListener, which brings the activity
                        // back to full alpha.
                        dismiss();
                    }
                });
            }
        };

        // 设置适配器
        mapList.setAdapter(adapter);
    }

    /**
     * Dismissing the underlying PopupWindow triggers the listener set in initWindow, so the
     * dimming is undone on this path too.
     */
    public void dismiss(){
        if(popup!=null){
            PopupWindow popupWindow = popup.getPopupWindow();
            popupWindow.dismiss();

        }
    }

    /**
     * Shows the sheet at the bottom, relative to the anchor view's window, then dims the activity
     * to 0.3 alpha with FLAG_DIM_BEHIND. The listener set in initWindow reverses both changes.
     */
    public void show(){
        if(popup!=null){
            PopupWindow popupWindow = popup.getPopupWindow();
            // The animation style is set before showAtLocation because it applies to the next
            // show.
            popupWindow.setAnimationStyle(R.style.main_menu_animstyle);
            popup.showAtLocation(builder.getAnchorView(), Gravity.BOTTOM,0,0);
            WindowManager.LayoutParams lp = builder.getActivity().getWindow().getAttributes();
            lp.alpha = 0.3f;
            builder.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            builder.getActivity().getWindow().setAttributes(lp);
        }

    }
}
