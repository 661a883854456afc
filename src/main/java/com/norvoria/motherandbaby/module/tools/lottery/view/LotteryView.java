/*
 * Draws a 3×3 lottery board and animates a highlight around its eight outer cells until it stops
 * on a requested step, then reports the matching reward. Rewards arrive through setDataList, and
 * their images load on a RewardLoaderThread before the center start cell is inserted at index 4. A
 * touch lifted on the center cell calls the listener's onStartClick, and setOnCircleTimes sets the
 * step count and starts spinning. Each onDraw paints the background and cells and calls
 * advanceSpin, which advances one step and schedules the next redraw, so the animation runs as a
 * redraw loop.
 */
package com.norvoria.motherandbaby.module.tools.lottery.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lottery.RewardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:抽奖控件
 */
public class LotteryView extends View {
    /**控件大小比例*/
    private static float sizeRatio = .9f;//0.9
    //抽奖格子
    private int cellSize;
    //格子之间的空隙
    private int cellGap;
    //控件背景
    private Paint bgPaint;
    //游戏时格子颜色
    private Paint fillPaint;
    //获胜时格子的颜色
    private Paint accentPaint;
    //控件大小
    private int boardSize;
    //屏宽
    private int screenWidth;
    //屏高
    private int screenHeight;
    //格子边距
    private int edgeMargin;
    //格子颜色
    private int cellColor;
    //中间开始按钮格子的颜色
    private int borderColor;
    //格子圆荐角
    private int cornerSize;
    //文字大小
    private float textSize;
    //上下文环境
    private Context context;
    //点击事件监听
    private OnLotteryListener listener;
    //奖品数据
    private List<RewardBean> rewards = new ArrayList<>();
    //九个格子的奖品（含中间按钮）
    private List<RewardBean> rewardItems = new ArrayList<>();
    //游戏格子的边界
    private ArrayList<Pair<Pair<Integer, Integer>, Pair<Integer, Integer>>> cellBounds;
    //是否初始化游戏格子的标志
    private boolean boundsReady = false;
    //游戏格子画笔
    private Paint cellPaint;
    //已设置转动次数的标志
    private boolean stopRequested = false;
    //游戏开始标志
    private boolean spinning = false;
    //游戏停止标志
    private boolean stopping = false;
    //当前游戏格子的索引
    private int spinStep;
    private int spinCount;
    //目标格子的索引
    private int targetIndex;
    //颜色
    private int fillColor, accentColor, textColor;
    //测量文字
    private Rect textBounds = new Rect();


    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        // Styled attributes are read by position: 1 is the target step, 2 the text color, 3 the
        // accent color and 4 the size ratio. A color of 0 means unset and is replaced by a default
        // in init.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LotteryView);
        accentColor = a.getColor(3, 0);
        textColor = a.getColor(2, 0);
        targetIndex = a.getInt(1, 0);
        // sizeRatio is static, so a ratio read here also becomes the default for every LotteryView
        // constructed afterwards.
        sizeRatio = a.getFloat(4, sizeRatio);
        //不再使用时，需要回收
        a.recycle();
    }

    /**
     * 绘制控件背景
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        canvas.save();
        canvas.drawColor(Color.TRANSPARENT);
        Bitmap bg;
        // Alternating between two background images on odd and even steps makes the board flash
        // while the highlight moves.
        if (spinStep % 2 == 1) {
            bg = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_lottery_bg_y);
        } else {
            bg = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_lottery_bg_no);
        }
        // The background is decoded and scaled on every draw to fill the square boardSize area.
        bg = scaleBitmap(bg, boardSize, boardSize);
        canvas.drawBitmap(bg, new Rect(0, 0, boardSize, boardSize), new Rect(0, 0, boardSize, boardSize), bgPaint);
        canvas.restore();
    }

    /**
     * 绘制9个格子
     * @param canvas
     */
    private void drawCells(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            // Column is i % 3 and row is i / 3; each cell is offset by the margin, the cells
            // before it and one gap more than its column, e.g. column 2 starts at edgeMargin +
            // 2*cellSize + 3*cellGap plus left padding.
            int L = edgeMargin + cellSize * (i % 3) + cellGap * (i % 3 + 1) + getPaddingLeft();
            int T = edgeMargin + cellSize * (i / 3) + cellGap * (i / 3 + 1) + getPaddingTop();
            int R = L + cellSize, B = T + cellSize;
            // Bounds are recorded only on the first draw, in index order 0–8, which cellIndexAt
            // relies on for hit testing; later draws reuse them.
            if (!boundsReady) {
                cellBounds.add(new Pair<>(new Pair<>(L, R), new Pair<>(T, B)));
            }
            drawCell(canvas, L, T, R, B, i);
        }
        boundsReady = true;
    }

    /**
     * 绘制游戏格子
     * @param canvas
     * @param l
     * @param t
     * @param r
     * @param b
     * @param index
     */
    @SuppressLint("NewApi")
    private void drawCell(Canvas canvas, int l, int t, int r, int b, int index) {
        boolean isInSpinPath = isWinningCell(index);
        cellPaint.setColor(cellColor);
        // Outer cells are white, and the center cell starts from cellColor and is repainted with
        // borderColor below; the cell under the highlight turns yellow only while spinning.
        if (index != 4) {
            cellPaint.setColor(Color.parseColor("#FFFFFF"));
        }
        if (spinning && isInSpinPath) {
            cellPaint.setColor(Color.parseColor("#FFDC88"));
        }
        canvas.drawRoundRect(l, t, r, b, 45, 45, cellPaint);
        if (index == 4) {
            cellPaint.setColor(borderColor);
            canvas.drawRoundRect(l, t, r, b, 45, 45, cellPaint);
        }
        //绘制九宫格图片
        if (rewardItems.size() > index && rewardItems.get(index) != null) {
            if (rewardItems.get(index).getBitmap() != null) {
                Bitmap bp = rewardItems.get(index).getBitmap();
                // Centers the reward image horizontally in the cell and places it a fixed
                // dimension below the cell top.
                canvas.drawBitmap(bp, l + (cellSize - bp.getWidth()) / 2, t + (int) getResources().getDimension(R.dimen.x14), cellPaint);
            }
        }
        if (index == 4) {
            cellPaint.setColor(Color.parseColor("#ffffff"));
            cellPaint.setTextSize(textSize);
            // The center label is drawn on two lines, first two characters then last two, both
            // centered using the width of the first pair.
            canvas.drawText("开始抽奖", 0, 2,
                    l + (cellSize - textWidth("开始", cellPaint)) / 2,
                    t + cellSize / 4 + textHeight("开始", cellPaint) - 8, cellPaint);//开始
            canvas.drawText("开始抽奖", 2, 4,
                    l + (cellSize - textWidth("开始", cellPaint)) / 2,
                    t + cellSize / 4 + textHeight("开始", cellPaint) * 2 + cellSize / 10 - 8, cellPaint);//抽奖
        }
    }

    /**
     * 获取字符串高度
     *
     * @param textStr 要测试的字符串
     * @param paint   画笔
     * @return
     */
    private int textHeight(String textStr, Paint paint) {
        // Shares one Rect with textWidth, so each call overwrites the previous measurement.
        paint.getTextBounds(textStr, 0, textStr.length(), textBounds);
        return textBounds.height();
    }

    /**
     * 获取字符串的宽度
     *
     * @param textStr 要测试的字符串
     * @param paint   画笔
     * @return
     */
    private int textWidth(String textStr, Paint paint) {
        paint.getTextBounds(textStr, 0, textStr.length(), textBounds);
        return textBounds.width();
    }

    /**
     * 判断触摸位置
     * @param x
     * @param y
     * @return
     */
    private int cellIndexAt(int x, int y) {
        if (cellBounds != null) {
            // Returns a one-based cell number, so the center cell is 5 and 0 means no cell; bounds
            // are exclusive, so a touch on an edge or in a gap returns 0.
            int i = 1;
            for (Pair<Pair<Integer, Integer>, Pair<Integer, Integer>> cellBound : cellBounds) {
                if (x > cellBound.first.first && x < cellBound.first.second && y > cellBound.second.first && y < cellBound.second.second) {
                    return i;
                }
                i++;
            }
        }
        return 0;
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Attributes are read first so the size ratio and colors they set are in place before the
        // board size and paints are computed below.
        readAttributes(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // The board is a square sized from the shorter screen side, e.g. a 1080 by 1920 screen
        // with ratio 0.9 gives 972 pixels.
        boardSize = (int) (Math.min(screenWidth, screenHeight) * sizeRatio);
        textSize = context.getResources().getDimension(R.dimen.x60);
        edgeMargin = (int) context.getResources().getDimension(R.dimen.x45);
        cellGap = (int) context.getResources().getDimension(R.dimen.x30);
        // Three cells share the width left after padding, two outer margins and four gaps; e.g.
        // boardSize 900 with no padding, edgeMargin 45 and cellGap 30 gives (900 - 90 - 120) / 3 =
        // 230.
        cellSize = (boardSize - getPaddingLeft() - getPaddingRight() - edgeMargin * 2 - cellGap * 4) / 3;
        cornerSize = (int) context.getResources().getDimension(R.dimen.x12);
        borderColor = context.getResources().getColor(R.color.color_f23148);

        bgPaint = new Paint();
        // 初始化画笔
        fillColor = context.getResources().getColor(R.color.color_fb8411);
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(edgeMargin);
        fillPaint.setStyle(Paint.Style.FILL);
        // 获奖时格子颜色
        accentColor = accentColor == 0 ? context.getResources().getColor(R.color.color_ffd957) : accentColor;
        textColor = textColor == 0 ? context.getResources().getColor(R.color.white) : textColor;
        // 初始化画笔
        accentPaint = new Paint();
        accentPaint.setColor(accentColor);
        accentPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        cellColor = context.getResources().getColor(R.color.color_f6a415);
        cellPaint = new Paint();
        cellPaint.setAntiAlias(true);
        cellPaint.setColor(cellColor);
        cellPaint.setStyle(Paint.Style.FILL);

        cellBounds = new ArrayList<>();

    }

    /**
     * 抽奖转圈
     */
    private void advanceSpin() {
        // While spinning, each draw either stops at the target or advances one step and asks for
        // another draw 20 ms later; because onDraw calls this method, the two form the animation
        // loop.
        if (spinning && !stopping) {
            // targetIndex counts total steps from 0 rather than naming a cell; e.g. 21 stops at
            // ring position 21 % 9 = 3, the right-middle cell. Setting stopping keeps later draws
            // from advancing while SpinStopper is pending.
            if (spinStep == targetIndex) {
                stopping = true;
                postInvalidate();
                postDelayed(new SpinStopper(targetIndex),20);
            } else {
                spinStep++;
                postInvalidateDelayed(20);
            }
        }
    }

    /**
     * 抽奖结果反馈
     * @param reward
     */
    private void notifyResult(RewardBean reward) {
        if (listener != null) {
            listener.onPrizeResult(reward);
        }
    }

    /**
     * 判断格子是否为当前转到的格子
     * @param cellIndex 格子的索引
     * @return
     */
    private boolean isWinningCell(int cellIndex) {
        // Maps the step's remainder to a grid index so remainders 0–7 walk the outer ring
        // clockwise: top row 0, 1, 2, then 5, 8, 7, 6 and 3.
        int currentAccentCell = spinStep % 9;
        return (currentAccentCell == 0 && cellIndex == 0) ||
                (currentAccentCell == 1 && cellIndex == 1) ||
                (currentAccentCell == 2 && cellIndex == 2) ||
                (currentAccentCell == 3 && cellIndex == 5) ||
                (currentAccentCell == 4 && cellIndex == 8) ||
                (currentAccentCell == 5 && cellIndex == 7) ||
                (currentAccentCell == 6 && cellIndex == 6) ||
                (currentAccentCell == 7 && cellIndex == 3);
    }

    /**
     * 停止游戏
     */
    private class SpinStopper implements Runnable {
        //结束时的格子的退度
        int target;

        public SpinStopper(int target) {
            this.target = target;
        }

        @Override
        public void run() {
            // Resetting the step and both flags returns the board to idle before the listener
            // runs, so the listener may start a new spin.
            spinStep = 0;
            stopping = false;
            spinning = false;
            //通过停止角度计算出获中奖区域
            int winnierId=target%9;
            RewardBean reward = rewardItems.get(winnierId);
            if (winnierId == 3) {
                reward = rewardItems.get(5);
            }
            if (winnierId == 4) {
                reward = rewardItems.get(8);
            }
            if (winnierId == 5) {
                reward = rewardItems.get(7);
            }
            if (winnierId == 7) {
                reward = rewardItems.get(3);
            }

            notifyResult(reward);
        }
    }

    public static Bitmap scaleBitmap(Bitmap src, double newWidth, double newHeight) {
        float width = src.getWidth();
        float height = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(
                (float) newWidth / width,
                (float) newHeight / height);
        // Scales by the ratio of target to source size on each axis, with filtering, into a new
        // bitmap.
        return Bitmap.createBitmap(src, 0, 0, (int) width, (int) height, matrix, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears spin state so a view attached again starts idle.
        spinning = false;
        spinCount = 0;
        spinStep = 0;
        stopRequested = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawCells(canvas);
        advanceSpin();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes the fixed square board size.
        setMeasuredDimension(boardSize, boardSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Fires the start callback only when idle, when the finger lifts inside the center
            // cell (number 5 from cellIndexAt), and when either a step count was set before or the
            // target step is still 0.
            if (!spinning && cellIndexAt(x, y) == 5 && (stopRequested || targetIndex == 0)) {
                if (listener != null) {
                    listener.onStartClick();
                }
            }
        }
        // Consuming every event, including ACTION_DOWN, is needed so the matching ACTION_UP
        // reaches this view.
        return true;
    }

    /**
     * 设置抽奖的数据
     * @param datas 奖品列表
     */
    public void setDataList(List<RewardBean> datas) {
        // Null or empty input keeps the current rewards.
        if (datas == null || datas.size() == 0) return;
        if (datas.size() > 0) {
            rewards.clear();
        }
        rewards.addAll(datas);
        // The Handler is created on the calling thread, so that thread's Looper, normally the main
        // one, receives the loaded list.
        RewardLoaderThread mInitRewardThread = new RewardLoaderThread(context, rewards, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ArrayList<RewardBean> initRewards = (ArrayList<RewardBean>) msg.obj;
                rewardItems.clear();
                rewardItems.addAll(initRewards);
                // Only a list of exactly eight loaded rewards gets the center start placeholder at
                // index 4 and a redraw; a list of any other size is stored without a redraw.
                if (rewardItems.size() == 8) {
                    RewardBean info = new RewardBean();
                    info.setAward_name("开始抽奖");
                    rewardItems.add(4, info);
                    invalidate();
                }
            }
        });
        mInitRewardThread.start();   // 启动加载奖品图片线程
    }

    /**
     * 设置转动的圈数
     *
     * @param circleTimes 转动次数及格子的index
     */
    public void setOnCircleTimes(int circleTimes) {
        // circleTimes becomes the total step count for advanceSpin; setting spinning and
        // invalidating starts the redraw loop.
        targetIndex = circleTimes;
        stopRequested = true;
        spinning = true;
        invalidate();
    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnTouchClick(OnLotteryListener listener) {
        this.listener = listener;
    }

    public interface OnLotteryListener {
        void onStartClick();
        void onPrizeResult(RewardBean reward);
    }
}
