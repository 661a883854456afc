/*
 * Screen for creating a user-defined vaccine record, or for viewing, editing and deleting an
 * existing one, chosen by an int mode read from the launching intent. In view mode it asks the
 * presenter for the record's details. showVaccineDetail then fills the form, keeps the returned
 * bean as the baseline, and colours the state and date labels by whether the dose is due. The
 * chosen state index and date in seconds live in fields that the pickers update and saveVaccine
 * sends. Each successful create, edit or delete posts VaccineBus(0) on RxBus and closes the
 * screen. Leaving edit mode by the left title text or the back key saves only when the form
 * differs from the held bean.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.ClearaEditRelative;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.ui.dialog.RecipesTipsDialog;
import com.norvoria.motherandbaby.ui.picker.PickerUtils;
import com.norvoria.motherandbaby.contract.VaccineView2;
import com.norvoria.motherandbaby.presenter.CustomVaccinePresenter;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CustomVaccineActivity extends BaseActivity<CustomVaccinePresenter> implements VaccineView2 {
    @BindView(R.id.ntb_custom_vaccine)
    NormalTitleBar ntb_custom_vaccine;
    @BindView(R.id.srl_custom_vaccine)
    SmartRefreshLayout srl_custom_vaccine;
    @BindView(R.id.ed_vaccine_name)
    ClearableEditText ed_vaccine_name;
    @BindView(R.id.tv_vaccine_state)
    TextView tv_vaccine_state;
    @BindView(R.id.tv_vaccine_time)
    TextView tv_vaccine_time;
    @BindView(R.id.ed_inoculation_reason)
    ClearaEditRelative ed_inoculation_reason;
    @BindView(R.id.ed_inoculation_principle)
    ClearaEditRelative ed_inoculation_principle;
    @BindView(R.id.ed_inoculation_method)
    ClearaEditRelative ed_inoculation_method;
    @BindView(R.id.ed_contraindication)
    ClearaEditRelative ed_contraindication;

    /**
     * 0 creates a new record and 1 loads an existing one; apart from initViews, the checks only
     * test for 0, so any other value is handled as editing.
     */
    private int mode = 0;
    /**
     * Holds the record passed in by the intent, then the copy returned by showVaccineDetail;
     * isFormUnchanged compares the form against it, and it is only read when mode is not 0.
     */
    private VaccineBean vaccine = null;
    /**
     * Supplies the baby id, which is sent AES-encrypted, and the birthday in seconds, which bounds
     * the date picker and anchors the due windows.
     */
    private BabyInfo babyInfo = null;
    /**
     * Vaccination state sent as finish_flag: the picker's index when chosen, and the bean's flag
     * when loaded, where 0 is shown as not vaccinated.
     */
    private int finishFlag = 0;
    /**
     * Vaccination date in Unix seconds, not milliseconds; it defaults to the moment the activity
     * is built and is replaced by a picked or loaded date.
     */
    private long inoculationTime = System.currentTimeMillis() / 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_vaccine;
    }

    @Override
    public void showSubmitResult(String value) {
        showToast(value);
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new VaccineBus(0));
        finish();
    }

    @Override
    public void showDeleteResult(String value) {
        showToast(value);
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new VaccineBus(0));
        finish();
    }

    /**
     * The intent is read before initTitleBar because the right-hand label depends on mode. Refresh
     * and load-more are off, so the layout only hosts the loading, content and error states. In
     * view mode the form stays behind the loading state until the detail or an error arrives. In
     * create mode the four text areas get hints and the date label shows today, matching the
     * default of inoculationTime.
     */
    @Override
    public void initViews() {
        //获取上个界面传递过来的数据
        mode = getIntent().getIntExtra("CUSTOM_VACCINE_TYPE", 0);
        // In mode 1 both extras must be present, because requestVaccineRecord and
        // showVaccineDetail read them without a null check.
        vaccine = getIntent().getParcelableExtra("CUSTOM_VACCINE_BEAN");
        babyInfo = getIntent().getParcelableExtra("CUSTOM_BABYINFO");

        initTitleBar();
        srl_custom_vaccine.setEnableRefresh(false);
        srl_custom_vaccine.setEnableLoadMore(false);
        setLoadSir(srl_custom_vaccine);

        if (mode == 1) { //接种记录查看
            showLoading();
            requestVaccineRecord();
        } else { //新增自定义疫苗
            showContent();
            setupHintEditText(ed_inoculation_reason, "请输入接种原因");
            setupHintEditText(ed_inoculation_principle, "请输入接种原理");
            setupHintEditText(ed_inoculation_method, "请输入接种方法");
            setupHintEditText(ed_contraindication, "请输入禁忌症");
            tv_vaccine_time.setText(AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, AppTimeInfo.currentSeconds()));
        }
    }

    /**
     * 加载疫苗详情
     */
    private void requestVaccineRecord() {
        // Queries one record by its id and the encrypted baby id, with type "recoder"; onRetry
        // sends the same request again after an error page.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("recoder_id", vaccine.getRecoder_id());
        requestMap.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id())));
        requestMap.put("type", "recoder");
        presenter.loadVaccineDetails(requestMap);
    }

    /**
     * Resets a text area to empty, with a 200-character limit and a grey hint; it is used for a
     * new form and for any loaded field that comes back empty.
     */
    private void setupHintEditText(ClearaEditRelative editText, String hint) {
        editText.setInitData("");
        editText.setMaxLength(200);
        editText.setTextHint(hint);
        editText.setTextHintColor(AppColors.GRAY);
        editText.setTextColor(AppColors.DARK_GRAY);
    }

    private void initTitleBar() {
        // Cancel closes at once when creating. When editing, an unchanged form closes, and a
        // changed one is saved, so the screen then closes from showEditResult; onKeyDown applies
        // the same rules.
        ntb_custom_vaccine.setOnLeftTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (mode == 0) {
                    finish();
                    return;
                }
                if (isFormUnchanged()) {
                    finish();
                    return;
                }
                saveVaccine();
            }
        });
        //设置左边图片不显示
        ntb_custom_vaccine.setLeftImagVisibility(false);
        //左边设置文本
        ntb_custom_vaccine.setLeftTitleVisibility(true);
        ntb_custom_vaccine.setLeftTitle("取消");

        // The right-hand action is Save when creating and Delete for any other mode.
        if (mode == 0) {
            ntb_custom_vaccine.setRightTitle("保存");
        } else {
            ntb_custom_vaccine.setRightTitle("删除");
        }
        //居中标题
        ntb_custom_vaccine.setTitleText("自定义");
        ntb_custom_vaccine.setRightTitleVisibility(true);
        ntb_custom_vaccine.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (mode == 0) {
                    saveVaccine();
                } else {
                    // Deletion proceeds only when the dialog reports choice 1; any other choice
                    // leaves the record untouched.
                    new RecipesTipsDialog.Builder(CustomVaccineActivity.this.context).setContent("麻麻，您是否确定要把该疫苗从列表中删除？")
                            .setCallback(choice -> confirmDelete(choice))
                            .build().show();
                }
            }

            private void confirmDelete(int choice) {
                if (choice == 1) {
                    deleteVaccine();
                }
            }
        });
    }

    /**
     * Only the record id is sent; the loading dialog stays up until showDeleteResult or
     * showMessage hides it.
     */
    private void deleteVaccine() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("recoder_id",vaccine.getRecoder_id());
        presenter.removeVaccine(map);
    }

    /**
     * The name is the only required field: an empty name shows a toast and returns before any
     * loading dialog appears.
     */
    private void saveVaccine() {
        FormBodys.Builder building = new FormBodys.Builder();
        if (TextUtils.isEmpty(ed_vaccine_name.getText().toString())) {
            showToast("请输入疫苗名称");
            return;
        }
        building.add("name", ed_vaccine_name.getText().toString());
        // State and date come from the fields that the pickers and the loader set, not from the
        // label text.
        building.add("finish_flag", finishFlag);
        building.add("inoculation_time", inoculationTime);
        building.add("reason", ed_inoculation_reason.getTextValue());
        building.add("principle", ed_inoculation_principle.getTextValue());
        building.add("method", ed_inoculation_method.getTextValue());
        building.add("contraindication", ed_contraindication.getTextValue());
        showLoadingDialog();
        // Creating attaches the encrypted baby id, while editing identifies the existing record by
        // recoder_id instead.
        if (mode == 0) { //新建
            building.add("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id())));
            presenter.createVaccine(building.build());
        } else { //编辑
            building.add("recoder_id", vaccine.getRecoder_id());
            presenter.editVaccine(building.build());
        }
    }

    /**
     * Handles taps on the two arrow rows; a tap that ClickThrottle reports as rapid for the same
     * view id is dropped, so a double tap opens one picker.
     */
    @OnClick({R.id.rl_state_arrow_right, R.id.rl_time_arrow_right})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        Calendar calendar;
        switch (view.getId()) {
            case R.id.rl_state_arrow_right://接种状态
                PickerUtils.showVaccineStatusPicker(this, new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The picked index becomes finishFlag directly, so the order of the
                        // picker's options decides the value sent.
                        finishFlag = index;
                        tv_vaccine_state.setText(item);
                    }
                });
                break;
            case R.id.rl_time_arrow_right://接种时间
                // The date picker opens on today; Calendar months start at 0, hence the +1.
                calendar = Calendar.getInstance();
                PickerUtils.showVaccineDatePicker(this, new DatePicker.OnDatePickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        String date = year + "-" + month + "-" + day;
                        // The picked date, converted from milliseconds to seconds, must be later
                        // than the birthday. For example, 1,700,000,000,000 ms becomes
                        // 1,700,000,000 s and is accepted only if the birthday is smaller. An
                        // equal or earlier date shows a toast and leaves both the label and
                        // inoculationTime unchanged.
                        if (AppTimeInfo.parseToMillis(AppTimeInfo.DATE_PATTERN, date) / 1000 > babyInfo.getBirthday()) {
                            tv_vaccine_time.setText(date);
                            inoculationTime = AppTimeInfo.parseToMillis(AppTimeInfo.DATE_PATTERN, date) / 1000;
                        } else {
                            showToast("宝宝未出生，不能选择！");
                        }
                    }
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
                break;
        }
    }

    @Override
    public void showEditResult(String message) {
        showToast(message);
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new VaccineBus(0));
        finish();
    }

    /**
     * Retrying from the error page shows the loading state again and repeats the detail request.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        requestVaccineRecord();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * Unlike the success callbacks, this hides the loading dialog without closing the screen, so
     * the form stays open for another attempt.
     */
    @Override
    public void showMessage(String message, String tag) {
        showToast(message);
        dismissLoadingDialog();
    }

    @Override
    public CustomVaccinePresenter createPresenter() {
        return new CustomVaccinePresenter(this);
    }

    /**
     * Replacing the held record with the loaded one makes later isFormUnchanged checks compare
     * against these values. The state label reads "not vaccinated" only for flag 0, and any other
     * flag counts as vaccinated.
     */
    @Override
    public void showVaccineDetail(final VaccineBean vaccineBean) {
        showContent();
        this.vaccine = vaccineBean;
        if (!TextUtils.isEmpty(vaccineBean.getName())) {
            ed_vaccine_name.setText(vaccineBean.getName());
        }
        finishFlag = vaccineBean.getFinish_flag();
        tv_vaccine_state.setText(vaccineBean.getFinish_flag() == 0 ? "未接种" : "已接种");
        // Vaccinated doses are shown grey. For a pending dose with a set date, the date is grey
        // when compareTimes of now against that date is negative, and red-pink otherwise.
        if (mode == 1) {
            if (vaccineBean.getFinish_flag() == 1) { //已接种
                tv_vaccine_state.setTextColor(AppColors.GRAY);
                tv_vaccine_time.setTextColor(AppColors.GRAY);
            } else { //未接种
                tv_vaccine_state.setTextColor(AppColors.RED_PINK);
                if (vaccineBean.getInoculation_time() > 0) {
                    if (AppTimeInfo.compareTimes(AppTimeInfo.currentSeconds() * 1000,
                            vaccineBean.getInoculation_time() * 1000) < 0) {
                        tv_vaccine_time.setTextColor(AppColors.GRAY);
                    } else {
                        tv_vaccine_time.setTextColor(AppColors.RED_PINK);
                    }
                } else {
                    // Without a set date, the window comes from inoculation_period in months.
                    // Below 24, and from 72 up, the offsets are the period and the period plus 1.
                    // From 24 to 71 the offsets are the bounds of its 12-month band, so period 30
                    // uses offsets 24 and 36, while period 6 uses 6 and 7.
                    long currentTime = AppTimeInfo.currentSeconds();
                    long startTime = 0l;//开始时间
                    long endTime = 0l;//结束时间
                    if (vaccineBean.getInoculation_period() < 24) {
                        startTime = PickerUtils.monthOffsetTimestamp(vaccineBean.getInoculation_period(), babyInfo.getBirthday());
                        endTime = PickerUtils.monthEndTimestamp(vaccineBean.getInoculation_period() + 1, babyInfo.getBirthday());
                    } else if (vaccineBean.getInoculation_period() >= 24 && vaccineBean.getInoculation_period() < 36) {
                        startTime = PickerUtils.monthOffsetTimestamp(24, babyInfo.getBirthday());
                        endTime = PickerUtils.monthEndTimestamp(36, babyInfo.getBirthday());
                    } else if (vaccineBean.getInoculation_period() >= 36 && vaccineBean.getInoculation_period() < 48) {
                        startTime = PickerUtils.monthOffsetTimestamp(36, babyInfo.getBirthday());
                        endTime = PickerUtils.monthEndTimestamp(48, babyInfo.getBirthday());
                    } else if (vaccineBean.getInoculation_period() >= 48 && vaccineBean.getInoculation_period() < 60) {
                        startTime = PickerUtils.monthOffsetTimestamp(48, babyInfo.getBirthday());
                        endTime = PickerUtils.monthEndTimestamp(60, babyInfo.getBirthday());
                    } else if (vaccineBean.getInoculation_period() >= 60 && vaccineBean.getInoculation_period() < 72) {
                        startTime = PickerUtils.monthOffsetTimestamp(60, babyInfo.getBirthday());
                        endTime = PickerUtils.monthEndTimestamp(72, babyInfo.getBirthday());
                    } else {
                        startTime = PickerUtils.monthOffsetTimestamp(vaccineBean.getInoculation_period(), babyInfo.getBirthday());
                        endTime = PickerUtils.monthEndTimestamp(vaccineBean.getInoculation_period() + 1, babyInfo.getBirthday());
                    }
                    // Red-pink marks a dose inside or past its window; only a dose whose window
                    // has not yet started is grey.
                    if (currentTime >= startTime && currentTime <= endTime) {
                        tv_vaccine_time.setTextColor(AppColors.RED_PINK);
                    } else if (currentTime < startTime) {
                        tv_vaccine_time.setTextColor(AppColors.GRAY);
                    } else {
                        tv_vaccine_time.setTextColor(AppColors.RED_PINK);
                    }
                }
            }
        }
        // A record with no date (0 or less) shows, and would send, the current time instead.
        if (vaccineBean.getInoculation_time() > 0) {
            inoculationTime = vaccineBean.getInoculation_time();
        } else {
            inoculationTime = System.currentTimeMillis() / 1000;
        }
        tv_vaccine_time.setText(AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, inoculationTime));
        // Non-empty loaded texts prefill the areas; empty ones get the same hints as a new form.
        if (!TextUtils.isEmpty(vaccineBean.getReason())) {
            ed_inoculation_reason.setInitData(vaccineBean.getReason());
        } else {
            setupHintEditText(ed_inoculation_reason, "请输入接种原因");
        }
        if (!TextUtils.isEmpty(vaccineBean.getPrinciple())) {
            ed_inoculation_principle.setInitData(vaccineBean.getPrinciple());
        } else {
            setupHintEditText(ed_inoculation_principle, "请输入接种原理");
        }
        if (!TextUtils.isEmpty(vaccineBean.getMethod())) {
            ed_inoculation_method.setInitData(vaccineBean.getMethod());
        } else {
            setupHintEditText(ed_inoculation_method, "请输入接种方法");
        }
        if (!TextUtils.isEmpty(vaccineBean.getContraindication())) {
            ed_contraindication.setInitData(vaccineBean.getContraindication());
        } else {
            setupHintEditText(ed_contraindication, "请输入禁忌症");
        }
    }

    /**
     * Back follows the Cancel rules and is always consumed: when creating it closes, and when
     * editing a changed form is saved instead of closing at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mode == 0) {
                finish();
                return true;
            }
            if (isFormUnchanged()) {
                finish();
                return true;
            }
            saveVaccine();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True only when every field equals the held bean: the texts are compared exactly, and the
     * state and the date in seconds are compared numerically; it reads vaccine, so it is only
     * called when mode is not 0.
     */
    private boolean isFormUnchanged() {
        return vaccine.getReason().equals(ed_inoculation_reason.getTextValue()) &&
                vaccine.getName().equals(ed_vaccine_name.getText().toString()) &&
                vaccine.getFinish_flag() == finishFlag &&
                vaccine.getInoculation_time() == inoculationTime &&
                vaccine.getPrinciple().equals(ed_inoculation_principle.getTextValue()) &&
                vaccine.getMethod().equals(ed_inoculation_method.getTextValue()) &&
                vaccine.getContraindication().equals(ed_contraindication.getTextValue());
    }
}
