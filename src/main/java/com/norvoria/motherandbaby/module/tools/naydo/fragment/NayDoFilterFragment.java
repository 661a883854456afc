/*
 * Shows three radio groups (pregnant, moon and lactation), each with three choices that map to the
 * codes 1, 4 and 3. When the confirm view is clicked, it hands the three codes to a listener. Each
 * group's change listener turns the checked button into a code stored in a field, then sets the
 * selected state of that group's buttons to match. Reset clears the checks and sets every code
 * back to 0. The fragment and its listener are held in static fields, so newInstance returns the
 * same fragment until onDestroy clears it.
 */
package com.norvoria.motherandbaby.module.tools.naydo.fragment;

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

public class NayDoFilterFragment extends BaseFragment {


    @BindView(R.id.rg_pregnant_layout)
    RadioGroup rg_pregnant_layout;
    @BindView(R.id.rb_pregnant_suitable)
    RadioButton rb_pregnant_suitable;
    @BindView(R.id.rb_pregnant_prudent)
    RadioButton rb_pregnant_prudent;
    @BindView(R.id.rb_pregnant_prohibit)
    RadioButton rb_pregnant_prohibit;

    @BindView(R.id.rg_moon_layout)
    RadioGroup rg_moon_layout;
    @BindView(R.id.rb_moon_suitable)
    RadioButton rb_moon_suitable;
    @BindView(R.id.rb_moon_prudent)
    RadioButton rb_moon_prudent;
    @BindView(R.id.rb_moon_prohibit)
    RadioButton rb_moon_prohibit;

    @BindView(R.id.rg_lactation_layout)
    RadioGroup rg_lactation_layout;
    @BindView(R.id.rb_lactation_suitable)
    RadioButton rb_lactation_suitable;
    @BindView(R.id.rb_lactation_prudent)
    RadioButton rb_lactation_prudent;
    @BindView(R.id.rb_lactation_prohibit)
    RadioButton rb_lactation_prohibit;

    /**
     * Static, so the listener from the latest newInstance call is the one notified, even when an
     * existing fragment is returned.
     */
    private static OnFilterSureListener filterListener;

    private static NayDoFilterFragment instance;

    /**
     * Codes sent on confirm: 0 means nothing chosen in that group; otherwise the value is 1, 4 or
     * 3 as set by the change listeners.
     */
    private int pregnantFilter = 0;
    private int moonFilter = 0;
    private int lactationFilter = 0;

    /**
     * Builds a fragment only when none is held; later calls return the held one and only swap the
     * listener.
     */
    public static NayDoFilterFragment newInstance(OnFilterSureListener listener) {
        if (null == instance) {
            instance = new NayDoFilterFragment();
        }
        filterListener = listener;
        return instance;
    }

    @Override
    protected int getLayoutId() {
        // Asks the system to keep this fragment object across configuration changes, which keeps
        // the three code fields and their choices.
        setRetainInstance(true);
        return R.layout.fragment_naydo_filter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field lets the next newInstance build a fresh fragment whose codes
        // start at 0.
        instance = null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all filter state lives in this fragment's fields.
        return null;
    }

