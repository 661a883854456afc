/*
 * Shows the vaccination schedule of one baby, grouped by period, in a pull-to-refresh list whose
 * rows each hold an inner list of vaccines. initViews reads the last chosen baby id, builds the
 * refresh layout and the baby picker dialog, asks the presenter for the babies, and subscribes to
 * sticky VaccineBus events. The VaccineView3 callbacks carry the rest: showBabies picks
 * currentBaby, binds a fresh adapter and requests that baby's schedule, and showVaccines refills
 * periodList and scrolls to the period that covers today. currentBaby, periodList and
 * selectedIndex are shared between these callbacks and the adapter's convert, so they must be set
 * before a row is drawn.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.ui.dialog.BabyChangeAdapter;
import com.norvoria.motherandbaby.ui.dialog.VaccineBabyDialog;
import com.norvoria.motherandbaby.ui.picker.PickerUtils;
import com.norvoria.motherandbaby.contract.VaccineView3;
import com.norvoria.motherandbaby.presenter.VaccineMainPresenter;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBus;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineMainBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接种诊室 -主页面
 */
public class VaccineMainActivity extends BaseActivity<VaccineMainPresenter> implements VaccineView3, BabyChangeAdapter.BabyChangeListener {

    /**
     * These view fields are assigned by VaccineMainActivity_ViewBinding and set back to null by
     * its unbind, so they can only be used while the binding is alive.
     */
    @BindView(R.id.tv_vaccine_title)
    TextView tv_vaccine_title;
    @BindView(R.id.tv_vaccine_right)
    TextView tv_vaccine_right;
    @BindView(R.id.img_vaccine_change_baby)
    ImageView img_vaccine_change_baby;
    @BindView(R.id.srl_vaccine_main)
    SmartRefreshLayout srl_vaccine_main;
    @BindView(R.id.lv_vaccine_main)
    ListView lv_vaccine_main;
    //选中的宝宝
    private BabyInfo currentBaby = null;
    //对应宝宝id
    private long babyId = 0;
    //接种信息适配器
    private LvCommonAdapter<VaccineMainBean> vaccineAdapter = null;
    //接种期数集合
    private List<VaccineMainBean> periodList = new ArrayList<>();
    //切换宝宝adapter
    private BabyChangeAdapter babyAdapter = null;
    /**
     * The same list object is handed to babyAdapter in initViews, so showBabies refills it in
     * place instead of replacing it.
     */
    private List<BabyInfo> babyList = new ArrayList<>();
    /**
     * Built once in initViews through initBabyPicker, with babyAdapter as its content.
     */
    private VaccineBabyDialog babyPickerDialog;
    //用来判断接种信息哪个加粗
    private int selectedIndex = 0;

