/*
 * Lists reminder-setting guides that RemindLoadTask loads. The LoadSir loading state stays on
 * ll_reminder_set_data until the task reports success or failure. Each row shows its number and
 * step text, and tapping it opens PhoneStepActivity with that row's SetRemind. There is no
 * presenter; loading goes only through the task callbacks.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.ui.remind.RemindLoadTask;
import com.norvoria.motherandbaby.entity.login.SetRemind;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：提醒设置
 */
public class ReminderSetActivity extends BaseActivity {
    @BindView(R.id.ntb_reminder_set)
    NormalTitleBar ntb_reminder_set;
    @BindView(R.id.noslv_reminder_set)
    NoScrollListview noslv_reminder_set;
    @BindView(R.id.ll_reminder_set_data)
    LinearLayout ll_reminder_set_data;
    private LvCommonAdapter<SetRemind> reminderAdapter = null;
    private List<SetRemind> reminderList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reminder_set;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        ntb_reminder_set.setTitleText("消息提醒设置");
        ntb_reminder_set.setNtbWhiteBg(true);
        ntb_reminder_set.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // 初始化LoadSir
        setLoadSir(ll_reminder_set_data);
        // The loading state stays until a task callback switches to showContent or showEmpty.
        showLoading();

        reminderAdapter = new LvCommonAdapter<SetRemind>(context, reminderList, R.layout.item_reminder_set_layout) {

            @Override
            protected void convert(LvViewHolder viewHolder, SetRemind bean, int position) {
                TextView tv_reminder_set_name = (TextView) viewHolder.getView(R.id.tv_reminder_set_name);
                // position is zero-based, so the first row reads "1、" in grey followed by the step
                // text in orange.
                tv_reminder_set_name.setText(Html.fromHtml("<font color=#999999>" + (position + 1) + "、" + "</font>"
                        + "<font color= #feb98b>" + bean.getStep() + "</font>"));
                // Reassigned on every convert so a reused row view always opens the entry it
                // currently shows.
                viewHolder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The key must match the one PhoneStepActivity reads.
                        bundle.putParcelable("REMIND_STEP_BEAN", bean);
                        openActivity(PhoneStepActivity.class, bundle);
                    }
                });
            }
        };
        noslv_reminder_set.setAdapter(reminderAdapter);
        loadReminderList();
    }

    /**
     * Starts a fresh RemindLoadTask; its callbacks update the screen state and the list.
     */
    private void loadReminderList() {
        RemindLoadTask mLoadAsyncTask = new RemindLoadTask(context, new RemindLoadTask.RemindLoadListener() {

            @Override
            public void onLoadFailed() {
                // Failure shows the empty state and leaves any existing rows in the list.
                showEmpty();
            }

            @Override
            public void onLoaded(ArrayList<SetRemind> remindList) {
                showContent();
                // Clears before adding so a reload replaces the rows instead of appending.
                if (reminderList.size() > 0) {
                    reminderList.clear();
                }
                reminderList.addAll(remindList);
                reminderAdapter.notifyDataSetChanged();

            }
        });
        mLoadAsyncTask.execute();
    }
}
