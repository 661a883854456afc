/*
 * Shows a paged list of a baby's growth records in a pull-to-refresh list, and lets the user edit
 * or delete each record. Every load path goes through loadRecords, which sends the shared pageNum
 * to the presenter: lazyLoad, pull-to-refresh, load-more, retry and each RecoderEntityEvent. The
 * presenter answers through showBabyRecords, which replaces the list when pageNum is 1 and appends
 * otherwise. Tapping a row opens a two-item bottom menu. Edit opens AddGrowthRecordActivity with
 * the record. Delete asks for confirmation and calls the presenter, and on success
 * showBabyRecordStatus removes the row and posts a bus event with code 165.
 */
package com.norvoria.motherandbaby.module.inoculation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonwidget.dialog.BottomDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.BabyRecordView;
import com.norvoria.motherandbaby.presenter.GrowthRecordListPresenter;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.RecoderEntityEvent;
import com.norvoria.motherandbaby.module.inoculation.activity.AddGrowthRecordActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrowthRecordListFragment extends BaseFragment<GrowthRecordListPresenter> implements BabyRecordView {
    @BindView(R.id.rv_growth_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.brl_growth_record_list)
    SmartRefreshLayout brl_growth_record_list;

    private NormalDialog confirmDialog;
    /**
     * Page number sent with each request. It starts at 1, is reset to 1 by refresh and record
     * events, and is incremented by load-more; showBabyRecords reads it to choose between
     * replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to the adapter at construction. It is changed in place (clear, addAll,
     * remove), so the adapter shows each change after notifyDataSetChanged.
     */
    private List<BabyRecordEntity> records = new ArrayList<>();
    private RvCommonAdapter<BabyRecordEntity> adapter;
    /**
     * Menu from the most recent row tap. onOperationSelected dismisses it, so it must already be
     * set when a choice arrives.
     */
    private BottomDialog operationMenu;
    private int selectedIndex = 0;
    /**
     * Set by newInstance and set back to null in onDestroy.
     */
    private static GrowthRecordListFragment instance = null;

    /**
     * Builds a new dialog on each call. Only the positive button acts: it passes the record id and
     * its adapter position on to deleteRecord. The negative callback runs nothing here.
     */
    private void showConfirmDialog(Context ctx, String content, int growthId, int position) {
        confirmDialog = new NormalDialog.NormalDialogBuilder(ctx).setButtonTextSize(14).setShowTitle(true).setTitle("提示").setTitleSize(16).setContent(content).setContentSize(14).setContentColor(R.color.color_222222).setListener(new NormalDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                deleteRecord(growthId, position);
            }

            @Override
            public void onNegativeClick(View v) {
            }
        }).build();
        confirmDialog.show();
    }

    /**
     * Shows the loading dialog, then asks the presenter to delete. The position travels with the
     * request so that showBabyRecordStatus can remove the matching row; both showBabyRecordStatus
     * and showMessage dismiss the dialog.
     */
    private void deleteRecord(int growthId, int position) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("reference_table", "dgd");
        params.put("growth_id", growthId);
        presenter.deleteRecord(params, position);
    }

    /**
     * Requests one page of 10 records for the baby id read from preferences as a long and
     * encrypted with AESConfig. The page size of 10 must match the >= 10 check in showBabyRecords,
     * which decides whether more pages exist.
     */
    private void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        // 获取小孩标识
        params.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(PrefsUtils.getLong("BABY_CART_ID"))));
        params.put("per_page", 10);
        params.put("page", pageNum);
        presenter.loadRecordList(params);
    }

    /**
     * Acts on the index of the chosen item: 0 is edit and 1 is delete, in the order the labels are
     * added in showOperationMenu. Edit passes GROWTHRECORDTYPE 1 and the record as a Parcelable.
     * Any other index leaves the menu open.
     */
    private void onOperationSelected(BabyRecordEntity bean, Context context, int growId, int position, Button button, int index) {
        if (index == 0) {
            operationMenu.dismiss();
            //编辑
            Bundle bundle = new Bundle();
            bundle.putInt("GROWTHRECORDTYPE", 1);
            bundle.putParcelable("GROWTHRECORDBEAN", bean);
            openActivity(AddGrowthRecordActivity.class, bundle);
        } else if (index == 1) {
            operationMenu.dismiss();
            showConfirmDialog(context, "确定要删除该记录?", growId, position);
        }
    }

    /**
     * Creates a new fragment each time and stores it in the static field, replacing any earlier
     * one.
     */
    public static GrowthRecordListFragment newInstance() {
        instance = new GrowthRecordListFragment();
        return instance;
    }

    /**
     * Builds a new menu on each tap, and touches outside it do not cancel it. The listener
     * captures the tapped record, its id and its position, so the choice acts on that row.
     */
    private void showOperationMenu(Context context, BabyRecordEntity bean, int growId, int position) {
        operationMenu = new BottomDialog.BottomDialogBuilder(context)
                .setButtonTextSize(14)
                .setShowTitle(true)  //是否显示标题
                .setTitle("操作")
                .setTitleSize(16)
                .setTitleHeight(50)
                .setCanceledOnTouchOutside(false)
                .setListener((v, which) -> onOperationSelected(bean, context, growId, position, v, which)).build();

        // The order of these labels defines the indexes: 修改 (edit) is 0 and 删除 (delete) is 1, as
        // onOperationSelected expects.
        ArrayList<String> labels = new ArrayList<>();
        labels.add("修改");
        labels.add("删除");
        operationMenu.setItems(labels);
        // 自定义的底部dialog
        operationMenu.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recoed_list;
    }


    @Override
    protected void initViews() {
        setLoadSir(brl_growth_record_list);
        rvRecordList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter wraps the records list itself, so the rows show whatever that list holds.
        adapter = new RvCommonAdapter<BabyRecordEntity>(activity, records, R.layout.item_growth_record_list) {

            @Override
            protected void convert(RvViewHolder holder, BabyRecordEntity bean, int position) {
                holder.setText(R.id.tv_record_list_date, AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, bean.getDate()));
                holder.setText(R.id.tv_record_list_daynum, bean.getStatus());
                holder.setText(R.id.tv_record_list_state, bean.getCompare());
                TextView tvRecordListHeightNum = ((TextView) holder.getView(R.id.tv_record_list_height_num));
                // A height of exactly 0.0 counts as no value and is shown as a grey dash. Any
                // other value is shown in the highlight colour; for example, 75.5 renders as 身高
                // 75.5 cm.
                if (bean.getHeight() == 0.0) {
                    tvRecordListHeightNum.setText(Html.fromHtml("<font color= #999999>身高   </font><font color=#999999 >&nbsp; - &nbsp;</font><font color= #999999>   cm</font>"));
                } else {
                    tvRecordListHeightNum.setText(Html.fromHtml("<font color= #999999>身高   </font><font color=#ff5e6e>" + bean.getHeight() + "</font><font color= #999999>   cm</font>"));
                }
                TextView tvRecordListWeightNum = (TextView) holder.getView(R.id.tv_record_list_weight_num);
                // Weight follows the same rule: 0.0 shows a dash, and any other value shows in the
                // highlight colour with kg.
                if (bean.getWeight() == 0.0) {
                    tvRecordListWeightNum.setText(Html.fromHtml("<font color= #999999>体重   </font><font color=#999999 >&nbsp; - &nbsp;</font><font color= #999999>   kg</font>"));
                } else {
                    tvRecordListWeightNum.setText(Html.fromHtml("<font color= #999999>体重   </font><font color=#ff5e6e>" + bean.getWeight() + "</font><font color= #999999>   kg</font>"));
                }
                TextView tvRecordListHeadCircumferenceNum = (TextView) holder.getView(R.id.tv_record_list_head_circumference_num);
                // The head circumference text is always set. When the value is 0.0 the view is
                // hidden, whereas height and weight show a dash instead.
                tvRecordListHeadCircumferenceNum.setText(Html.fromHtml("<font color= #999999>头围   </font><font color=#ff5e6e>" + bean.getHead_circum_ference() + "</font><font color= #999999>   cm</font>"));
                if (bean.getHead_circum_ference() == 0.0) {
                    tvRecordListHeadCircumferenceNum.setVisibility(View.GONE);
                } else {
                    tvRecordListHeadCircumferenceNum.setVisibility(View.VISIBLE);
                }
                // The listener captures the position bound here. That position is the one later
                // used to remove the row after a delete.
                holder.getConvertView().setOnClickListener(v -> showMenu(bean, position, v));
            }

            private void showMenu(BabyRecordEntity bean, int position, View v) {
                showOperationMenu(mContext, bean, bean.getGrowth_id(), position);
            }
        };
        rvRecordList.setAdapter(adapter);
        initRefresh();

        // Every RecoderEntityEvent from the bus reloads the list from page 1, and the subscription
        // is handed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(RecoderEntityEvent.class).subscribe(recoderEntityEvent -> this.onRecordEvent(recoderEntityEvent)));
    }

    private void initRefresh() {
        setRefreshLayout(brl_growth_record_list);
        brl_growth_record_list.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        brl_growth_record_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more increments the page before requesting, so showBabyRecords sees pageNum
                // > 1 and appends.
                pageNum++;
                loadRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1, so the response replaces the whole list.
                pageNum = 1;
                loadRecords();
            }
        });
    }

    /**
     * The event's content is not read; any event resets to page 1 and reloads.
     */
    private void onRecordEvent(RecoderEntityEvent recoderEntityEvent) throws Exception {
        pageNum = 1;
        loadRecords();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry requests the current pageNum again, without resetting it.
        loadRecords();
    }

    @Override
    public void showBabyRecords(List<BabyRecordEntity> list) {
        // Page 1 clears the list and ends the refresh animation; later pages end the load-more
        // animation instead.
        if (pageNum == 1) {
            records.clear();
            brl_growth_record_list.finishRefresh();
        } else {
            brl_growth_record_list.finishLoadMore();
        }

        // A full page of 10 or more means another page may exist, so load-more stays enabled. For
        // example, 7 rows on page 3 disable it.
        if (list.size() >= 10) {
            brl_growth_record_list.setEnableLoadMore(true);
        } else {
            brl_growth_record_list.setEnableLoadMore(false);
        }

        records.addAll(list);
        adapter.notifyDataSetChanged();
        brl_growth_record_list.setEnableLoadMore(list.size() >= 10);

        // The empty state depends on the whole list, not on this page, so an empty later page
        // still shows content.
        if (records.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }

    }

    @Override
    public void showBabyRecordStatus(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        // Removes by the position captured at bind time. This needs the list to be unchanged since
        // that row was bound; otherwise another row is removed or the index is out of range.
        records.remove(position);
        adapter.notifyDataSetChanged();
        if (records.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        // After each successful delete, posts an empty BusEvent tagged with code 165.
        RxBus.getInstance().postStickyWithCode(165, new BusEvent<>());
    }

    @Override
    public GrowthRecordListPresenter createPresenter() {
        return new GrowthRecordListPresenter(this);
    }

    @Override
    public void showMessage(String msg, String time) {
        // Closes any loading dialog left from a delete and shows the message.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Shows the loading state before the first request; showBabyRecords later switches to
        // content or empty.
        showLoading();
        loadRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }
}
