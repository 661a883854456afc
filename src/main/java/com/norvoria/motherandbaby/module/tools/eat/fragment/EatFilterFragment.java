/*
 * Shows four rows of radio buttons, one each for pregnancy, confinement, lactation and baby, and
 * keeps one int flag per row. The flag is 0 for no choice or 1 to 4 for the chosen option. Each
 * group's check-change listener writes its flag and then calls the matching set…State method,
 * which sets the selected flag on exactly one button of that row. The reset click clears all four
 * groups and flags. The confirm click passes the four flags to a static OnFilterConfirmListener.
 * One instance is kept in a static field and reused by newInstance until onDestroy clears it.
 */
package com.norvoria.motherandbaby.module.tools.eat.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

public class EatFilterFragment extends BaseFragment {

    /**
     * Shared by every newInstance call, so callers get the same fragment until onDestroy sets this
     * back to null.
     */
    private static EatFilterFragment instance;

    /**
     * The fields below are package-private so that EatFilterFragment_ViewBinding can assign them
     * directly.
     */
    @BindView(R.id.rb_pregnant_suitable)
    RadioButton rb_pregnant_suitable;
    @BindView(R.id.rb_pregnant_less)
    RadioButton rb_pregnant_less;
    @BindView(R.id.rb_pregnant_prudent)
    RadioButton rb_pregnant_prudent;
    @BindView(R.id.rb_pregnant_prohibit)
    RadioButton rb_pregnant_prohibit;
    @BindView(R.id.rb_moon_suitable)
    RadioButton rb_moon_suitable;
    @BindView(R.id.rb_moon_less)
    RadioButton rb_moon_less;
    @BindView(R.id.rb_moon_prudent)
    RadioButton rb_moon_prudent;
    @BindView(R.id.rb_moon_prohibit)
    RadioButton rb_moon_prohibit;
    @BindView(R.id.rb_lactation_suitable)
    RadioButton rb_lactation_suitable;
    @BindView(R.id.rb_lactation_less)
    RadioButton rb_lactation_less;
    @BindView(R.id.rb_lactation_prudent)
    RadioButton rb_lactation_prudent;
    @BindView(R.id.rb_lactation_prohibit)
    RadioButton rb_lactation_prohibit;
    @BindView(R.id.rb_baby_suitable)
    RadioButton rb_baby_suitable;
    @BindView(R.id.rb_baby_less)
    RadioButton rb_baby_less;
    @BindView(R.id.rb_baby_prudent)
    RadioButton rb_baby_prudent;
    @BindView(R.id.rb_baby_prohibit)
    RadioButton rb_baby_prohibit;
    @BindView(R.id.rg_pregnant_layout)
    RadioGroup rg_pregnant_layout;
    @BindView(R.id.rg_moon_layout)
    RadioGroup rg_moon_layout;
    @BindView(R.id.rg_lactation_layout)
    RadioGroup rg_lactation_layout;
    @BindView(R.id.rg_baby_layout)
    RadioGroup rg_baby_layout;

    /**
     * Each flag stays 0 until its row is picked, and 0 is also what reset writes back. Flag value
     * 3 belongs to the prohibit button and 4 to the prudent button, the reverse of the order in
     * which they are passed to setupGroup.
     */
    private int pregnantFlag = 0;    //孕期菜品 1->适合; 2->少吃; 3->忌吃; 4->慎吃
    private int moonFlag = 0;    //坐月子菜品 1->适合; 2->少吃; 3->忌吃; 4->慎吃
    private int lactationFlag = 0;    //哺乳期菜品 1->适合; 2->少吃; 3->忌吃; 4->慎吃
    private int babyFlag = 0;    //宝宝能吃 1->适合; 2->少吃; 3->忌吃; 4->慎吃

    /**
     * Creates the fragment only when no instance exists. It always replaces the static listener,
     * even when it returns an existing instance.
     */
    public static EatFilterFragment newInstance(OnFilterConfirmListener listener) {
        if (instance == null) {
            instance = new EatFilterFragment();
        }
        // The listener is static, so the listener from the most recent newInstance call receives
        // confirms from whichever instance is on screen.
        EatFilterFragment.listener = listener;
        return instance;
    }

