/*
 * Collects the birthday, height and weight for the pelvic test in one form step and hands them on.
 * initViews prefills the form from the JSON saved under PELVIC_TEST_INFO. Each picker writes its
 * choice into both a label and the shared UploadPelvictest, and the next button stays disabled
 * until isInfoComplete sees all three values set. Pressing next sends the data to the listener
 * given to newInstance and saves it back to preferences, so the next visit starts with the same
 * values.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.fragment;

import android.view.Gravity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.JsonUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.click.FastClickUtils;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.pelvictest.presenter.PelvicTestView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.TestBaseInfo;
import com.norvoria.motherandbaby.entity.tools.pelvictest.UploadPelvictest;

import java.util.ArrayList;
import java.util.List;

/**
 *	盆底检测基本信息
 */
public class PelvicTestInfoFragment extends BaseFragment {
    @BindView(R.id.tv_mine_birth)
    TextView tv_mine_birth;
    
    @BindView(R.id.tv_mine_height)
    TextView tv_mine_height;

    @BindView(R.id.tv_mine_weight)
    TextView tv_mine_weight;

    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Both are static, so the latest newInstance call replaces them for every instance; onDestroy
     * clears instance but leaves infoListener in place.
     */
    private static PelvicTestInfoFragment instance;  //盆底检测基本信息
    private static PelvicTestView infoListener;  //监听
    /**
     * Built fresh in initViews and filled by the pickers; a zero field means that value has not
     * been chosen yet.
     */
    private UploadPelvictest uploadData = null;  //上传数据信息

    /**
     * Sets the static listener that submitInfo reports to; if infoListener is null, submitInfo
     * returns without sending or saving.
     */
    public static PelvicTestInfoFragment newInstance(PelvicTestView listener) {
        instance = new PelvicTestInfoFragment();
        infoListener = listener;
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pretest_step1;
    }

