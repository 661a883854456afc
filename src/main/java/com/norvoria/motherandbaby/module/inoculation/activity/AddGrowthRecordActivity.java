/*
 * Adds or edits one baby growth record: height, weight, head circumference and a date. The
 * GROWTHRECORDTYPE extra picks the mode. 0 adds a record for the baby id stored in preferences; 1
 * fills the form from a passed record and edits or deletes it by growth_id. Saving validates the
 * fields, builds a form body and hands it to the presenter. Whichever of the presenter's three
 * record callbacks arrives, the screen posts two sticky bus events and finishes.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.BabyRecordView3;
import com.norvoria.motherandbaby.presenter.AddGrowthRecordPresenter;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.RecoderEntityEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddGrowthRecordActivity extends BaseActivity<AddGrowthRecordPresenter> implements BabyRecordView3 {
    @BindView(R.id.ntb_add_growth_record)
    NormalTitleBar ntb_add_growth_record_title;
    @BindView(R.id.et_add_height_growth_record)
    EditText et_add_height;
    @BindView(R.id.et_add_weight_growth_record)
    EditText et_add_weight;
    @BindView(R.id.et_add_head_circumference_growth_record)
    EditText et_add_head_circumference;
    @BindView(R.id.tv_add_date_growth_record)
    TextView tv_add_date;
    @BindView(R.id.tv_add_growth_record_delete)
    TextView tvAddGrowthRecordDelete;
    private long babyId;
    private String selectedDate;
    private BabyRecordEntity babyRecord;
    private int recordType;
    private NormalDialog dialog;
    /**
     * Id sent for edit and delete; it starts at 1 and is only replaced when an edit-mode record
     * bean is passed.
     */
    private int growthId = 1;

    @Override
    public void initViews() {
        babyId = PrefsUtils.getLong("BABY_CART_ID");
        Bundle bundle = getIntent().getExtras();
        // Any value other than 0 or 1 leaves the title and fields as laid out, and saving then
        // validates but submits nothing.
        recordType = bundle.getInt("GROWTHRECORDTYPE", 0);
        if (recordType == 0) {
            ntb_add_growth_record_title.setTitleText("增加生长记录");
            // Add mode starts with today's date and no delete option.
            tv_add_date.setText(AppTimeInfo.formatDate(new Date()));
            tvAddGrowthRecordDelete.setVisibility(View.GONE);
        } else if (recordType == 1) {
            ntb_add_growth_record_title.setTitleText("修改生长记录");
            babyRecord = bundle.getParcelable("GROWTHRECORDBEAN");
            if (babyRecord != null) {
                growthId = babyRecord.getGrowth_id();
                et_add_height.setText(String.valueOf(babyRecord.getHeight()));
                et_add_weight.setText(String.valueOf(babyRecord.getWeight()));
                et_add_head_circumference.setText(String.valueOf(babyRecord.getHead_circum_ference()));
                // The record's created_time is shown with DATE_FORMAT, the same format the submit
                // methods parse the text back with.
                tv_add_date.setText(AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, babyRecord.getCreated_time()));
            }
        }
        et_add_height.requestFocus();
        ntb_add_growth_record_title.setRightTitle("保存");
        ntb_add_growth_record_title.setRightTitleVisibility(true);
        // Back closes without saving; the right title text saves with growthId, and delete asks
        // for confirmation before sending anything.
        ntb_add_growth_record_title.setOnBackListener(this::onBackClick);
        ntb_add_growth_record_title.setOnRightTextListener(this::onSaveClick);
        tvAddGrowthRecordDelete.setOnClickListener(this::onDeleteClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        checkAndSave(growthId);
    }

    private void onDeleteClick(View v) {
        showConfirmDialog("确定要删除该记录?", growthId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_growth_record;
    }


    /**
     * Wired by the generated binding through a debouncing listener, so repeated taps on the date
     * are filtered there.
     */
    @OnClick({R.id.tv_add_date_growth_record})
    public void OnClick(View view) {
        showDatePicker();
    }

    @Override
    public AddGrowthRecordPresenter createPresenter() {
        return new AddGrowthRecordPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
    }

    @Override
    public void showMessage(String msg, String code) {
        showToast(msg);
    }

    @Override
    public void showBabyRecords(List<BabyRecordEntity> list) {
        // The three record callbacks behave alike: each posts a RecoderEntityEvent and the event
        // with code 165 as sticky posts, then closes. showRecordError also toasts the code it
        // receives.
        RxBus.getInstance().postSticky(new RecoderEntityEvent());
        RxBus.getInstance().postStickyWithCode(165, new BusEvent<>(165));
        finish();
    }

    @Override
    public void showRecordError(String code) {
        showToast(code);
        RxBus.getInstance().postSticky(new RecoderEntityEvent());
        RxBus.getInstance().postStickyWithCode(165, new BusEvent<>(165));
        finish();
    }

    @Override
    public void showRecordUpdate(int type, String id, int recordType) {
        RxBus.getInstance().postSticky(new RecoderEntityEvent());
        RxBus.getInstance().postStickyWithCode(165, new BusEvent<>(165));
        finish();
    }

    /**
     * 提交修改
     */
    private void submitUpdateRecord(int type) {
        // growth_id carries the type argument, which callers pass as growthId. date is the
        // displayed text parsed with DATE_FORMAT and divided by 1000L, so a parse result of
        // 1700000000000 is sent as 1700000000.
        FormBodys.Builder builder = new FormBodys.Builder()
                .add("growth_id", String.valueOf(type))
                .add("height", et_add_height.getText().toString())
                .add("weight", et_add_weight.getText().toString())
                .add("head_circum_ference", et_add_head_circumference.getText().toString())
                .add("date", String.valueOf(AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, tv_add_date.getText().toString()) / 1000L));
        presenter.updateGrowthRecord(builder.build());
    }


    /**
     * 提交新增记录
     */
    private void submitAddRecord() {
        // Add mode sends the baby id encrypted through AESConfig instead of a growth_id; the
        // measurements go as typed, since checkAndSave has already checked them.
        FormBodys.Builder builder = new FormBodys.Builder()
                .add("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyId)))
                .add("height", et_add_height.getText().toString())
                .add("weight", et_add_weight.getText().toString())
                .add("head_circum_ference", et_add_head_circumference.getText().toString())
                .add("date", String.valueOf(AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, tv_add_date.getText().toString()) / 1000L));
        presenter.addGrowthRecord(builder.build());
    }

    /**
     * 删除记录
     */
    private void deleteRecord(int type) {
        Map<String, Object> params = new HashMap<>();
        // reference_table is sent as a fixed value; the id also goes to the presenter as a
        // separate argument.
        params.put("reference_table", "dgd");
        params.put("growth_id", String.valueOf(type));
        presenter.deleteRecords(params, type);
    }

    private void onDateSelected(String year, String month, String day) {
        // selectedDate keeps the labelled form, while the text view gets the hyphenated
        // year-month-day form that the submit methods parse.
        selectedDate = year + "年" + month + "月" + day + "日";
        tv_add_date.setText(year + "-" + month + "-" + day);
    }

    /**
     * Fields are checked in order (height, weight, head circumference), first for emptiness and
     * then for range; the first failure toasts and stops. Ranges include the lower bound and
     * exclude the upper: height 30 to under 220, weight 0.5 to under 150, head circumference 20 to
     * under 70. For example, a height of 29.9 or 220 is rejected and 30 passes.
     */
    private void checkAndSave(int type) {
        //验证字段
        if (TextUtils.isEmpty(et_add_height.getText().toString())) {
            ToastUtils.showToast("请输入宝宝的身高信息");
            return;
        }
        if (TextUtils.isEmpty(et_add_weight.getText().toString())) {
            ToastUtils.showToast("请输入宝宝的体重信息");
            return;
        }
        if (TextUtils.isEmpty(et_add_head_circumference.getText())) {
            ToastUtils.showToast("请输入宝宝的头围信息");
            return;
        }
        // Text that is not a number parses to -1.0, which is below every lower bound, so input
        // such as 12a is rejected here.
        if (parseValue(et_add_height.getText().toString()) < 30.0 || parseValue(et_add_height.getText().toString()) >= 220.0) {
            ToastUtils.showToast("请正确输入宝宝的身高信息");
            return;
        }
        if (parseValue(et_add_weight.getText().toString()) < 0.5 || parseValue(et_add_weight.getText().toString()) >= 150.0) {
            ToastUtils.showToast("请正确输入宝宝的体重信息");
            return;
        }
        if (parseValue(et_add_head_circumference.getText().toString()) < 20.0 || parseValue(et_add_head_circumference.getText().toString()) >= 70.0) {
            ToastUtils.showToast("请正确输入宝宝的头围信息");
            return;
        }
        //判断是添加还是修改
        if (recordType == 0) {
            submitAddRecord();
        } else if (recordType == 1) {
            submitUpdateRecord(type);
        }
    }

    /**
     * Returns -1.0 for any text Double.parseDouble rejects; the range checks rely on that falling
     * below each minimum.
     */
    private static double parseValue(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1.0;
        }
    }

    private void showDatePicker() {
        DatePicker builder = new DatePicker(this);
        // 设置日期单位
        builder.setLabel("年", "月", "日");
        // 设置默认选中日期
        builder.setSelectedItem(AppTimeInfo.formatDate(new Date()));
        // 设置范围（主要用来设置月份、日期的范围）
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0, hence +1. Any day from 1900-01-01 up to today can be
        // picked.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        builder.setRangeStart(1900, 1, 1);
        builder.setRangeEnd(year, month, day);
        // 设置选择器改变事件监听器
        builder.setOnDatePickListener((DatePicker.OnDatePickListener) (year1, month1, day1) -> onDateSelected(year1, month1, day1));
        builder.show();
    }

    private void showConfirmDialog(String content, int growthId) {
        // The dialog is kept in the dialog field. Only the positive button acts, deleting the
        // record with the growthId passed in.
        dialog = new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle("提示")
                .setTitleSize(16)
                .setContent(content)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                // 设置监听器
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // ClickThrottle.isRapidCall on the button's id drops quick repeat taps, so
                        // a burst of taps sends one delete request.
                        if (ClickThrottle.isRapidCall(v.getId())) {
                            return;
                        }
                        deleteRecord(growthId);
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).build();

        dialog.show();
    }
}
