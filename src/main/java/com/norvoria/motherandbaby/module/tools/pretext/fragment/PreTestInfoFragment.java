/*
 * Collects birthday, height and weight for the self-test from a date picker and two number
 * pickers, and stores each value in uploadInfo. After every change the next button is re-checked,
 * and it is enabled only when all three values are non-zero. initViews fills the form from JSON
 * saved under PELVIC_TEST_INFO. The next button hands uploadInfo to the callback and writes the
 * three values back under the same key. The callback is a static field set by newInstance, so
 * newInstance must run before next is tapped.
 */
package com.norvoria.motherandbaby.module.tools.pretext.fragment;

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
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.pretest.presenter.PreTestView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.TestBaseInfo;
import com.norvoria.motherandbaby.entity.tools.pretest.UploadPreTest;

import java.util.ArrayList;

public class PreTestInfoFragment extends BaseFragment {
    /**
     * Both fields are static, so each newInstance call replaces them for every instance of this
     * fragment; onDestroy clears only instance.
     */
    private static PreTestInfoFragment instance;
    private static PreTestView callback;
    @BindView(R.id.tv_mine_height)
    TextView tv_mine_height;
    @BindView(R.id.tv_mine_birth)
    TextView tv_mine_birth;
    @BindView(R.id.tv_mine_weight)
    TextView tv_mine_weight;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Created in initViews; the picker listeners and isFormValid read it, so they depend on
     * initViews having run.
     */
    private UploadPreTest uploadInfo = null;

