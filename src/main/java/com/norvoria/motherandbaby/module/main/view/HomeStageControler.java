/*
 * Shows the current schedule stage on the home screen and opens the delivery plan screen from it.
 * Views are bound in onViewCreated, and onDataBound and showState rely on that having run.
 * onDataBound sets the visibility of the data row and the record image, then writes the title and
 * key item through showState. Both tappable views lead to the same screen.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.home.HomeSchedule;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryPlanActivity;

public class HomeStageControler extends BaseComponent<HomeSchedule> {

    @BindView(R.id.tv_today_state_title)
    TextView tv_today_state_title;
    @BindView(R.id.tv_today_state_desc)
    TextView tv_today_state_desc;
    @BindView(R.id.ll_today_state_data)
    LinearLayout ll_today_state_data;
    @BindView(R.id.img_to_record_state)
    ImageView img_to_record_state;

    private Context mContext;
    private Activity mActivity;

    public HomeStageControler(Context context, Activity activity) {
        super(context,activity);
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_home_today_state;
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
    }

    //设置孕期状态
    public void showState(String data, String desc){
        // data is written as given, while desc gets a fixed label in front. A null desc therefore
        // shows as the text null after the label.
        tv_today_state_title.setText(data);
        tv_today_state_desc.setText("重点：" + desc);
    }

    @Override
    protected void onDataBound(HomeSchedule homeSchedule) {
        // The data row shows only for a schedule with a checklist id above zero: id 3 shows it, id
        // 0 hides it. The record image is hidden when the state is 1 and shown for any other
        // state.
        ll_today_state_data.setVisibility(homeSchedule != null&&homeSchedule.getChecklist_id()>0?View.VISIBLE:View.GONE);
        img_to_record_state.setVisibility(homeSchedule.getState() == 1 ? View.GONE : View.VISIBLE);
        // Title and period name are joined by two spaces.
        showState(homeSchedule.getTitle()+"  "+homeSchedule.getPeriod_name(), homeSchedule.getImportant_item());
    }

    @OnClick({R.id.img_to_record_state, R.id.ll_today_state_data})
    public void onClick(View view) {
        // The tap is ignored when ClickThrottle.isRapidCall reports it for this view id.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_to_record_state:
            case R.id.ll_today_state_data:
                startActivity(DeliveryPlanActivity.class);
                break;
        }
    }
}