    public interface OnFilterConfirmListener {
        /**
         * 确认处理
         *
         * @param pregnantFlag  孕期菜品 1->适合; 2->少吃; 3->忌吃; 4->慎吃
         * @param puerperalFlag 坐月子菜品 1->适合; 2->少吃; 3->忌吃; 4->慎吃
         * @param lactationFlag 哺乳期菜品 1->适合; 2->少吃; 3->忌吃; 4->慎吃
         * @param babyFlag      宝宝能吃 1->适合; 2->少吃; 3->忌吃; 4->慎吃
         */
        void onFilterConfirm(int pregnantFlag, int puerperalFlag, int lactationFlag, int babyFlag);
    }

    private static OnFilterConfirmListener listener;


    @OnClick({R.id.tv_filter_sure, R.id.tv_filter_reset})
    public void OnClick(View view) {
        // A click on the same view id that ClickThrottle.isRapidCall reports as too quick is
        // dropped before any flag is touched.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_filter_reset:
                // clearCheck fires each group's listener, but the checked id is then -1 and no
                // case matches, so the listener leaves the old flag in place. The flags are
                // therefore zeroed after this step.
                rg_pregnant_layout.clearCheck();
                rg_moon_layout.clearCheck();
                rg_lactation_layout.clearCheck();
                rg_baby_layout.clearCheck();
                pregnantFlag = 0;
                moonFlag = 0;
                lactationFlag = 0;
                babyFlag = 0;
                // With every flag at 0, each set…State call deselects all four buttons in its row.
                setPregnantState(pregnantFlag);
                setMoonState(moonFlag);
                setLactationState(lactationFlag);
                setBabyState(babyFlag);
                break;
            case R.id.tv_filter_sure:
                if (listener != null) {
                    // moonFlag is passed in the puerperalFlag position. If nothing is picked, the
                    // listener receives 0, 0, 0, 0.
                    listener.onFilterConfirm(pregnantFlag, moonFlag, lactationFlag, babyFlag);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Marks the fragment to be kept across configuration changes, so the flags and the static
        // instance live on through a rotation.
        setRetainInstance(true);
        return R.layout.fragment_eat_filter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static instance makes the next newInstance call build a new fragment with
        // all flags at 0.
        instance = null;
    }

    @Override
    protected void initViews() {
        //孕期 1->适合; 2->少吃; 3->忌吃; 4->慎吃
        setupGroup(rg_pregnant_layout, rb_pregnant_suitable, rb_pregnant_less, rb_pregnant_prudent, rb_pregnant_prohibit, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The switch reads the group's current checked id rather than checkedId. An id
                // that matches no case leaves pregnantFlag unchanged, which is why reset zeroes it
                // explicitly.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_pregnant_suitable:
                        pregnantFlag = 1;
                        break;
                    case R.id.rb_pregnant_less:
                        pregnantFlag = 2;
                        break;
                    case R.id.rb_pregnant_prohibit:
                        pregnantFlag = 3;
                        break;
                    case R.id.rb_pregnant_prudent:
                        pregnantFlag = 4;
                        break;
                }
                // Mirrors the checked button onto the buttons' selected flags so that they follow
                // the flag value.
                setPregnantState(pregnantFlag);
            }
        });

        //坐月子 1->适合; 2->少吃; 3->忌吃; 4->慎吃
        setupGroup(rg_moon_layout, rb_moon_suitable, rb_moon_less, rb_moon_prudent, rb_moon_prohibit, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_moon_suitable:
                        moonFlag = 1;
                        break;
                    case R.id.rb_moon_less:
                        moonFlag = 2;
                        break;
                    case R.id.rb_moon_prohibit:
                        moonFlag = 3;
                        break;
                    case R.id.rb_moon_prudent:
                        moonFlag = 4;
                        break;
                }
                setMoonState(moonFlag);
            }
        });

        //哺乳期 1->适合; 2->少吃; 3->忌吃; 4->慎吃
        setupGroup(rg_lactation_layout, rb_lactation_suitable, rb_lactation_less, rb_lactation_prudent, rb_lactation_prohibit, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_lactation_suitable:
                        lactationFlag = 1;
                        break;
                    case R.id.rb_lactation_less:
                        lactationFlag = 2;
                        break;
                    case R.id.rb_lactation_prohibit:
                        lactationFlag = 3;
                        break;
                    case R.id.rb_lactation_prudent:
                        lactationFlag = 4;
                        break;
                }
                setLactationState(lactationFlag);
            }
        });

        //宝宝能吃 1->适合; 2->少吃; 3->忌吃; 4->慎吃
        setupGroup(rg_baby_layout, rb_baby_suitable, rb_baby_less, rb_baby_prudent, rb_baby_prohibit, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_baby_suitable:
                        babyFlag = 1;
                        break;
                    case R.id.rb_baby_less:
                        babyFlag = 2;
                        break;
                    case R.id.rb_baby_prohibit:
                        babyFlag = 3;
                        break;
                    case R.id.rb_baby_prudent:
                        babyFlag = 4;
                        break;
                }
                setBabyState(babyFlag);
            }
        });
    }

    /**
     * 配置每个RadioButton的图标，并为RadioGroup设置选择监听
     *
     * @param group    待配置的RadioGroup对象
     * @param rbRed    适合
     * @param rbGreen  少吃
     * @param rbYellow 慎吃
     * @param rbBlue   忌吃
     * @param listener 状态监听器对象
     */
    private void setupGroup(RadioGroup group,
                            RadioButton rbRed,
                            RadioButton rbGreen,
                            RadioButton rbYellow,
                            RadioButton rbBlue,
                            RadioGroup.OnCheckedChangeListener listener) {
        // Every button gets its own icon before the listener is attached, so no check change can
        // fire before the icons are in place.
        setRadioIcon(rbRed);
        setRadioIcon(rbGreen);
        setRadioIcon(rbYellow);
        setRadioIcon(rbBlue);
        group.setOnCheckedChangeListener(listener);
    }

    /**
     * 设置RadioBox的左侧的图标
     *
     * @param rb 待设置的RadioButton对象
     */
    private void setRadioIcon(RadioButton rb) {
        // Each call loads the drawable again for its button. setCompoundDrawables draws with the
        // drawable's own bounds, so those bounds must be set first, here to 40 by 40 pixels.
        Drawable drawable = getResources().getDrawable(R.drawable.select_eat_filter);
        drawable.setBounds(0, 0, 40, 40);
        rb.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 孕期
     * 根据当前选中的选项，设置各按钮的选中状态
     *
     * @param state 当前选中的状态
     */
    private void setPregnantState(int state) {
        // Only the button whose value equals state is selected. For example, state 3 selects only
        // the prohibit button, and state 0 selects none.
        rb_pregnant_suitable.setSelected(state == 1);
        rb_pregnant_less.setSelected(state == 2);
        rb_pregnant_prudent.setSelected(state == 4);
        rb_pregnant_prohibit.setSelected(state == 3);
    }

    /**
     * 坐月子
     * 根据当前选中的选项，设置各按钮的选中状态
     *
     * @param state 当前选中的状态
     */
    private void setMoonState(int state) {
        // Same mapping as setPregnantState: 1 is suitable, 2 is less, 4 is prudent and 3 is
        // prohibit.
        rb_moon_suitable.setSelected(state == 1);
        rb_moon_less.setSelected(state == 2);
        rb_moon_prudent.setSelected(state == 4);
        rb_moon_prohibit.setSelected(state == 3);
    }


    /**
     * 哺乳期
     * 根据当前选中的选项，设置各按钮的选中状态
     *
     * @param state 当前选中的状态
     */
    private void setLactationState(int state) {
        // Same value-to-button mapping, applied to the lactation row.
        rb_lactation_suitable.setSelected(state == 1);
        rb_lactation_less.setSelected(state == 2);
        rb_lactation_prudent.setSelected(state == 4);
        rb_lactation_prohibit.setSelected(state == 3);
    }


    /**
     * 宝宝能吃
     * 根据当前选中的选项，设置各按钮的选中状态
     *
     * @param state 当前选中的状态
     */
    private void setBabyState(int state) {
        // Same value-to-button mapping, applied to the baby row.
        rb_baby_suitable.setSelected(state == 1);
        rb_baby_less.setSelected(state == 2);
        rb_baby_prudent.setSelected(state == 4);
        rb_baby_prohibit.setSelected(state == 3);
    }


    @Override
    public BasePresenter createPresenter() {
        // The fragment has no presenter; all of its state lives in the four flags.
        return null;
    }
}
