/*
 * Shows a scrollable timeline of pregnancy development entries and scrolls it to the entry for the
 * current day. The day comes from the launching intent or, failing that, from the baby's due date,
 * counting from a start 280 days before it. Each row derives its calendar date from the due date
 * and the entry's day number. It marks the row for today, or the last row once the due date has
 * passed. Entries arrive from the presenter through showBabyDevel, which finds the matching index
 * and scrolls to it after the list updates.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.BabyDevelView;
import com.norvoria.motherandbaby.presenter.BabyDevelopmentPresenter;
import com.norvoria.motherandbaby.entity.personal.BabyDevel;

import java.util.ArrayList;
import java.util.List;

public class BabyDevelopmentActivity extends BaseActivity<BabyDevelopmentPresenter> implements BabyDevelView {
    @BindView(R.id.ntb_baby_deve)
    NormalTitleBar ntb_baby_deve;
    @BindView(R.id.rv_baby_develop)
    RecyclerView rv_baby_develop;
    private List<BabyDevel> devels = new ArrayList<>();
    private RvCommonAdapter<BabyDevel> develAdapter;
    //滑动到的当前位置
    private int scrollPosition = 0;
    /**
     * Day of pregnancy, counted from the due date minus 280 days, whose entry is scrolled to;
     * compared with each entry's getDays().
     */
    private int currentDays;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_development;
    }

    @Override
    public void initViews() {
        ntb_baby_deve.setTitleText("宝宝发育");
        ntb_baby_deve.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // A positive extra is used as is; 0, a negative value or a missing extra falls back to the
        // due-date calculation.
        currentDays = intent.getIntExtra("INP_DEVOP_POSITION", 0);
        if (currentDays <= 0) {
            // 预产日期与今天均以秒计
            int days = (int) ((Dapplication.getBabyInfo().getDue_date() - todayTimestamp()) / (24 * 60 * 60));
            // Days left until the due date are subtracted from 280, clamped so a passed due date
            // gives 280. Example: a due date 30 days after today's midnight gives days = 30 and
            // currentDays = 250.
            currentDays = 280 - (days >= 0 ? days : 0);
        }

        layoutManager = new LinearLayoutManager(context);
        rv_baby_develop.setLayoutManager(layoutManager);
        develAdapter = new RvCommonAdapter<BabyDevel>(context, devels, R.layout.item_baby_devolop) {
            @Override
            protected void convert(RvViewHolder holder, BabyDevel develBean, int position) {
                TextView tv_baby_time = (TextView) holder.getView(R.id.tv_baby_time);
                TextView tv_baby_date = (TextView) holder.getView(R.id.tv_baby_date);
                // Calendar date of this entry in seconds: the start is the due date minus 280
                // days, plus the entry's day count. Example: an entry with getDays() 250 falls 30
                // days before the due date.
                long babyTime = Dapplication.getBabyInfo().getDue_date() - 280 * 24 * 60 * 60L + develBean.getDays() * 24 * 60 * 60;
                StringBuffer buffer = new StringBuffer();
                // Builds a label such as 孕12周3天, leaving out a week or day part that is 0.
                if (develBean.getWeek() > 0) {
                    buffer.append("孕" + develBean.getWeek() + "周");
                }
                if (develBean.getDay() > 0) {
                    buffer.append(develBean.getDay() + "天");
                }
                tv_baby_time.setText(buffer.toString());
                if (Dapplication.getBabyInfo().getDue_date() < todayTimestamp()) {//预产日期小于当前日期,就选择最后一项
                    if (position == devels.size() - 1) {
                        tv_baby_time.setSelected(true);
                        tv_baby_date.setSelected(true);
                        tv_baby_date.setText("今天");
                        tv_baby_date.getPaint().setFakeBoldText(true);
                    } else {
                        // Every branch sets selection, bold and text explicitly, because recycled
                        // holders keep the previous row's state.
                        tv_baby_time.setSelected(false);
                        tv_baby_date.setSelected(false);
                        tv_baby_date.getPaint().setFakeBoldText(false);
                        tv_baby_date.setText(AppTimeInfo.formatSeconds(AppTimeInfo.DISPLAY_DATE_FORMAT, babyTime));
                    }
                } else {
                    // Before the due date, the row whose computed date equals today's midnight
                    // timestamp is labelled 今天 and drawn bold.
                    if (babyTime == todayTimestamp()) {
                        tv_baby_time.setSelected(true);
                        tv_baby_date.setSelected(true);
                        tv_baby_date.setText("今天");
                        tv_baby_date.getPaint().setFakeBoldText(true);
                    } else {
                        tv_baby_time.setSelected(false);
                        tv_baby_date.setSelected(false);
                        tv_baby_date.getPaint().setFakeBoldText(false);
                        tv_baby_date.setText(AppTimeInfo.formatSeconds(AppTimeInfo.DISPLAY_DATE_FORMAT, babyTime));
                    }
                }

                TextView content = (TextView) holder.getView(R.id.tv_baby_devocontent);
                content.setText(develBean.getContent());
            }
        };
        rv_baby_develop.setAdapter(develAdapter);
        setLoadSir(rv_baby_develop);
        showLoading();
        loadData();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry reruns the same single request.
        loadData();
    }

    private void loadData() {
        presenter.getBabyDevelopment();
    }

    @Override
    public BabyDevelopmentPresenter createPresenter() {
        return new BabyDevelopmentPresenter(this);
    }

    /**
     * Replaces the entries and shows the empty page without scrolling when none arrive. Otherwise
     * it picks the first entry whose getDays() equals currentDays; with no match, scrollPosition
     * keeps its earlier value, which is 0 on the first load.
     */
    @Override
    public void showBabyDevel(List<BabyDevel> babyDevels) {
        devels.clear();
        devels.addAll(babyDevels);
        develAdapter.notifyDataSetChanged();
        if (devels.size() != 0) {
            showContent();
        } else {
            showEmpty();
            return;
        }
        for (int i = 0, len = devels.size(); i < len; i++) {
            if (devels.get(i).getDays() == currentDays) {
                scrollPosition = i;
                break;
            }
        }
        // Posted so the scroll runs after the RecyclerView has handled the adapter change.
        rv_baby_develop.post(() -> {
            scrollToCurrentPosition();
        });
    }

    private void scrollToCurrentPosition() {
        layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        layoutManager.setStackFromEnd(true);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void showMessage(String msg, String type) {

    }

    // 今天零点的时间戳（秒）
    private long todayTimestamp() {
        // Round-trips the current time through DATE_FORMAT to drop the time of day, then divides
        // by 1000 because due dates are compared in seconds.
        long dayTimestamp = AppTimeInfo.parseToMillis(AppTimeInfo.DATE_FORMAT, AppTimeInfo.formatMillis(System.currentTimeMillis(), AppTimeInfo.DATE_FORMAT));
        return dayTimestamp / 1000;
    }

}
