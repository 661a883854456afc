/*
 * Shows the step-by-step instructions for one reminder entry. The entry arrives as a parceled
 * SetRemind in the intent extra "REMIND_STEP_BEAN". It fills a title, a summary and a reason, then
 * lists the steps, each with a title, a text and an image found by resource name. It has no
 * presenter; everything shown comes from that extra.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.login.SetRemind;
import com.norvoria.motherandbaby.entity.login.SetStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：消息设置步骤说明
 */
public class PhoneStepActivity extends BaseActivity {
    @BindView(R.id.ntb_oppo_remind)
    NormalTitleBar ntb_oppo_remind;
    @BindView(R.id.phone_type_title)
    TextView phone_type_title;
    @BindView(R.id.tv_all_data)
    TextView tv_all_data;
    @BindView(R.id.tv_data_reason)
    TextView tv_data_reason;
    @BindView(R.id.noslv_reminder_step)
    NoScrollListview noslv_reminder_step;

    /**
     * Stays null until initViews reads the extra.
     */
    private SetRemind remind = null;
    private LvCommonAdapter<SetStep> stepAdapter = null;
    private List<SetStep> stepList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_msg_remind;
    }

    /**
     * No presenter; this screen does no loading of its own.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // Same key the ReminderSetActivity rows put into their bundle.
        remind = getIntent().getParcelableExtra("REMIND_STEP_BEAN");
        ntb_oppo_remind.setTitleText("消息设置说明");
        // Set before the null check so the back arrow works even when no entry was passed.
        ntb_oppo_remind.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // With no extra, the text views keep their layout defaults and no adapter is set.
        if (remind == null) {
            return;
        }
        phone_type_title.setText(remind.getTitle());
        tv_all_data.setText(remind.getTitle_data());
        tv_data_reason.setText(remind.getReason());
        stepList.addAll(remind.getSetStep());
        stepAdapter = new LvCommonAdapter<SetStep>(PhoneStepActivity.this, stepList, R.layout.item_set_step_data) {
            @Override
            protected void convert(LvViewHolder viewHolder, SetStep bean, int position) {
                viewHolder.setText(R.id.tv_step_title, bean.getStepTitle());
                viewHolder.setText(R.id.tv_step_data, bean.getStepData());
                // The image is found by its mipmap name from the step data; getIdentifier returns
                // 0 when no resource has that name.
                int resId = mContext.getResources().getIdentifier(bean.getStepImg(), "mipmap", mContext.getPackageName());
                ImageLoader.loadResourceImage((ImageView) viewHolder.getView(R.id.img_step_bg), resId);
            }
        };
        noslv_reminder_step.setAdapter(stepAdapter);
    }
}
