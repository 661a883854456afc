/*
 * Builds a bottom dialog with two tabs: one for giving flowers from the user's flower total and
 * one for exchanging points for flowers. A Builder holds the activity, the listener and the
 * starting tab, and the dialog reads and updates that Builder's count to track the active tab.
 * initViews creates the fixed choice lists, binds the flower labels and the exchange grid, and
 * wires one shared onClick. Each confirm button checks a choice has been made, checks the balance
 * from Dapplication.getPersonalInfo, calls the listener and then dismisses. Selection state lives
 * on the FlowersConvert items, and views are redrawn from it.
 */
package com.norvoria.motherandbaby.club.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.OnSelectionChangeListener;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;

import java.util.ArrayList;
import java.util.List;

/**
 * 送花/兑换鲜花弹窗
 */
public class FlowersConvertDialog implements View.OnClickListener {
    /**
     * The Builder is kept after construction because the active tab is read from and written to
     * its count.
     */
    private Builder builder;

    private Dialog dialog;
    private View contentView;

    private RelativeLayout parentLayout;
    private ImageView closeButton;
    private TextView flowersTab;
    private TextView convertTab;
    private RelativeLayout flowersRoot;
    private TextView flowersCountText;
    private FlowLayout flowersFlow;
    private TextView useFlowersButton;

    private LinearLayout convertRoot;
    private NoScrollGridView convertGrid;
    private TextView convertCountText;
    private TextView useConvertButton;
    /**
     * Choice lists for the two tabs; fillItems fills them, and selection is stored as a flag on
     * each item.
     */
    private List<FlowersConvert> flowerItems = new ArrayList<>();
    private List<FlowersConvert> convertItems = new ArrayList<>();
    private LvCommonAdapter<FlowersConvert> convertAdapter = null;

    /**
     * The Builder's activity serves as the Dialog context, the inflation context and the source of
     * the screen width.
     */
    public FlowersConvertDialog(Builder builder) {
        this.builder = builder;
        this.dialog = new Dialog(this.builder.getActivity(), R.style.bottomDialogStyle);
        this.contentView = View.inflate(this.builder.getActivity(), R.layout.layout_club_flowers_convert_pop, null);
        this.dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this.builder.getActivity());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // The Builder sets cancelable to true in its constructor, so touches outside the window
        // cancel the dialog unless that field is changed.
        this.dialog.setCanceledOnTouchOutside(builder.isCancelable());

