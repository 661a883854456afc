/*
 * A horizontal scroll view that takes over a touch gesture only when the drag is more sideways
 * than vertical, so mostly vertical drags stay with the child views. Interception needs both the
 * base class's own decision and a gesture detector whose scroll callback judges the direction.
 * Every constructor builds the same detector and turns off the fading edges.
 */
package com.norvoria.motherandbaby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    private GestureDetector gestureDetector;

    public CustomHorizontalScrollView(Context context) {
        super( context );
        gestureDetector = new GestureDetector( context, new ScrollGestureListener() );
        setFadingEdgeLength( 0 );
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super( context, attrs );
        gestureDetector = new GestureDetector( context, new ScrollGestureListener() );
        setFadingEdgeLength( 0 );
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        gestureDetector = new GestureDetector( context, new ScrollGestureListener() );
        setFadingEdgeLength( 0 );
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, the detector is fed only the events the base class already
        // wants to intercept. The detector reports true when its onScroll callback finds the
        // movement mostly horizontal.
        return super.onInterceptTouchEvent( ev ) && gestureDetector.onTouchEvent( ev );
    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // For example, distanceX 12 and distanceY 5 give true; equal distances give false, so
            // an exact diagonal drag is not claimed.
            return Math.abs( distanceY ) < Math.abs( distanceX );
        }
    }
}
