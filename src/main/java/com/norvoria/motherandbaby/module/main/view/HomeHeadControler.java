/*
 * Fills the home page header with one of four panels, chosen by the stage held in a BabyInfo.
 * onDataBound stores the BabyInfo in a field, and updateStage dispatches on its stage code: 1
 * shows the cycle and conception panel, 2 the pregnancy panel, and 3 either the postpartum or the
 * parenting panel, depending on the baby's age. Each show method sets the visibility of all four
 * container layouts, then fills texts, images and progress from babyInfo. It also attaches
 * HeadClickListener instances, which pass the same babyInfo to detail screens. Date fields in
 * BabyInfo are in seconds, and the code multiplies them by 1000L before comparing them with
 * millisecond clocks.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FaceUtils;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.home.activity.BabyGrowthActivity;
import com.norvoria.motherandbaby.module.home.activity.MotherVariationActivity;
import com.norvoria.motherandbaby.module.personal.activity.ChangeStatusActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnantDetailActivity;
import com.norvoria.motherandbaby.view.ovulation.OvulationCalendar;

import java.util.Calendar;

/**
 * 首页头部备孕期、孕期
 */
public class HomeHeadControler extends BaseComponent<BabyInfo> {
    @BindView(R.id.ll_home_head_pregnancy)
    LinearLayout ll_home_head_pregnancy;
    @BindView(R.id.tv_home_pregnancy_state)
    TextView tv_home_pregnancy_state;
    @BindView(R.id.tv_home_pregnancy_days)
    TextView tv_home_pregnancy_days;
    @BindView(R.id.tv_home_pregnancy_start_time)
    TextView tv_home_pregnancy_start_time;
    @BindView(R.id.tv_home_pregnancy_change)
    TextView tv_home_pregnancy_change;
    @BindView(R.id.tv_pregnancy_probability_num)
    TextView tv_pregnancy_probability_num;
    @BindView(R.id.img_pregnancy_probability_state)
    ImageView img_pregnancy_probability_state;
    @BindView(R.id.img_home_pregnancy_edt)
    ImageView img_home_pregnancy_edt;
    @BindView(R.id.tv_home_pregnancy_days_title)
    TextView tv_home_pregnancy_days_title;
    @BindView(R.id.tv_home_pregnancy_days_count)
    TextView tv_home_pregnancy_days_count;
    //孕期
    @BindView(R.id.ll_home_head_pregnant)
    LinearLayout ll_home_head_pregnant;
    @BindView(R.id.tv_home_pregnant_time)
    TextView tv_home_pregnant_time;
    @BindView(R.id.tv_home_pregnant_born_time)
    TextView tv_home_pregnant_born_time;
    @BindView(R.id.tv_pregnant_baby_length)
    TextView tv_pregnant_baby_length;
    @BindView(R.id.tv_pregnant_baby_weight)
    TextView tv_pregnant_baby_weight;
    @BindView(R.id.tv_pregnant_baby_change)
    TextView tv_pregnant_baby_change;
    @BindView(R.id.img_pregnant_baby_photo)
    ImageView img_pregnant_baby_photo;
    @BindView(R.id.pb_home_pregnant)
    ProgressBar pb_home_pregnant;
    @BindView(R.id.tv_pregnant_mom_change)
    TextView tv_pregnant_mom_change;
    //产后
    @BindView(R.id.ll_home_head_postpartum)
    LinearLayout ll_home_head_postpartum;
    @BindView(R.id.tv_postpartum_baby_age)
    TextView tv_postpartum_baby_age;
    @BindView(R.id.tv_postpartum_baby_name)
    TextView tv_postpartum_baby_name;
    @BindView(R.id.img_postpartum_baby_pic)
    ImageView img_postpartum_baby_pic;
    @BindView(R.id.tv_postpartum_baby_change)
    TextView tv_postpartum_baby_change;
    @BindView(R.id.tv_postpartum_mom_change)
    TextView tv_postpartum_mom_change;
    //育儿期
    @BindView(R.id.ll_home_head_parenting)
    LinearLayout ll_home_head_parenting;
    @BindView(R.id.tv_parenting_baby_age)
    TextView tv_parenting_baby_age;
    @BindView(R.id.tv_parenting_baby_name)
    TextView tv_parenting_baby_name;
    @BindView(R.id.img_parenting_baby_pic)
    ImageView img_parenting_baby_pic;
    @BindView(R.id.tv_parenting_baby_change)
    TextView tv_parenting_baby_change;