    /**
     * Handles the back button, the right-hand text button and the switch-baby icon; ClickThrottle
     * drops a repeated tap on the same view id that comes too soon after the previous one.
     */
    @OnClick({R.id.rl_vaccine_back, R.id.tv_vaccine_right, R.id.img_vaccine_change_baby})
    public void onclick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        // Only the tv_vaccine_right case puts anything in this bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_vaccine_change_baby:
                // Both objects are created in initViews, so normally the dialog is just refreshed
                // and shown; otherwise the babies are reloaded with true as the open flag.
                if (null != babyAdapter && null != babyPickerDialog) {
                    babyAdapter.notifyDataSetChanged();
                    babyPickerDialog.show();
                } else {
                    loadBabies(true);
                }
                break;
            case R.id.rl_vaccine_back:
                finish();
                break;
            case R.id.tv_vaccine_right:
                // currentBaby is still null until showBabies has picked a baby, so the list page
                // can receive null here.
                bundle.putParcelable("VACCINELIST_BABY_INFO", currentBaby);
                openActivity(VaccineListActivity.class, bundle);
                break;
        }
    }

    /**
     * Only type 0 events cause a reload, and only once a baby has been chosen: the sticky event
     * of an earlier visit arrives on subscribing, before the babies are loaded. Other types are
     * ignored here.
     */
    private void onVaccineBus(VaccineBus vaccineBus) throws Exception {
        if (vaccineBus.getType() == 0) {
            if (null != currentBaby) {
                loadVaccines();
            }
        }
    }

    @Override
    public void initViews() {
        //获取上一次保存的宝宝id
        babyId = PrefsUtils.getLong("vaccine_baby_id");
        // A stored value of 0 counts as no saved choice, and the app-wide baby id is used instead.
        if (babyId == 0) {
            babyId = Dapplication.getBabyId();
        }
        tv_vaccine_title.setText("接种信息列表");
        //刷新数据
        initRefresh();
        // The adapter has to exist before initBabyPicker, because the dialog is built around it.
        babyAdapter = new BabyChangeAdapter(babyList, context, this);
        initBabyPicker(babyAdapter);
        setLoadSir(srl_vaccine_main);
        //加载宝宝列表
        showLoading();
        // The initial load passes false, so this path gives the presenter no request to open the
        // picker.
        loadBabies(false);
        // Shown here, then hidden again by showBabies when there are zero or one babies.
        img_vaccine_change_baby.setVisibility(View.VISIBLE);
        // A sticky subscription also delivers a VaccineBus posted before this page subscribed; the
        // Disposable is handed to addDisposable so the base activity holds it.
        addDisposable(RxBus.getInstance().toStickyObservable(VaccineBus.class).subscribe(vaccineBus -> {
            onVaccineBus(vaccineBus);
        }));
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retrying starts again from the babies, not the schedule, because the failure may have
        // come before currentBaby was chosen.
        showLoading();
        loadBabies(false);
    }

    /**
     * 加载宝宝信息
     */
    private void loadBabies(boolean open) {
        // The request map is sent empty; this page adds no parameters to the baby query.
        HashMap<String, Object> hashMap = new HashMap<>();
        presenter.loadVaccineBabies(hashMap,open);
    }

    /**
     * 测量当前宝宝月龄，确定selectedIndex（月例表）
     */
    private void computeSelectedIndex(){
        // now is compared directly with the PickerUtils bounds below, so both must use the same
        // time unit.
        long now = AppTimeInfo.currentSeconds();
        // The first period whose window contains now wins. If none does, selectedIndex keeps its
        // previous value: 0 at start or after onBabySelected, but showVaccines does not reset it.
        for (int i = 0; i < periodList.size(); i++) {
            long startTime,endTime;
            //月龄
            if (periodList.get(i).getPeriod() < 24) {
                //24月以内获取每个月的时间段取值
                startTime = PickerUtils.monthOffsetTimestamp(periodList.get(i).getPeriod(), currentBaby.getBirthday());
                // Under 24 months each period gets its own window, for example period 6 runs from
                // monthOffsetTimestamp(6) to monthEndTimestamp(7) after the birthday.
                endTime = PickerUtils.monthEndTimestamp((periodList.get(i).getPeriod()+1), currentBaby.getBirthday());
            } else if (periodList.get(i).getPeriod() >= 24 && periodList.get(i).getPeriod() < 36) {
                //24~35月龄获取时间段
                startTime = PickerUtils.monthOffsetTimestamp(24, currentBaby.getBirthday());
                // Every period from 24 to 35 shares this one window. For example, period 30 is
                // checked against offset 24 to end 36, so when several entries fall in the band
                // the first in list order is selected.
                endTime = PickerUtils.monthEndTimestamp(36, currentBaby.getBirthday());
            } else if (periodList.get(i).getPeriod() >= 36 && periodList.get(i).getPeriod() < 48) {
                //36~47月龄获取时间段
                startTime = PickerUtils.monthOffsetTimestamp(36, currentBaby.getBirthday());
                endTime = PickerUtils.monthEndTimestamp(48, currentBaby.getBirthday());
            } else if (periodList.get(i).getPeriod() >= 48 && periodList.get(i).getPeriod() < 60) {
                //48~59月龄获取时间段
                startTime = PickerUtils.monthOffsetTimestamp(48, currentBaby.getBirthday());
                endTime = PickerUtils.monthEndTimestamp(60, currentBaby.getBirthday());
            } else if (periodList.get(i).getPeriod() >= 60 && periodList.get(i).getPeriod() < 72) {
                //60~71月龄获取时间段
                startTime = PickerUtils.monthOffsetTimestamp(60, currentBaby.getBirthday());
                endTime = PickerUtils.monthEndTimestamp(72, currentBaby.getBirthday());
            } else {
                // Only periods of 72 and above reach this branch; they go back to one-month
                // windows.
                startTime = PickerUtils.monthOffsetTimestamp(periodList.get(i).getPeriod(), currentBaby.getBirthday());
                endTime = PickerUtils.monthEndTimestamp(periodList.get(i).getPeriod()+1, currentBaby.getBirthday());
            }
            // Both bounds are inclusive, so a moment exactly on a window edge still selects that
            // period.
            if (startTime <= now && now <= endTime) {
                selectedIndex = i;
                break;
            }
        }
    }

    /*
     * 加载数据
     * */
    private void loadVaccines() {
        Map<String, Object> map = new HashMap<>();
        // The id is AES-encrypted through AESConfig before it is sent, and it reads currentBaby,
        // so a baby must already be chosen when this runs.
        map.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(currentBaby.getBaby_id())));
        presenter.loadVaccineMainData(map);
    }

    private void initVaccineAdapter() {
        // periodList is passed by reference. showVaccines refills that same list in place,
        // and replacing the list object would leave this adapter showing stale data.
        vaccineAdapter = new LvCommonAdapter<VaccineMainBean>(this, periodList, R.layout.item_vaccine_main_layout) {
            @Override
            protected void convert(LvViewHolder holder, VaccineMainBean vaccineMainBean, int position) {
                // convert runs for every row on each notifyDataSetChanged, so changing
                // selectedIndex only repaints the highlight after a notify.
                TextView tv_vaccine_month_age = holder.getView(R.id.tv_vaccine_month_age);
                TextView tv_vaccine_age_date = holder.getView(R.id.tv_vaccine_age_date);
                // The row at selectedIndex gets red-pink text for both age labels, and every other
                // row gets gray tones; each branch sets both colours so recycled rows do not keep
                // a stale highlight.
                if(selectedIndex == position){
                    tv_vaccine_month_age.setTextColor(AppColors.RED_PINK);
                    tv_vaccine_age_date.setTextColor(AppColors.RED_PINK);
                }else{
                    tv_vaccine_month_age.setTextColor(AppColors.DARK_GRAY);
                    tv_vaccine_age_date.setTextColor(AppColors.GRAY);
                }
                tv_vaccine_month_age.setText(PickerUtils.formatAgeLabel(vaccineMainBean.getPeriod()));
                // The date line is computed from the birthday for stage 3 and from the due date
                // for stage 2; for any other stage it is hidden.
                if (currentBaby.getStage() == 3) {
                    tv_vaccine_age_date.setVisibility(View.VISIBLE);
                    tv_vaccine_age_date.setText(PickerUtils.formatDueDate(vaccineMainBean.getPeriod(),currentBaby.getBirthday()));
                } else if(currentBaby.getStage() == 2){
                    tv_vaccine_age_date.setVisibility(View.VISIBLE);
                    tv_vaccine_age_date.setText(PickerUtils.formatDueDate(vaccineMainBean.getPeriod(),currentBaby.getDue_date()));
                }else{
                    tv_vaccine_age_date.setVisibility(View.GONE);
                }

                NoScrollListview vaccine_main_list = holder.getView(R.id.nosl_vaccine_main_list);
                // Each bind builds a new inner adapter over the period's vaccines; when the list
                // is null or empty no adapter is set on this call.
                if (null != vaccineMainBean.getList() && vaccineMainBean.getList().size() > 0) {
                    vaccine_main_list.setAdapter(new LvCommonAdapter<VaccineBean>(mContext, vaccineMainBean.getList(), R.layout.item_vaccine_data_layout) {
                        @Override
                        protected void convert(LvViewHolder holder, VaccineBean vaccineBean, int position) {
                            holder.setText(R.id.tv_vaccine_name, vaccineBean.getName());
                            // The dose label is shown only for a positive frequency, for example 2
                            // gives "第2次".
                            holder.setVisible(R.id.tv_vaccine_frequency, vaccineBean.getFrequency() > 0);
                            if (vaccineBean.getFrequency() > 0) {
                                holder.setText(R.id.tv_vaccine_frequency, "第" + vaccineBean.getFrequency() + "次");
                            }
                            holder.setVisible(R.id.tv_vaccine_label, vaccineBean.getNeed_flag() == 1);//1宝宝疫苗  2自定义疫苗
                            TextView tv_vaccine_state = holder.getView(R.id.tv_vaccine_state);      //已接种、未接种
                            TextView tv_vaccine_month_age = holder.getView(R.id.tv_vaccine_month_age);
                            ImageView img_click_cal = holder.getView(R.id.img_click_cal);
                            // For a finished vaccine the calendar icon is hidden, and the row
                            // shows the recorded date when inoculation_time is positive, or else
                            // the short period label.
                            if (vaccineBean.getFinish_flag() == 1) {
                                //已接种
                                img_click_cal.setVisibility(View.GONE);
                                tv_vaccine_state.setText("已接种");
                                tv_vaccine_state.setBackgroundResource(R.drawable.shape_white_corner4);
                                tv_vaccine_state.setTextColor(AppColors.GRAY);
                                tv_vaccine_month_age.setTextColor(AppColors.GRAY);
                                if (vaccineBean.getInoculation_time() > 0) {
                                    holder.setText(R.id.tv_vaccine_month_age, AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, vaccineBean.getInoculation_time()));
                                } else {
                                    holder.setText(R.id.tv_vaccine_month_age, PickerUtils.formatAgeLabelShort(vaccineBean.getInoculation_period()));
                                }
                            } else {
                                //未接种
                                tv_vaccine_state.setBackgroundResource(R.drawable.shap_btn_cw_r90_sm);
                                tv_vaccine_state.setTextColor(AppColors.RED_PINK);
                                tv_vaccine_state.setText("未接种");
                                // Only stage 3 gets date-based status text and the calendar icon;
                                // other stages show just the period label.
                                if (currentBaby.getStage() == 3) {
                                    if (vaccineBean.getInoculation_time() > 0) {
                                        //已指定接种时间
                                        long today = AppTimeInfo.currentSeconds() * 1000;
                                        long inotime = vaccineBean.getInoculation_time() * 1000;
                                        int days = AppTimeInfo.daysBetween(inotime, today);
                                        if (days < 0) {
                                            //接种日期未到
                                            img_click_cal.setVisibility(View.GONE);
                                            tv_vaccine_month_age.setTextColor(AppColors.GRAY);
                                            tv_vaccine_month_age.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, vaccineBean.getInoculation_time()));
                                        } else if (days > 0) {
                                            //已过接种日期
                                            img_click_cal.setVisibility(View.VISIBLE);
                                            tv_vaccine_month_age.setTextColor(AppColors.RED_PINK);
                                            // A positive daysSince result is shown through
                                            // formatDelayLabel; otherwise the text falls back to
                                            // the days value from daysBetween.
                                            int delay = PickerUtils.daysSince(vaccineBean.getInoculation_time());
                                            if (delay > 0) {
                                                tv_vaccine_month_age.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, vaccineBean.getInoculation_time()) +PickerUtils.formatDelayLabel(delay));
                                            } else {
                                                tv_vaccine_month_age.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, vaccineBean.getInoculation_time()) + ",已延迟" + days + "天");
                                            }
                                        } else {
                                            //今天接种
                                            img_click_cal.setVisibility(View.VISIBLE);
                                            tv_vaccine_month_age.setTextColor(AppColors.RED_PINK);
                                            tv_vaccine_month_age.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, vaccineBean.getInoculation_time()) + ",今天接种哦");
                                        }
                                    } else {
                                        //未指定接种时间，按月龄时间段判断
                                        long now = AppTimeInfo.currentSeconds();
                                        long start,end;
                                        // These bands repeat the ones in computeSelectedIndex,
                                        // keyed here on inoculation_period, so a change to one
                                        // band table should be made in both places.
                                        if (vaccineBean.getInoculation_period() < 24) {
                                            //24月以内获取每个月的时间段取值
                                            start = PickerUtils.monthOffsetTimestamp(vaccineBean.getInoculation_period(), currentBaby.getBirthday());
                                            end = PickerUtils.monthEndTimestamp((vaccineBean.getInoculation_period()+1), currentBaby.getBirthday());
                                        } else if (vaccineBean.getInoculation_period() >= 24 && vaccineBean.getInoculation_period() < 36) {
                                            //24~35月龄获取时间段
                                            start = PickerUtils.monthOffsetTimestamp(24, currentBaby.getBirthday());
                                            end = PickerUtils.monthEndTimestamp(36, currentBaby.getBirthday());
                                        } else if (vaccineBean.getInoculation_period() >= 36 && vaccineBean.getInoculation_period() < 48) {
                                            //36~47月龄获取时间段
                                            start = PickerUtils.monthOffsetTimestamp(36, currentBaby.getBirthday());
                                            end = PickerUtils.monthEndTimestamp(48, currentBaby.getBirthday());
                                        } else if (vaccineBean.getInoculation_period() >= 48 && vaccineBean.getInoculation_period() < 60) {
                                            //48~59月龄获取时间段
                                            start = PickerUtils.monthOffsetTimestamp(48, currentBaby.getBirthday());
                                            end = PickerUtils.monthEndTimestamp(60, currentBaby.getBirthday());
                                        } else if (vaccineBean.getInoculation_period() >= 60 && vaccineBean.getInoculation_period() < 72) {
                                            //60~71月龄获取时间段
                                            start = PickerUtils.monthOffsetTimestamp(60, currentBaby.getBirthday());
                                            end = PickerUtils.monthEndTimestamp(72, currentBaby.getBirthday());
                                        } else {
                                            start = PickerUtils.monthOffsetTimestamp(vaccineBean.getInoculation_period(), currentBaby.getBirthday());
                                            end = PickerUtils.monthEndTimestamp((vaccineBean.getInoculation_period()+1), currentBaby.getBirthday());
                                        }
                                        // Inclusive window check: inside the window the icon is
                                        // shown with a prompt to set a date, before the window the
                                        // row is gray, and after it the row reports a delay.
                                        if (now >= start && now <= end) {
                                            //处于接种时间段内
                                            img_click_cal.setVisibility(View.VISIBLE);
                                            tv_vaccine_month_age.setTextColor(AppColors.RED_PINK);
                                            tv_vaccine_month_age.setText(PickerUtils.formatAgeLabelShort(vaccineBean.getInoculation_period()) + ",请设置具体的接种日期");
                                        } else if (now < start) {
                                            //接种时间段未到
                                            img_click_cal.setVisibility(View.GONE);
                                            tv_vaccine_month_age.setTextColor(AppColors.GRAY);
                                            tv_vaccine_month_age.setText(PickerUtils.formatAgeLabelShort(vaccineBean.getInoculation_period()));
                                        } else {
                                            //已过接种时间段
                                            img_click_cal.setVisibility(View.VISIBLE);
                                            tv_vaccine_month_age.setTextColor(AppColors.RED_PINK);
                                            long currentDate = now;
                                            long targetDate = end;
                                            // The delay is measured from the window's end, not its
                                            // start, converted to milliseconds like the fixed-date
                                            // case above.
                                            int days = AppTimeInfo.daysBetween(targetDate * 1000, currentDate * 1000);
                                            img_click_cal.setVisibility(View.VISIBLE);
                                            tv_vaccine_month_age.setTextColor(AppColors.RED_PINK);
                                            int delay = PickerUtils.daysSince(targetDate);
                                            if (delay > 0) {
                                                tv_vaccine_month_age.setText(PickerUtils.formatAgeLabelShort(vaccineBean.getInoculation_period()) + PickerUtils.formatDelayLabel(delay));
                                            } else {
                                                tv_vaccine_month_age.setText(PickerUtils.formatAgeLabelShort(vaccineBean.getInoculation_period()) + ",已延迟" + days + "天");
                                            }
                                        }
                                    }
                                } else {
                                    //待产+孕期
                                    tv_vaccine_month_age.setText(PickerUtils.formatAgeLabelShort(vaccineBean.getInoculation_period()));
                                }
                            }

                            //整项点击事件
                            holder.getConvertView().setOnClickListener(new SafeClickListener() {
                                @Override
                                protected void onSafeClick(View v) {
                                    // need_flag 2 opens CustomVaccineActivity with type 1, and any
                                    // other value opens VaccineDetailsActivity with type 0; both
                                    // receive the tapped vaccine and currentBaby.
                                    Bundle bundle = new Bundle();
                                    if (vaccineBean.getNeed_flag() == 2) {
                                        //用户自定义疫苗
                                        bundle.putInt("CUSTOM_VACCINE_TYPE", 1);
                                        bundle.putParcelable("CUSTOM_VACCINE_BEAN", vaccineBean);
                                        bundle.putParcelable("CUSTOM_BABYINFO", currentBaby);
                                        openActivity(CustomVaccineActivity.class, bundle);
                                    } else {
                                        bundle.putInt("VACCINE_DETAILS_TYPE", 0);
                                        bundle.putParcelable("VACCINE_DETAILS_BEAN", vaccineBean);
                                        bundle.putParcelable("VACCINE_BABYINFO", currentBaby);
                                        openActivity(VaccineDetailsActivity.class, bundle);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        };
        // Each call replaces the list view's adapter, and showBabies calls this on every baby
        // load.
        lv_vaccine_main.setAdapter(vaccineAdapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        // Only pull-to-refresh is enabled; there is no paging, because the whole schedule arrives
        // in one response.
        srl_vaccine_main.setEnableLoadMore(false);
        srl_vaccine_main.setEnableRefresh(true);
        //刷新头部样式
        srl_vaccine_main.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srl_vaccine_main.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads only the current baby's schedule, not the baby list.
                loadVaccines();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_main;
    }

    @Override
    public VaccineMainPresenter createPresenter() {
        // The presenter receives this activity as its VaccineView3.
        return new VaccineMainPresenter(this);
    }

    @Override
    public void showVaccines(List<VaccineMainBean> list) {
        // The list is refilled before computeSelectedIndex, and the index is computed before the
        // notify, so the highlight and the setSelection scroll both use the new data.
        if (!periodList.isEmpty()) {
            periodList.clear();
        }
        periodList.addAll(list);
        computeSelectedIndex();
        vaccineAdapter.notifyDataSetChanged();
        lv_vaccine_main.setSelection(selectedIndex);
        // An empty response switches the page to the empty state; selectedIndex is left as it was.
        if (periodList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * msgCode is not used; the loading dialog is closed, the message is shown as a toast, and the
     * content view is restored.
     */
    @Override
    public void showMessage(String s, String msgCode) {
        dismissLoadingDialog();
        showToast(s);
        showContent();
    }

    @Override
    public void showBabies(List<BabyInfo> babyInfoList, boolean isShowCalendar) {
        // Null or an empty list hides the switch button and switches the page to the empty state.
        if (null == babyInfoList) {
            img_vaccine_change_baby.setVisibility(View.GONE);
            showEmpty();
        } else if (babyInfoList.size() == 0) {
            img_vaccine_change_baby.setVisibility(View.GONE);
            showEmpty();
        } else if (babyInfoList.size() == 1) {
            // With a single baby there is nothing to switch to; babyId and the stored preference
            // are not updated on this path.
            img_vaccine_change_baby.setVisibility(View.GONE);
            currentBaby = babyInfoList.get(0);
            // The right-hand button, which opens VaccineListActivity, is shown only for stage 3.
            if (currentBaby.getStage() != 3) {
                tv_vaccine_right.setVisibility(View.GONE);
            } else {
                tv_vaccine_right.setVisibility(View.VISIBLE);
            }
            // A fresh adapter is bound before loading, so showVaccines always finds
            // vaccineAdapter.
            initVaccineAdapter();
            loadVaccines();
        } else {
            img_vaccine_change_baby.setVisibility(View.VISIBLE);
            //寻找上次选中的宝宝，没有则默认第一个
            for (int i = 0; i < babyInfoList.size(); i++) {
                if (babyId == babyInfoList.get(i).getBaby_id()) {
                    currentBaby = babyInfoList.get(i);
                    PrefsUtils.putLong("vaccine_baby_id", babyId);
                }
            }
            // With no earlier choice and no match, the first baby becomes current and its id is
            // saved for the next visit.
            if (null == currentBaby && babyInfoList.size() > 0) {
                currentBaby = babyInfoList.get(0);
                babyId = currentBaby.getBaby_id();
                PrefsUtils.putLong("vaccine_baby_id", babyId);
            }
            //更新宝宝切换数据
            babyList.clear();
            babyList.addAll(babyInfoList);
            babyAdapter.notifyDataSetChanged();
            //显示宝宝切换按钮
            img_vaccine_change_baby.setVisibility(View.VISIBLE);
            // The picker opens only when the presenter passes isShowCalendar as true.
            if (null != babyPickerDialog && isShowCalendar) {
                babyPickerDialog.show();
            }
            if (currentBaby != null && currentBaby.getStage() != 3) {
                tv_vaccine_right.setVisibility(View.GONE);
            } else {
                tv_vaccine_right.setVisibility(View.VISIBLE);
            }
            // A fresh adapter is bound for the chosen baby before its schedule is requested.
            initVaccineAdapter();
            loadVaccines();
        }
    }

    @Override
    public void onBabySelected(BabyInfo baby) {
        // Only the stored preference changes here; the babyId field keeps the value it had before.
        PrefsUtils.putLong("vaccine_baby_id", baby.getBaby_id());
        babyPickerDialog.dismiss();
        currentBaby = baby;
        if (currentBaby.getStage() != 3) {
            tv_vaccine_right.setVisibility(View.GONE);
        } else {
            tv_vaccine_right.setVisibility(View.VISIBLE);
        }
        // The index is reset so that, if no period matches the new baby's age,
        // computeSelectedIndex leaves the first row highlighted.
        selectedIndex = 0;
        loadVaccines();
    }

    private void initBabyPicker(BabyChangeAdapter adapter) {
        // The dialog is cancelable and lists the rows of the shared babyAdapter, so tapping a baby
        // calls back into onBabySelected.
        babyPickerDialog = new VaccineBabyDialog.Builder(context)
                .setStatus("请选择需要接种疫苗的宝宝")
                .setAdapter(adapter)
                .setCancelable(true)
                .build();
    }
}
