/*
 * Shows the details of one vaccine for a baby and, when the baby's stage is 3, lets the user
 * change its inoculation state and date. Intent extras supply the display mode, the starting
 * vaccine bean and the baby. loadVaccineDetail asks the presenter for data, and showVaccine fills
 * the views, the article list and the pending finishFlag and inoculationTime. Mode 0 is a saved
 * record: it can be deleted, or it is updated on back when the pending values differ from the
 * loaded ones. Other modes are catalogue entries, which are saved from the title bar. Each save,
 * update or delete reply shows a toast, posts a sticky VaccineBus(0) on RxBus and closes the
 * screen.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.ui.dialog.RecipesTipsDialog;
import com.norvoria.motherandbaby.ui.picker.PickerUtils;
import com.norvoria.motherandbaby.contract.VaccineView;
import com.norvoria.motherandbaby.presenter.VaccineDetailsPresenter;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineArticleBean;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives presenter results through the VaccineView callbacks below. The VACCINE_BABYINFO and
 * VACCINE_DETAILS_BEAN extras are needed, because initViews and the request builders use them
 * without null checks.
 */
public class VaccineDetailsActivity extends BaseActivity<VaccineDetailsPresenter> implements VaccineView {

    @BindView(R.id.ntb_vaccine_details)
    NormalTitleBar ntb_vaccine_details;
    @BindView(R.id.srl_custom_vaccine)
    SmartRefreshLayout srl_custom_vaccine;
    @BindView(R.id.tv_vaccine_state)
    TextView tv_vaccine_state;
    @BindView(R.id.tv_vaccine_time)
    TextView tv_vaccine_time;

    @BindView(R.id.ll_inoculation_reason)
    LinearLayout ll_inoculation_reason;
    @BindView(R.id.tv_inoculation_reason)
    TextView tv_inoculation_reason;
    @BindView(R.id.ll_inoculation_principle)
    LinearLayout ll_inoculation_principle;
    @BindView(R.id.tv_inoculation_principle)
    TextView tv_inoculation_principle;
    @BindView(R.id.ll_inoculation_method)
    LinearLayout ll_inoculation_method;
    @BindView(R.id.tv_inoculation_method)
    TextView tv_inoculation_method;
    @BindView(R.id.ll_contraindication)
    LinearLayout ll_contraindication;
    @BindView(R.id.tv_contraindication)
    TextView tv_contraindication;
    @BindView(R.id.ll_related_articles)
    LinearLayout ll_related_articles;
    @BindView(R.id.nosl_related_articles)
    NoScrollListview nosl_related_articles;
    @BindView(R.id.rl_state_arrow_right)
    RelativeLayout rl_state_arrow_right;
    @BindView(R.id.rl_time_arrow_right)
    RelativeLayout rl_time_arrow_right;
    @BindView(R.id.view_line_detail_01)
    View view_line_detail_01;
    @BindView(R.id.view_line_detail_02)
    View view_line_detail_02;

    /**
     * 0 is the default when the extra is missing and means a saved record addressed by recoder_id.
     * Any other value means a catalogue vaccine addressed by vaccine_id, and it turns the right
     * title action from delete into save.
     */
    private int detailsType = 0;
    /**
     * Starts as the intent's bean and is replaced by each loaded bean, so later requests and
     * isRecordUnchanged use the latest server values.
     */
    private VaccineBean vaccine = null;
    /**
     * Stage 3 turns on editing; the birthday bounds date picks and anchors the recommended window.
     */
    private BabyInfo babyInfo = null;
    /**
     * Cleared and refilled in showVaccine, followed by notifyDataSetChanged on the adapter.
     */
    private List<VaccineArticleBean> articles = new ArrayList<>();
    private LvCommonAdapter<VaccineArticleBean> articleAdapter = null;
    //接种完成标识 0-未接种，1-已接种
    private int finishFlag = 0;
    //接种日期
    private long inoculationTime = System.currentTimeMillis() / 1000;


