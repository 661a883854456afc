/*
 * Shown after a service comment, this screen reports how many flowers were earned, offers a link
 * for sending them, and lists service orders fetched with fixed state and evaluation filters, each
 * with a comment button. initViews reads the flower count, anonymous flag and store id from the
 * intent, sets the title, wires load more and the list adapter, then requests page 1. The
 * presenter answers through showServiceOrders or showErrorView, which share page and orders with
 * the load-more listener. The list section is hidden whenever orders is empty. A row's comment
 * button replaces this screen with the comment screen for that order.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubServiceOrderView2;
import com.norvoria.motherandbaby.presenter.ServiceCommentSuccessPresenter;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 评价成功
 */

public class ServiceCommentSuccessActivity extends BaseActivity<ServiceCommentSuccessPresenter> implements ClubServiceOrderView2
{

    @BindView(R.id.ntb_service_comment_success)
    NormalTitleBar ntb_service_comment_success;         // 标题栏
    @BindView(R.id.srf_service_comment_success)
    SmartRefreshLayout srf_service_comment_success;
    @BindView(R.id.img_send_flowers_die)
    ImageView img_send_flowers_die;
    @BindView(R.id.tv_service_flowers_fet_num)
    TextView tv_service_flowers_fet_num;                //花数目
    @BindView(R.id.ll_fet_flowers_go)
    LinearLayout ll_fet_flowers_go;
    @BindView(R.id.nslv_fet_flowers_go)
    NoScrollListview nslv_fet_flowers_go;

    /**
     * Adapter over orders. The list is changed in place so the adapter keeps seeing it.
     */
    private LvCommonAdapter<ClubServiceOrder> commentAdapter = null;
    private List<ClubServiceOrder> orders = new ArrayList<>();
    /**
     * Store id passed on when the flower image is tapped; it is 0 when the extra is absent.
     */
    private long storeId=0;
    /**
     * flowerQuantity defaults to 2 when the caller passes none.
     */
    private int page = 1,flowerQuantity=2;              // 页码，花朵数量
    /**
     * A value of 0 shows the flower text and image; any other value hides both.
     */
    private int anonymousFlag=0;//是否匿名

    @Override
    public ServiceCommentSuccessPresenter createPresenter() {
        return new ServiceCommentSuccessPresenter(this);
    }

    @Override
    public void showServiceOrders(List<ClubServiceOrder> orders) {
        // Page 1 replaces the list and later pages append and close the load-more footer. Refresh
        // is never enabled, so page 1 has nothing to close.
        if (page == 1) {
            this.orders.clear();
        } else {
            srf_service_comment_success.finishLoadMore();
        }
        // A null result leaves the current list as it is.
        if (orders != null) this.orders.addAll(orders);
        commentAdapter.notifyDataSetChanged();
        if (this.orders.size() == 0) ll_fet_flowers_go.setVisibility(View.GONE); else ll_fet_flowers_go.setVisibility(View.VISIBLE);
        // Here orders is the parameter. A full page of 10 keeps load more on, while 3 rows or a
        // null result turn it off.
        srf_service_comment_success.setEnableLoadMore(orders==null||orders.size()<10 ? false : true);
    }

    @Override
    public void showMessage(String msg, String requestApi) {

    }

    @Override
    public void showErrorView(String msg) {
        showToast(msg);
        // A failed later page closes the footer as failed and steps page back, so the next swipe
        // retries that page. For example, if page 3 fails, page becomes 2 and the next swipe asks
        // for 3 again.
        if (page > 1) {
            srf_service_comment_success.finishLoadMore(false);
            page--;
        }
        if (orders.size() == 0) ll_fet_flowers_go.setVisibility(View.GONE); else ll_fet_flowers_go.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_comment_success;
    }

    @Override
    public void initViews() {
        flowerQuantity = getIntent().getIntExtra("INP_FLOWER_QUANTITY", 2);
        anonymousFlag = getIntent().getIntExtra("ANONYMOUS_FLAG", 0);
        storeId = getIntent().getLongExtra("INP_STORE_ID", 0L);

        // The text and the image follow the same flag, tested two ways.
        tv_service_flowers_fet_num.setVisibility(anonymousFlag==0?View.VISIBLE:View.GONE);
        img_send_flowers_die.setVisibility(anonymousFlag!=0?View.GONE:View.VISIBLE);
        ntb_service_comment_success.setTitleText("评价");
        ntb_service_comment_success.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        // The message embeds flowerQuantity, which is 2 by default.
        tv_service_flowers_fet_num.setText("您获得"+flowerQuantity+"朵鲜花，可送给心仪的营养师哦，\n您的肯定是对营养师最大的鼓励！");
        initRefresh();
        initOrderList();
        loadOrders();
    }
    private void initRefresh(){
        // Pull-to-refresh stays off for good. Load more starts off until a full page arrives.
        srf_service_comment_success.setEnableRefresh(false);
        srf_service_comment_success.setEnableLoadMore(false);
        srf_service_comment_success.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadOrders();
            }
        });
    }
    private void initOrderList(){
        commentAdapter = new LvCommonAdapter<ClubServiceOrder>(context, orders, R.layout.item_service_order_comment_lv) {
            @Override
            protected void convert(LvViewHolder holder, final ClubServiceOrder order, int position) {
                ImageLoader.loadWithLoadingPlaceholder( (ImageView) holder.getView(R.id.img_item_club_order_comment_pic),order.getMain_images_src());
                holder.setText(R.id.tv_item_club_order_comment_service_name, "预约服务:" + order.getService_name());
                holder.setText(R.id.tv_item_club_order_comment_appoint_time, "预约时间:" + AppTimeInfo.formatTime(AppTimeInfo.DEFAULT_PATTERN,order.getReservation_datetime()));
                // The staff line is hidden when the order has no staff name, so a reused row does
                // not keep an old name.
                if (!TextUtils.isEmpty(order.getStaff_name())){
                    holder.setVisible(R.id.tv_item_club_order_comment_die_name,true);
                    holder.setText(R.id.tv_item_club_order_comment_die_name,"服务营养师:" + order.getStaff_name());
                }else {
                    holder.setVisible(R.id.tv_item_club_order_comment_die_name,false);
                }
                holder.setOnClickListener(R.id.tv_item_club_order_comment, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundleS = new Bundle();
                        bundleS.putLong("INP_CLUB_SERVICE_ORDER_ID",order.getOrder_id());
                        openActivity(ClubCommentServiceActivity.class, bundleS);
                        // This screen closes as the comment screen opens, so going back skips past
                        // it.
                        finish();
                    }
                });
            }
        };
        nslv_fet_flowers_go.setAdapter(commentAdapter);
    }

    @OnClick({R.id.img_send_flowers_die})
    public void onClick(View view) {
        // Ignores a fast repeat tap on the same view.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_send_flowers_die:            //送给营养师
                Bundle bundleS = new Bundle();
                bundleS.putLong("INP_STORE_ID",storeId);
                openActivity(ClubDetailsActivity.class, bundleS);
                break;
        }
    }

    // 加载预约信息
    private void loadOrders()
    {
        Map<String, Object> querys = new HashMap<>();
        // Fixed filters are order_state 4 and evaluation_flag 2. per_page 10 is the full-page size
        // that showServiceOrders checks.
        querys.put("order_state", 4);                              // 订单状态
        querys.put("evaluation_flag", 2);                          // 评价标识
        querys.put("page", page);
        querys.put("per_page", 10);
        presenter.loadServiceOrders(querys);
    }
}
