/*
 * Shows a paged, pull-to-refresh list of flower-sending records for the id passed in the
 * "INP_INFO_ID" intent extra. initViews sets up the title bar, refresh layout and adapter, shows
 * the loading state and asks the presenter for page 1; the presenter answers through
 * showFlowersRecords or showErrorView. The page field is shared by both listeners and the result
 * callback: page 1 replaces the list, and later pages are appended to it. flowersList is the same
 * list the adapter reads, so it is always changed in place.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.FlowersRecordView;
import com.norvoria.motherandbaby.presenter.ClubFlowersRecordPresenter;
import com.norvoria.motherandbaby.entity.club.FlowersRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubFlowersRecordActivity extends BaseActivity<ClubFlowersRecordPresenter>
    implements FlowersRecordView {
  @BindView(R.id.ntb_club_flowers_record)
  NormalTitleBar ntb_club_flowers_record;
  @BindView(R.id.srf_club_flowers_record)
  SmartRefreshLayout srf_club_flowers_record; // 刷新对象
  @BindView(R.id.rv_club_flowers_record)
  RecyclerView rv_club_flowers_record;
  /**
   * Handed to the adapter by reference; reassigning it instead of clearing and adding would leave
   * the adapter on the old list.
   */
  private List<FlowersRecord> flowersList = new ArrayList<>();
  private RvCommonAdapter<FlowersRecord> adapter = null;
  /**
   * 1-based; the listeners set it before each request, and showFlowersRecords reads it to choose
   * between replacing and appending.
   */
  private int page = 1;
  private long infoId;

  @Override
  public void initViews() {
    Intent intent = getIntent();
    // Falls back to 0 if the extra is missing, and that 0 is sent as info_id.
    infoId = intent.getLongExtra("INP_INFO_ID", 0);
    ntb_club_flowers_record.setTitleText("送花记录");
    ntb_club_flowers_record.setOnBackListener(
        new SafeClickListener() {
          @Override
          protected void onSafeClick(View v) {
            finish();
          }
        });
    // 初始化刷新控件和适配器
    initRefreshAndAdapter();
    setLoadSir(srf_club_flowers_record);
    showLoading();
    loadFlowersRecord();
  }

  @Override
  protected void onRetry() {
    super.onRetry();
    showLoading();
    loadFlowersRecord();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_club_flowers_record;
  }

  @Override
  public ClubFlowersRecordPresenter createPresenter() {
    return new ClubFlowersRecordPresenter(this);
  }

  private void loadFlowersRecord() {
    Map<String, Object> map = new HashMap<>();
    map.put("info_id", infoId);
    map.put("page", page);
    // Must equal the 10 in the load-more check at the end of showFlowersRecords, or paging stops
    // early or keeps asking past the end.
    map.put("per_page", 10);
    presenter.loadFlowersRecords(map);
  }

  @Override
  public void showFlowersRecords(List<FlowersRecord> data) {
    if (page == 1) {
      // Also runs for the first load, when no pull-to-refresh is in progress.
      srf_club_flowers_record.finishRefresh();
      flowersList.clear();
    } else {
      srf_club_flowers_record.finishLoadMore();
    }
    flowersList.addAll(data);
    adapter.notifyDataSetChanged();
    // Tested on the whole list, so an empty later page keeps the rows already shown.
    if (flowersList.size() == 0) {
      showEmpty();
    } else {
      showContent();
    }
    // 返回不足一页时不再加载更多
    srf_club_flowers_record.setEnableLoadMore(
        data == null || data.size() < 10 ? false : true);
  }

  /** 初始化刷新控件和适配器 */
  private void initRefreshAndAdapter() {
    // Off until a first full page arrives and showFlowersRecords turns it on.
    srf_club_flowers_record.setEnableLoadMore(false);
    srf_club_flowers_record.setEnableRefresh(true);
    srf_club_flowers_record.setRefreshHeader(
        new RefreshHeaderView(context).getHeaderStyleUserF7()); // 设置刷新头部
    srf_club_flowers_record.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {
          // 加载下一页
          @Override
          public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Incremented before the request and not rolled back if it fails.
            page++;
            loadFlowersRecord();
          }

          // 从第一页重新加载
          @Override
          public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            loadFlowersRecord();
          }
        });
    rv_club_flowers_record.setLayoutManager(new LinearLayoutManager(context));
    adapter =
        new RvCommonAdapter<FlowersRecord>(context, flowersList, R.layout.item_club_flowers_record_rv) {
          @Override
          protected void convert(RvViewHolder holder, FlowersRecord data, int position) {
            ImageLoader.loadCircleImage(
                (ImageView) holder.getView(R.id.img_club_flowers_record_pic), data.getAvatar_src());
            holder.setText(R.id.tv_club_flowers_record_name, data.getNickname());
            // Shown as "X" followed by the count, for example "X3".
            holder.setText(R.id.tv_img_club_flowers_record_num, "X" + data.getQuantity());
            holder.setText(
                R.id.tv_club_flowers_record_time,
                AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN, data.getCreated_datetime()));
          }
        };
    rv_club_flowers_record.setAdapter(adapter);
  }

  @Override
  public void showErrorView(String error) {
    // The error page's retry leads back to onRetry, which reloads.
    showErrorPage(error);
  }

  @Override
  public void showMessage(String type, String message) {}
}