    /**
     * Stays null until onDataBound runs. Every show method, calcProbability and the click listener
     * dereference it, so updateStage must not be called before a bind.
     */
    BabyInfo babyInfo = null;

    public HomeHeadControler(Context context, Activity activity) {
        super(context, activity);
    }

    @Override
    protected void onViewCreated(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Starts the activity through the component's context. A null bundle just starts the activity
     * with no extras.
     */
    @Override
    public void startActivityWithExtras(Class cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Stores the new data first, because updateStage and the show methods read the field rather
     * than the argument.
     */
    @Override
    protected void onDataBound(BabyInfo baby) {
        this.babyInfo = baby;
        updateStage();
    }

    /**
     * Shows only the preconception panel. Current time is then used both for the cycle status text
     * and for the conception score.
     */
    public void showPreconceptionStage() {
        ll_home_head_pregnancy.setVisibility(View.VISIBLE);
        ll_home_head_pregnant.setVisibility(View.GONE);
        ll_home_head_postpartum.setVisibility(View.GONE);
        ll_home_head_parenting.setVisibility(View.GONE);

        long pointDate = AppTimeInfo.getCurrentTimeMillis();
        // Converts the last period start from seconds to milliseconds to match pointDate. Cycle
        // length and period length are passed as day counts.
        showCycleStatus(pointDate, babyInfo.getMenstrual_date() * 1000L, babyInfo.getMenstrual_cycle(), babyInfo.getMenstrual_days());
        int probability = calcProbability(pointDate);

        tv_pregnancy_probability_num.setText(String.valueOf(probability));
        // The score selects one of three icons: below 30 is low, 30 to 59 is medium, and 60 or
        // more is high. For example, 45 shows the medium icon.
        if (probability < 30) {//低
            img_pregnancy_probability_state.setImageResource(R.drawable.pregnancy_low);
        } else if (probability >= 30 && probability < 60) {//中
            img_pregnancy_probability_state.setImageResource(R.drawable.pregnancy_in);
        } else {//高
            img_pregnancy_probability_state.setImageResource(R.drawable.pregnancy_high);
        }
        // The period start date is formatted straight from seconds, with no conversion to
        // milliseconds.
        tv_home_pregnancy_start_time.setText("末次月经开始日期:" + AppTimeInfo.formatSeconds(AppTimeInfo.PATTERN_DATE, babyInfo.getMenstrual_date()));
        //监听
        tv_home_pregnancy_start_time.setOnClickListener(new HeadClickListener());
        // A new listener is attached on every bind, replacing any earlier one on the same view.
        // The dispatch in HeadClickListener is by view id.
        img_home_pregnancy_edt.setOnClickListener(new HeadClickListener());
        tv_home_pregnancy_change.setOnClickListener(new HeadClickListener());
        img_pregnant_baby_photo.setOnClickListener(new HeadClickListener());
    }

    /**
     * Shows only the pregnancy panel and derives days to due date, elapsed weeks and days, and
     * progress from the due date and the current time.
     */
    private void showPregnantStage() {
        ll_home_head_pregnancy.setVisibility(View.GONE);
        ll_home_head_pregnant.setVisibility(View.VISIBLE);
        ll_home_head_postpartum.setVisibility(View.GONE);
        ll_home_head_parenting.setVisibility(View.GONE);
        //距离宝宝出生还有N天
        StringBuffer stringBuffer = new StringBuffer();
        // 计算天数差
        int dayDiff = (int) ((babyInfo.getDue_date() * 1000L - AppTimeInfo.getCurrentTimeMillis()) / (24 * 60 * 60 * 1000));
        // dayDiff is due date minus now in whole days, with integer division truncating toward
        // zero. So 10.5 days ahead gives 10, and a due date passed by less than a day gives 0,
        // which shows the due-today text.
        if (dayDiff < 0) {//已经超过预产期了
            tv_home_pregnant_born_time.setText("已经超出预产期了");
        } else if (dayDiff == 0) {//今天到预产期
            tv_home_pregnant_born_time.setText("今天到预产期了");
        } else {
            tv_home_pregnant_born_time.setText("距离宝宝出生还有" + dayDiff + "天");
        }

        //已孕多少天
        int pdDays = 280 - (dayDiff >= 0 ? dayDiff : 0);
        // Elapsed days are 280 minus days remaining, with a past-due value treated as 0. For
        // example, dayDiff 100 gives pdDays 180, and the progress bar is set to 180*100/280 = 64.
        // On the due date, pdDays is 280 and progress is 100.
        stringBuffer.append("孕");
        //先算周数
        int mod = pdDays % 7;
        // Whole weeks get no day part, and a zero week count is left out. So 180 reads 孕25周5天, 280
        // reads 孕40周, and 3 reads 孕3天.
        if (mod == 0) {
            stringBuffer.append((pdDays / 7) + "周");
        } else {
            if ((pdDays / 7) > 0)
                stringBuffer.append((pdDays / 7) + "周");
            stringBuffer.append(mod + "天");
        }
        tv_home_pregnant_time.setText(stringBuffer);
        // An empty or null length or weight is shown as 0 with its unit, not left blank.
        if (TextUtils.isEmpty(babyInfo.getGrowth_height())) {
            tv_pregnant_baby_length.setText("身长:0mm");
        } else {
            tv_pregnant_baby_length.setText("身长:" + babyInfo.getGrowth_height() + "mm");
        }
        if (TextUtils.isEmpty(babyInfo.getGrowth_weight())) {
            tv_pregnant_baby_weight.setText("体重:0g");
        } else {
            tv_pregnant_baby_weight.setText("体重:" + babyInfo.getGrowth_weight() + "g");
        }
        //进度条
        pb_home_pregnant.setProgress(pdDays * 100 / 280);

        FaceUtils.setTextWithImage(context, tv_pregnant_baby_change, R.drawable.honme_baby_development,
                TextUtils.isEmpty(babyInfo.getBaby_growth()) ? "敬请期待宝宝的发育" : babyInfo.getBaby_growth());

        FaceUtils.setTextWithImage(context, tv_pregnant_mom_change, R.drawable.honme_mom_development,
                TextUtils.isEmpty(babyInfo.getMother_variation()) ? "敬请期待妈妈的变化" : babyInfo.getMother_variation());

        // The scan photo is loaded with only a loading placeholder, unlike the avatar calls below,
        // which pass two drawables.
        ImageLoader.loadWithLoadingOnly(img_pregnant_baby_photo, babyInfo.getImages_src());

        //监听
        tv_pregnant_baby_change.setOnClickListener(new HeadClickListener());
        // Only the two change texts get listeners here. Their ids route to the baby growth and
        // mother change screens.
        tv_pregnant_mom_change.setOnClickListener(new HeadClickListener());
    }

    /**
     * Handles stage 3. The first 168 days after birth use the postpartum panel, showing both baby
     * and mother texts. Later dates use the parenting panel, showing baby text only.
     */
    private void showPostpartumStage() {
        ll_home_head_pregnancy.setVisibility(View.GONE);
        ll_home_head_pregnant.setVisibility(View.GONE);
        //出生后 168 天
        Calendar calendar = Calendar.getInstance();
        // The cutoff is the birthday plus 7*24 = 168 calendar days, computed with Calendar so it
        // follows the device's time zone. The current time equal to the cutoff still counts as
        // postpartum.
        calendar.setTimeInMillis(babyInfo.getBirthday() * 1000L);
        calendar.add(Calendar.DAY_OF_MONTH, 7 * 24);
        long sixMonthsMillis = calendar.getTimeInMillis();

        if (AppTimeInfo.getCurrentTimeMillis() <= sixMonthsMillis) {
            ll_home_head_postpartum.setVisibility(View.VISIBLE);
            ll_home_head_parenting.setVisibility(View.GONE);
            Calendar monthAfterBirth = Calendar.getInstance();
            monthAfterBirth.setTimeInMillis(babyInfo.getBirthday() * 1000L);
            monthAfterBirth.add(Calendar.MONTH, 1);//宝宝 1 个月对应的时间戳
            long oneMonthMillis = monthAfterBirth.getTimeInMillis();
            // Before the one-month calendar anniversary, age is a day count. Elapsed whole days
            // plus one make the birth day itself day 1, so 2.5 days after birth shows 3天. From
            // that anniversary on, AppTimeInfo formats age from seconds values.
            if (AppTimeInfo.getCurrentTimeMillis() < oneMonthMillis) {
                int result = (((int) ((AppTimeInfo.getCurrentTimeMillis() - babyInfo.getBirthday() * 1000L) / (1000 * 60 * 60 * 24))) + 1);
                tv_postpartum_baby_age.setText(result + "天");
            } else {
                tv_postpartum_baby_age.setText(AppTimeInfo.getAgeText(babyInfo.getBirthday(), AppTimeInfo.getCurrentTimeMillis() / 1000L));
            }
            tv_postpartum_baby_name.setText(babyInfo.getNickname());
            ImageLoader.loadCircleImageWithSizes(img_postpartum_baby_pic, babyInfo.getAvatar_src(),
                    R.drawable.fit_state_birth_s, R.drawable.fit_state_birth_s);
            FaceUtils.setTextWithImage(context, tv_postpartum_baby_change, R.drawable.honme_baby_development,
                    TextUtils.isEmpty(babyInfo.getBaby_growth()) ? "敬请期待宝宝的发育" : babyInfo.getBaby_growth());

            FaceUtils.setTextWithImage(context, tv_postpartum_mom_change, R.drawable.honme_mom_development,
                    TextUtils.isEmpty(babyInfo.getMother_variation()) ? "敬请期待妈妈的变化" : babyInfo.getMother_variation());

        } else {
            // After 168 days, no mother change text is filled, because the parenting panel has no
            // such view.
            ll_home_head_postpartum.setVisibility(View.GONE);
            ll_home_head_parenting.setVisibility(View.VISIBLE);
            tv_parenting_baby_age.setText(AppTimeInfo.getAgeText(babyInfo.getBirthday(), AppTimeInfo.getCurrentTimeMillis() / 1000L));
            tv_parenting_baby_name.setText(babyInfo.getNickname());
            ImageLoader.loadCircleImageWithSizes(img_parenting_baby_pic, babyInfo.getAvatar_src(),
                    R.drawable.fit_state_birth_s, R.drawable.fit_state_birth_s);
            FaceUtils.setTextWithImage(context, tv_parenting_baby_change, R.drawable.honme_baby_development,
                    TextUtils.isEmpty(babyInfo.getBaby_growth()) ? "敬请期待宝宝的发育" : babyInfo.getBaby_growth());
        }
        //监听
        tv_postpartum_mom_change.setOnClickListener(new HeadClickListener());
        // Listeners go on the views of both panels in either branch. Only the visible panel can
        // receive clicks.
        tv_postpartum_baby_change.setOnClickListener(new HeadClickListener());

        tv_parenting_baby_change.setOnClickListener(new HeadClickListener());
    }

    /**
     * Delegates to OvulationCalendar with the current time and the same cycle inputs as
     * showCycleStatus, with the period start converted to milliseconds.
     */
    private int calcProbability(long pointDate) {
        return OvulationCalendar.getOvulationScore(pointDate, babyInfo.getMenstrual_date() * 1000L, babyInfo.getMenstrual_cycle(),
                babyInfo.getMenstrual_days());
    }

    /**
     * Classifies the day pointDate falls on within the cycle. It sets the label, the prefix word,
     * the number and the suffix word of the header counter.
     */
    private void showCycleStatus(long pointDate, long menstrualDate, int menstrualCycle, int menstrualDays) {
        // interval is whole days since the last period start, truncated. menstrualCycle must be
        // nonzero, since the division and modulo below would throw on zero.
        int interval = (int) ((pointDate - menstrualDate) / 1000 / 24 / 60 / 60);
        // Java's % keeps the sign of the dividend, so Math.abs turns a negative remainder from a
        // future start date into a positive position.
        int abs = Math.abs(interval % menstrualCycle);
        //今天的日期（毫秒）
        long todayDate = AppTimeInfo.parseToMillis(AppTimeInfo.PATTERN_DAY,
                AppTimeInfo.formatMillis(System.currentTimeMillis(), AppTimeInfo.PATTERN_DAY));
        // A position below the period length is a period day, shown one-based. For example, cycle
        // 28, period 5 and interval 30 give abs 2, shown as day 3.
        if (abs < menstrualDays) {
            // Exact equality with the start-of-day millis selects the real-period label. Any other
            // pointDate gets the estimated-period label with the same day number.
            if (pointDate == todayDate) {
                tv_home_pregnancy_state.setText("经期");
                tv_home_pregnancy_days.setText("" + (abs + 1));
                tv_home_pregnancy_days_title.setText("第");
                tv_home_pregnancy_days_count.setText("天");
            } else {
                tv_home_pregnancy_state.setText("推算经期");
                tv_home_pregnancy_days_title.setText("第");
                tv_home_pregnancy_days_count.setText("天");
                tv_home_pregnancy_days.setText("" + (abs + 1));//推算经期
            }
        } else {//计算下次经期时间
            // tmp is the day offset of the next period start. For example, interval 40 with cycle
            // 28 gives (1+1)*28 = 56.
            int tmp = ((interval / menstrualCycle) + 1) * menstrualCycle;
            // The ovulation window runs from 19 to 10 days before tmp. With tmp 56, that is
            // intervals 37 through 46.
            if (tmp - 10 >= interval && (tmp - 19) <= interval) {
                int j = OvulationCalendar.countCycleDays(menstrualDate, menstrualCycle, menstrualDays);
                tv_home_pregnancy_state.setText("排卵期");
                tv_home_pregnancy_days_title.setText("第");
                tv_home_pregnancy_days_count.setText("天");
                // The window day is 6 minus the distance from the day 14 days before tmp, minus
                // countCycleDays. With tmp 56 and interval 40, that gives 4 minus j.
                tv_home_pregnancy_days.setText((6 - (tmp - 14 - interval) - j) + "");
            } else if (tmp - 10 < interval) {//距离最近一次的排卵日超过排卵期范围
                //更新状态 距离下次经期
                tv_home_pregnancy_state.setText("距离下次经期");
                tv_home_pregnancy_days_title.setText("还有");
                tv_home_pregnancy_days_count.setText("天哦~");
                // After the window, this counts down to the next period. Interval 50 with tmp 56
                // shows 6 days.
                tv_home_pregnancy_days.setText((tmp - interval) + "");
            } else if ((tmp - 19) > interval) {
                //计算距离排卵日天数
                int i = tmp - 19 - interval;
                // Before the window, this counts down to its first day. Interval 35 with tmp 56
                // gives 56-19-35 = 2 days.
                tv_home_pregnancy_state.setText("距离排卵日");
                tv_home_pregnancy_days_title.setText("还有");
                tv_home_pregnancy_days_count.setText("天哦~");
                tv_home_pregnancy_days.setText((i) + "");
            } else {
                // Shows tmp itself, the next period offset, not a day within a safe phase.
                tv_home_pregnancy_state.setText("安全期");
                tv_home_pregnancy_days_title.setText("第");
                tv_home_pregnancy_days_count.setText("天");
                tv_home_pregnancy_days.setText("" + tmp);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_head_stage;
    }

    /**
     * Stage codes other than 1, 2 and 3 match no case, so the panels keep whatever visibility they
     * had before.
     */
    public void updateStage() {
        //1备孕 2怀孕 3产后
        switch (babyInfo.getStage()) {
            // Each show method sets the visibility of the panels itself, so no reset is needed
            // before dispatching.
            case 1://1备孕
                showPreconceptionStage();
                break;
            case 2://2怀孕
                showPregnantStage();
                break;
            case 3://3产后
                showPostpartumStage();
                break;
        }
    }

    /**
     * 自定义点击
     */
    public class HeadClickListener extends SafeClickListener {

        /**
         * Each click packs the current babyInfo as a Parcelable under INP_BABY_INFO and opens a
         * screen chosen by view id. Views sharing a target screen fall through to the same case.
         */
        @Override
        protected void onSafeClick(View v) {
            Bundle bundle = new Bundle();
            // An id that matches no case only builds an empty Bundle, and no activity is started.
            switch (v.getId()) {
                case R.id.tv_home_pregnancy_start_time://tv_home_pregnancy_start_time
                case R.id.img_home_pregnancy_edt://img_home_pregnancy_edt
                    bundle.putParcelable("INP_BABY_INFO", babyInfo);
                    startActivityWithExtras(PregnantDetailActivity.class, bundle);
                    break;
                case R.id.tv_home_pregnancy_change://tv_home_pregnancy_change
                    bundle.putParcelable("INP_BABY_INFO", babyInfo);
                    startActivityWithExtras(ChangeStatusActivity.class, bundle);
                    break;
                case R.id.tv_pregnant_baby_change://tv_pregnant_baby_change
                case R.id.tv_postpartum_baby_change://tv_postpartum_baby_change
                case R.id.tv_parenting_baby_change://tv_parenting_baby_change
                    bundle.putParcelable("INP_BABY_INFO", babyInfo);
                    startActivityWithExtras(BabyGrowthActivity.class, bundle);
                    break;
                case R.id.tv_pregnant_mom_change://tv_pregnant_mom_change
                case R.id.tv_postpartum_mom_change://tv_postpartum_mom_change
                    bundle.putParcelable("INP_BABY_INFO", babyInfo);
                    startActivityWithExtras(MotherVariationActivity.class, bundle);
                    break;
            }
        }
    }
}
