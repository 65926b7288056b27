/*
 * A SeekBar that snaps to evenly spaced segments and draws a tick bitmap at every segment
 * boundary. The segment count and tick image come from XML attributes or setSegmentCount, and each
 * segment spans getMax() / segmentCount raw progress units. An internal adapter is always the
 * listener the SeekBar actually calls: it tracks the nearest segment index while the user drags,
 * then on release snaps the thumb and reports that index to the caller's listener. So setProgress
 * and the reported progress are segment indexes, not raw values.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.duowan.biz.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/*
 * ClassName SegmentSeekBar
 * Description 带刻度的，每个刻度精确的seekBar, 根据drawable设置刻度
 */
public class SegmentSeekBar extends SeekBar {

    /**
     * Number of segments; 0 means every raw progress unit counts as its own segment (see
     * getSegmentCount).
     */
    private int mSegmentCount;
    private Bitmap mTickBmp;
    private Paint mBmpPaint;
    /**
     * The caller's listener. It gets start-tracking, and on release the snapped index followed by
     * stop-tracking. It never gets the raw updates sent while the thumb moves.
     */
    private OnSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * Nearest segment index from the last progress change, applied when the touch ends.
     */
    private int mCurrentProgress;

    public SegmentSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public SegmentSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SegmentSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mBmpPaint = new Paint();
        loadAttributes(attrs);

        // Calls super directly because the overridden setter only stores the caller's listener,
        // and the adapter must be the listener the SeekBar invokes.
        super.setOnSeekBarChangeListener(mOnSeekBarChangeAdapter);
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentSeekBar);
            // The cast requires the tickDrawable attribute to be a bitmap drawable.
            BitmapDrawable tickDrawable = (BitmapDrawable) array.getDrawable(R.styleable.SegmentSeekBar_tickDrawable);
            if (tickDrawable != null) {
                mTickBmp = tickDrawable.getBitmap();
            }
            mSegmentCount = array.getInteger(R.styleable.SegmentSeekBar_tickCount, 0);
            array.recycle();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Ticks are drawn first so the track and thumb paint over them.
        drawTicks(canvas);
        super.onDraw(canvas);
    }

    protected void drawTicks(Canvas canvas) {
        if (mTickBmp == null) {
            return;
        }

        final int max = getMax();
        getSegmentProgress();
        final float width = (getWidth() - getPaddingLeft() - getPaddingRight());
        final int height = getHeight();
        for (int i = 0; i <= getSegmentCount(); i++) {
            int x = 0;
            if (max != 0 && i != 0) {
                final float ratio = (float) max / i;
                // Equivalent to width * i * countPerSegment / max. With max 100 and 4 segments (25
                // each), i = 2 gives ratio 50 and x = width / 2, while i = 0 stays at the left
                // edge.
                x = (int) (width / ratio * getCountPerSegment());
            }
            final int w = mTickBmp.getWidth();
            final int h = mTickBmp.getHeight();
            // Subtracting half the bitmap size centres each tick on its x position and vertically
            // in the view.
            canvas.drawBitmap(mTickBmp, getPaddingLeft() + x - w / 2, (height - h) / 2, mBmpPaint);
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeAdapter = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (getSegmentCount() != 0) {
                // Only records the index. The thumb is not snapped and the caller is not told
                // until the touch stops.
                mCurrentProgress = toSegmentIndex(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Goes through the overridden setProgress, so the stored index becomes raw progress
            // again and the thumb jumps to the segment boundary.
            seekBar.setProgress(mCurrentProgress);
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onProgressChanged(seekBar, mCurrentProgress, true);
            }

            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    public int getSegmentProgress() {
        return mCurrentProgress;
    }

    private int toSegmentIndex(int progress) {
        final int countPerSegment = getCountPerSegment();
        final int i = progress / countPerSegment;
        final int j = progress % countPerSegment;
        // Rounds to the nearest segment, and an exact half rounds down. With 25 per segment,
        // progress 37 gives 1 remainder 12, so 1, while 38 gives 1 remainder 13, so 2.
        if (j > countPerSegment / 2) {
            return i + 1;
        }

        return i;
    }

    /**
     * 每一刻度的递增值
     */
    private int getCountPerSegment() {
        // Integer division, so max 100 with 3 segments gives 33 and the leftover unit belongs to
        // no segment. With no count set this is max / max = 1.
        return getMax() / getSegmentCount();
    }

    public void setSegmentCount(int segmentCount) {
        // Does not invalidate, so the ticks move only on the next redraw.
        this.mSegmentCount = segmentCount;
    }

    private int getSegmentCount() {
        if (mSegmentCount == 0) {
            return getMax();
        }

        return mSegmentCount;
    }

    @Override
    public synchronized void setProgress(int segmentIndex) {
        // Takes a segment index, not raw progress: index 3 with 25 per segment sets raw progress
        // 75.
        super.setProgress(segmentIndex * getCountPerSegment());
    }
}
