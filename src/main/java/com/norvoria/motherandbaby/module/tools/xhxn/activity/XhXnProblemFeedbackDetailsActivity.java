/*
 * Shows one problem-feedback record, fetched by the complaint id passed in the launching Intent,
 * and lets the user pull down to fetch it again. initViews sets up the title bar, refresh layout
 * and two adapters, then sends the first request through loadDetails. showProblemFeedback takes
 * the returned bean and keeps it in problemBean. bindData then fills the text views, picks which
 * sections are visible from the bean's type, and refills the imageUrls and processList lists
 * behind the photo grid and the progress list. The progress adapter and updateStatusIcons both
 * read problemBean's status, so the bean must be set before either runs.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ProblemFeedbackView;
import com.norvoria.motherandbaby.presenter.XhXnProblemFeedbackDetailsPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbackProcessBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈详情
 */
public class XhXnProblemFeedbackDetailsActivity extends BaseActivity<XhXnProblemFeedbackDetailsPresenter> implements ProblemFeedbackView {
    @BindView(R.id.ntb_problem_feedback_details)
    NormalTitleBar ntb_problem_feedback_details;
    @BindView(R.id.srl_problem_feedback_details)
    SmartRefreshLayout srl_problem_feedback_details;
    @BindView(R.id.ll_progress_img)
    LinearLayout ll_progress_img;
    @BindView(R.id.ll_progress_text)
    LinearLayout ll_progress_text;
    @BindView(R.id.tv_progress_empty)
    TextView tv_progress_empty;
    @BindView(R.id.img_xh_problem_hook)
    ImageView img_xh_problem_hook;
    @BindView(R.id.img_xh_problem_handle)
    ImageView img_xh_problem_handle;
    @BindView(R.id.img_xh_problem_finish)
    ImageView img_xh_problem_finish;
    @BindView(R.id.tv_complaint_type)
    TextView tv_complaint_type;
    @BindView(R.id.ll_order_number)
    LinearLayout ll_order_number;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.ll_product_type)
    LinearLayout ll_product_type;
    @BindView(R.id.tv_product_type_title)
    TextView tv_product_type_title;
    @BindView(R.id.tv_product_type)
    TextView tv_product_type;
    @BindView(R.id.tv_problem_desc)
    TextView tv_problem_desc;
    @BindView(R.id.nsgv_complaints_image)
    NoScrollGridView nsgv_complaints_image;
    @BindView(R.id.tv_contact_tel)
    TextView tv_contact_tel;
    @BindView(R.id.ll_complaints_idea)
    LinearLayout ll_complaints_idea;
    @BindView(R.id.nolv_complaints_idea)
    NoScrollListview nolv_complaints_idea;

    /**
     * Read from the PROBLEM_COMPLAINT_ID extra; it stays 0 when the extra is absent, and that 0 is
     * still sent as complaint_id.
     */
    private long complaintId = 0l;//问题id
    /**
     * Null until the first non-null response; bindData, updateStatusIcons and the progress
     * adapter's convert all dereference it.
     */
    private XhXnProblemFeedbackBean problemBean = null;//问题反馈对象
    /**
     * Backs imageAdapter and is also passed whole to the image pager, so a click opens the pager
     * on all photos at the tapped index.
     */
    private List<String> imageUrls = new ArrayList<>();//图片data
    private LvCommonAdapter<String> imageAdapter = null;
    /**
     * Rows of the progress list. For status 1, convert draws entry 0 unselected and reads its
     * state to choose labels, so the order of this list decides which row looks current.
     */
    private List<XhXnFeedbackProcessBean> processList = new ArrayList<>();//处理进度data
    private LvCommonAdapter<XhXnFeedbackProcessBean> processAdapter = null;

    @Override
    public void initViews() {
        complaintId = getIntent().getLongExtra("PROBLEM_COMPLAINT_ID", 0l);

        initTitleBar();
        initRefresh();
        initAdapters();

        // The refresh layout is registered with setLoadSir before showLoading is called. The first
        // request goes out only after the adapters exist, so a response can bind into them.
        setLoadSir(srl_problem_feedback_details);
        showLoading();
        loadDetails();
    }

    @Override
    protected void onRetry() {
        // After an error page, shows the loading state again and repeats the same request with the
        // unchanged complaintId.
        super.onRetry();
        showLoading();
        loadDetails();
    }

    private void initTitleBar() {
        ntb_problem_feedback_details.setNtbWhiteBg(false);
        ntb_problem_feedback_details.setTitleText("进度详情");
        ntb_problem_feedback_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    private void initAdapters() {
        //图片
        imageAdapter = new LvCommonAdapter<String>(context, imageUrls, R.layout.item_complaints_photo_layout) {
            // Each cell loads one URL with a placeholder; position is captured as final so the
            // click handler opens the pager at that cell.
            @Override
            protected void convert(LvViewHolder holder, final String images, final int position) {
                ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_complaints_photo), images);

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        BigImagePagerActivity.startWithUrls(XhXnProblemFeedbackDetailsActivity.this, imageUrls, position);
                    }
                });
            }
        };
        nsgv_complaints_image.setAdapter(imageAdapter);
        //处理进度
        processAdapter = new LvCommonAdapter<XhXnFeedbackProcessBean>(context, processList, R.layout.item_complaints_process_layout) {
            @Override
            protected void convert(LvViewHolder holder, XhXnFeedbackProcessBean beans, int position) {
                // The connector line is hidden only on the last row: with three rows, size - 1 is
                // 2, so rows 0 and 1 show it.
                holder.setVisible(R.id.v_complaints_process_line, processList.size() - 1 != position);
                // For status 1, the state of entry 0 picks the labels: entry 0 is unselected with
                // its own state's label, and later rows are selected and labelled by their own
                // state. Example: states [3, 2, 1] give row 0 the in-progress label, row 1 the
                // approved label and row 2 the submitted label. When entry 0 has state 1, only row
                // 0 gets a label here.
                if (problemBean.getStatus() == 1) {
                    if(processList.get(0).getState() == 3){
                        if(position == 0){
                            holder.setSelected(R.id.img_complaints_process_lable, false);
                            holder.setText(R.id.tv_complaints_process_state, "处理中");
                        }else {
                            holder.setSelected(R.id.img_complaints_process_lable, true);
                            if(processList.get(position).getState() == 2){
                                holder.setText(R.id.tv_complaints_process_state, "审核通过");
                            }else if(processList.get(position).getState() == 1){
                                holder.setText(R.id.tv_complaints_process_state, "申请提交");
                            }
                        }
                    }else if(processList.get(0).getState() == 2){
                        if(position == 0){
                            holder.setSelected(R.id.img_complaints_process_lable, false);
                            holder.setText(R.id.tv_complaints_process_state, "审核通过");
                        }else {
                            holder.setSelected(R.id.img_complaints_process_lable, true);
                            if(processList.get(position).getState() == 1){
                                holder.setText(R.id.tv_complaints_process_state, "申请提交");
                            }
                        }
                    }else if(processList.get(0).getState() == 1){
                        if(position == 0) {
                            holder.setSelected(R.id.img_complaints_process_lable, false);
                            holder.setText(R.id.tv_complaints_process_state, "申请提交");
                        }
                    }
                }else if (problemBean.getStatus() == 2){
                    holder.setSelected(R.id.img_complaints_process_lable, true);
                    holder.setText(R.id.tv_complaints_process_state, "已完结");
                }
                // Description and creation time are set on every row regardless of status; the
                // time is formatted with AppTimeInfo.DATE_FORMAT.
                holder.setText(R.id.tv_complaints_process_desc, beans.getTips());
                holder.setText(R.id.tv_complaints_process_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, beans.getCreated_datetime()));
            }
        };
        nolv_complaints_idea.setAdapter(processAdapter);
    }

    private void initRefresh() {
        setRefreshLayout(srl_problem_feedback_details);
        // Only pull-to-refresh is used and there is no paging, so load-more is turned off.
        srl_problem_feedback_details.setEnableLoadMore(false);
        srl_problem_feedback_details.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        // A pull re-sends the same request; the refresh header is stopped later in
        // showProblemFeedback.
        srl_problem_feedback_details.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadDetails();
            }
        });
    }

    /**
     * Sends the single complaint_id parameter built from complaintId, for both the first load and
     * every refresh or retry.
     */
    private void loadDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("complaint_id", complaintId);
        presenter.loadFeedbackDetails(params);
    }

    @Override
    public XhXnProblemFeedbackDetailsPresenter createPresenter() {
        return new XhXnProblemFeedbackDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_feedback_details;
    }

    @Override
    public void showMessage(String msg, String code) {

    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showProblemFeedback(XhXnProblemFeedbackBean dataBean) {
        // Refresh is finished first, so the header stops whether the response held data or not.
        srl_problem_feedback_details.finishRefresh();
        if(dataBean != null){//问题反馈对象
            showContent();
            // Stored before bindData because bindData, updateStatusIcons and the progress adapter
            // read the field rather than a parameter.
            problemBean = dataBean;

            bindData();
        }else {
            showEmpty();
        }
    }

    /**
     * The types product and serve both show the order row and the progress section, and differ
     * only in the second row's title and value. The type app hides these and shows the
     * empty-progress text. Any other type leaves visibility as it was.
     */
    private void bindData() {
        //反馈类型
        tv_complaint_type.setText(problemBean.getFeedback());
        //描述
        tv_problem_desc.setText(problemBean.getContent());
        //联系电话
        tv_contact_tel.setText(problemBean.getTelephone());
        //订单编号判断显示
        if(problemBean.getType().equals("product")){//产品
            ll_order_number.setVisibility(View.VISIBLE);
            tv_order_number.setText(problemBean.getOrder_no());
            ll_product_type.setVisibility(View.VISIBLE);
            tv_product_type_title.setText("商品：");
            // The period number gets a month-age suffix appended, so a period of 6 is shown as 6
            // followed by that suffix.
            tv_product_type.setText(problemBean.getPeriod() + "月龄");
            ll_progress_img.setVisibility(View.VISIBLE);
            ll_progress_text.setVisibility(View.VISIBLE);
            tv_progress_empty.setVisibility(View.GONE);
            ll_complaints_idea.setVisibility(View.VISIBLE);
            nolv_complaints_idea.setVisibility(View.VISIBLE);

            updateStatusIcons();
        }else if (problemBean.getType().equals("serve")) {//服务
            ll_order_number.setVisibility(View.VISIBLE);
            tv_order_number.setText(problemBean.getOrder_no());
            ll_product_type.setVisibility(View.VISIBLE);
            tv_product_type_title.setText("客服工号：");
            tv_product_type.setText(problemBean.getJob_number());
            ll_progress_img.setVisibility(View.VISIBLE);
            ll_progress_text.setVisibility(View.VISIBLE);
            tv_progress_empty.setVisibility(View.GONE);
            ll_complaints_idea.setVisibility(View.VISIBLE);
            nolv_complaints_idea.setVisibility(View.VISIBLE);

            updateStatusIcons();
        }else if(problemBean.getType().equals("app")){//APP
            // App feedback carries no order or progress section, so updateStatusIcons is not
            // called for it.
            ll_order_number.setVisibility(View.GONE);
            ll_product_type.setVisibility(View.GONE);
            ll_progress_img.setVisibility(View.GONE);
            ll_progress_text.setVisibility(View.GONE);
            tv_progress_empty.setVisibility(View.VISIBLE);
            ll_complaints_idea.setVisibility(View.GONE);
            nolv_complaints_idea.setVisibility(View.GONE);
        }
        //图片data
        if(!TextUtils.isEmpty(problemBean.getImages_src())){
            nsgv_complaints_image.setVisibility(View.VISIBLE);
            // Images_src is a comma-separated list, so a.jpg,b.jpg becomes two grid cells. The
            // list is cleared first so a refresh does not append duplicates.
            String[] url = problemBean.getImages_src().split(",");
            imageUrls.clear();
            for (int i = 0; i < url.length; i++) {
                imageUrls.add(url[i]);
            }
            imageAdapter.notifyDataSetChanged();
        }else {
            nsgv_complaints_image.setVisibility(View.GONE);
        }
        //处理进度data
        if( problemBean.getProcess() != null && problemBean.getProcess().size() >0){
            // Replaced only when the response has at least one step; a null or empty list leaves
            // the previous rows in place.
            processList.clear();
            processList.addAll(problemBean.getProcess());
            processAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Status 1 shows three distinct icons, and status 2 shows the hook icon in all three slots.
     * Any other status leaves the icons as they were.
     */
    private void updateStatusIcons() {
        if (problemBean.getStatus() == 1) {
            img_xh_problem_hook.setImageResource(R.drawable.xh_problem_hook);
            img_xh_problem_handle.setImageResource(R.drawable.xh_problem_handle);
            img_xh_problem_finish.setImageResource(R.drawable.xh_problem_finish);
        } else if (problemBean.getStatus() == 2) {
            img_xh_problem_hook.setImageResource(R.drawable.xh_problem_hook);
            img_xh_problem_handle.setImageResource(R.drawable.xh_problem_hook);
            img_xh_problem_finish.setImageResource(R.drawable.xh_problem_hook);
        }
    }
}
