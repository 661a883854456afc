/*
 * Edit text that shows a clear icon in its right compound-drawable slot while it is focused and
 * holds text, and empties itself when that icon is tapped. The view registers itself with the
 * framework as its own touch and focus listener and passes itself to a ClearTextWatcher as its
 * TextChangeListener. It overrides the public listener setters so outside listeners are only
 * stored and then called from its own handlers, rather than replacing them. A touch in the icon
 * area is consumed before any outside touch listener sees it.
 */
package com.calvatra.framlib.commonwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.calvatra.framlib.R;

@SuppressLint("AppCompatCustomView")
public class ClearableEditText extends EditText implements View.OnTouchListener, View.OnFocusChangeListener, ClearTextWatcher.TextChangeListener{
    private OnClearListener clearListener;
    private OnFocusChangeListener focusListener;
    private OnTouchListener touchListener;
    /**
     * Icon placed in the right slot when visible; it comes from the right drawable given in XML,
     * or from a default resource if none was given.
     */
    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 获取控件的Drawable
        clearDrawable = getCompoundDrawables()[2];
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the right-hand drawable.
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.clear);
        }

        // 设定Drawable的宽高
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // The bounds set just above are needed because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, draws with whatever bounds the drawable already has; the icon
        // then starts hidden.
        setClearIconVisible(false);

        // Registered through super so the overridden setters below, which only store outside
        // listeners, are bypassed and this view stays the real listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new ClearTextWatcher(this, this));
    }

    @Override
    public void onTextChanged(EditText view, String s) {
        // Only while focused, so text set on an unfocused field does not reveal the icon.
        if (isFocused()) {
            setClearIconVisible(!TextUtils.isEmpty(s));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the icon only if text is present; losing focus always hides it.
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(getText()));

        } else {
            setClearIconVisible(false);
        }


        // The outside listener runs after the icon has been updated.
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * Re-derives the size from the specs: EXACTLY takes the given size, AT_MOST caps the measured
     * size at the limit, and UNSPECIFIED keeps the measured size. E.g. AT_MOST 300 with a measured
     * width of 340 yields 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量控件的宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mWidthMeasureSpec;
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidthMeasureSpec = widthSize;
        } else {
            mWidthMeasureSpec = getMeasuredWidth();


            if (widthMode == MeasureSpec.AT_MOST) {
                mWidthMeasureSpec = Math.min(mWidthMeasureSpec, widthSize);
            }
        }

        // 测量控件的高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int mHeightMeasureSpec;
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeightMeasureSpec = heightSize;

        } else {
            mHeightMeasureSpec = getMeasuredHeight();


            if (heightMode == MeasureSpec.AT_MOST) {
                mHeightMeasureSpec = Math.min(mHeightMeasureSpec, heightSize);
            }
        }
        setMeasuredDimension(mWidthMeasureSpec, mHeightMeasureSpec);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The right slot is empty whenever the icon is hidden, so touches then fall through to the
        // outside listener.
        if (getCompoundDrawables()[2] != null) {
            // A touch counts as on the icon when its x lies right of width minus right padding
            // minus icon width, e.g. width 600, padding 20 and icon 48 give x > 532.
            boolean isClearOnclick = event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth());

            if (isClearOnclick) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (clearListener != null) {
                        clearListener.onClear();
                    }
                }
                // Every event in the icon area is consumed, not only ACTION_UP, so the down event
                // claims the gesture and the outside listener never sees it.
                return true;
            }
        }

        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        }

        return false;
    }

    /**
     * Rebuilds all four compound drawables, keeping left, top and bottom as they are and swapping
     * only the right one.
     */
    protected void setClearIconVisible(boolean visibility) {
        Drawable right = visibility ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setListener(OnClearListener listener) {
        clearListener = listener;
    }

    /**
     * Stores the listener instead of registering it, so this view keeps receiving focus events and
     * forwards them from onFocusChange.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
    }

    /**
     * Stored only; onTouch calls it for touches outside the icon area.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    public interface OnClearListener {
        void onClear();
    }
}
