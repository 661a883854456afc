/*
 * Stand-in for the lrcview lyric view (not served by any registry). It reads an .lrc file
 * ("[mm:ss.xx]text" lines), keeps the line for the current play time, draws that line with the
 * one before and after it, or the label while there are no lyrics. A tap on the lyrics asks the
 * play-click listener to play from the current line.
 */
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    public interface OnPlayClickListener {
        /**
         * @return true when the player took the seek
         */
        boolean onPlayClick(long time);
    }

    private static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?\\]");

    private final List<Long> times = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";
    private int currentLine = 0;
    private OnPlayClickListener onPlayClickListener;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Parsing happens on the calling thread before this returns, where lrcview parses the file in
     * the background and redraws once it is done.
     */
    public void loadLrc(File file) {
        times.clear();
        texts.clear();
        currentLine = 0;
        if (file != null && file.isFile()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = LINE.matcher(line);
                    List<Long> lineTimes = new ArrayList<>();
                    int end = 0;
                    while (m.find() && m.start() == end) {
                        long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                        if (m.group(3) != null) {
                            String frac = (m.group(3) + "00").substring(0, 3);
                            ms += Long.parseLong(frac);
                        }
                        lineTimes.add(ms);
                        end = m.end();
                    }
                    for (Long t : lineTimes) {
                        int i = 0;
                        while (i < times.size() && times.get(i) <= t) {
                            i++;
                        }
                        times.add(i, t);
                        texts.add(i, line.substring(end).trim());
                    }
                }
            } catch (IOException e) {
                times.clear();
                texts.clear();
            }
        }
        invalidate();
    }

    public boolean hasLrc() {
        return !texts.isEmpty();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void updateTime(long time) {
        int line = 0;
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= time) {
                line = i;
            }
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.onPlayClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return hasLrc() && onPlayClickListener != null;
        }
        // Any tap seeks to the current line here, where lrcview calls the listener only after the
        // lyrics were dragged and its play button tapped, passing the time of the line at the
        // centre.
        if (event.getAction() == MotionEvent.ACTION_UP && hasLrc() && onPlayClickListener != null) {
            onPlayClickListener.onPlayClick(times.get(currentLine));
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (!hasLrc()) {
            paint.setColor(Color.GRAY);
            canvas.drawText(label, x, y, paint);
            return;
        }
        float step = paint.getTextSize() * 2;
        // At most three lines are drawn, without scrolling, where lrcview lays out the whole lyric
        // and scrolls it to the current line.
        for (int i = Math.max(0, currentLine - 1); i <= Math.min(texts.size() - 1, currentLine + 1); i++) {
            paint.setColor(i == currentLine ? Color.WHITE : Color.LTGRAY);
            canvas.drawText(texts.get(i), x, y + (i - currentLine) * step, paint);
        }
    }
}
