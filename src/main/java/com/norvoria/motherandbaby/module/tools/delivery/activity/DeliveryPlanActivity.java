/*
 * Shows the prenatal checkup plan as a list and lets the user mark each checkup done or undone or
 * move its scheduled date. initViews sets up the title bar and the list, then loadPlan asks the
 * presenter for the plan. The presenter answers through showDeliveryPlan, which refills the
 * checklist, updates the days-until-next-checkup headline and may open a reminder dialog. Each
 * edit goes through submitChecklistState, and showDeliveryResult answers it by reloading the whole
 * plan rather than patching one row. Actions that change data first check for a non-empty member
 * key and open LoginActivity instead when it is empty.
 */
package com.norvoria.motherandbaby.module.tools.delivery.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.DeliveryPlanView;
import com.norvoria.motherandbaby.presenter.DeliveryPlanPresenter;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryPlan;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.view.dialog.PointsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:产检计划
 */
public class DeliveryPlanActivity extends BaseActivity<DeliveryPlanPresenter> implements DeliveryPlanView {
    @BindView(R.id.ntb_delivery_plan)
    NormalTitleBar ntb_delivery_plan;
    @BindView(R.id.tv_delivery_plan)
    TextView tv_delivery_plan;
    @BindView(R.id.byt_delivery_plan)
    SmartRefreshLayout byt_delivery_plan;
    @BindView(R.id.rv_delivery_plan)
    RecyclerView rv_delivery_plan;
    @BindView(R.id.ll_delivery_plan_data)
    LinearLayout ll_delivery_plan_data;
    /**
     * Passed to the adapter in setupList; showDeliveryPlan clears and refills this same list and
     * then calls notifyDataSetChanged.
     */
    private List<DeliveryBean> checklist = new ArrayList<>();
    private RvCommonAdapter<DeliveryBean> adapter;
    private PointsDialog tipDialog;
    /**
     * Starts from Dapplication.getBabyStage() and is replaced by the plan's stage in
     * showDeliveryPlan before the rows rebind; rows show their info and state blocks only when it
     * is 2 or 3.
     */
    private int stage;
    private DeliveryPlan plan = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_plan;
    }

    @Override
    public void initViews() {
        stage = Dapplication.getBabyStage();
        ntb_delivery_plan.setNtbWhiteBg(true);
        ntb_delivery_plan.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_delivery_plan.setTitleText("产检计划");
        ntb_delivery_plan.setRightTitleVisibility(true);
        ntb_delivery_plan.setRightTitle("提醒");
        ntb_delivery_plan.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Without a member key the user is sent to LoginActivity instead of the reminder
                // screen.
                if(TextUtils.isEmpty(Dapplication.getMemberKey())){
                    openActivity(LoginActivity.class);
                    return;
                }
                openActivity(DeliveryRemindActivity.class);
            }
        });
        // Pull-to-refresh and load-more are both off, so the list changes only through loadPlan.
        byt_delivery_plan.setEnableRefresh(false);
        byt_delivery_plan.setEnableLoadMore(false);
        setupList();
        setLoadSir(ll_delivery_plan_data);
        // The loading state lasts until showDeliveryPlan switches to content or empty, or until
        // showErrorView shows the error page, whose retry reaches onRetry.
        showLoading();
        loadPlan();
    }

    @Override
    protected void onRetry(){
        // After the base class handles its retry step, the plan is requested again.
        super.onRetry();
        loadPlan();
    }
    private void setupList() {
        LinearLayoutManager resultList = new LinearLayoutManager(this);
        rv_delivery_plan.setLayoutManager(resultList);
        adapter = new RvCommonAdapter<DeliveryBean>(this,checklist,R.layout.item_delivery_plan) {

            @Override
            protected void convert(RvViewHolder holder, DeliveryBean bean, int position) {
                // Uses the stage field as it is at bind time, so rows bound after showDeliveryPlan
                // follow the server's stage.
                holder.setVisible(R.id.ll_delivery_info,stage == 2|| stage == 3);
                holder.setVisible(R.id.rl_delivery_state,stage == 2|| stage == 3);
                holder.setText(R.id.tv_delivery_time, AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN,bean.getSchedule_datetime()));
                // The confirm check is selected only for state 1.
                holder.getView(R.id.img_delivery_confirm).setSelected(bean.getState() == 1);
                // State 0 is unfinished with the edit icon shown, 1 is complete with it hidden, 2
                // is expired with it shown; the stress marker is selected for 1 and 2.
                if(bean.getState() == 0){
                    holder.setImageResource(R.id.img_delivery_state, R.drawable.icon_tools_unfinished);
                    holder.setTextColorRes(R.id.tv_delivery_state,R.color.color_fc9026);
                    holder.setText(R.id.tv_delivery_state, "未完成");
                    holder.getView(R.id.tv_delivery_stress).setSelected(false);
                    holder.setVisible(R.id.img_delivery_edit,true);
                }else if(bean.getState() == 1){
                    holder.setImageResource(R.id.img_delivery_state, R.drawable.icon_tools_complete);
                    holder.setTextColorRes(R.id.tv_delivery_state,R.color.color_00ce6c);
                    holder.setText(R.id.tv_delivery_state, "已完成");
                    holder.getView(R.id.tv_delivery_stress).setSelected(true);
                    holder.setVisible(R.id.img_delivery_edit,false);
                }else if(bean.getState() == 2){
                    holder.setImageResource(R.id.img_delivery_state, R.drawable.icon_tools_unable);
                    holder.setTextColorRes(R.id.tv_delivery_state,R.color.main_color);
                    holder.setText(R.id.tv_delivery_state, "已失效");
                    holder.getView(R.id.tv_delivery_stress).setSelected(true);
                    holder.setVisible(R.id.img_delivery_edit,true);
                }
                holder.setText(R.id.tv_delivery_abstract,bean.getTitle());
                holder.setText(R.id.tv_delivery_period,bean.getPeriod_name());
                holder.setText(R.id.tv_delivery_result,bean.getImportant_item());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if(TextUtils.isEmpty(Dapplication.getMemberKey())){
                            openActivity(LoginActivity.class);
                            return;
                        }
                        // Opening a row passes only its checklist id, under the key
                        // INP_CHECKLIST_ID.
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_CHECKLIST_ID", bean.getChecklist_id());
                        openActivity(DeliveryDetailsActivity.class, bundle);
                    }
                });
                //点击编辑修改时间
                holder.setOnClickListener(R.id.img_delivery_edit, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if(TextUtils.isEmpty(Dapplication.getMemberKey())){
                            openActivity(LoginActivity.class);
                            return;
                        }
                        // Editing changes only the date: showDatePicker leads to onDateSelected,
                        // which submits with state -1, so no state field is sent.
                        long id = bean.getChecklist_id();
                        showDatePicker(id,position);
                    }
                });
                holder.setOnClickListener(R.id.img_delivery_confirm, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if(TextUtils.isEmpty(Dapplication.getMemberKey())){
                            openActivity(LoginActivity.class);
                            return;
                        }
                        // Confirm toggles 0 to 1 and 1 back to 0, and moves expired 2 to 1. Each
                        // call resends the current schedule time, with type 2.
                        if(bean.getState() == 0){
                            submitChecklistState(bean.getChecklist_id(),bean.getSchedule_datetime(),1,2, position);
                        }else if(bean.getState() == 1){
                            submitChecklistState(bean.getChecklist_id(),bean.getSchedule_datetime(),0,2, position);
                        }else if(bean.getState() == 2){
                            submitChecklistState(bean.getChecklist_id(),bean.getSchedule_datetime(),1,2, position);
                        }
                    }
                });
            }
        };
        rv_delivery_plan.setAdapter(adapter);

        // Placeholder headline showing 0 days until showDeliveryPlan writes the real count.
        tv_delivery_plan.setText(Html.fromHtml("<font color =#666666>距离下次产检还有 </font><font color =#ff5e6e>0</font><font color =#666666> 天</font>"));
    }

    private void showDatePicker(long id,int position) {
        // Offers dates from 280 days before today to 280 days after it. Calendar.MONTH counts from
        // zero, hence the +1 the picker needs.
        DatePicker datePickerDialog = new DatePicker(this);
        datePickerDialog.setTitleText("设置产检时间");
        datePickerDialog.setLabel("年","月","日");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE,-280);
        datePickerDialog.setRangeStart(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DATE));
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.add(Calendar.DATE,280);

        datePickerDialog.setRangeEnd(calendarEnd.get(Calendar.YEAR),calendarEnd.get(Calendar.MONTH)+1,calendarEnd.get(Calendar.DATE));
        // The first selection is the start of the range, read from calendar, not today.
        datePickerDialog.setSelectedItem(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DATE));
        datePickerDialog.setOnDatePickListener((year, month, day)
                -> {
            onDateSelected(id,position,year, month, day);
        });
        datePickerDialog.show();
    }

    private void onDateSelected(long id, int position,String year, String month, String day) {
        // Rejoins the picked parts as a 年/月/日 string, parses it and divides by 1000 to get the
        // seconds the server is sent.
        long seconds = parseDateMillis(year + "年" + month + "月" + day + "日") / 1000;
        submitChecklistState(id,seconds, -1, 1, position);
    }

    /**
     * Returns Date.getTime() in milliseconds, or 0 when the text does not match
     * AppTimeInfo.DATE_PATTERN; a 0 makes submitChecklistState leave out schedule_datetime.
     */
    private long parseDateMillis(String targetDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(AppTimeInfo.DATE_PATTERN);
        try {
            Date date = sdf.parse(targetDate);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    private void loadPlan() {
        Map<String, Object> requestMap = new HashMap<>();
        // A logged-in user sends an empty map; a guest sends stage and due date from the stored
        // personal info instead.
        if(TextUtils.isEmpty(Dapplication.getMemberKey())){
            requestMap.put("stage", Dapplication.getPersonalInfo().getStage());
            requestMap.put("due_date", Dapplication.getPersonalInfo().getDue_date());
        }
        presenter.loadDeliveryPlan(requestMap);
    }

    /**
     * schedule_datetime is added only when positive and state only when not -1, so callers pass 0
     * or -1 to leave either out. type and position go to the presenter and come back in
     * showDeliveryResult.
     */
    private void submitChecklistState(long checklistId, long localTime, int state, int type, int position) {
        // Closed again in showDeliveryResult or showMessage.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("checklist_id", String.valueOf(checklistId));
        if (localTime > 0) {
            builder.add("schedule_datetime", String.valueOf(localTime));
        }
        if (state != -1) {
            builder.add("state", String.valueOf(state));
        }
        FormBodys formBodys = builder.build();
        presenter.submitDeliveryTask(formBodys,type,position);
    }

    @Override
    public void showDeliveryResult(String msg, int type, int position) {
        // Ignores type and position and reloads the full plan, so each row shows the state the
        // server now holds.
        dismissLoadingDialog();
        showToast(msg);
        loadPlan();
    }

    @Override
    public void showDeliveryPlan(DeliveryPlan deliveryPlan) {
        plan = deliveryPlan;
        // Adopted before notifyDataSetChanged so the rebound rows use the plan's stage.
        stage = deliveryPlan.getStage();
        tv_delivery_plan.setText(Html.fromHtml("<font color =#666666>距离下次产检还有 </font><font color =#d44b4a>"+deliveryPlan.getDown_date()+"</font><font color =#666666> 天</font>"));
        if(!checklist.isEmpty()){
            checklist.clear();
        }
        checklist.addAll(deliveryPlan.getChecklist());
        adapter.notifyDataSetChanged();
        // An empty checklist shows the empty state; anything else shows the list.
        if(checklist.size() == 0){
            showEmpty();
        }else{
            showContent();
        }
        // Runs after the list is refreshed, so the dialog appears over the updated rows.
        showUnfinishedTip(deliveryPlan);
    }

    /**
     * 提示用户还有待办的产检任务
     * @param deliveryPlan
     */
    private void showUnfinishedTip(DeliveryPlan deliveryPlan) {
        // Takes the title of the first item with state 0; if none exists or its title is empty, no
        // dialog is shown.
        String tipStr = "";
        for(DeliveryBean bean : deliveryPlan.getChecklist()){
            if(bean.getState() == 0){
                tipStr = bean.getTitle();
                break;
            }
        }
        if(TextUtils.isEmpty(tipStr)){
            return;
        }
        // The dialog needs Dapplication.getBabyStage() equal to 2 and a down date of at most 3;
        // for example a down date of 2 gives the content "你还有 2 天准备开始". It cannot be cancelled.
        if (Dapplication.getBabyStage() == 2) {
            //校验相差天数 如果3天内 提示弹窗
            if (deliveryPlan.getDown_date() <= 3) {
                tipDialog = new PointsDialog.Builder(context)
                        .setTitleVisible(true)
                        .setTitle(Html.fromHtml("<font color=#FF487D><big>" + tipStr + "</big></font>"))
                        .setContent("你还有 " + deliveryPlan.getDown_date() + " 天准备开始")
                        .setCancelable(false)
                        .build();
                tipDialog.show();
            }
        }
    }

    @Override
    public DeliveryPlanPresenter createPresenter() {
        return new DeliveryPlanPresenter(this);
    }

    @Override
    public void showMessage(String title, String msg) {
        // Closes any loading dialog opened by submitChecklistState and toasts only the title; msg
        // is not shown.
        dismissLoadingDialog();
        showToast(title);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }
}