        this.initViews();

    }

    /**
     * A count of 1 selects the flower tab; any other value selects the exchange tab. The active
     * tab gets the larger x60 text size and the other x48, and only the active tab's panel is
     * visible.
     */
    private void updateTabs() {
        if (this.builder.getCount() == 1) {//送花
            this.flowersTab.setTextSize(DisplayUtils.pxToSp(this.builder.getActivity().getResources().getDimension(R.dimen.x60)));
            this.flowersTab.setSelected(true);
            this.convertTab.setTextSize(DisplayUtils.pxToSp(this.builder.getActivity().getResources().getDimension(R.dimen.x48)));
            this.convertTab.setSelected(false);
            flowersRoot.setVisibility(View.VISIBLE);
            convertRoot.setVisibility(View.GONE);
        } else { //兑换鲜花
            this.flowersTab.setTextSize(DisplayUtils.pxToSp(this.builder.getActivity().getResources().getDimension(R.dimen.x48)));
            this.flowersTab.setSelected(false);
            this.convertTab.setTextSize(DisplayUtils.pxToSp(this.builder.getActivity().getResources().getDimension(R.dimen.x60)));
            this.convertTab.setSelected(true);
            flowersRoot.setVisibility(View.GONE);
            convertRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flower labels are rebuilt first, which needs flowerItems already filled. The grid
     * adapter then binds convertItems.
     */
    private void setupConvertList() {
        this.refreshFlowerLabels();
        convertAdapter = new LvCommonAdapter<FlowersConvert>(this.builder.getActivity(), convertItems, R.layout.club_flowers_convert_list) {
            @Override
            protected void convert(LvViewHolder holder, FlowersConvert item, int position) {
                holder.setText(R.id.tv_flowers_convert_count, "x" + item.getNumber());
                holder.setSelected(R.id.tv_flowers_convert_count, item.isSelect());
                holder.setText(R.id.tv_flowers_convert_title, "需要" + item.getPosint() + "积分");
                // A tap on a grid cell clears every exchange item's flag, marks this one, and
                // rebinds the grid so exactly one cell shows as selected.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (FlowersConvert convert : convertItems) {
                            convert.setSelect(false);
                        }
                        item.setSelect(true);
                        convertAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        convertGrid.setAdapter(convertAdapter);
    }

    /**
     * Clearing first keeps a second call from duplicating entries. Flower amounts are 1, 5, 10,
     * 20, 50 and 99, and exchange amounts are 1, 5, 10 and 50, each starting unselected.
     */
    private void fillItems() {
        this.flowerItems.clear();
        this.convertItems.clear();
        this.flowerItems.add(new FlowersConvert(1, false));
        this.flowerItems.add(new FlowersConvert(5, false));
        this.flowerItems.add(new FlowersConvert(10, false));
        this.flowerItems.add(new FlowersConvert(20, false));
        this.flowerItems.add(new FlowersConvert(50, false));
        this.flowerItems.add(new FlowersConvert(99, false));

        this.convertItems.add(new FlowersConvert(1, 100, false));
        this.convertItems.add(new FlowersConvert(5, 500, false));
        this.convertItems.add(new FlowersConvert(10, 1000, false));
        this.convertItems.add(new FlowersConvert(50, 5000, false));
    }

    private void initViews() {
        parentLayout = contentView.findViewById(R.id.parent);
        closeButton = contentView.findViewById(R.id.img_pop_close);
        flowersTab = contentView.findViewById(R.id.tv_club_flowers);
        convertTab = contentView.findViewById(R.id.tv_flowers_convert);

        flowersRoot = contentView.findViewById(R.id.rl_club_flowers_root);
        flowersCountText = contentView.findViewById(R.id.tv_club_flowers_count);
        flowersFlow = contentView.findViewById(R.id.fl_club_flowers_list);
        useFlowersButton = contentView.findViewById(R.id.tv_club_flowers_use);

        convertRoot = contentView.findViewById(R.id.ll_flowers_convert_root);
        convertGrid = contentView.findViewById(R.id.nsv_flowers_convert_list);
        convertCountText = contentView.findViewById(R.id.tv_flowers_convert_count);
        useConvertButton = contentView.findViewById(R.id.tv_flowers_convert_use);

        // The counts stay as the layout defines them when no personal info is available; show
        // repeats this step so later changes appear.
        if (Dapplication.getPersonalInfo() != null) {
            flowersCountText.setText(String.valueOf(Dapplication.getPersonalInfo().getFlower_total()));
            convertCountText.setText(String.valueOf(Dapplication.getPersonalInfo().getPoints()));
        }
        // The order matters: the tab state needs the views found above, and setupConvertList needs
        // the lists that fillItems creates.
        this.updateTabs();
        this.fillItems();
        this.setupConvertList();
        this.flowersTab.setOnClickListener(this);
        this.convertTab.setOnClickListener(this);
        this.useFlowersButton.setOnClickListener(this);
        this.useConvertButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.parentLayout.setOnClickListener(this);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Every call discards and re-inflates all labels, so each label's selected state comes from
     * its item's flag. A tap sets a single flag and calls this method again to redraw.
     */
    public void refreshFlowerLabels() {
        flowersFlow.removeAllViews();
        for (final FlowersConvert item : flowerItems) {
            View lableView = LayoutInflater.from(builder.getActivity()).inflate(R.layout.club_flowers_convert_lable,
                    flowersFlow, false);
            TextView lableText = lableView.findViewById(R.id.tv_club_flowers_convert_lable);
            lableText.setText(String.valueOf(item.getNumber()));
            lableText.setSelected(item.isSelect());
            lableText.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    for (FlowersConvert convert : flowerItems) {
                        convert.setSelect(false);
                    }
                    item.setSelect(true);
                    refreshFlowerLabels();
                }
            });
            flowersFlow.addView(lableView);
        }
    }

    /**
     * Balances are re-read on every show, so a dialog that is reused reflects the latest flower
     * total and points.
     */
    public void show() {
        if (Dapplication.getPersonalInfo() != null) {
            flowersCountText.setText(String.valueOf(Dapplication.getPersonalInfo().getFlower_total()));
            convertCountText.setText(String.valueOf(Dapplication.getPersonalInfo().getPoints()));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps on the same view id are ignored before any branch runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_pop_close || id == R.id.parent) {
            this.dismiss();
        } else if (id == R.id.tv_club_flowers) {
            // Switching tabs changes only the visible panel; selections on either tab are kept.
            this.builder.setCount(1);
            this.updateTabs();
        } else if (id == R.id.tv_club_flowers_use) {
            // At most one item is flagged, since each tap clears all the others. When none is
            // flagged, selectCount stays 0 because every amount is positive.
            int selectCount = 0;
            for (FlowersConvert item : this.flowerItems) {
                if (item.isSelect()) {
                    selectCount = item.getNumber();
                }
            }
            if (selectCount == 0) {
                ToastUtils.showToast("请选择赠送鲜花的数量");
                return;
            }
            if (Dapplication.getPersonalInfo() == null) {
                ToastUtils.showToast("无法获取个人信息");
                return;
            }
            // The chosen amount is compared with the flower total; for example, choosing 20 with a
            // total of 15 shows "鲜花不足" and keeps the dialog open.
            if (Dapplication.getPersonalInfo().getFlower_total() < selectCount) {
                ToastUtils.showToast("鲜花不足");
                return;
            }
            // The chosen flower amount goes to onSelected, and the dialog then closes even when no
            // listener is set.
            if (builder.getListener() != null) {
                builder.getListener().onSelected(selectCount);
            }
            this.dismiss();
        } else if (id == R.id.tv_flowers_convert) {
            this.builder.setCount(2);
            this.updateTabs();
        } else if (id == R.id.tv_flowers_convert_use) {
            // The same single-selection rule as the flower tab applies, so 0 means nothing has
            // been picked.
            int filledCount = 0;
            for (FlowersConvert item : this.convertItems) {
                if (item.isSelect()) {
                    filledCount = item.getNumber();
                }
            }
            if (filledCount == 0) {
                ToastUtils.showToast("请选择兑换鲜花的数量");
                return;
            }

            if (Dapplication.getPersonalInfo() == null) {
                ToastUtils.showToast("无法获取个人信息");
                return;
            }
            // The points needed are 100 per flower; for example, choosing x10 needs at least 1000
            // points.
            if (Dapplication.getPersonalInfo().getPoints() < (filledCount *100)) {
                ToastUtils.showToast("积分不足");
                return;
            }
            // The chosen exchange amount goes to onDeselected before the dialog closes.
            if (builder.getListener() != null) {
                builder.getListener().onDeselected(filledCount);
            }
            this.dismiss();
        }
    }

    /**
     * Holds the settings the dialog reads at construction and later; build creates a new dialog
     * from this Builder each time it is called.
     */
    public static class Builder {
        private Activity activity;
        private OnSelectionChangeListener listener = null;
        /**
         * The starting tab: 1 opens the flower tab and any other value opens the exchange tab. The
         * dialog updates it while the user switches tabs.
         */
        private int count = 1;
        private boolean cancelable;

        public Builder(Activity activity) {
            this.activity = activity;
            this.cancelable = true;
        }

        public FlowersConvertDialog build() {
            return new FlowersConvertDialog(this);
        }

        public Activity getActivity() {
            return activity;
        }

        public OnSelectionChangeListener getListener() {
            return listener;
        }

        public int getCount() {
            return count;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setListener(OnSelectionChangeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns this Builder so calls can be chained before build.
         */
        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

    }
}
