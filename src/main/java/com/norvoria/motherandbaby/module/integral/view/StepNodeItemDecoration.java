/*
 * Draws a vertical timeline beside RecyclerView items: one node per item, with the first adapter
 * item drawn as the highlighted node, plus line segments above and below each node. The builder
 * collects positions, colours, sizes, optional drawables and alignment. build() passes it to the
 * private constructor, which stores it as config and derives the paints and radii in initPaints.
 * getItemOffsets shifts every item right by nodeCenterX plus marginStart, and onDraw works back
 * from each child's left edge to find the node column inside that inset.
 */
package com.norvoria.motherandbaby.module.integral.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.DisplayUtils;

public class StepNodeItemDecoration extends RecyclerView.ItemDecoration {
    private Paint linePaint;
    private Paint nodePaint;
    private Paint activeNodePaint;
    private Paint ringPaint;

    private StepNodeBuilder config;
    /**
     * Left inset for every item, nodeCenterX + marginStart, set once in initPaints.
     */
    private int leftOffset;
    /**
     * node
     */
    private int nodeRadius;
    /**
     * nodeRadius plus 2dp, the radius of the faint ring around the active node.
     */
    private int ringRadius;
    /**
     * 4dp space kept between each node's edge and the ends of its line segments.
     */
    private int lineGap;
    public static class StepNodeBuilder {
        private Context context;
        /**
         * 圆心
         */
        private int nodeCenterX;
        /**
         * Space between the node column and the item content; together with nodeCenterX it forms
         * the left inset.
         */
        private int marginStart;
        /**
         * 线
         */
        private int lineColor;
        private int lineWidth;

        /**
         * node
         */
        private int nodeColor;
        /**
         * Used directly as the node circle's radius, not its diameter.
         */
        private int nodeSize;
        private Drawable nodeDrawable;
        private int activeNodeColor;
        private Drawable activeNodeDrawable;

        /*
         * 对齐
         */
        private int alignment;

        public StepNodeBuilder(Context context) {
            this.context = context;
        }

        public StepNodeItemDecoration build() {
            return new StepNodeItemDecoration(this);
        }

        public StepNodeBuilder setNodeColor(@ColorInt int nodeColor) {
            this.nodeColor = nodeColor;
            return this;
        }

        public StepNodeBuilder setNodeDrawable(Drawable nodeDrawable) {
            this.nodeDrawable = nodeDrawable;
            return this;
        }

        public StepNodeBuilder setAlignment(int alignment) {
            this.alignment = alignment;
            return this;
        }

        public StepNodeBuilder setActiveNodeColor(@ColorInt int activeNodeColor) {
            this.activeNodeColor = activeNodeColor;
            return this;
        }

        public StepNodeBuilder setActiveNodeDrawable(Drawable activeNodeDrawable) {
            this.activeNodeDrawable = activeNodeDrawable;
            return this;
        }

        public StepNodeBuilder setNodeCenterX(int nodeCenterX) {
            this.nodeCenterX = nodeCenterX;
            return this;
        }

        public StepNodeBuilder setLineColor(@ColorInt int lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        public StepNodeBuilder setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public StepNodeBuilder setNodeSize(int nodeSize) {
            this.nodeSize = nodeSize;
            return this;
        }

        public StepNodeBuilder setMarginStart(int marginStart) {
            this.marginStart = marginStart;
            return this;
        }
    }

    /**
     * Replaces the alpha byte of color with percent of 255, clamped to 0..255. For example, 0.3
     * gives (int) 76.5 = 76, so 0xFFE91E63 becomes 0x4CE91E63, and 1.5 clamps to 255. Adding
     * behaves like OR here because the mask clears color's top byte.
     */
    public static int withAlpha(float percent, @ColorInt int color) {
        int alpha = (int) (percent * 255);
        alpha = Math.min(255, Math.max(0, alpha));
        return (alpha << 24) + (color & 0x00ffffff);
    }

