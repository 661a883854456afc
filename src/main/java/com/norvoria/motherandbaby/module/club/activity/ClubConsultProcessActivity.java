/*
 * Shows the after-sale negotiation history of one club service order as a pull-to-refresh list.
 * initViews reads the order from the launching intent, sets up the title bar, refresh layout and
 * list, then shows the loading state and asks the presenter for the records of that order's
 * after-sale id. The presenter answers through showConsultProcesses, which refills the shared
 * consultList in place and picks the content or empty state, or through showErrorView.
 * Pull-to-refresh and retry both send the same request again.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ConsultProcessView;
import com.norvoria.motherandbaby.presenter.ClubConsultProcessPresenter;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.ConsultProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc : 协商过程详情
 */
public class ClubConsultProcessActivity extends BaseActivity<ClubConsultProcessPresenter> implements ConsultProcessView {
    @BindView(R.id.ntb_club_consult_process)
    NormalTitleBar ntb_club_consult_process;
    @BindView(R.id.srf_club_consult_process)
    SmartRefreshLayout srf_club_consult_process;
    @BindView(R.id.rv_club_consult_process)
    RecyclerView rv_club_consult_process;
    /** 协商过程适配器 */
    private RvCommonAdapter<ConsultProcess> consultAdapter=null;
    /** 协商过程列表 */
    private List<ConsultProcess> consultList=new ArrayList<>();
    /** 服务订单对象 */
    private ClubServiceOrder serviceOrder;
    /**  获取协商详情消息列表  */
    private void requestConsultProcess(){
        // serviceOrder is only assigned in initViews, so this must not run before it; a missing
        // intent extra leaves it null and the getter call throws NullPointerException.
        Map<String,Object> params=new HashMap<>();
        params.put("after_sale_id",serviceOrder.getAfter_sale_id());
        presenter.loadConsultProcess(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_consult_process;
    }

    @Override
    public void initViews() {
        // The launching screen must put the order under this key; it has to be read before
        // requestConsultProcess runs further down.
        serviceOrder=this.getIntent().getParcelableExtra("CLUB_SERVICE_ORDER");
        //标题栏
        ntb_club_consult_process.setTitleText("协商过程");
        ntb_club_consult_process.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        //加载状态视图
        setLoadSir(srf_club_consult_process);
        //下拉刷新
        initRefreshLayout();
        //消息列表
        initRecyclerView();
        // The loading state covers the list until showConsultProcesses or showErrorView replaces
        // it.
        showLoading();
        requestConsultProcess();
    }

    /**
     * 刷新视图
     */
    private void initRefreshLayout(){
        srf_club_consult_process.setEnableRefresh(true);
        // Load-more stays off because each response replaces the whole list and the request sends
        // no page parameter.
        srf_club_consult_process.setEnableLoadMore(false);
        srf_club_consult_process.setRefreshHeader(new RefreshHeaderView(context)
                .getHeaderStyleUserF7());
        srf_club_consult_process.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinning header is stopped by finishRefresh in showConsultProcesses once the
                // new list arrives.
                requestConsultProcess();
            }
        });
    }

    /**
     * 消息列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_club_consult_process.setLayoutManager(layoutManager);
        // The adapter keeps a reference to consultList, so showConsultProcesses must change that
        // same list (clear and addAll) rather than assign a new one.
        consultAdapter=new RvCommonAdapter<ConsultProcess>(context,consultList,R.layout.item_club_consult_process_rv) {
            @Override
            protected void convert(RvViewHolder holder, ConsultProcess process, int position) {
                // 用戶头像
                ImageView img_user_photo=holder.getView(R.id.img_consult_process_user_photo);
                ImageLoader.loadCircleImage(img_user_photo,process.getAvatar_src());
                //用户昵称
                holder.setText(R.id.tv_consult_process_user_name,process.getNickname());
                //操作日期
                holder.setText(R.id.tv_consult_process_user_date,
                        AppTimeInfo.formatDate(AppTimeInfo.DEFAULT_PATTERN, process.getCreated_datetime()));
                //処理状态及备注说明
                StringBuffer opera_buffer=new StringBuffer();
                //流程状态：1=发起售后申请;2=同意售后;3=驳回售后;4=撤回售后申请;5=商家未处理操作成功;
                switch (process.getState()){
                    case 1:
                        opera_buffer.append("发起售后申请");
                        break;
                    case 2:
                        opera_buffer.append("同意售后");
                        break;
                    case 3:
                        opera_buffer.append("驳回售后");
                        break;
                    case 4:
                        opera_buffer.append("撤回售后申请");
                        break;
                    case 5:
                        opera_buffer.append("商家未处理操作成功");
                        break;
                    default:
                        opera_buffer.append("发起售后申请");
                        break;
                }
                // The rejection reason follows the state label, e.g. state 3 with reason "X" gives
                // "驳回售后,说明:X".
                if(!TextUtils.isEmpty(process.getRejection_reason())) {
                    opera_buffer.append(",说明:" + process.getRejection_reason());
                }
                //售后状态：1=不追加;2=售后成功;3=售后失败;4=售后关闭;
                switch (process.getAfter_sale_state()){
                    case 1:
                        break;
                    case 2:
                        opera_buffer.append(",状态:售后成功,退还优惠券");
                        break;
                    case 3:
                        opera_buffer.append(",状态:售后失败");
                        break;
                    case 4:
                        opera_buffer.append(",状态:售后关闭");
                        break;
                    default:
                        opera_buffer.append(",状态:其他");
                        break;
                }
                if(!TextUtils.isEmpty(process.getAfter_sale_reason())){
                    opera_buffer.append(",售后原因:"+process.getAfter_sale_reason());
                }
                // This uses the same "说明" label as the rejection reason, so one line can show two
                // "说明" parts.
                if(!TextUtils.isEmpty(process.getAfter_sale_explain())){
                    opera_buffer.append(",说明:"+process.getAfter_sale_explain());
                }
                holder.setText(R.id.tv_consult_process_opera,opera_buffer.toString());
                //售后凭证图片
                NoScrollGridView nsgv_consult_sale_page=holder.getView(R.id.nsgv_consult_process_sale_page);
                // Rows are recycled, so the grid has to be shown or hidden on every bind; a new
                // image adapter is built for each bind of a row with images.
                if(process.getEvidence_src()!=null&&process.getEvidence_src().size()>0){
                    nsgv_consult_sale_page.setVisibility(View.VISIBLE);
                    LvCommonAdapter<String> lv_adapter=new LvCommonAdapter<String>(ClubConsultProcessActivity.this.context,
                            process.getEvidence_src(), R.layout.item_club_service_img_lv) {
                        @Override
                        protected void convert(LvViewHolder holder, String evidence, final int position) {
                            ImageView img_serivice_evidence = holder.getView(R.id.img_club_service_img_lv);
                            ImageLoader.loadWithLoadingPlaceholder(img_serivice_evidence, evidence);
                            holder.getConvertView().setOnClickListener(new SafeClickListener() {
                                @Override
                                protected void onSafeClick(View v) {
                                    // The pager gets the whole evidence list and the tapped index,
                                    // so it opens on the image that was tapped.
                                    BigImagePagerActivity.startFromContext(ClubConsultProcessActivity.this.context,
                                            process.getEvidence_src(), position);
                                }
                            });
                        }
                    };
                    nsgv_consult_sale_page.setAdapter(lv_adapter);
                }else {
                    nsgv_consult_sale_page.setVisibility(View.GONE);
                }
            }
        };
        //给RecyclerView设置适配器
        rv_club_consult_process.setAdapter(consultAdapter);
    }

    /**
     * 刷新协商消息列表
     * @param consultProcessList 协商过程列表
     */
    @Override
    public void showConsultProcesses(List<ConsultProcess> consultProcessList) {
        // Called first so the pull-to-refresh header stops whether the load came from a pull, the
        // first load or a retry.
        srf_club_consult_process.finishRefresh();
        consultList.clear();
        consultList.addAll(consultProcessList);
        consultAdapter.notifyDataSetChanged();
        // An empty response shows the empty state rather than an empty list.
        if(consultList.size()>0){
            showContent();
        }else {
            showEmpty();
        }
    }

    @Override
    public void showErrorView(String error_msg) {
        // The error page's retry action leads to onRetry below, which reloads.
        showErrorPage(error_msg);
    }

    @Override
    public ClubConsultProcessPresenter createPresenter() {
        return new ClubConsultProcessPresenter(this);
    }

    @Override
    public void showMessage(String message, String code) {

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Same sequence as the first load: loading state, then the request for the same after-sale
        // id.
        showLoading();
        requestConsultProcess();
    }
}
