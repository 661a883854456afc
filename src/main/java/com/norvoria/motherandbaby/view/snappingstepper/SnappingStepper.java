/*
 * Compound view that shows a number between a minus button and a plus button, with bounds, step
 * and mode taken from XML attributes or from the setters. A button tap sets direction to -1 or 1.
 * commitStep then computes the next value with getNextValue and stores it through setValue, which
 * clamps it into [minValue, maxValue]. Tapping the view itself opens a SnappingPopupWindow, and
 * its input is clamped the same way. Each user-driven change notifies the OnValueChangeListener,
 * and none of these paths react until setEditState(true) has been called.
 */
package com.norvoria.motherandbaby.view.snappingstepper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.R;

/**
 * 自定义加减控件
 */
public class SnappingStepper extends RelativeLayout {

    /**
     * 值步长(最小变化值)
     */
    private int valueSlowStep = 1;
    /**
     * 值变化方向 -1减 1加 0不变
     */
    private int direction = 0;
    /**
     * 控件运行模式
     */
    private Mode mode = Mode.AUTO;
    /**
     * 当前值
     */
    private int value = 0;
    /**
     * 最小值
     */
    private int minValue = 0;
    /**
     * 最大值
     */
    private int maxValue = 100;

    /**
     * 内容文本View
     */
    private TextView contentText;

    /**
     * 加减
     **/
    private ImageView minusButton;
    private ImageView plusButton;
    private RelativeLayout contentLayout;
    /**
     * Notified after button and popup changes; setValue alone never calls it.
     */
    private OnValueChangeListener valueChangeListener;
    private Context context;

    /**
     * 是否可编辑
     */
    private boolean editState;

    /**
     * Replaced by a new window on every tap of the view, so it refers only to the latest one.
     */
    private SnappingPopupWindow popupWindow;


    /**
     * Passes null attributes, so every field keeps its declared default.
     */
    public SnappingStepper(Context context) {
        this(context, null);
    }


    public SnappingStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    /**
     * Applies one step in the current direction without bounds checks; e.g. value 5, step 2,
     * direction -1 gives 3, and direction 0 returns the value unchanged.
     */
    private int getNextValue() {
        int val = value;
        switch (direction) {
            case -1:
                val -= valueSlowStep;
                break;
            case 0:
            default:
                break;
            case 1:
                val += valueSlowStep;
                break;
        }
        return val;
    }