    private void initPaints() {
        // Must run after config is assigned, since every value here is read from it.
        leftOffset = config.nodeCenterX + config.marginStart;

        nodeRadius = config.nodeSize;
        ringRadius = nodeRadius + DisplayUtils.dpToPx(2.0F);
        lineGap = DisplayUtils.dpToPx(4.0F);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(config.lineColor);
        linePaint.setStrokeWidth(config.lineWidth);

        nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodePaint.setStyle(Paint.Style.FILL);
        nodePaint.setColor(config.nodeColor);

        activeNodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activeNodePaint.setStyle(Paint.Style.FILL);
        activeNodePaint.setColor(config.activeNodeColor);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Stroke width 5 is in raw pixels, while the radii and gap are converted from dp.
        ringPaint.setStrokeWidth(5.0F);
        // The ring uses the active colour at 30% alpha, giving a halo around the solid active
        // node.
        ringPaint.setColor(withAlpha(0.3F, config.activeNodeColor));

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left side is inset; in StepView the gap below each row comes from the divider
        // decoration.
        outRect.set(leftOffset, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int index;
        c.save();
        int childCount = parent.getChildCount();
        for (index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // node的x center轴
            int cx = child.getLeft() - params.leftMargin - config.marginStart;
            int top = child.getTop();
            int bottom = child.getBottom() - params.bottomMargin;
            // node y
            int cy = bottom - (child.getHeight() / 2);
            if (config.alignment == 0) {
                // Integer example: height 90 and bottom 290 give cy = 290 - 60 = 230, which is
                // 30px below the top instead of the centred 245.
                cy = bottom - (child.getHeight() / 3 * 2);
            }
            // During layout changes this can be NO_POSITION (-1), which takes the normal-node
            // branch and gets no upper line.
            int adapterPosition = parent.getChildAdapterPosition(child);
            // 当前node的半径
            int indexRadius;
            // Adapter position 0 is drawn as the active node: a filled circle with a ring, or
            // activeNodeDrawable when one is set.
            if (adapterPosition == 0) {
                if (config.activeNodeDrawable == null) {
                    c.drawCircle(cx, cy, nodeRadius, activeNodePaint);
                    c.drawCircle(cx, cy, ringRadius, ringPaint);
                    indexRadius = ringRadius;
                } else {
                    // The drawable takes its intrinsic size, centred horizontally on
                    // config.nodeCenterX and vertically on cy.
                    int left = config.nodeCenterX - config.activeNodeDrawable.getIntrinsicWidth() / 2;
                    int nodeTop = cy - config.activeNodeDrawable.getIntrinsicHeight() / 2;
                    int right = left + config.activeNodeDrawable.getIntrinsicWidth();
                    int nodeBottom = nodeTop + config.activeNodeDrawable.getIntrinsicHeight();
                    config.activeNodeDrawable.setBounds(left, nodeTop, right, nodeBottom);
                    config.activeNodeDrawable.draw(c);
                    indexRadius = config.activeNodeDrawable.getIntrinsicHeight() / 2;
                }
            } else {
                if (config.nodeDrawable == null) {
                    c.drawCircle(cx, cy, nodeRadius, nodePaint);
                    indexRadius = nodeRadius;
                } else {
                    indexRadius = config.nodeDrawable.getIntrinsicHeight() / 2;
                    int left = config.nodeCenterX - config.nodeDrawable.getIntrinsicWidth() / 2;
                    int nodeTop = cy - config.nodeDrawable.getIntrinsicHeight() / 2;
                    int right = left + config.nodeDrawable.getIntrinsicWidth();
                    int nodeBottom = nodeTop + config.nodeDrawable.getIntrinsicHeight();
                    config.nodeDrawable.setBounds(left, nodeTop, right, nodeBottom);
                    config.nodeDrawable.draw(c);
                }
            }
            // Upper segment, skipped for the first item. Starting lineWidth above the top reaches
            // into the gap above the item, which StepView's divider sizes to lineWidth.
            if (adapterPosition > 0) {
                c.drawLine(cx, top - config.lineWidth, cx, cy - indexRadius-lineGap, linePaint);
            }
            // Lower segment, skipped for the adapter's last item so the timeline ends at the final
            // node.
            if (adapterPosition < parent.getAdapter().getItemCount() - 1) {
                c.drawLine(cx, cy + indexRadius+lineGap, cx, bottom, linePaint);
            }
        }
        c.restore();
    }

    /**
     * config must be assigned before initPaints, which reads it.
     */
    private StepNodeItemDecoration(StepNodeBuilder config) {
        this.config = config;
        initPaints();
    }
}