    @Override
    public VaccineDetailsPresenter createPresenter() {
        return new VaccineDetailsPresenter(this);
    }

    /**
     * Each row loads the article image, sets its title and introduction, and opens the article
     * through PickerUtils.openKnowledge with its title, data id, type and post type. This must run
     * before the first showVaccine, which notifies this adapter.
     */
    private void setupArticleList() {
        articleAdapter = new LvCommonAdapter<VaccineArticleBean>(this, articles, R.layout.item_related_articles_layout) {
            @Override
            protected void convert(LvViewHolder holder, VaccineArticleBean article, int position) {
                // 设置图片
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_related_articles), article.getImages_src(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                holder.setText(R.id.tv_related_articles_title, article.getTitle());
                holder.setText(R.id.tv_related_articles_content, article.getIntroduce());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        PickerUtils.openKnowledge(mContext, article.getTitle(), article.getData_id(), article.getType(), article.getPost_type());
                    }
                });
            }
        };
        nosl_related_articles.setAdapter(articleAdapter);
    }

    private void initTitleBar() {
        // Falls back to the fixed default title when no bean or no name was passed.
        ntb_vaccine_details.setTitleText(vaccine != null && !TextUtils.isEmpty(vaccine.getName()) ? vaccine.getName() : "疫苗详情");

        // Outside stage 3 nothing is editable, so back just closes. In stage 3 a record with edits
        // is sent through updateRecord, and the screen closes later in showUpdateResult. This is
        // the same rule as onKeyDown.
        ntb_vaccine_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (babyInfo.getStage() != 3) {
                    finish();
                } else {
                    if (detailsType == 0 && !isRecordUnchanged()) {
                        updateRecord();
                    } else {
                        finish();
                    }
                }
            }
        });
        // The right action is shown only in stage 3, as delete for records and save for catalogue
        // entries; its listener is attached in every stage.
        if (babyInfo.getStage() == 3) {
            ntb_vaccine_details.setRightTitleVisibility(true);
            ntb_vaccine_details.setRightTitle(detailsType == 0 ? "删除" : "保存");
        }
        ntb_vaccine_details.setOnRightTextListener(new SafeClickListener() {

            // The tips dialog reports 1 when the user confirms; any other flag leaves the record
            // in place.
            private void onConfirm(int flag) {
                if (flag == 1) {
                    deleteRecord();
                }
            }

            @Override
            protected void onSafeClick(View view) {
                if (detailsType == 0) {
                    new RecipesTipsDialog.Builder(context).setContent("麻麻，您是否确定要把该疫苗从列表中删除？")
                            .setCallback(flag -> {
                                onConfirm(flag);
                            }).build().show();
                } else {
                    saveVaccineRecord();
                }
            }
        });
    }

    @Override
    public void initViews() {
        // The extras are read first, because the visibility switch and initTitleBar both depend on
        // babyInfo and detailsType.
        detailsType = getIntent().getIntExtra("VACCINE_DETAILS_TYPE", 0);
        vaccine = getIntent().getParcelableExtra("VACCINE_DETAILS_BEAN");
        babyInfo = getIntent().getParcelableExtra("VACCINE_BABYINFO");
        // The arrows and divider lines that lead to the state and date pickers appear only in
        // stage 3.
        if (babyInfo.getStage() != 3) {
            view_line_detail_01.setVisibility(View.GONE);
            view_line_detail_02.setVisibility(View.GONE);
            rl_state_arrow_right.setVisibility(View.GONE);
            rl_time_arrow_right.setVisibility(View.GONE);
        } else {
            view_line_detail_01.setVisibility(View.VISIBLE);
            view_line_detail_02.setVisibility(View.VISIBLE);
            rl_state_arrow_right.setVisibility(View.VISIBLE);
            rl_time_arrow_right.setVisibility(View.VISIBLE);
        }
        initTitleBar();
        // The adapter is set up before the first load, because showVaccine calls
        // notifyDataSetChanged on it.
        setupArticleList();
        setLoadSir(srl_custom_vaccine);
        showLoading();
        loadVaccineDetail();
        // Only pull-to-refresh is used, and it reruns the same detail request.
        srl_custom_vaccine.setEnableLoadMore(false);
        setRefreshLayout(srl_custom_vaccine);
        srl_custom_vaccine.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_custom_vaccine.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadVaccineDetail();
            }
        });
    }

    /**
     * Adds a catalogue vaccine as a record with the pending state and date. The baby id is
     * encrypted with AESConfig, while the vaccine id is sent unchanged. The reply arrives in
     * showSaveError, which closes the screen.
     */
    private void saveVaccineRecord() {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id())));
        builder.add("vaccine_id", vaccine.getVaccine_id());
        builder.add("finish_flag", finishFlag);
        builder.add("inoculation_time", inoculationTime);
        presenter.addVaccine(builder.build());
    }

    /**
     * Compares the pending edits with the last loaded bean. Example: a record loaded with
     * finish_flag 0 and inoculation_time 0 gives finishFlag 0 and inoculationTime 0, so it counts
     * as unchanged until the user picks state 1 or a date.
     */
    private boolean isRecordUnchanged() {
        return vaccine.getFinish_flag() == finishFlag && vaccine.getInoculation_time() == inoculationTime;
    }

    /**
     * Deletes by the record's recoder_id alone; the reply is handled in showDeleteResult.
     */
    private void deleteRecord() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("recoder_id", vaccine.getRecoder_id());
        presenter.deleteVaccine(map);
    }

    /**
     * Sends the record id with the pending state and date; showUpdateResult closes the screen
     * afterwards.
     */
    private void updateRecord() {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("recoder_id", vaccine.getRecoder_id());
        builder.add("finish_flag", finishFlag);
        builder.add("inoculation_time", inoculationTime);
        presenter.editVaccine(builder.build());
    }

    /**
     * Outside stage 3 the request always asks for type vaccine by vaccine_id. In stage 3, mode 0
     * asks for type recoder by recoder_id instead. The first load uses the intent's bean, and a
     * refresh uses the last loaded one.
     */
    private void loadVaccineDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id())));
        if (babyInfo.getStage() == 3) {
            map.put("type", detailsType == 0 ? "recoder" : "vaccine");
            if (detailsType == 0) {
                map.put("recoder_id", vaccine.getRecoder_id());
            } else {
                map.put("vaccine_id", vaccine.getVaccine_id());
            }
        } else {
            map.put("type", "vaccine");
            map.put("vaccine_id", vaccine.getVaccine_id());
        }
        presenter.loadVaccineDetails(map);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadVaccineDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_details;
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String showTypeInfo, String message) {
        dismissLoadingDialog();
        showToast(showTypeInfo);
    }

    @Override
    public void showSaveError(String saveMsg) {
        showToast(saveMsg);
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new VaccineBus(0));
        this.finish();
    }

    @Override
    public void showUpdateResult(String result) {
        showToast(result);
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new VaccineBus(0));
        this.finish();
    }

    @Override
    public void showDeleteResult(String result) {
        showToast(result);
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new VaccineBus(0));
        this.finish();
    }

    @Override
    public void showVaccine(VaccineBean vaccineBean) {
        srl_custom_vaccine.finishRefresh();
        showContent();
        // The pending values are reset from the server on every load, so a refresh drops any
        // unsaved picks.
        finishFlag = vaccineBean.getFinish_flag();
        tv_vaccine_state.setText(vaccineBean.getFinish_flag() == 0 ? "未接种" : "已接种");
        vaccine = vaccineBean;
        // The colour rules apply to records only; catalogue entries keep the layout's colours.
        if (detailsType == 0) {
            // 未接种时根据接种时间设置文字颜色
            if (vaccineBean.getFinish_flag() != 1) {
                tv_vaccine_state.setTextColor(AppColors.RED_PINK);
                if (vaccineBean.getInoculation_time() > 0L) {
                    // Both arguments are in milliseconds. A negative result from compareDay makes
                    // the stored date gray, and zero or positive makes it red-pink.
                    if (AppTimeInfo.compareDay(AppTimeInfo.currentSeconds() * 1000L, vaccineBean.getInoculation_time() * 1000) < 0) {
                        tv_vaccine_time.setTextColor(AppColors.GRAY);
                    } else {
                        tv_vaccine_time.setTextColor(AppColors.RED_PINK);
                    }
                } else {
                    // Without a stored date, the recommended window comes from the birthday plus
                    // inoculation_period in months. Below 24 the window is one month; for example,
                    // period 6 spans monthOffsetTimestamp(6) to monthEndTimestamp(7). Periods 24
                    // to 71 widen to a yearly window, so 30 spans 24 to 36. Periods of 72 and
                    // above use a single month again.
                    long now = AppTimeInfo.currentSeconds();
                    long start;
                    long end;
                    if (vaccineBean.getInoculation_period() < 24) {
                        start = PickerUtils.monthOffsetTimestamp(vaccineBean.getInoculation_period(), babyInfo.getBirthday());
                        end = PickerUtils.monthEndTimestamp(vaccineBean.getInoculation_period() + 1, babyInfo.getBirthday());
                    } else if (vaccineBean.getInoculation_period() >= 24 && vaccineBean.getInoculation_period() < 36) {
                        start = PickerUtils.monthOffsetTimestamp(24, babyInfo.getBirthday());
                        end = PickerUtils.monthEndTimestamp(36, babyInfo.getBirthday());
                    } else if (vaccineBean.getInoculation_period() >= 36 && vaccineBean.getInoculation_period() < 48) {
                        start = PickerUtils.monthOffsetTimestamp(36, babyInfo.getBirthday());
                        end = PickerUtils.monthEndTimestamp(48, babyInfo.getBirthday());
                    } else if (vaccineBean.getInoculation_period() >= 48 && vaccineBean.getInoculation_period() < 60) {
                        start = PickerUtils.monthOffsetTimestamp(48, babyInfo.getBirthday());
                        end = PickerUtils.monthEndTimestamp(60, babyInfo.getBirthday());
                    } else if (vaccineBean.getInoculation_period() >= 60 && vaccineBean.getInoculation_period() < 72) {
                        start = PickerUtils.monthOffsetTimestamp(60, babyInfo.getBirthday());
                        end = PickerUtils.monthEndTimestamp(72, babyInfo.getBirthday());
                    } else {
                        start = PickerUtils.monthOffsetTimestamp(vaccineBean.getInoculation_period(), babyInfo.getBirthday());
                        end = PickerUtils.monthEndTimestamp(vaccineBean.getInoculation_period() + 1, babyInfo.getBirthday());
                    }
                    // Only a window that is still ahead is gray; inside or past the window the
                    // text is red-pink.
                    if (now >= start && now <= end) {
                        tv_vaccine_time.setTextColor(AppColors.RED_PINK);
                    } else if (now < start) {
                        tv_vaccine_time.setTextColor(AppColors.GRAY);
                    } else {
                        tv_vaccine_time.setTextColor(AppColors.RED_PINK);
                    }

                }
            } else {
                // A finished record shows both lines in gray.
                tv_vaccine_state.setTextColor(AppColors.GRAY);
                tv_vaccine_time.setTextColor(AppColors.GRAY);
            }
        }
        // A stored date is shown and becomes the pending date. Without one, a record keeps 0 and
        // shows the age label with a prompt to set a date. A catalogue entry takes today instead,
        // so saving without picking stores today.
        if (vaccineBean.getInoculation_time() > 0L) {
            inoculationTime = vaccineBean.getInoculation_time();
            tv_vaccine_time.setText(AppTimeInfo.formatTime(AppTimeInfo.FORMAT_DATE, inoculationTime));
        } else {
            if (detailsType == 0) {
                inoculationTime = 0L;
                tv_vaccine_time.setText(PickerUtils.formatAgeLabel(vaccineBean.getInoculation_period()) + ",请设置接种日期");
            } else {
                inoculationTime = AppTimeInfo.currentSeconds();
                tv_vaccine_time.setText(AppTimeInfo.formatTime(AppTimeInfo.FORMAT_DATE, inoculationTime));
            }
        }
        // Each text section is hidden when its text is null or empty.
        if (!TextUtils.isEmpty(vaccineBean.getReason())) {
            ll_inoculation_reason.setVisibility(View.VISIBLE);
            tv_inoculation_reason.setText(vaccineBean.getReason());
        } else {
            ll_inoculation_reason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vaccineBean.getPrinciple())) {
            ll_inoculation_principle.setVisibility(View.VISIBLE);
            tv_inoculation_principle.setText(vaccineBean.getPrinciple());
        } else {
            ll_inoculation_principle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vaccineBean.getMethod())) {
            ll_inoculation_method.setVisibility(View.VISIBLE);
            tv_inoculation_method.setText(vaccineBean.getMethod());
        } else {
            ll_inoculation_method.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vaccineBean.getContraindication())) {
            ll_contraindication.setVisibility(View.VISIBLE);
            tv_contraindication.setText(vaccineBean.getContraindication());
        } else {
            ll_contraindication.setVisibility(View.GONE);
        }
        // getList must not return null, or addAll throws. The articles section is hidden when the
        // list ends up empty.
        if (!articles.isEmpty()) articles.clear();
        articles.addAll(vaccineBean.getList());
        articleAdapter.notifyDataSetChanged();
        ll_related_articles.setVisibility(articles.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.rl_state_arrow_right, R.id.rl_time_arrow_right})
    public void OnClick(View view) {
        // 快速点击拦截
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_state_arrow_right:
                PickerUtils.showVaccineStatusPicker(this, new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int itemId, String displayName) {
                        // The picked item id becomes finishFlag unchanged and the label shows the
                        // picked name. Nothing is sent until save or back.
                        finishFlag = itemId;
                        tv_vaccine_state.setText(displayName);
                    }
                });
                break;
            case R.id.rl_time_arrow_right:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the pending date when there is a stored one. Otherwise a record
                // opens at its base date plus inoculation_period months, for example a birthday with
                // period 6 opens six months after birth. A catalogue entry opens on today.
                if (vaccine != null) {
                    if (vaccine.getInoculation_time() > 0L) {
                        // inoculationTime holds the stored date until a confirmed pick changes it,
                        // so a cancelled picker keeps the date the label shows.
                        calendar.setTimeInMillis(inoculationTime * 1000);
                    } else {
                        if (detailsType == 0) {
                            // Stage 2 counts from the due date and stage 3 from the birthday; in
                            // any other stage the months are added to today.
                            if (babyInfo.getStage() == 2) {
                                calendar.setTimeInMillis(babyInfo.getDue_date() * 1000L);
                            } else if (babyInfo.getStage() == 3) {
                                calendar.setTimeInMillis(babyInfo.getBirthday() * 1000L);
                            }
                            calendar.add(Calendar.MONTH, vaccine.getInoculation_period());
                        }
                    }
                }
                // Calendar.MONTH counts from 0, hence the +1 for the picker's month. A pick is
                // kept only when its parsed seconds come strictly after the birthday seconds;
                // otherwise a toast shows and the pending date stays as it was.
                PickerUtils.showVaccineDatePicker(this, new DatePicker.OnDatePickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        String timeStr = year + "-" + month + "-" + day;
                        long time = AppTimeInfo.parseTime(AppTimeInfo.FORMAT_DATE, timeStr) / 1000;
                        if (time > babyInfo.getBirthday()) {
                            tv_vaccine_time.setText(timeStr);
                            inoculationTime = AppTimeInfo.parseTime(AppTimeInfo.FORMAT_DATE, timeStr) / 1000;
                        } else {
                            showToast("宝宝未出生，不能选择！");
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                break;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (babyInfo.getStage() != 3) {
                finish();
            } else {
                if (detailsType == 0 && !isRecordUnchanged()) {
                    updateRecord();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