    @Override
    protected void initViews() {
        // A new upload object on each initViews discards earlier picks, so only the saved
        // preferences carry values across view recreation.
        uploadData = new UploadPelvictest();    //上传数据信息
        String data = PrefsUtils.getString("PELVIC_TEST_INFO");
        if(!TextUtils.isEmpty(data)){
            // Height and weight are shown with cm and kg appended; the birthday is formatted for
            // display but copied unchanged into uploadData, in the same form submitInfo saved it.
            TestBaseInfo baseInfo = (TestBaseInfo) JsonUtils.fromJson(data,TestBaseInfo.class);
            if(baseInfo!=null){
                tv_mine_birth.setText(AppTimeInfo.formatDate(AppTimeInfo.FORMAT_DISPLAY_DATE,baseInfo.getBirthday()));
                uploadData.setBirthday(baseInfo.getBirthday());
                tv_mine_height.setText(baseInfo.getHeight()+"cm");
                uploadData.setHeight(baseInfo.getHeight());
                tv_mine_weight.setText(baseInfo.getWeight()+"kg");
                uploadData.setWeight(baseInfo.getWeight());
            }
        }
        // Checked after the prefill, so a complete saved record enables next at once, while an
        // empty or partial one leaves it disabled.
        tv_next.setEnabled(isInfoComplete());

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @OnClick({R.id.ll_bir_mine,R.id.ll_mine_height,R.id.ll_mine_weight,R.id.tv_next})
    public void OnClick(View view){
        // Taps on a view id that FastClickUtils reports as fast are ignored, on top of the
        // debouncing done by the binder's listeners.
        if (FastClickUtils.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.ll_bir_mine:
                showBirthdayPicker();
                break;
            case R.id.ll_mine_height:
                showHeightPicker();
                break;
            case R.id.ll_mine_weight:
                showWeightPicker();
                break;
            case R.id.tv_next:
                submitInfo();
                break;
        }
    }
    /**
     * Applies the shared style to the height and weight pickers; selected is matched against the
     * list's strings, such as "160" in the 120 to 200 list, to set the initial choice.
     */
    private void showOptionPicker(final OptionPicker<String> picker, String title, final OptionPicker.OnOptionPickListener<String> onPickListener, String selected) {
        // 初始化配置
        picker.setGravity(Gravity.CENTER);
        picker.setShadowVisible(true);
        picker.setTitleText(title);
        picker.setTopBackgroundColor(AppColors.RED_PINK);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setSubmitBackgroundColor(AppColors.RED_PINK);
        picker.setSubmitTextColor(AppColors.DARK_GRAY);
        picker.setCancelTextColor(AppColors.DARK_GRAY);
        picker.setTextColor(AppColors.DARK_GRAY);
        picker.setLabelBackgroundColor(AppColors.RED_PINK);
        picker.setSelectedItem(selected);
        picker.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1f));
        picker.setOnOptionPickListener(onPickListener);
        picker.show();
    }

    //选中返回
    private void onBirthdayPicked(String selectedYear, String selectedMonth, String selectedDay) {
        // The year, month and day strings are joined with 年, 月 and 日, parsed back with
        // FORMAT_CN_DATE and divided by 1000 before being stored, while the label keeps the joined
        // text.
        String birthday = selectedYear +"年"+selectedMonth+"月"+selectedDay+"日";
        tv_mine_birth.setText(birthday);
        uploadData.setBirthday(AppTimeInfo.dateToMillis(AppTimeInfo.FORMAT_CN_DATE, birthday)/1000);
        tv_next.setEnabled(isInfoComplete());
    }

    private void showBirthdayPicker() {
        DatePicker picker = new DatePicker(activity);
        picker.setTitleText("设置生日");
        picker.setLabel("年", "月", "日");
        picker.setRangeStart(1970, 1, 1); // 最小
        picker.setRangeEnd(2002, 12, 31); // 最大
        picker.setSelectedItem(1990, 1, 1); //默认选择
        picker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String selectedYear, String selectedMonth, String selectedDay) {
                onBirthdayPicked(selectedYear, selectedMonth, selectedDay);
            }
        });
        picker.show();
    }
    private void showHeightPicker() {
        List<String> listHeight = new ArrayList<>();
        // Heights run from 120 to 200 cm, 81 entries, so index i holds 120 + i; picking 165 gives
        // index 45 and setHeight(165).
        for (int i = 120; i <= 200; i++) {
            listHeight.add(String.valueOf(i));
        }
        OptionPicker<String> pickerHeight = new OptionPicker<>(activity, listHeight);
        showOptionPicker(pickerHeight, "设置设置身高(cm)", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int index, String height) {
                tv_mine_height.setText(height+"cm");
                // Parsing the list entry at index yields the same number as the height string
                // shown in the label.
                uploadData.setHeight(Integer.parseInt(listHeight.get(index)));
                tv_next.setEnabled(isInfoComplete());
            }
        }, "160");
    }
    private void showWeightPicker() {
        List<String> listWeight = new ArrayList<>();
        // Weights run from 30 to 120 kg, 91 entries; the default "50" sits at index 20.
        for (int i = 30; i <= 120; i++) {
            listWeight.add(String.valueOf(i));
        }
        OptionPicker<String> pickerWeight = new OptionPicker<>(activity, listWeight);
        showOptionPicker(pickerWeight, "设置设置体重(kg)", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int index, String weight) {
                tv_mine_weight.setText(weight+"kg");
                uploadData.setWeight(Integer.parseInt(listWeight.get(index)));
                tv_next.setEnabled(isInfoComplete());
            }
        },"50");
    }
    private void submitInfo() {
        if(infoListener==null) return;
        // The listener receives the live uploadData object; only afterwards is a TestBaseInfo copy
        // of its three values written as JSON under the key initViews reads.
        infoListener.onUploaded(uploadData);
        //本次输入数据保存本地
        PrefsUtils.putString("PELVIC_TEST_INFO",JsonUtils.toJson(new TestBaseInfo(uploadData.getBirthday(),uploadData.getHeight(),uploadData.getWeight())));
    }
    /**
     * next is enabled only when birthday, weight and height are all non-zero, and every picker
     * callback re-runs this check after storing its value.
     */
    private boolean isInfoComplete() {
        if(uploadData.getBirthday() == 0) return false;
        if(uploadData.getWeight() == 0 ) return false;
        if(uploadData.getHeight() == 0) return false;
        return true;
    }
}