    /***
     *
     * @param attrs 布局中id添加自定义控件SnappingStepper属性集实例
     */
    private void initView(AttributeSet attrs) {
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below find the child views.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_snappingstepper, this, true);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_stepper_main);
        contentText = (TextView) findViewById(R.id.tvStepperContent);
        this.minusButton = (ImageView) findViewById(R.id.ivStepperMinus);
        this.plusButton = (ImageView) findViewById(R.id.ivStepperPlus);
        float contentTextSize = 0.0f;
        String hint = "";
        Drawable contentBgDraw = null;
        Drawable leftImg = null;
        Drawable rightImg = null;
        Drawable minusBgDraw = null;
        Drawable plusBgDraw = null;
        Drawable background = null;
        int contentTextColor = this.getResources().getColor(R.color.color_999999);
        float btnRightWidth = 0.0f;
        float btnRightHeigth = 0.0f;
        float btnLeftWidth = 0.0f;
        float btnLeftHeigth = 0.0f;
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.SnappingStepper);
            // Unknown mode numbers fall back to AUTO.
            this.mode = SnappingStepper.Mode.fromValue(typedArray.getInt(R.styleable.SnappingStepper_ss_mode, Mode.AUTO.getValue()));
            // Min and max are read before the value so that the XML value is clamped against the
            // XML bounds; e.g. min 1, max 10, value 15 stores 10.
            this.minValue = typedArray.getInt(R.styleable.SnappingStepper_ss_min, this.minValue);
            this.maxValue = typedArray.getInt(R.styleable.SnappingStepper_ss_max, this.maxValue);
            this.value = clampValue(typedArray.getInt(R.styleable.SnappingStepper_ss_value, this.value));
            this.valueSlowStep = typedArray.getInt(R.styleable.SnappingStepper_ss_step, this.valueSlowStep);
            // A zero or negative step from XML is replaced by 1, so a button press from XML
            // settings always moves the value.
            if (this.valueSlowStep <= 0) this.valueSlowStep = 1;
            hint = typedArray.getString(R.styleable.SnappingStepper_ss_text);
            minusBgDraw = typedArray.getDrawable(R.styleable.SnappingStepper_ss_stepper_leftButtonBackground);
            plusBgDraw = typedArray.getDrawable(R.styleable.SnappingStepper_ss_stepper_rightButtonBackground);
            leftImg = typedArray.getDrawable(R.styleable.SnappingStepper_ss_stepper_leftButtonResources);
            rightImg = typedArray.getDrawable(R.styleable.SnappingStepper_ss_stepper_rightButtonResources);
            contentBgDraw = typedArray.getDrawable(R.styleable.SnappingStepper_ss_stepper_contentBackground);
            background = typedArray.getDrawable(R.styleable.SnappingStepper_ss_stepper_background);
            btnRightWidth = typedArray.getDimension(R.styleable.SnappingStepper_ss_stepper_rightButtonWidth, getResources().getDimension(R.dimen.x90));
            btnRightHeigth = typedArray.getDimension(R.styleable.SnappingStepper_ss_stepper_rightButtonHeight, getResources().getDimension(R.dimen.x90));
            btnLeftWidth = typedArray.getDimension(R.styleable.SnappingStepper_ss_stepper_leftButtonWidth, getResources().getDimension(R.dimen.x90));
            btnLeftHeigth = typedArray.getDimension(R.styleable.SnappingStepper_ss_stepper_leftButtonHeight, getResources().getDimension(R.dimen.x90));
            contentTextColor = typedArray.getColor(R.styleable.SnappingStepper_ss_stepper_contentTextColor, contentTextColor);
            // The size is read as a plain float rather than a dimension, and it is applied only
            // when greater than 0.
            contentTextSize = typedArray.getFloat(R.styleable.SnappingStepper_ss_stepper_contentTextSize, contentTextSize);
            typedArray.recycle();//typedArray()可以对我们设置的一些值进行管理, 当完成所有属性设置后,采取回收该方法
        }
        // Without a background attribute the view falls back to white.
        if (background != null) {
            setBackgroundDrawable(background);
        } else {
            setBackgroundResource(R.color.white);
        }

        if (contentBgDraw != null) {
            setContentBackground(contentBgDraw);
        }
        this.contentText.setTextColor(contentTextColor);
        if (contentTextSize > 0.0f) {
            setContentTextSize(contentTextSize);
        }

        if (minusBgDraw != null) {
            this.minusButton.setBackgroundDrawable(minusBgDraw);
        }

        if (plusBgDraw != null) {
            this.plusButton.setBackgroundDrawable(plusBgDraw);
        }
        if (leftImg != null) {
            setLeftButtonResources(leftImg);
        }
        if (rightImg != null) {
            setRightButtonResources(rightImg);
        }
        // The button sizes read above, which default to the x90 dimension when an attribute is
        // missing, replace the layout's own sizes; the int casts drop fractional pixels.
        RelativeLayout.LayoutParams leftlp = (LayoutParams) this.minusButton.getLayoutParams();
        leftlp.width = (int) btnLeftWidth;
        leftlp.height = (int) btnLeftHeigth;
        minusButton.setLayoutParams(leftlp);
        RelativeLayout.LayoutParams rightlp = (LayoutParams) this.plusButton.getLayoutParams();
        rightlp.width = (int) btnRightWidth;
        rightlp.height = (int) btnRightHeigth;
        plusButton.setLayoutParams(rightlp);
        // AUTO shows the number, while CUSTOM shows the ss_text label, which later setValue calls
        // leave alone.
        if (this.mode == Mode.AUTO) {
            this.contentText.setText(String.valueOf(value));
        } else {
            this.contentText.setText(hint);
        }
        // Both buttons only set direction and delegate to commitStep, and they do nothing while
        // editState is false.
        this.minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editState) {
                    direction = -1;
                    commitStep();
                }
            }
        });
        this.plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editState) {
                    direction = 1;
                    commitStep();
                }
            }
        });
        // A new popup is built on each tap, using the max at that moment for its input length
        // limit.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹选规格
                if (editState) {
                    popupWindow = new SnappingPopupWindow(context, getMaxValue(), new SnappingPopupWindow.OnInputListener() {
                        @Override
                        public void onInput(int input) {
                            // The listener fires only when the clamped popup number differs from
                            // the current value.
                            int clamped = clampValue(input);
                            if (value != clamped) {
                                setValue(clamped);
                                if (valueChangeListener != null)
                                    valueChangeListener.onValueChanged(SnappingStepper.this, value);
                            }
                        }
                    });
                    // Replaces the popup's default text of 1 with the current value.
                    popupWindow.setEditValue(getValue());
                    // A freshly built window is never showing, so toggleAt always shows it here,
                    // anchored to contentLayout.
                    popupWindow.toggleAt(contentLayout);
                }
            }
        });
    }

    /***
     * 提交
     */
    private void commitStep() {
        // Below minValue the step is pulled back to minValue and still reported, so pressing minus
        // at the minimum re-sends the same value; e.g. min 0, value 1, step 2 gives 0.
        int next = getNextValue();
        if (next < minValue) {
            next = minValue;
        }
        // Above maxValue nothing is stored and the listener is not called; e.g. max 10, value 9,
        // step 2 gives 11, so only the toast appears.
        if (next > maxValue) {
            ToastUtils.showToast("库存不足");
            return;
        }
        setValue(next);
        if (valueChangeListener != null)
            valueChangeListener.onValueChanged(this, next);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public Mode getMode() {
        return mode;
    }

    public int getValue() {
        return value;
    }

    public int getValueSlowStep() {
        return valueSlowStep;
    }

    /**
     * 验证值 如果值在 maxVal 与minVal之间就取原值 否则取极值
     */
    public int clampValue(int val) {
        if (val > maxValue)
            return maxValue;
        if (val < minValue)
            return minValue;
        return val;
    }

    /**
     * 设置按钮背景图片
     */
    public void setButtonBackGround(int resId) {
        this.minusButton.setBackgroundResource(resId);
        this.plusButton.setBackgroundResource(resId);
    }

    /**
     * 设置内容背景图片
     */
    public void setContentBackground(int resId) {
        this.contentText.setBackgroundResource(resId);
    }

    /**
     * 设置文本的颜色
     */
    public void setContentTextColor(int id) {
        // Takes a color resource id, not a color value, and resolves it through the resources.
        this.contentText.setTextColor(this.getResources().getColor(id));
    }

    /**
     * 文字大小
     */
    public void setContentTextSize(float px) {
        // TextView.setTextSize(float) interprets the number as scaled pixels (sp).
        this.contentText.setTextSize(px);
    }

    /**
     * 设置是否可编辑状态
     */
    public void setEditState(boolean state) {
        // Gates both buttons and the popup tap; the default is false, so a new stepper ignores
        // input.
        this.editState = state;
    }

    /**
     * 设置左边按钮图片
     */
    public void setLeftButtonResources(int resId) {
        this.minusButton.setImageResource(resId);
    }

    /**
     * 设置最大值
     *
     * @param value int 最大值
     */
    public void setMaxValue(int value) {
        // Does not re-clamp the current value; the new bound applies from the next clampValue
        // call.
        this.maxValue = value;
    }


    /**
     * 设置最小值
     *
     * @param value int 最小值
     */
    public void setMinValue(int value) {
        // As with setMaxValue, the current value is kept as it is until it next passes through
        // clampValue.
        this.minValue = value;
    }

    /**
     * 设置模式
     *
     * @param mode 模式
     */
    public void setMode(Mode mode) {
        // Changing the mode does not refresh the shown text; it only affects later setValue calls.
        this.mode = mode;
    }

    /**
     * 设置数字变化监听
     */
    public void setOnValueChangeListener(OnValueChangeListener listener) {
        // Only one listener is kept; setting another replaces it, and null stops notifications.
        this.valueChangeListener = listener;
    }

    /**
     * 设置右边按钮图片
     */
    public void setRightButtonResources(int resId) {
        this.plusButton.setImageResource(resId);
    }

    /**
     * 在内容中设置任意字符提示性字符串
     */
    public void setText(String txt) {
        // In AUTO mode the next setValue overwrites this text.
        this.contentText.setText(txt);
    }


    /**
     * Stores the value clamped to the bounds without calling the listener, so changes made from
     * code are silent.
     */
    public void setValue(int val) {
        this.value = clampValue(val);
        if (this.mode == Mode.AUTO) {
            this.contentText.setText(String.valueOf(val));
        }
    }

    /**
     * 设置加减步长
     */
    public void setValueSlowStep(int value) {
        // getNextValue uses this from the next button press on.
        this.valueSlowStep = value;
    }


    /***
     * 设置图片背景
     */
    public void setContentBackground(Drawable drawable) {
        this.contentText.setBackgroundDrawable(drawable);
    }

    //左边减号
    public void setLeftButtonResources(Drawable drawable) {
        this.minusButton.setImageDrawable(drawable);
    }

    //右边加号
    public void setRightButtonResources(Drawable drawable) {
        this.plusButton.setImageDrawable(drawable);
    }

    /**
     * 控件模式
     */
    public enum Mode {
        /**
         * The numbers are the ss_mode attribute values read in initView.
         */
        AUTO(0), CUSTOM(1);
        private final int value;

        Mode(int value) {
            this.value = value;
        }

        /**
         * Default shares the case 0 branch, so every number other than 1 yields AUTO.
         */
        public static Mode fromValue(int value) {
            switch (value) {
                default:
                case 0:
                    return AUTO;
                case 1:
                    return CUSTOM;
            }
        }

        public int getValue() {
            return this.value;
        }
    }

}