    /**
     * 设置选择器属性并显示
     */
    private void setupWheelPicker(final OptionPicker<String> picker, String title, OptionPicker.OnOptionPickListener<String> listener, String selectedItem) {
        //不显示头部布局
        picker.setTopLineVisible(false);
        //设置不循环显示
        picker.setCycleDisable(true);
        //设置头部布局标题
        picker.setTitleText(title);
        picker.setTitleTextColor(AppColors.DARK_GRAY);
        //设置提交 取消字体大小
        picker.setSubmitTextSize(16);
        //设置所选item距离两边的距离
        picker.setContentPadding(15, 10);
        //设置提交 取消字体颜色
        picker.setSubmitTextColor(AppColors.DARK_GRAY);
        //设置头部分割线颜色
        picker.setTopLineColor(AppColors.LIGHTER_GRAY);
        //设置底部分割线颜色
        picker.setDividerColor(AppColors.LIGHTER_GRAY);
        picker.setDividerColor(AppColors.LIGHTER_GRAY);
        //设置分割线内容字体颜色
        picker.setTextColor(AppColors.DARK_GRAY);
        //默认选择项
        picker.setSelectedItem(selectedItem);
        //控制线条的颜色和粗细
        picker.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1f));
        picker.setOnOptionPickListener(listener);
        // show is called last, after every setting and the listener are in place.
        picker.show();
    }

    /**
     * 实体对象验证，生日，身高，体重需要完整。
     */
    private boolean isFormValid() {
        // A zero value counts as unset. The method returns true only when birthday, weight and
        // height are all non-zero.
        if (uploadInfo.getBirthday() == 0) return false;
        if (uploadInfo.getWeight() == 0) return false;
        if (uploadInfo.getHeight() == 0) return false;
        return true;
    }

    /**
     * 设置生日显示，生日界面是文字“XX年XX月XX日”而对象里是时间戳，转换后再设置。
     *
     * @param year
     * @param month
     * @param day
     */
    private void setBirthdayText(String year, String month, String day) {
        String birthday = year + "年" + month + "月" + day + "日";
        tv_mine_birth.setText(birthday);
        // The value stored is parseDate's result divided by 1000, so 631152000000 would be stored
        // as 631152000.
        uploadInfo.setBirthday(AppTimeInfo.parseDate(AppTimeInfo.BIRTHDAY_INPUT_FORMAT, birthday) / 1000L);
        // Each pick re-runs the check, so next turns on as soon as the last missing field is set.
        tv_next.setEnabled(isFormValid());
    }


    public static PreTestInfoFragment newInstance(PreTestView cb) {
        // The callback set here is later sent uploadInfo through onUploaded.
        instance = new PreTestInfoFragment();
        callback = cb;
        return instance;
    }

    /**
     * 生日选择，年月日有范围。
     */
    private void showBirthdayPicker() {
        final DatePicker birthdayPicker = new DatePicker(activity);
        birthdayPicker.setTitleText("设置生日");
        birthdayPicker.setLabel("年", "月", "日");
        // Selectable dates run from 1970-01-01 to 2002-12-31, and the wheel opens on 1990-01-01.
        birthdayPicker.setRangeStart(1970, 1, 1);
        birthdayPicker.setRangeEnd(2002, 12, 31);
        birthdayPicker.setSelectedItem(1990, 1, 1);
        birthdayPicker.setOnDatePickListener((DatePicker.OnDatePickListener) (year, month, day) -> setBirthdayText(year, month, day));
        birthdayPicker.show();
    }

    /**
     * 保存数据
     */
    private void saveInfo() {
        // With no callback, nothing is sent and nothing is saved locally.
        if (callback == null) return;
        callback.onUploaded(uploadInfo);
        //保存到本地
        TestBaseInfo testBaseInfo = new TestBaseInfo(uploadInfo.getBirthday(), uploadInfo.getHeight(), uploadInfo.getWeight());
        PrefsUtils.putString("PELVIC_TEST_INFO", JsonUtils.toJson(testBaseInfo));
    }

    private void showHeightPicker() {
        ArrayList<String> heights = new ArrayList<>();
        // The range 120 to 200 inclusive gives 81 entries, and position p maps to 120 + p; for
        // example, position 40 is 160.
        for (int i = 120; i <= 200; i++) {
            heights.add(String.valueOf(i));
        }

        setupWheelPicker(new OptionPicker<String>(activity, heights),
                "设置设置身高(cm)",
                new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int position, String item) {
                        tv_mine_height.setText(item + "cm");
                        // The value is parsed from the list at the picked position, which is the
                        // same string as item.
                        uploadInfo.setHeight(Integer.parseInt(heights.get(position)));
                        tv_next.setEnabled(isFormValid());
                    }
                },
                "160");
    }

    private void showWeightPicker() {
        ArrayList<String> weights = new ArrayList<>();
        // The range 30 to 120 inclusive gives 91 entries, and position p maps to 30 + p; for
        // example, position 20 is 50.
        for (int i = 30; i <= 120; i++) {
            weights.add(String.valueOf(i));
        }

        setupWheelPicker(new OptionPicker<String>(activity, weights),
                "设置设置体重(kg)",
                new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int position, String item) {
                        tv_mine_weight.setText(item + "kg");
                        uploadInfo.setWeight(Integer.parseInt(weights.get(position)));
                        tv_next.setEnabled(isFormValid());
                    }
                },
                "50");
    }

    @OnClick({R.id.ll_bir_mine, R.id.ll_mine_height, R.id.ll_mine_weight, R.id.tv_next})
    public void OnClick(View v) {
        // Fast repeat taps on the same view id are ignored, so a double tap on next does not call
        // the callback twice.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.ll_bir_mine:
                //选择日期
                showBirthdayPicker();
                break;
            case R.id.ll_mine_height:
                //选择身高
                showHeightPicker();
                break;
            case R.id.ll_mine_weight:
                //选择体重
                showWeightPicker();
                break;
            case R.id.tv_next:
                //保存，下一步
                saveInfo();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pretest_step1;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // A fresh object is made each time views are created, so only values already saved under
        // PELVIC_TEST_INFO come back after a recreate.
        uploadInfo = new UploadPreTest();
        //从本地获取用户基础信息
        String json = PrefsUtils.getString("PELVIC_TEST_INFO");
        // Missing or empty JSON, or a parse that returns null, leaves the form blank and next
        // disabled.
        if (!TextUtils.isEmpty(json)) {
            TestBaseInfo info = (TestBaseInfo) JsonUtils.fromJson(json, TestBaseInfo.class);
            if (info != null) {
                // The stored birthday is shown through BIRTHDAY_DISPLAY_FORMAT, and the same
                // number is copied unchanged into uploadInfo, so saving again writes back the same
                // value.
                tv_mine_birth.setText(AppTimeInfo.formatDate(AppTimeInfo.BIRTHDAY_DISPLAY_FORMAT, info.getBirthday()));
                uploadInfo.setBirthday(info.getBirthday());
                tv_mine_height.setText(info.getHeight() + "cm");
                uploadInfo.setHeight(info.getHeight());
                tv_mine_weight.setText(info.getWeight() + "kg");
                uploadInfo.setWeight(info.getWeight());
            }
        }
        // If all three stored values are non-zero, next is enabled at once without any picks.
        tv_next.setEnabled(isFormValid());
    }

}
