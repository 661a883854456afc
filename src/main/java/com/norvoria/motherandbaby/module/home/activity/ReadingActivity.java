/*
 * Shows a day-by-day reading list, where each day row holds a nested list of journal entries, and
 * pages it in both directions from a day anchor. initViews builds the adapter over the shared
 * readings list, wires the refresh layout and requests the first page with sort 1. Pull-up and
 * pull-down set lastDays from the last or first row, then call loadData with sort 1 or 2. The
 * presenter answers through showReadings, which appends or prepends the batch, switches off the
 * direction whose edge day did not move, and shows the content or empty page.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ReadingView;
import com.norvoria.motherandbaby.presenter.ReadingPresenter;
import com.norvoria.motherandbaby.entity.home.HomeJournal;
import com.norvoria.motherandbaby.entity.home.Reading;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* description：首页阅读
*/
public class ReadingActivity extends BaseActivity<ReadingPresenter> implements ReadingView {

    @BindView(R.id.ntb_reading)
    NormalTitleBar ntb_reading;
    @BindView(R.id.rv_reading_list)
    RecyclerView rv_reading_list;
    @BindView(R.id.bty_reading_refresh)
    SmartRefreshLayout bty_reading_refresh;


    //列表适配器
    private List<Reading> readings = new ArrayList<>();
    private RvCommonAdapter<Reading> adapter;
    /**
     * Day anchor sent as the days parameter; 0 means no anchor, so the first request omits it.
     * Each load-more or refresh overwrites it from the list edge before loading, and showReadings
     * compares the new edge against it.
     */
    private int lastDays = 0;
    //最近一次请求的排序顺序
    private int lastSort = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reading;
    }

    @Override
    public void initViews() {
        ntb_reading.setTitleText("知识");
        ntb_reading.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        /*配置adapter*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_reading_list.setLayoutManager(linearLayoutManager);
        //创建适配器
        adapter = new RvCommonAdapter<Reading>(this, readings, R.layout.item_reading_list) {
            @Override
            protected void convert(RvViewHolder holder, Reading prepregnancy, int position) {
                bindItem(holder, prepregnancy, position);
            }
        };
        rv_reading_list.setAdapter(adapter);
        initRefresh();

        // The loading, empty and error pages are attached to the refresh layout before showLoading
        // switches to the loading page.
        setLoadSir(bty_reading_refresh);
        //显示加载中
        showLoading();
        // The first page asks for later days (sort 1) and sends no days value, because lastDays is
        // still 0.
        loadData(1);
    }

    private void initRefresh() {
        setRefreshLayout(bty_reading_refresh);
        bty_reading_refresh.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        bty_reading_refresh.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more anchors on the last row's days and asks for later days with sort 1.
                lastDays = readings.get(readings.size() - 1).getDays();
                loadData(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh anchors on the first row's days and asks for earlier days with
                // sort 2.
                lastDays = readings.get(0).getDays();
                loadData(2);
            }
        });


    }

    /**
     * 适配器绑定数据
     */

    private void bindItem(RvViewHolder holder, Reading reading, int position) {
        holder.setText(R.id.tv_name_reading, reading.getPeriod_name());
        if (reading.getToday_flag() == 1) {
            holder.setVisible(R.id.tv_reading_date, true);
            holder.setText(R.id.tv_reading_date, "今天");
        } else {
            holder.setVisible(R.id.tv_reading_date, false);
        }
        NoScrollListview list_reading = (NoScrollListview) holder.getView(R.id.list_reading);
        LvCommonAdapter<HomeJournal> adapter = new LvCommonAdapter<HomeJournal>(this, reading.getList(), R.layout.item_reading_info_list) {

            @Override
            protected void convert(LvViewHolder holder, HomeJournal journal, int position) {
                // A view_flag of 1 shows 已读; any other value shows the formatted view count
                // followed by 人阅读过.
                if (journal.getView_flag() == 1) {
                    holder.setText(R.id.tv_info_read_state, "已读");
                } else {
                    holder.setText(R.id.tv_info_read_state, RewardPointUtils.formatIntWan(journal.getView_count()) + "人阅读过");
                }
                holder.setText(R.id.tv_info_title, journal.getTitle());
                holder.setSelected(R.id.tv_info_title, false);
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_info_data), journal.getImages_src(),
                        R.drawable.defalt_info, R.drawable.defalt_info);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Type 1 opens the knowledge detail and type 2 opens the lecture detail,
                        // each receiving data_id under its own key. Any other type opens nothing,
                        // but the entry is still marked read below.
                        switch (journal.getData_type()) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putLong("INO_KNOWLEDGE_ID", journal.getData_id());
                                openActivity(KnowledgeDetailActivity.class, bundle);
                                break;
                            case 2:
                                Bundle bundle1 = new Bundle();
                                bundle1.putLong("INP_COURSE_ID", journal.getData_id());
                                openActivity(LectureDetailActivity.class, bundle1);
                                break;
                        }
                        // Sets the flag on the entry object held in the day's list and redraws, so
                        // the row switches to 已读.
                        journal.setView_flag(1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        list_reading.setAdapter(adapter);

    }

    /**
     * 加载数据
     * sort 排序顺序。1=正序（加载下一天），2=倒序（加载前一天）
     */

    private void loadData(int sort) {
        // Stored first so that onRetry repeats this direction if the request fails.
        lastSort = sort;
        Map<String, Object> params = new HashMap<>();
        params.put("sort", sort);
        params.put("stage", Dapplication.getPersonalInfo().getStage());
        // Only the date matching the stage is added: stage 1 sends menstrual_date, 2 sends
        // due_date and 3 sends birthday. Any other stage sends just sort and stage.
        switch (Dapplication.getPersonalInfo().getStage()) {
            case 1:
                params.put("menstrual_date", Dapplication.getPersonalInfo().getMenstrual_date());
                break;
            case 2:
                params.put("due_date", Dapplication.getPersonalInfo().getDue_date());
                break;
            case 3:
                params.put("birthday", Dapplication.getPersonalInfo().getBirthday());
                break;
        }
        if (lastDays > 0) {
            params.put("days", lastDays);
        }
        // The sort is passed along so the reply reaches showReadings with the same direction.
        presenter.loadReadings(params, sort);
    }

    @Override
    public void showMessage(String title, String msgContent) {


    }

    /**
     * 错误重试
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry repeats the last request's sort and keeps the current lastDays, so after a failed
        // page it retries from that anchor.
        loadData(lastSort);
    }

    @Override
    public ReadingPresenter createPresenter() {
        return new ReadingPresenter(this);
    }


    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    /**
     * 填充列表
     */
    @Override
    public void showReadings(List<Reading> reading, int sort) {
        if (sort == 2) {
            bty_reading_refresh.finishRefresh();
            // Walking the batch backwards while inserting at index 0 keeps its order. For example,
            // batch [a,b,c] inserts c, then b, then a, giving a,b,c followed by the old rows.
            for (int i = reading.size() - 1; i >= 0; i--) {
                readings.add(0, reading.get(i));
            }
            if (readings.size() > 0) {
                // Refresh stays on only while the first row's days differ from the anchor. For
                // example, with anchor 10, if the first row is still 10 then no earlier day
                // arrived, so refresh is switched off.
                bty_reading_refresh.setEnableRefresh(readings.get(0).getDays() != this.lastDays);
            } else {
                bty_reading_refresh.setEnableRefresh(false);
            }
        } else {
            bty_reading_refresh.finishLoadMore();
            readings.addAll(reading);
            if (readings.size() > 0) {
                // Load more stays on only while the last row's days differ from the anchor. With
                // anchor 15 and a new last row of 16, load more stays on; if the last row is still
                // 15, it turns off.
                bty_reading_refresh.setEnableLoadMore(readings.get(readings.size() - 1).getDays() != this.lastDays);
            } else {
                //关闭加载更多功能
                bty_reading_refresh.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();

        // The empty page is chosen from the whole accumulated list, not just the latest batch.
        if (readings.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }


}
