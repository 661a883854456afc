/*
 * Edits the prenatal checkup reminder: which option is chosen (none, same day, one day before,
 * three days before) and the time of day. loadReminder fetches the current setting, and
 * showDeliveryRemind copies it into flag and datetime and shows it. The picker overwrites those
 * two fields. The Save action sends them through the presenter unless they still equal the loaded
 * copy. A load or save error closes the screen.
 */
package com.norvoria.motherandbaby.module.tools.delivery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.common.widget.picker.dialog.OptionPickerDialog;
import com.norvoria.motherandbaby.contract.DeliveryRemindView;
import com.norvoria.motherandbaby.presenter.DeliveryRemindPresenter;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryRemind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:产检提醒
 */
public class DeliveryRemindActivity extends BaseActivity<DeliveryRemindPresenter> implements DeliveryRemindView {

    @BindView(R.id.ntb_delivery_remind)
    NormalTitleBar ntb_delivery_remind;
    @BindView(R.id.tv_delivery_remind)
    TextView tv_delivery_remind;
    /**
     * The setting last received from the server, which saveReminder uses to skip unchanged
     * submits; null until showDeliveryRemind runs.
     */
    private DeliveryRemind remind = null;
    /**
     * Labels indexed by flag. The trailing spaces on entries 1 to 3 keep them apart from the time
     * appended after them.
     */
    private List<String> options = new ArrayList<>();
    private int flag = 0;
    /**
     * Time of day in seconds after midnight, in the form toSeconds produces.
     */
    private long datetime = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_remind;
    }

    @Override
    public void initViews() {
        ntb_delivery_remind.setNtbWhiteBg(true);
        ntb_delivery_remind.setTitleText("产检提醒");
        ntb_delivery_remind.setRightTitleVisibility(true);
        ntb_delivery_remind.setRightTitle("保存");
        ntb_delivery_remind.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_delivery_remind.setOnRightTextListener((v) -> onSaveClick(v));
        // Cleared before filling so that running initViews again cannot add the entries twice.
        if(!options.isEmpty()){
            options.clear();
        }
        options.add("不提醒");
        options.add("  产检当天  ");
        options.add("产检前一天  ");
        options.add("产检前三天  ");
        loadReminder();
    }
    private void onSaveClick(View v) {
        saveReminder();
    }
    @OnClick({R.id.tv_delivery_remind})
    public void OnClick(View v){
        int id = v.getId();
        if(id == R.id.tv_delivery_remind){
            showReminderPicker();
        }
    }

    @Override
    public void showError(String msg) {
        // Closes the loading dialog and toasts the message, then closes the screen.
        dismissLoadingDialog();
        showToast(msg);
        finish();
    }
    public void loadReminder() {
        showLoadingDialog();
        Map<String,Object> requestMap = new HashMap<>();
        presenter.fetchDeliveryRemind(requestMap);
    }

    private void saveReminder() {
        // Matching the loaded reminder on both fields gives a toast and no request. With no loaded
        // reminder, the values are always sent.
        if(remind != null && remind.reminder_flag == flag && remind.reminder_datetime == datetime){
            showToast("提交的内容不能相同");
            return;
        }
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("reminder_flag", String.valueOf(flag));
        builder.add("reminder_datetime", String.valueOf(datetime));
        FormBodys formBodys = builder.build();
        presenter.sendReminder(formBodys);
    }

    @Override
    public void showDeliveryRemind(DeliveryRemind remind) {
        dismissLoadingDialog();
        this.remind = remind;
        flag = remind.reminder_flag;
        datetime = remind.reminder_datetime;
        // Flags 1 to 3 show their label followed by the stored time; other values leave the text
        // unchanged.
        if(flag == 0){
            tv_delivery_remind.setText("不提醒");
        }else if(flag == 1){
            tv_delivery_remind.setText("  产检当天  "+ AppTimeInfo.formatDuration(AppTimeInfo.secondsToMillis(remind.reminder_datetime)));
        }else if(flag == 2){
            tv_delivery_remind.setText("产检前一天  "+AppTimeInfo.formatDuration(AppTimeInfo.secondsToMillis(remind.reminder_datetime)));
        }else if(flag == 3){
            tv_delivery_remind.setText("产检前三天  "+AppTimeInfo.formatDuration(AppTimeInfo.secondsToMillis(remind.reminder_datetime)));
        }
    }

    @Override
    public DeliveryRemindPresenter createPresenter() {
        return new DeliveryRemindPresenter(this);
    }

    @Override
    public void showMessage(String title, String msg) {
        dismissLoadingDialog();
        showToast(title);
    }

    @Override
    public void showErrorView(String msg) {

    }

    /**
     * Example: 8 hours and 30 minutes gives 8*3600 + 30*60 = 30600.
     */
    private long toSeconds(int hour,int minute){
        return hour*60*60+minute*60;
    }
    private void showReminderPicker() {
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this,3,options);
        optionPickerDialog.setTitle("设置产检提醒时间");
        // Times run from 00:00 to 23:59, and the picker opens at 00:00.
        optionPickerDialog.setTimeRangeStart(0,0);
        optionPickerDialog.setTimeRangeEnd(23,59);
        optionPickerDialog.setSelectedTime(0,0);
        optionPickerDialog.setOnOptionSelectListener(new OptionPickerDialog.OptionSelectListener() {
            @Override
            public void onOptionSelected(int firstIndex, String firstValue, String secondValue, String thirdValue) {
                // firstIndex becomes the flag, and a time is stored even for 不提醒. Both time values
                // must be numeric strings, or parseInt throws NumberFormatException.
                flag = firstIndex;
                datetime = toSeconds(Integer.parseInt(secondValue),Integer.parseInt(thirdValue));
                if(firstIndex == 0){
                    tv_delivery_remind.setText(firstValue);
                }else if(firstIndex == 1){
                    // Shows the label and then hour:minute, using the picker's strings as given.
                    tv_delivery_remind.setText(firstValue+secondValue+":"+thirdValue);
                }else if(firstIndex == 2){
                    tv_delivery_remind.setText(firstValue+secondValue+":"+thirdValue);
                }else if(firstIndex == 3){
                    tv_delivery_remind.setText(firstValue+secondValue+":"+thirdValue);
                }
            }
        });
        optionPickerDialog.show();
    }
}
