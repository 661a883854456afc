/*
 * Lets the user set a baby's due date and their relation to the baby, mother or father, then saves
 * it either locally or through ChangeStatusPresenter. The baby comes from the "INP_BABY_INFO"
 * extra, or from Dapplication's stored baby when the saved member_key is empty. Its due date and
 * relation seed the fields dueDate and relationId, which the pickers and the calculate screen then
 * update. CalculaChildActivity's "CHILD_DATE" result arrives in onActivityResult under request
 * code 19. Saving checks member_key again: when it is empty, a BabyInfo is written into
 * Dapplication and sticky RxBus events are posted; otherwise a form goes to the presenter.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.CommonResultView;
import com.norvoria.motherandbaby.entity.event.BabyListBus;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.presenter.ChangeStatusPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 修改状态界面
 * intent.putExtra("INP_BABY_INFO", babyInfo); //需要传递babyinfo对象
 */
public class ChangeStatusActivity extends BaseActivity<ChangeStatusPresenter> implements CommonResultView {

	@BindView(R.id.ntb_change_status)
	NormalTitleBar ntb_change_status;
	//昵称
	@BindView(R.id.ll_baby_nickname)
	LinearLayout ll_baby_nickname;
	@BindView(R.id.tv_baby_nickname)
	TextView tv_baby_nickname;
	//性别
	@BindView(R.id.ll_baby_sex)
	LinearLayout ll_baby_sex;
	@BindView(R.id.tv_baby_sex)
	TextView tv_baby_sex;
	//预产期
	@BindView(R.id.ll_baby_childbirth)
	LinearLayout ll_baby_childbirth;
	@BindView(R.id.tv_baby_childbirth)
	TextView tv_baby_childbirth;
	//末次月经
	@BindView(R.id.ll_menstrua_date)
	LinearLayout ll_menstrua_date;
	@BindView(R.id.tv_menstrua_date)
	TextView tv_menstrua_date;
	//保持时间
	@BindView(R.id.ll_menstrua_dura)
	LinearLayout ll_menstrua_dura;
	@BindView(R.id.tv_menstrua_dura)
	TextView tv_menstrua_dura;
	//计算周期
	@BindView(R.id.ll_menstrua_period)
	LinearLayout ll_menstrua_period;
	@BindView(R.id.tv_menstrua_period)
	TextView tv_menstrua_period;
	//与宝宝关系
	@BindView(R.id.ll_baby_relation)
	LinearLayout ll_baby_relation;
	@BindView(R.id.tv_baby_relation)
	TextView tv_baby_relation;
	//计算预产期
	@BindView(R.id.tv_calcula_childbirth)
	TextView tv_calcula_childbirth;
	//改变状态
	@BindView(R.id.tv_change_status)
	TextView tv_change_status;

	/**
	 * Holds 1 for mother and 2 for father; picker index 0 maps to 1 and index 1 maps to 2.
	 */
	private int relationId = 1; //与宝宝关系 1妈妈，2爸爸
	private BabyInfo babyInfo = null; //宝宝信息
	/**
	 * Due date in seconds. It starts at the current time, so the picker and a save have a value
	 * even when no baby info is found.
	 */
	private long dueDate = AppTimeInfo.getCurrentSeconds(); //默认日期



	@Override
	public int getLayoutId() {
		return R.layout.act_change_status;
	}

	@Override
	public void showSuccess(String msg) {

	}

	/**
	 * Closes the loading dialog and shows the message. It then posts sticky events for the baby
	 * list and for baby info, and finishes the screen.
	 */
	@Override
	public void showFailure(String errorMsg) {
		dismissLoadingDialog();
		showToast(errorMsg);
		RxBus.getInstance().postSticky(new BabyListBus());
		RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
		finish();
	}

	@Override
	public void showErrorView(String error) {

	}

	@Override
	public void showMessage(String errorMsg, String code) {
		dismissLoadingDialog();
		showToast(errorMsg);
	}

	@Override
	public void initViews() {
		// Read before initBabyInfo, which may replace it.
		babyInfo = getIntent().getParcelableExtra("INP_BABY_INFO");

		initTitleBar();

		//显示与隐藏
		ll_baby_nickname.setVisibility(View.GONE);
		ll_baby_sex.setVisibility(View.GONE);
		ll_menstrua_date.setVisibility(View.GONE);
		ll_menstrua_dura.setVisibility(View.GONE);
		ll_menstrua_period.setVisibility(View.GONE);

		ll_baby_childbirth.setVisibility(View.VISIBLE);
		ll_baby_relation.setVisibility(View.VISIBLE);
		tv_calcula_childbirth.setVisibility(View.VISIBLE);

		tv_change_status.setText("保存"); //保存
		initBabyInfo();
	}

