/*
 * Draws a solid-colour divider after each item of a RecyclerView: a strip below the item in
 * vertical lists, or to its right in horizontal ones. The nested builder collects size, colour,
 * orientation and whether the last item gets a divider. build() passes the builder to the private
 * constructor, which copies the colour into the drawable and keeps the builder as the live config.
 * getItemOffsets reserves a dividerSize gap and onDraw paints the drawable into that same gap, so
 * both read the same orientation and size.
 */
package com.norvoria.motherandbaby.module.integral.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.DisplayUtils;

public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Recoloured in the constructor from the builder's dividerColor.
     */
    private ColorDrawable dividerDrawable = new ColorDrawable(Color.GRAY);

    private LinearDividerBuilder config;

    public static class LinearDividerBuilder {
        /**
         * Thickness in pixels, used both as the reserved gap and as the drawn strip's height or
         * width.
         */
        private int dividerSize = 1;
        private int dividerColor = Color.GRAY;
        private int orientation = RecyclerView.VERTICAL;

        /**
         * When false, the adapter's last item gets no gap and the last attached child gets no
         * strip.
         */
        private boolean showLastDivider = true;
        private int paddingStart;
        private int paddingEnd;
        private int paddingTop;
        private int paddingBottom;

        public LinearDividerBuilder() {
        }

        public LinearDividerItemDecoration build() {
            return new LinearDividerItemDecoration(this);
        }

        public LinearDividerBuilder setShowLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public LinearDividerBuilder setDividerColor(@ColorInt int color) {
            dividerColor = color;
            return this;
        }

        public LinearDividerBuilder setDividerSize(int dividerSize) {
            this.dividerSize = dividerSize;
            return this;
        }

        public LinearDividerBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);  //获取每个item位置
        int len = parent.getAdapter().getItemCount();
        // With showLastDivider false and 5 items, position 4 returns here with the zero rect left
        // by super, so no gap follows the final item.
        if (!config.showLastDivider && position == len - 1) return;
        if (config.orientation == RecyclerView.VERTICAL) {   //竖直方向
            outRect.set(0, 0, 0, config.dividerSize);
        } else {
            outRect.set(0, 0, config.dividerSize, 0);      //水平方向
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        final int childCount = parent.getChildCount();
        // Dropping the last child matches the missing gap that getItemOffsets leaves after the
        // final item.
        int correctCount = config.showLastDivider ? childCount : childCount - 1;
        for (int i = 0; i < correctCount; i++) {
            View child = parent.getChildAt(i);
            final int left;
            final int right;
            final int top;
            final int bottom;
            int translationX = (int) ViewCompat.getTranslationX(child);
            int translationY = (int) ViewCompat.getTranslationY(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (config.orientation == RecyclerView.VERTICAL) {
                // 画布左右边界
                left = child.getLeft() - params.leftMargin + translationX + DisplayUtils.dpToPx(config.paddingStart);
                right = child.getRight() + params.rightMargin - DisplayUtils.dpToPx(config.paddingEnd);
                // 画布上下边界
                top = child.getBottom() + params.bottomMargin;
                // The strip starts at the child's bottom margin edge; for example, bottom 200, no
                // margin, dividerSize 3 and no translation give a strip from 200 to 203, the gap
                // reserved below the child.
                bottom = top + config.dividerSize + translationY;
            } else {
                // 画布上下边界
                top = child.getTop() - params.topMargin + DisplayUtils.dpToPx(config.paddingTop);
                bottom = child.getBottom() + params.bottomMargin + translationY
                        - DisplayUtils.dpToPx(config.paddingBottom);
                // 画布左右边界
                left = child.getRight() + params.rightMargin + translationX;
                // In horizontal mode the strip sits right of the child's right margin and is
                // dividerSize wide, matching the right-side gap from getItemOffsets.
                right = left + config.dividerSize;
            }
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(c);
        }
        c.restore();
    }

    /**
     * The builder itself is kept rather than copied, so later setter calls on the same builder
     * change what this decoration reads.
     */
    private LinearDividerItemDecoration(LinearDividerBuilder config) {
        this.dividerDrawable.setColor(config.dividerColor);
        this.config = config;
    }
}
