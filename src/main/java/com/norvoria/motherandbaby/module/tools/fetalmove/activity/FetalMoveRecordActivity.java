/*
 * Shows every stored fetal movement session grouped by date in a pull-to-refresh list. initViews
 * sets up the title bar, the refresh layout and the adapters, switches to the loading page and
 * requests the data. showFetalMoves, showErrorView and onRetry then move the screen between
 * content, empty and error pages and request again when needed. Each date row carries its own list
 * of sessions, and each session is labelled as too few, too frequent or normal from its valid
 * count.
 */
package com.norvoria.motherandbaby.module.tools.fetalmove.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.FetalMoveView2;
import com.norvoria.motherandbaby.presenter.FetalMoveRecordPresenter;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FetalMoveRecordActivity extends BaseActivity<FetalMoveRecordPresenter> implements FetalMoveView2 {
    @BindView(R.id.ntb_fetal_move_record)
    NormalTitleBar ntb_fetal_move_record;
    @BindView(R.id.sfl_fetal_move_record)
    SmartRefreshLayout sfl_fetal_move_record;
    @BindView(R.id.rv_fetal_move_record)
    RecyclerView rv_fetal_move_record;

    /**
     * One item per date; each FetalMoveBean carries that day's sessions and a predicted count.
     */
    private RvCommonAdapter<FetalMoveBean> recordAdapter = null;
    private List<FetalMoveBean> recordList = new ArrayList<>();

    @Override
    public void initViews() {
        ntb_fetal_move_record.setTitleText("所有记录");
        ntb_fetal_move_record.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // The list and refresh layout are set up, passed to setLoadSir and switched to the loading
        // page before the first request goes out.
        setupRecordList();
        setLoadSir(sfl_fetal_move_record);
        showLoading();
        requestRecords();
    }

    private void requestRecords() {
        Map<String, Object> fetalMap = new HashMap<>();
        // Flag 0 is the value this screen sends; the main screen sends 1.
        fetalMap.put("flag", 0);
        presenter.loadFetalMoveRecords(fetalMap);
    }

    /**
     * 设置记录分组数据
     */
    private void setupRecordList() {
        // Load-more is off, so a pull only refreshes and every refresh reloads the whole record
        // set.
        sfl_fetal_move_record.setEnableLoadMore(false);

        setRefreshLayout(sfl_fetal_move_record);
        RefreshHeaderView headerView = new RefreshHeaderView(this);
        sfl_fetal_move_record.setRefreshHeader(headerView.getHeaderStyleUserF7());
        sfl_fetal_move_record.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull sends the same request as the first load; showFetalMoves ends the refresh
                // animation.
                requestRecords();
            }
        });
        rv_fetal_move_record.setLayoutManager(new LinearLayoutManager(context));
        recordAdapter = new RvCommonAdapter<FetalMoveBean>(context, recordList, R.layout.item_fetal_move_data) {
            @Override
            protected void convert(RvViewHolder holder, FetalMoveBean model, int position) {
                holder.setText(R.id.tv_fetal_time_item, AppTimeInfo.format(AppTimeInfo.DATE_PATTERN, model.getDate()));
                // A new inner adapter is built each time a date row is bound, because the row may
                // be recycled from another date. With no sessions the adapter is set to null, so
                // rows from the earlier date are not left showing.
                NoScrollListview noScrollListview = (NoScrollListview) holder.getView(R.id.nslv_fetal_time);
                if (model.getList() != null && model.getList().size() > 0) {
                    LvCommonAdapter<FetalRecordBean> fetalTypeAdapter = new LvCommonAdapter<FetalRecordBean>(mContext, model.getList(), R.layout.item_fetal_record_view) {
                        @Override
                        protected void convert(LvViewHolder holder, FetalRecordBean child, int position) {
                            holder.setText(R.id.tv_fetal_start_time, AppTimeInfo.format(AppTimeInfo.TIME_PATTERN, child.getRecord_time()));
                            holder.setText(R.id.tv_fetal_move_count, child.getQuickening_count() + "");
                            holder.setText(R.id.tv_fetal_real_count, child.getClicked_count() + "");
                            int flage;
                            // The valid count picks the label: 3 or fewer gives flage 1 (too few),
                            // 10 or more gives 2 (too frequent), and 4 to 9 gives 0 (normal). For
                            // example, 3 gives 1, 4 gives 0 and 10 gives 2.
                            if (child.getQuickening_count() <= 3) {
                                flage = 1;
                            } else if (child.getQuickening_count() >= 10) {
                                flage = 2;
                            } else {
                                flage = 0;
                            }
                            if (flage == 1) {//少
                                holder.setText(R.id.tv_nomarl_fetal, "数据异常：胎动过少，建议重新测量，如有异常及时就医。");
                            } else if (flage == 2) {//多
                                holder.setText(R.id.tv_nomarl_fetal, "数据异常：胎动过频，建议重新测量，如有异常及时就医。");
                            } else {//正常
                                holder.setText(R.id.tv_nomarl_fetal, "数据正常：请孕妈持续关注宝宝状态哦！");
                            }
                        }
                    };
                    noScrollListview.setAdapter(fetalTypeAdapter);
                } else {
                    noScrollListview.setAdapter(null);
                }
                TextView estimated = (TextView) holder.getView(R.id.tv_estimated_time);
                // Html.fromHtml shows the label and the predicted number in two font colours; the
                // number is put into the markup as it is.
                estimated.setText(Html.fromHtml("<font color=#222222>预测胎动数： </font><font color= #ff5e6e>" + model.getPredict() + "</font>"));
            }
        };
        rv_fetal_move_record.setAdapter(recordAdapter);
    }


    @Override
    public void showMessage(String title, String message) {
    }

    @Override
    public void showFetalMoves(List<FetalMoveBean> fetalMoves) {
        // finishRefresh runs for both a pull and the first load. The list is then replaced in
        // place, and 0 dates switches to the empty page while anything else shows the content.
        sfl_fetal_move_record.finishRefresh();
        if (!recordList.isEmpty()) {
            recordList.clear();
        }
        recordList.addAll(fetalMoves);
        recordAdapter.notifyDataSetChanged();
        if (recordList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String msg) {
        // The error page shows the message, and the retry path below reloads from it.
        showErrorPage(msg);
    }

    @Override
    protected void onRetry() {
        // The base retry handling runs first, then the same flag-0 request is sent again.
        super.onRetry();
        requestRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fetal_move_record;
    }

    @Override
    public FetalMoveRecordPresenter createPresenter() {
        return new FetalMoveRecordPresenter(this);
    }
}
