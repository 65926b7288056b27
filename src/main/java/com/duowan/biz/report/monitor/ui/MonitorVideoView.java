/*
 * Draws several scrolling line charts stacked in horizontal bands, one per key, with each key also
 * used as the stroke colour. Every MoveFrequency ms, mDataMove moves each key's pending value in
 * mLineTempData into that key's CycleBuffter in mDataList. Every UpdateFrequency ms, mUpdate
 * rebuilds the Path objects in mLines from those buffers, and onDraw strokes the paths and labels.
 * Both runnables repost themselves on one background handler shared by all instances. updatePaths
 * and the drawing of each path lock on the view, so drawing waits for any rebuild in progress.
 */
package com.duowan.biz.report.monitor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Process;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.util.thread.KHandlerThread;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.MapEx;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MonitorVideoView extends View {
    /**
     * Ring buffer whose buffer array must be assigned before add; it keeps the latest
     * buffer.length values and overwrites the oldest once full.
     */
    public static class CycleBuffter<T> {
        public Object[] buffer;
        public int head = 0, count = 0;

        public void add(T value) {
            // head is the next slot to write; count stops growing at the array length.
            ArrayEx.setObject(buffer, head++, value);
            if (head >= buffer.length) {
                head = 0;
            }
            if (count < buffer.length) {
                count++;
            }
        }

        public T get(int i) {
            if (i > count - 1) {
                // Indexes at or beyond the stored count return null.
                return null;
            }
            // Index 0 is the newest sample. E.g. with length 4 after six adds, head is 2 and count
            // is 4: get(0) reads slot 1 (the sixth value), and get(2) gives -1, which wraps to
            // slot 3 (the fourth value).
            i = head - i - 1;
            if (i < 0) {
                i += count;
            }
            return (T) ArrayEx.getObject(buffer, i, 1);
        }

        public int size() {
            return count;
        }
    }

    public static int MoveFrequency = 1000;
    public static int UpdateFrequency = 500;
    public int mXScale = 1000;
    public int mYScale = 100;
    public int mLinePadding = 3;
    public int mHeight;
    public int mWidth;
    public Rect mBounds = new Rect();
    public Paint mPaint = new Paint();
    public Map<Integer, String> mLables = new TreeMap<>();
    public Map<Integer, Path> mLines = new TreeMap<>();
    public Map<Integer, Integer> mLineTempData = new TreeMap<>();
    public Map<Integer, CycleBuffter<Integer>> mDataList = new TreeMap<>();
    public static Handler mHandler;

    /**
     * Lazily creates one background-priority thread handler, which every instance shares because
     * the field is static.
     */
    public static Handler ensureHandler() {
        if (mHandler == null) {
            mHandler = KHandlerThread.newThreadHandler("MonitorView", Process.THREAD_PRIORITY_BACKGROUND);
        }
        return mHandler;
    }

    public void addLinePoint(String lable, int color, int color2) {

    }

    public MonitorVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MonitorVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Runnable mDataMove = new Runnable() {

        @Override
        public void run() {
            Set keys = MapEx.keySet(mLineTempData);
            if (keys != null) {
                for (Integer key : (Set<Integer>) keys) {
                    CycleBuffter<Integer> data = MapEx.getOrDefault(mDataList, key, null);
                    if (data == null) {
                        continue;
                    }
                    // A pending value of -1 means nothing has arrived since the last tick.
                    int value = MapEx.getOrDefault(mLineTempData, key, -1);
                    if (value >= 0) {
                        data.add(value);
                        // Reset so the same sample is not pushed again on the next tick.
                        MapEx.put(mLineTempData, key, -1);
                    } else {
                        // With no pending sample, -1 is stored as a placeholder that updatePaths
                        // skips.
                        data.add(-1);// 理论上不应该执行
                    }
                }
            }

            // Reposts itself, so once started it runs every MoveFrequency ms.
            ensureHandler().postDelayed(this, MoveFrequency);
        }
    };

    public Runnable mUpdate = new Runnable() {

        @Override
        public void run() {

            updatePaths();
            // postInvalidate is used because this runs on the background handler thread, not the
            // UI thread.
            postInvalidate();
            ensureHandler().postDelayed(this, UpdateFrequency);
        }
    };

    public final synchronized void updatePaths() {
        int lineCount = mDataList.size();
        // Each sample steps width/mXScale horizontally; each line gets an equal band of height
        // mHeight/lineCount, and a value of mYScale fills its band.
        float xs = 1f * mWidth / mXScale;
        float lineHeight = 1f * mHeight / lineCount;
        float ys = 1f * lineHeight / mYScale;

        Set keys = MapEx.keySet(mDataList);
        if (keys == null) {
            return;
        }
        int index = 0;
        for (Integer key : (Set<Integer>) keys) {
            CycleBuffter<Integer> data = MapEx.getOrDefault(mDataList, key, null);
            if (data == null) {
                continue;
            }
            Path path = MapEx.getOrDefault(mLines, key, null);
            if (path == null) {
                // The band index still advances, so later lines keep their positions.
                index++;
                continue;
            }
            path.reset();
            int count = data.size();
            boolean start = false;
            for (int i = 0; i < count; i++) {
                // Sample i is drawn i steps left of the right edge, so the newest sits at the
                // right; bands stack upward by index with mLinePadding px gaps. E.g. with mHeight
                // 300 and 3 lines, lineHeight is 100 and ys is 1, so value 50 in band 1 lands at
                // 300 - 50 - 103 = 147.
                int y = data.get(i);
                // Negative placeholders are skipped; the first real sample starts the path with
                // moveTo, and each later one joins the previous real sample.
                if (y < 0) {
                    continue;
                }
                if (start) {
                    path.lineTo(mWidth - i * xs, mHeight - y * ys - (mLinePadding + lineHeight) * index);
                } else {
                    start = true;
                    path.moveTo(mWidth - i * xs, mHeight - y * ys - (mLinePadding + lineHeight) * index);
                }
            }
            index++;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void drawLabel(Canvas canvas, String text, int i, float xInterval) {
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(15);
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        // Labels are right-aligned at the bottom, and each is raised by one band height per index.
        canvas.drawText(text, mWidth - mBounds.width(), mHeight - mBounds.height() - xInterval * i, mPaint);
        // reset clears style and colour, so onDraw sets them again for every line.
        mPaint.reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Band height for label placement; it matches lineHeight in updatePaths when mLines and
        // mDataList hold the same keys.
        float xInterval = 1f * mHeight / mDataList.size();

        Set keys = MapEx.keySet(mLines);
        if (keys == null) {
            return;
        }
        int index = 0;
        for (Integer key : (Set<Integer>) keys) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAntiAlias(true);
            // The map key doubles as the ARGB stroke colour.
            mPaint.setColor(key);

            Path path = MapEx.getOrDefault(mLines, key, null);
            if (path != null) {
                // Locks the same monitor as updatePaths, so a path is not reset while it is drawn.
                synchronized (this) {
                    canvas.drawPath(path, mPaint);
                }
            }
            drawLabel(canvas, MapEx.getOrDefault(mLables, key, ""), index, xInterval);
            index++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come straight from the measure specs and feed the path geometry on the next
        // update.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }
}
