/*
 * Draws an elapsed-time label centered in the view, with ten rounded bars on each side of it whose
 * heights come from a ten-entry level list. setLineRate pushes a new level, derived from the rate,
 * onto the front of the list and drops the oldest, so each redraw moves the heights outward from
 * the label. setText replaces the label, and reset restores the default bar pattern and label.
 * These calls are synchronized and use postInvalidate, so they can come from any thread, while
 * onDraw reads the list and the text.
 */
package com.norvoria.motherandbaby.utils.audiorecord.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 聊天录音条平滑方法：【按住录音中】使用错落起伏的表现
 */
public class LineWaveVoiceView extends View {

    private static final String TAG = LineWaveVoiceView.class.getSimpleName();

    private Paint paint;//绘制各个条针的画笔

    /**
     * The padding spaces are part of the measured width, so they keep the innermost bars a little
     * away from the digits; setText adds the same padding.
     */
    private String text = " 00:00 ";//经过的时间
    private int waveColor;//颜色
    private float textSize;//字体大小

    private boolean running = false;//是否为“进行中”状态
    private float lineWidth;//波动条的宽度

    /**
     * Serves as a raw pixel default for lineWidth when the layout sets no voiceLineWidth; it is
     * not scaled for screen density.
     */
    private int maxLineWidth = 9;//默认的波动条宽度
    private int minLineHeight = 2;//最小的线高
    /**
     * Levels are in units of lineWidth: a level of 4 draws a bar four line widths tall.
     */
    private int lineScale = 7;//最大的线高
    /**
     * 错落起伏
     */
    private int[] defaultLevels = { 2, 3, 4, 3, 2, 2, 2, 2, 2, 2 };

    private int textColor;//中间字体颜色

    private LinkedList<Integer> history = new LinkedList<>();

    private RectF leftRect = new RectF();


    private RectF rightRect = new RectF();

    /**
     * 10个波纹高低
     */
    private LinkedList<Integer> levels = new LinkedList<>();

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    /**
     * Maps rate to a bar level. With the defaults this is 2 + round(rate * 5): rate 0 gives 2,
     * rate 0.5 gives 5 (2.5 rounds up) and rate 1 gives 7. Inserting at the front and removing the
     * last entry keeps exactly ten levels.
     */
    private synchronized void pushLevel(double rate) {
        int level = minLineHeight + Math.round((float) (rate * (lineScale - 2)));

        //新的高度放在最前面，移除最后一个
        levels.add(0, level);
        levels.removeLast();
    }

    /**
     * Clears the list first, so it ends up holding exactly the array's values in their order.
     */
    private void fillList(final List<Integer> list, final int[] array) {
        list.clear();
        for (int i = 0; i < array.length; i++) {
            final int n = array[i];
            list.add(n);
        }
    }


    public synchronized void start() {
        running = true;
    }

    public synchronized void reset() {
        running = false;

        history.clear();

        fillList(levels, defaultLevels);

        text =  " 00:00 ";

        // postInvalidate lets reset be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        //得到View的高
        int height = getHeight();
        //得到View的宽
        int width = getWidth();
        //得到View的高的中间点
        int centerH = height / 2;
        //得到View的宽的中间点
        int centerW = width / 2;

        // Clears the stroke width left over from the previous frame's bars before the label is
        // drawn.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        //text,此处text就是"  00:00  "这个字符串
        float measureText = paint.measureText(text);

        // Subtracting half of (ascent + descent) from the middle puts the text's vertical center,
        // not its baseline, at centerH.
        canvas.drawText(text, centerW - measureText / 2,
                centerH - (paint.ascent() + paint.descent()) / 2, paint);

        paint.setColor(waveColor);//设置颜色
        paint.setStyle(Paint.Style.FILL);//填充样式
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);//反锯齿

        // left
        for (int i = 0; i < 10; i++) {
            // Each bar is lineWidth wide with a gap of lineWidth, so bars step by 2*lineWidth.
            // With lineWidth 9, the first bar spans 9 to 18 px past the label's right edge.
            // leftRect lies to the right of the label, and rightRect mirrors it to the label's
            // left.
            leftRect.left = centerW + measureText / 2 + lineWidth + lineWidth*2 * i;
            // Bar height is level * lineWidth, centered on centerH: level 4 with lineWidth 9 gives
            // 36 px, from centerH-18 to centerH+18.
            leftRect.top = centerH - levels.get(i) * lineWidth / 2f;
            leftRect.right = centerW + measureText / 2 + lineWidth* 2 + lineWidth* 2 * i;
            leftRect.bottom = centerH + levels.get(i) * lineWidth / 2f;

            rightRect.left = centerW - measureText / 2 - lineWidth* 2 - lineWidth* 2 * i;
            rightRect.top = centerH - levels.get(i) * lineWidth / 2f;
            rightRect.right = centerW - measureText / 2 - lineWidth- lineWidth* 2 * i;
            rightRect.bottom = centerH + levels.get(i) * lineWidth / 2f;

            // Index 0 holds the newest level, so new heights appear next to the label and then
            // move outward.
            canvas.drawRoundRect(leftRect, 6, 6, paint);
            canvas.drawRoundRect(rightRect, 6, 6, paint);
        }
    }

    //设置按住录音时，波动的状态
    public synchronized void setLineRate(double rate) {
        pushLevel(rate);
        postInvalidate();
    }


    public synchronized void setText(String text) {
        this.text = " " + text + " ";
        postInvalidate();
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();

        fillList(levels, defaultLevels);


        // The given defaults apply when an attribute is absent; getDimension returns its default
        // as pixels, so 9 and 42 are raw px.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);

        //获取布局参数中的颜色(有默认值)
        waveColor = array.getColor(R.styleable.LineWaveVoiceView_voiceLineColor, AppColors.DEFAULT_WAVE_COLOR);
        //获取布局参数中的线宽(有默认值)
        lineWidth = array.getDimension(R.styleable.LineWaveVoiceView_voiceLineWidth, maxLineWidth);
        //获取布局参数中的字体字号(有默认值)
        textSize = array.getDimension(R.styleable.LineWaveVoiceView_voiceTextSize, 42f);
        //中间字体颜色
        textColor = array.getColor(R.styleable.LineWaveVoiceView_voiceTextColor, AppColors.DEFAULT_TEXT_COLOR);

        // The array is recycled after all reads are done and must not be used afterwards.
        array.recycle();
    }
}
