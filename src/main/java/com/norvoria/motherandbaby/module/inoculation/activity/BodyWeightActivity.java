/*
 * Shows one growth record that comes in through the launching intent: height, weight and head
 * circumference as coloured HTML text, an optional note, and who recorded it and when. initViews
 * reads the record first and only then fills the views, so each later step sees either the record
 * or null. With null, the views keep their layout defaults and the more-options menu never opens.
 * The title bar's right icon opens a dialog whose rows lead to sharing or editing the record, and
 * tapping the panel opens GrowthRecordActivity.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.MidDialog;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.share3.ShareController;

import java.util.ArrayList;

/**
 * 生长详情
 */
public class BodyWeightActivity extends BaseActivity {

    @BindView(R.id.ntb_baby_weight)
    NormalTitleBar ntb_baby_weight;
    @BindView(R.id.ll_baby_weight)
    LinearLayout ll_baby_weight;
    @BindView(R.id.tv_inocula_baby_height)
    TextView tv_inocula_baby_height;
    @BindView(R.id.tv_inocula_baby_weight)
    TextView tv_inocula_baby_weight;
    @BindView(R.id.tv_inocula_baby_headmeasure)
    TextView tv_inocula_baby_headmeasure;
    @BindView(R.id.tv_inocula_baby_describe)
    TextView tv_inocula_baby_describe;
    @BindView(R.id.tv_inocula_baby_uptime)
    TextView tv_inocula_baby_uptime;
    @BindView(R.id.srl_body_weight)
    RefreshLayout srl_body_weight;


    /**
     * Stays null when the extra is absent, and showRecordInfo and the right-icon handler both
     * check for that before using it.
     */
    private BabyRecordEntity babyRecord = null;
    /**
     * Rebuilt on every showMoreMenu call and dismissed by onMoreMenuItem, so it always refers to
     * the dialog shown last.
     */
    private MidDialog popupMenu;
    private ShareController shareHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_body_weight;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter, because all the data arrives with the intent.
        return null;
    }

    @Override
    public void initViews() {
        // The intent must carry extras, since getExtras is dereferenced directly, and only the
        // parcelable under this key is read.
        babyRecord = getIntent().getExtras().getParcelable("INP_BABYRECORDENTITY_DATA");

        ntb_baby_weight.setTitleText("生长详情");
        ntb_baby_weight.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_baby_weight.setRightImagVisibility(true);
        ntb_baby_weight.setRightImagSrc(R.drawable.fit_state_more);
        ntb_baby_weight.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Without a record there is nothing to share or edit, so the tap is ignored.
                if (babyRecord != null){
                    showMoreMenu();
                }
            }
        });

        addDisposable(RxBus.getInstance().toObservableWithCode(165, BusEvent.class)
                .subscribe(busEvent -> busEvent.getCode()));

        shareHelper = new ShareController(this);

        // Both pull gestures are turned off, so the layout only hosts the content.
        srl_body_weight.setEnableRefresh(false);
        srl_body_weight.setEnableLoadMore(false);
        // Runs after the record is read above; if it ran earlier it would see null and leave the
        // views blank.
        showRecordInfo();
    }

    @OnClick(R.id.ll_baby_weight)
    public void OnClick(View view){
        // Drops a second tap on the same view id that comes too soon, on top of the debouncing
        // that the binding class already does.
        if (ClickThrottle.isRapidCall(view.getId())) return;
		if (view.getId() == R.id.ll_baby_weight){
            openActivity(GrowthRecordActivity.class);
		}
    }




	private void showRecordInfo() {
        if (babyRecord == null) return;
        // Each row is built from three font spans: a grey label, the value in red and a grey unit,
        // with the value inserted as its string form.
        tv_inocula_baby_height.setText(Html.fromHtml("<font color= #999999>身高   </font>" +
                "<font color=#ff5e6e>"+babyRecord.getHeight()+"</font>"+
                "<font color= #999999>   cm</font>"));
        tv_inocula_baby_weight.setText(Html.fromHtml("<font color= #999999>体重   </font>" +
                "<font color=#ff5e6e>"+babyRecord.getWeight()+"</font>"+
                "<font color= #999999>   kg</font>"));
        tv_inocula_baby_headmeasure.setText(Html.fromHtml("<font color= #999999>头围   </font>" +
                "<font color=#ff5e6e>"+babyRecord.getHead_circum_ference()+"</font>"+
                "<font color= #999999>   cm</font>"));
        // When there is no indication text, the note row is set to GONE so it leaves no empty
        // space.
        if (!TextUtils.isEmpty(babyRecord.getIndication())){
            tv_inocula_baby_describe.setVisibility(View.VISIBLE);
            tv_inocula_baby_describe.setText(babyRecord.getIndication());
        }else {
            tv_inocula_baby_describe.setVisibility(View.GONE);
        }
        // user_role 1 picks the mother prefix and any other value picks the father one.
        // created_time is multiplied by 1000 before formatting, so a stored 60 reaches
        // formatDateTime as 60000.
        tv_inocula_baby_uptime.setText(((babyRecord.getUser_role() == 1) ? "妈妈，" : "爸爸，") +
                  AppTimeInfo.formatDateTime(Long.valueOf(babyRecord.getCreated_time() * 1000L)));
	}


    private void showMoreMenu(){
        // Item order matters, because onMoreMenuItem maps the listener's index to these rows: 0 is
        // the header, 1 share, 2 edit and 3 cancel.
        popupMenu = new MidDialog.MidDialogBuilder(context).setTopTextSize(16)
                .setTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setListener((button, i) -> onMoreMenuItem(button, i)).build();
        ArrayList<String> items = new ArrayList<>();
        items.add("更多操作");
        items.add("分享");
        items.add("编辑");
        items.add("取消");
        popupMenu.setItems(items);
        popupMenu.show();
    }


    private void onMoreMenuItem(Button button, int i) {
        switch (i) {
            // Tapping the header returns before dismiss, so the dialog stays open.
            case 0:
                //更多操作
                return;
            case 1:
//分享
                if (ClickThrottle.isRapidCall(button.getId())) return;
                // The share link adds the baby id stored in preferences and this record's growth
                // id as query parameters.
                shareHelper.showShareMenuForType(contentView, null, "新妈新宝分享", "新妈新宝的宝宝体重信息", AppConstants.GROWTH_SHARE_URL + "?baby_id=" + PrefsUtils.getLong("BABY_CART_ID") + "&growth_id=" + babyRecord.getGrowth_id(), null, 4);
                break;
            case 2:
// 编辑
                if (ClickThrottle.isRapidCall(button.getId())) return;
                Bundle bundle = new Bundle();
                // The editor gets the record itself together with a type flag of 1.
                bundle.putInt("GROWTHRECORDTYPE", 1);
                bundle.putParcelable("GROWTHRECORDBEAN",babyRecord);
                openActivity(AddGrowthRecordActivity.class, bundle);
                break;
            case 3:
// 取消
                break;
        }
        // Reached for share, edit and cancel, so each of these closes the dialog after starting
        // its action.
        popupMenu.dismiss();
    }

}