    @Override
    protected void initViews() {
        bindRadioGroup(rg_pregnant_layout, rb_pregnant_suitable, rb_pregnant_prudent, rb_pregnant_prohibit, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group. When the group is cleared, no case matches,
                // the code keeps its old value and that button is selected again; the reset branch
                // undoes this afterwards.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_pregnant_suitable:
                        //适宜
                        pregnantFilter = 1;
                        break;
                    case R.id.rb_pregnant_prudent:
                        //慎用
                        pregnantFilter = 4;
                        break;
                    case R.id.rb_pregnant_prohibit:
                        //禁用
                        pregnantFilter = 3;
                        break;
                    default:
                        break;
                }
                selectPregnantOption(pregnantFilter);
            }
        });
        bindRadioGroup(rg_moon_layout, rb_moon_suitable, rb_moon_prudent, rb_moon_prohibit, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_moon_suitable:
                        //适宜
                        moonFilter = 1;
                        break;
                    case R.id.rb_moon_prudent:
                        //慎用
                        moonFilter = 4;
                        break;
                    case R.id.rb_moon_prohibit:
                        //禁用
                        moonFilter = 3;
                        break;
                    default:
                        break;
                }
                selectMoonOption(moonFilter);
            }
        });
        bindRadioGroup(rg_lactation_layout, rb_lactation_suitable, rb_lactation_prudent, rb_lactation_prohibit, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_lactation_suitable:
                        //适宜
                        lactationFilter = 1;
                        break;
                    case R.id.rb_lactation_prudent:
                        //慎用
                        lactationFilter = 4;
                        break;
                    case R.id.rb_lactation_prohibit:
                        //禁用
                        lactationFilter = 3;
                        break;
                    default:
                        break;
                }
                selectLactationOption(lactationFilter);
            }
        });
    }

    /**
     * All three icons are set before the listener is attached, so they are in place before the
     * first change arrives.
     */
    private void bindRadioGroup(RadioGroup radioGroup, RadioButton rb_suitable, RadioButton rb_prudent, RadioButton rb_prohibit, RadioGroup.OnCheckedChangeListener listener) {
        setRadioIcon(rb_suitable);
        setRadioIcon(rb_prudent);
        setRadioIcon(rb_prohibit);
        radioGroup.setOnCheckedChangeListener(listener);
    }

    private void setRadioIcon(RadioButton radioButton) {
        Drawable drawable = getResources().getDrawable(R.drawable.select_eat_filter);
        int imgWidth = (int) getResources().getDimension(R.dimen.x40);
        int imgHeight = (int) getResources().getDimension(R.dimen.x40);
        // setCompoundDrawables draws with the bounds set here, so the icon is x40 wide and high,
        // placed left of the text.
        drawable.setBounds(0, 0, imgWidth, imgHeight);
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }

    // filter values: 1 = suitable, 4 = prudent, 3 = prohibit, 0 = none
    private void selectPregnantOption(int type) {
        // Only the button matching the code is selected, and any other code, including 0,
        // deselects all three. For example, code 4 selects only the prudent button.
        rb_pregnant_suitable.setSelected(type == 1);
        rb_pregnant_prudent.setSelected(type == 4);
        rb_pregnant_prohibit.setSelected(type == 3);
    }

    private void selectMoonOption(int type) {
        rb_moon_suitable.setSelected(type == 1);
        rb_moon_prudent.setSelected(type == 4);
        rb_moon_prohibit.setSelected(type == 3);
    }

    private void selectLactationOption(int type) {
        rb_lactation_suitable.setSelected(type == 1);
        rb_lactation_prudent.setSelected(type == 4);
        rb_lactation_prohibit.setSelected(type == 3);
    }

    @OnClick({R.id.tv_filter_sure, R.id.tv_filter_reset})
    public void OnClick(View view) {
        // When ClickThrottle reports a rapid repeat for this view id, the click is ignored.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_filter_reset:
                // clearCheck fires the group listeners, which keep the old codes and reselect
                // their buttons. The codes are zeroed and the buttons deselected only after that,
                // so this order must be kept.
                rg_pregnant_layout.clearCheck();
                rg_moon_layout.clearCheck();
                rg_lactation_layout.clearCheck();
                pregnantFilter = 0;
                moonFilter = 0;
                lactationFilter = 0;

                selectPregnantOption(pregnantFilter);
                selectMoonOption(moonFilter);
                selectLactationOption(lactationFilter);
                break;
            case R.id.tv_filter_sure:
                //回调
                if (null != filterListener) {
                    // Arguments follow the listener's order: the pregnant code as pregnancyFlag,
                    // the moon code as puerperalFlag, and the lactation code as lactationFlag.
                    // Nothing is sent when no listener is set.
                    filterListener.onFilterSure(pregnantFilter, moonFilter, lactationFilter);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Receives the three codes on confirm; each code is 0, 1, 3 or 4.
     */
    public interface OnFilterSureListener {
        void onFilterSure(int pregnancyFlag, int puerperalFlag, int lactationFlag);
    }
}
