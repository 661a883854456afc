/*
 * Shows five star ImageViews whose images follow starCount, and setRating clamps the value and
 * redraws. When made clickable, each touch event maps its x position to a rating in whole or half
 * steps, and the listener hears only changes. showStars casts children 0 to 4 to ImageView, so
 * those slots must stay the constructor's stars.
 */
package com.norvoria.motherandbaby.view.starview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvoria.motherandbaby.R;

/**
 * 星级评分：五颗星，可点击或滑动选择（整星或半星），也可只显示
 */
public class RatingBarView extends LinearLayout {
    private static final int STAR_NUM = 5;

    private float starCount;
    private boolean isHalf = true;
    /**
     * Mirrors setClickable so onTouchEvent knows whether to take touches.
     */
    private boolean clickable;
    private OnRatingBarChangeListener listener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = getResources().getDimensionPixelSize(R.dimen.rating_star_size);
        for (int i = 0; i < STAR_NUM; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            star.setLayoutParams(params);
            addView(star);
        }
        showStars();
    }

    public void setIsHalf(boolean isHalf) {
        this.isHalf = isHalf;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        super.setClickable(clickable);
    }

    public void setRating(float rating) {
        // Clamped to 0..5 but not rounded: 7 becomes 5, and 2.3 stays 2.3 and draws as two full
        // stars and one half star.
        starCount = Math.max(0, Math.min(STAR_NUM, rating));
        showStars();
    }

    public float getStarCount() {
        return starCount;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would divide by zero below.
        if (!clickable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // With width 500 and x 230, position is 2.3, so half mode gives ceil(4.6)/2 = 2.5 and
        // whole mode gives ceil(2.3) = 3.
        float position = event.getX() * STAR_NUM / getWidth();
        float rating = isHalf ? (float) Math.ceil(position * 2) / 2 : (float) Math.ceil(position);
        rating = Math.max(0, Math.min(STAR_NUM, rating));
        if (rating != starCount) {
            setRating(rating);
            if (listener != null) {
                listener.onRatingChange(starCount);
            }
        }
        // Returning true keeps the following move and up events coming here.
        return true;
    }

    private void showStars() {
        for (int i = 0; i < STAR_NUM; i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (starCount >= i + 1) {
                star.setImageResource(R.drawable.ic_star_full);
            } else if (starCount > i) {
                star.setImageResource(R.drawable.ic_star_half);
            } else {
                star.setImageResource(R.drawable.ic_star_empty);
            }
        }
    }

    public interface OnRatingBarChangeListener {
        void onRatingChange(float rating);
    }
}
