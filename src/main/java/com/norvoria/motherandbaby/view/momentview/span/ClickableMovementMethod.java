/*
 * Makes ClickableSpans in a TextView respond to touch, tracking one pressed span per gesture in
 * pressedSpan and pressedBg. Down lays a BackgroundColorSpan over the span under the finger. Up or
 * cancel removes it through clearPressed, and only an up that lands on the same span calls
 * onClick.
 */
package com.norvoria.motherandbaby.view.momentview.span;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 让文字里的 ClickableSpan 可点：按下时给被点的片段铺上选中底色，抬起时回调其 onClick
 */
public class ClickableMovementMethod extends LinkMovementMethod {

    private final int selectBgColor;
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedBg;

    /**
     * linkColor: the spans draw their own text colour (updateDrawState), so only the pressed
     * background is applied here.
     */
    public ClickableMovementMethod(int linkColor, int selectBgColor) {
        this.selectBgColor = selectBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedBg = new BackgroundColorSpan(selectBgColor);
                buffer.setSpan(pressedBg, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return true;
            }
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Kept in a local because clearPressed nulls the field before the click check below.
            ClickableSpan span = pressedSpan;
            clearPressed(buffer);
            if (span != null) {
                // Compared by identity at the up position, so releasing outside the span, or over
                // another one, fires no click.
                if (action == MotionEvent.ACTION_UP && span == findSpan(widget, buffer, event)) {
                    span.onClick(widget);
                }
                return true;
            }
            return false;
        }
        // Moves between down and up are consumed only while a span is pressed.
        return pressedSpan != null;
    }

    private void clearPressed(Spannable buffer) {
        if (pressedBg != null) {
            buffer.removeSpan(pressedBg);
        }
        pressedBg = null;
        pressedSpan = null;
        Selection.removeSelection(buffer);
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Before the first layout pass there is no layout, so no span can be hit.
        if (widget.getLayout() == null) {
            return null;
        }
        // Turns view coordinates into layout coordinates: touch x 50 with left padding 10 and
        // scrollX 0 gives 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = widget.getLayout().getLineForVertical(y);
        int off = widget.getLayout().getOffsetForHorizontal(line, x);
        // A zero-width range returns the spans covering that offset; where spans overlap, the
        // first one returned wins.
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
