/*
 * Floating draggable layout: it inflates its own child views, follows the finger while kept inside
 * the screen bounds less the margins, and on release tells a tap from a long press before snapping
 * to an edge. onTouchEvent records the press on down, moves the view with layout() on each move,
 * and on up fires a listener and computes the snap offset. animateToEdge plays that offset as a
 * translation and then calls layoutToEdge to set the final bounds; with animation off,
 * layoutToEdge is called directly. setTextData shows a time in the inflated text view.
 */
package com.norvoria.motherandbaby.module.tools.fetalmove.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;

public class MyFetalMoveRelativeLayout extends RelativeLayout {
    //点击
    private FetalMoveClickListener clickListener;

    //长摁
    private LongPressListener longPressListener;

    public interface FetalMoveClickListener {
        void onClick(View v);
    }

    public interface LongPressListener {
        void onLongPress();
    }

    //边距
    private int marginRight, marginBottom;

    private RelativeLayout popLayout;
    private ImageView iconView;
    private TextView timeView;

    public MyFetalMoveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        animateSnap = true;
        // Screen size in pixels is read once here and serves as the right and bottom limit for
        // dragging and snapping.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Inflating into this view makes rela_fetal_move's views its children, so the lookups
        // below search them.
        inflate(context, R.layout.rela_fetal_move, this);
        popLayout = (RelativeLayout) findViewById(R.id.rl_pop_fetal_move);
        iconView = (ImageView) findViewById(R.id.img_icon_fetal_move);
        timeView = (TextView) findViewById(R.id.tv_time_fetal_move);
    }

    /**
     * Codes 0 to 5 pick the snap target: 0 nearest left or right side, 1 nearest top or bottom,
     * then left, right, top, bottom; any other value leaves the offsets and layout unchanged.
     */
    private int snapEdge;//吸附方式
    private int screenWidth;//屏幕宽
    private int screenHeight;//屏幕高
    private int downX;//按下坐标
    private int downY;//按下坐标
    private int minX;
    private int minY;
    private boolean moved; //是否移过
    private boolean animateSnap;//是否动画
    /**
     * Snap translation for animateToEdge; the MOVE branch declares locals with the same names,
     * which hide these fields.
     */
    private int offsetX, offsetY;
    private long downTime;
    private long animationDuration = 500; //动画持续时间
    private Context context;

    public MyFetalMoveRelativeLayout(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view; because each move shifts the view by the finger's
        // offset, the grab point returns under the finger, so downX and downY stay fixed for the
        // whole drag.
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) event.getX();
                this.downY = (int) event.getY();
                moved = false;
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Grabbed at local x 30 with the finger now at 45, the view moves 15 px right and
                // the next event again reads about 30.
                int offsetX = curX - downX;
                int offsetY = curY - downY;
                int l = getLeft() + offsetX;
                int r = getRight() + offsetX;
                int t = getTop() + offsetY;
                int b = getBottom() + offsetY;
                // Left and top are clamped first, then right and bottom, so a view larger than the
                // allowed range ends up pinned by the right or bottom bound.
                if (getLeft() + offsetX < minX) {
                    l = minX;
                    r = minX + getWidth();
                }
                if (getTop() + offsetY < minY) {
                    t = minY;
                    b = minY + getHeight();
                }
                if (getRight() + offsetX > screenWidth - marginRight) {
                    r = screenWidth - marginRight;
                    l = screenWidth - marginRight - getWidth();
                }
                if (getBottom() + offsetY > screenHeight - marginBottom) {
                    b = screenHeight - marginBottom;
                    t = screenHeight - marginBottom - getHeight();
                }
                layout(l, t, r, b);
                // moved is set only when a single event differs by more than 2 px on both axes.
                if (Math.abs(curX - downX) > 2 && Math.abs(curY - downY) > 2) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release within 2 px of the press point on both axes and without a flagged move
                // counts as a tap; holding it longer than 1000 ms makes it a long press instead,
                // and a null listener means nothing fires.
                if (Math.abs(curX - downX) < 2 && Math.abs(curY - downY) < 2) {
                    if (!moved) {
                        if (System.currentTimeMillis() - downTime > 1000) {//大于1秒视为长摁
                            if (longPressListener != null) longPressListener.onLongPress();
                        } else {//点击
                            if (clickListener != null) clickListener.onClick(this);
                        }
                    }
                }
                switch (snapEdge) {
                    case 0: // 左右最近一侧
                        // The view's centre is compared with the screen's middle: with width 1080,
                        // left 400 and width 100, the centre 450 is at most 540, so offsetX
                        // becomes -400 to reach minX 0.
                        this.offsetX = getRight() - (getRight() - getLeft()) / 2 <= screenWidth / 2 ? -(getLeft() - minX) : screenWidth - marginRight - getRight();
                        break;
                    case 1: // 上下最近一侧
                        this.offsetY = getBottom() - (getBottom() - getTop()) / 2 <= screenHeight / 2 ? -(getTop() - minY) : screenHeight - marginBottom - getBottom();
                        break;
                    case 2: // left
                        this.offsetX = -(getLeft() - minX);
                        break;
                    case 3: // right
                        this.offsetX = screenWidth - marginRight - getRight();
                        break;
                    case 4: // top
                        this.offsetY = -(getTop() - minY);
                        break;
                    case 5: // bottom
                        this.offsetY = screenHeight - marginBottom - getBottom();
                        break;
                }
                // The snap runs on every release, taps included.
                if (animateSnap) {
                    animateToEdge();
                } else {
                    layoutToEdge();
                }
                break;
        }
        return true;
    }

    private void animateToEdge() {
        // The translation moves only the drawing, not the layout bounds; fillAfter holds the moved
        // drawing until the end callback.
        TranslateAnimation anim = new TranslateAnimation(0, offsetX, 0, offsetY);
        anim.setDuration(animationDuration);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The translation is cleared before the new layout, otherwise the offset would be
                // drawn on top of the already moved bounds and the view would appear shifted
                // twice.
                clearAnimation();
                layoutToEdge();
            }
        });
        this.startAnimation(anim);
    }

    private void layoutToEdge() {
        switch (snapEdge) {
            case 0: // 贴靠左右最近一侧
                // The view's centre picks the side here, as in onTouchEvent; the position is
                // recomputed from the screen edges. Cases 2 to 5 ignore the offsets.
                if (getRight() - (getRight() - getLeft()) / 2 > screenWidth / 2) {
                    this.layout(screenWidth - getWidth() - marginRight, getTop(),
                            screenWidth - marginRight, getBottom());
                } else {
                    this.layout(minX, getTop(),
                            minX + getWidth(), getBottom());
                }
                break;
            case 1: // 贴靠上下最近一侧
                // Strict comparison here and <= in onTouchEvent send a view centred exactly on the
                // middle to the top.
                if (getBottom() - (getBottom() - getTop()) / 2 > screenHeight / 2) {
                    this.layout(getLeft(), screenHeight - marginBottom - getHeight(),
                            getRight(), screenHeight - marginBottom);
                } else {
                    this.layout(getLeft(), minY,
                            getRight(), minY + getHeight());
                }
                break;
            case 2: // 左侧变为最小X
                this.layout(minX, getTop(),
                        minX + getWidth(), getBottom());
                break;
            case 3: // 右侧变为最大X
                this.layout(screenWidth - marginRight - getWidth(), getTop(),
                        screenWidth - marginRight, getBottom());
                break;
            case 4: // 上侧变为最小Y
                this.layout(getLeft(), minY,
                        getRight(), minY + getHeight());
                break;
            case 5: // 下侧变为最大Y
                this.layout(getLeft(), screenHeight - marginBottom - getHeight(),
                        getRight(), screenHeight - marginBottom);
                break;
        }

    }

    public void setTextData(int timeData) {
        // Seconds are scaled by 1000 in int arithmetic, so values above 2,147,483 overflow before
        // formatting.
        timeView.setText(AppTimeInfo.formatTime(timeData * 1000));
    }
}