	private void initTitleBar() {
		ntb_change_status.setTitleText("设置状态");//设置状态
		ntb_change_status.setOnBackListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				finish();
			}
		});
	}

	//宝宝信息
	private void initBabyInfo() {
		// An empty member_key switches to the baby held by Dapplication, and the intent extra is
		// then not used.
		if (TextUtils.isEmpty(PrefsUtils.getString("member_key"))) { //本地信息
			babyInfo = Dapplication.getBabyInfo();
		}
		if (null != babyInfo) {
			showBabyInfo();
		}
	}

	private void showBabyInfo() {
		// A due date of 0 falls back to now. Any relation other than 2 counts as mother; for
		// example, 0 or 3 both show mother.
		dueDate = babyInfo.getDue_date() == 0 ? AppTimeInfo.getCurrentSeconds() : babyInfo.getDue_date();
		tv_baby_childbirth.setText(AppTimeInfo.formatSeconds(AppTimeInfo.FORMAT_DATE, dueDate));
		relationId = babyInfo.getRelation_id() == 2 ? 2 : 1;
		tv_baby_relation.setText(relationId == 1 ? "妈妈" : "爸爸");
	}

	@OnClick({R.id.tv_calcula_childbirth, R.id.tv_change_status, R.id.tv_baby_relation, R.id.tv_baby_childbirth})
	public void OnClick(View view) {
		if (ClickThrottle.isRapidCall(view.getId())) {
			return;
		}
		switch (view.getId()) {
			case R.id.tv_calcula_childbirth: //计算预产期
				// Request code 19 is matched in onActivityResult to pick up the computed due date.
				openActivityForResult(CalculaChildActivity.class, 19);
				break;
			case R.id.tv_change_status: // 更改
				saveStatus();
				break;
			case R.id.tv_baby_relation: //与宝宝关系
				final List<String> relationDatas = new ArrayList<>();
				relationDatas.add("妈妈");//妈妈
				relationDatas.add("爸爸"); //爸爸
				OptionPicker<String> wheelPickerRelation = new OptionPicker<>(this, relationDatas);
				setupWheelPicker(wheelPickerRelation, "设置与宝宝的关系",
						new OptionPicker.OnOptionPickListener<String>() {
							@Override
							public void onOptionPicked(int index, String item) {
								// Maps the index to an id: 0 gives 1 (mother) and 1 gives 2
								// (father).
								relationId = index == 0 ? 1 : 2; //设置与宝宝关系
								tv_baby_relation.setText(item);
							}
						}, true, relationId == 2 ? 1 : 0);
				break;
			case R.id.tv_baby_childbirth: //按输入框展示选择的时间（如果有的话）
				showDueDatePicker();
				break;
		}
	}

	/**
	 * 选中预产期后更新显示
	 *
	 * @param year
	 * @param month
	 * @param day
	 */
	private void applyDueDate(String year, String month, String day) {
		String dueDateStr = year + "-" + month + "-" + day;
		// Keeps the same seconds form as the rest of dueDate: the parsed date divided by 1000.
		dueDate = AppTimeInfo.dateToMillis(AppTimeInfo.FORMAT_DATE, dueDateStr)/1000;
		tv_baby_childbirth.setText(dueDateStr);
	}

	/**
	 * 选择预产期
	 */
	private void showDueDatePicker() {
		DatePicker wheelPicker = new DatePicker(this);
		wheelPicker.setTitleText("设置预产期"); //预产期
		wheelPicker.setLabel("年", "月", "日"); //年月日
		int textColor = AppColors.RED_PINK;
		int lineColor = AppColors.LIGHT_GRAY;
		wheelPicker.setTitleTextColor(textColor);
		wheelPicker.setTitleTextSize(16);
		wheelPicker.setCancelTextSize(14);
		wheelPicker.setSubmitTextSize(14);
		wheelPicker.setTopLineColor(lineColor);
		wheelPicker.setDividerColor(lineColor);
		wheelPicker.setDividerColor(lineColor);
		wheelPicker.setTextColor(textColor);
		wheelPicker.setLabelTextColor(textColor);
		wheelPicker.setShadowVisible(true);
		wheelPicker.setLabelVisible(true);
		wheelPicker.setTextSize(16);
		wheelPicker.setContentPadding(15, 10);

		Calendar calendarNow = Calendar.getInstance(); //最小日期
		// The range runs from today to 279 days ahead. Calendar months are 0-based, hence the +1.
		wheelPicker.setRangeStart(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH) + 1, calendarNow.get(Calendar.DATE));

		Calendar calendarMax = Calendar.getInstance(); //最大日期
		calendarMax.add(Calendar.DATE, 279);
		wheelPicker.setRangeEnd(calendarMax.get(Calendar.YEAR), calendarMax.get(Calendar.MONTH) + 1, calendarMax.get(Calendar.DATE));

		// Clamps the preselected date into the range. A due date 300 days out opens on the last
		// allowed day, one in the past opens on today, and one inside the range opens on itself.
		if (dueDate > 0) { //默认选中日期
			Calendar calendarMin = Calendar.getInstance();
			// dueDate is in seconds, while Calendar takes milliseconds.
			calendarMin.setTimeInMillis(dueDate*1000);
			if (calendarMin.getTimeInMillis() >= calendarMax.getTimeInMillis()) {
				wheelPicker.setSelectedItem(calendarMax.get(Calendar.YEAR), calendarMax.get(Calendar.MONTH) + 1, calendarMax.get(Calendar.DATE));
			} else if (calendarMin.getTimeInMillis() <= calendarNow.getTimeInMillis()) {
				wheelPicker.setSelectedItem(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH) + 1, calendarNow.get(Calendar.DATE));
			} else {
				wheelPicker.setSelectedItem(calendarMin.get(Calendar.YEAR), calendarMin.get(Calendar.MONTH) + 1, calendarMin.get(Calendar.DATE));
			}
		} else {
			wheelPicker.setSelectedItem(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH) + 1, calendarNow.get(Calendar.DATE));
		}
		wheelPicker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
			@Override
			public void onDatePicked(String year, String month, String day) {
				applyDueDate(year, month, day);
			}
		});
		wheelPicker.show();
	}

	@Override
	public ChangeStatusPresenter createPresenter() {
		return new ChangeStatusPresenter(this);
	}


	/**
	 * Uses the same picker styling as CalculaChildActivity; selectedPosition chooses the option
	 * that is highlighted when the picker opens.
	 */
	private void setupWheelPicker(OptionPicker<String> picker, String title, OptionPicker.OnOptionPickListener<String> onItemSelectedListener, boolean followText, int selectedPosition) {
		int textColor = AppColors.RED_PINK;
		int lineColor = AppColors.LIGHT_GRAY;
		picker.setShadowVisible(true);
		picker.setLabelVisible(true);
		picker.setSelectedIndex(0);
		picker.setTitleText(title);
		picker.setTitleTextColor(textColor);
		picker.setTextSize(16);
		picker.setSelectedIndex(selectedPosition); //默认选中第几个
		picker.setContentPadding(15, 10);

		picker.setLabelTextColor(textColor);
		picker.setTopLineColor(lineColor);
		picker.setDividerColor(lineColor);
		picker.setDividerColor(lineColor);
		picker.setTextColor(textColor);
		picker.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1f));
		picker.setOnOptionPickListener(onItemSelectedListener);
		if (followText) {
			picker.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request 19 is used; any other result leaves dueDate unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 19) {
			// A missing extra gives 0, which is stored in dueDate while the label keeps its
			// previous text.
			dueDate = data.getLongExtra("CHILD_DATE", 0);//预产期
			if (dueDate > 0) { //预产期 时间不为空
				tv_baby_childbirth.setText(AppTimeInfo.formatSeconds(AppTimeInfo.FORMAT_DATE, dueDate));
			}
		}
	}

	/**
	 * 修改宝宝
	 */
	private void saveStatus() {
		// When member_key is empty, a new BabyInfo with stage 2, dueDate and relationId replaces
		// the stored one. Sticky events for the baby list, the list dialog and baby info are then
		// posted before the screen finishes.
		if (TextUtils.isEmpty(PrefsUtils.getString("member_key"))) { //本地信息
			BabyInfo babyInfo = new BabyInfo();
			babyInfo.setStage(2); //宝宝状态
			babyInfo.setDue_date(dueDate); //预产期
			babyInfo.setRelation_id(relationId); //与宝宝关系
			Dapplication.setBabyInfo(babyInfo);
			RxBus.getInstance().postSticky(new BabyListBus());
			RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYLIST_DIALOG));
			RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
			finish();
		} else {
			// Presenter path: babyInfo must be non-null here for its baby_id. The id is sent
			// AES-encrypted through AESConfig, together with stage 2, dueDate and relationId.
			showLoadingDialog();
			FormBodys.Builder builder = new FormBodys.Builder();
			builder.add("stage", 2); //宝宝状态
			builder.add("due_date", dueDate);//预产期
			builder.add("relation_id", relationId); //与宝宝关系
			builder.add("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id()))); //宝宝ID
			presenter.changeStatus(builder.build());
		}
	}
}
