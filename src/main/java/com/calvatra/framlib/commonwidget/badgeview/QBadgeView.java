/*
 * Draws a badge on a transparent overlay view: a filled circle, with centred text when text is
 * set, and a smaller dot when it is empty. bindTarget swaps the target in its parent for a
 * FrameLayout holding the target and this overlay at full size, so the badge paints over the
 * target's area. Each setter stores its value and invalidates. onDraw then derives the radius from
 * the text size and text width and places the circle at the corner or edge given by the gravity.
 */
package com.calvatra.framlib.commonwidget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 角标: bindTarget把目标控件包进一个FrameLayout, 角标画在其上; 文字为空时是一个小圆点
 */
public class QBadgeView extends View {

    /**
     * An empty string selects the dot form; setBadgeText maps null to empty, so onDraw never sees
     * null.
     */
    private String badgeText = "";
    private float badgeTextSize;
    /**
     * By default the badge sits at the top end, which is the right side in a left-to-right layout.
     */
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
    }

    public QBadgeView bindTarget(View target) {
        // A target without a parent is left alone and the overlay is not attached anywhere, so
        // nothing is drawn over it.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // Inside the container the target keeps MATCH_PARENT only where it already had it, and
            // any other size becomes WRAP_CONTENT. The container itself takes the target's
            // original params and index, so it fills the same slot in the parent.
            container.addView(target, new FrameLayout.LayoutParams(params.width == ViewGroup.LayoutParams.MATCH_PARENT
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    params.height == ViewGroup.LayoutParams.MATCH_PARENT
                            ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    /** isSpValue为true时size按sp算, 否则按px */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        badgeTextSize = isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeText(String text) {
        badgeText = text == null ? "" : text;
        invalidate();
        return this;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textPaint.setTextSize(badgeTextSize);
        // Example with a text size of 33px: the dot radius is 11. For a "9" measuring about 18px,
        // the radius is max(23.1, 9 + 11) = 23.1, so short text gets a fixed minimum circle while
        // longer text widens it.
        float radius = TextUtils.isEmpty(badgeText) ? badgeTextSize / 3
                : Math.max(badgeTextSize * 0.7f, textPaint.measureText(badgeText) / 2 + badgeTextSize / 3);
        float cx;
        // Horizontal gravity resolves START and END against the layout direction. Anything other
        // than LEFT or CENTER_HORIZONTAL, including no horizontal bits, puts the circle against
        // the right edge.
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            cx = radius;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            cx = getWidth() / 2f;
        } else {
            cx = getWidth() - radius;
        }
        float cy;
        // Vertical gravity uses the raw bits; anything other than BOTTOM or CENTER_VERTICAL,
        // including TOP, puts the circle against the top edge.
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            cy = getHeight() - radius;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            cy = getHeight() / 2f;
        } else {
            cy = radius;
        }
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        if (!TextUtils.isEmpty(badgeText)) {
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on cy.
            canvas.drawText(badgeText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
