package com.norvoria.motherandbaby.view.starview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.norvoria.motherandbaby.R;

/**
 * 五星评分控件。可点击时点第 n 颗星评 n 分；setIsHalf(true) 时显示半星。
 */
public class RatingBarView extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingBarChangeListener {
        void onRatingChange(float rating);
    }

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private float starCount = 0;
    private boolean half = true;
    private boolean rateable = false;
    private OnRatingBarChangeListener listener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = getResources().getDimensionPixelSize(R.dimen.x30);
        int gap = getResources().getDimensionPixelSize(R.dimen.x8);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = gap;
            }
            star.setLayoutParams(params);
            star.setOnClickListener(v -> {
                if (rateable) {
                    // 再次点击唯一选中的第一颗星时清零
                    float rating = (index == 0 && starCount == 1) ? 0 : index + 1;
                    setRating(rating);
                    if (listener != null) {
                        listener.onRatingChange(rating);
                    }
                }
            });
            stars[i] = star;
            addView(star);
        }
        showStars();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        rateable = clickable;
        for (ImageView star : stars) {
            star.setClickable(clickable);
        }
    }

    public void setIsHalf(boolean half) {
        this.half = half;
        showStars();
    }

    public void setRating(float rating) {
        starCount = Math.max(0, Math.min(STAR_COUNT, rating));
        showStars();
    }

    public float getRating() {
        return starCount;
    }

    public float getStarCount() {
        return starCount;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void showStars() {
        for (int i = 0; i < STAR_COUNT; i++) {
            if (starCount >= i + 1) {
                stars[i].setImageResource(R.drawable.star_full);
            } else if (half && starCount > i) {
                stars[i].setImageResource(R.drawable.star_half);
            } else {
                stars[i].setImageResource(R.drawable.star_empty);
            }
        }
    }
}
