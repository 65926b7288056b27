/*
 * Draws a TextView whose text is cut out of a white pill shape, so whatever lies behind the view
 * shows through the letters. The superclass renders the text into an offscreen bitmap and
 * drawBackground paints the pill into a second bitmap. onDraw then stacks the pill and the text
 * bitmap inside a saved layer, using a DST_OUT paint so glyph pixels erase the pill. Both bitmaps
 * and their canvases are created in onSizeChanged, so onDraw relies on a size change having
 * happened first.
 */
package com.dallevex.fig.home.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HollowOutTextView : AppCompatTextView {

    private var mTextPaint: Paint ?= null

    private var mBackgroundPaint: Paint ?= null

    private var mBackgroundCanvas: Canvas ?= null

    private var mTextCanvas: Canvas ?= null

    private var mBackgroundBitmap: Bitmap ?= null

    private var mTextBitmap: Bitmap ?= null

    private var mPorterDuffXfermode: PorterDuffXfermode? = null

    private var mRectF: RectF ?= null



    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        mTextPaint = Paint()
        mTextPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        mTextPaint?.isAntiAlias = true

        mBackgroundPaint = Paint()
        mBackgroundPaint?.color = Color.WHITE
        mBackgroundPaint?.isAntiAlias = true
        // Width and height are still zero during construction, so this rect stays empty until
        // onSizeChanged rebuilds it.
        mRectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // Clears the reused text bitmap so glyphs from the previous frame do not remain.
        mTextCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Text goes into the offscreen bitmap, not onto the screen canvas.
        super.onDraw(mTextCanvas)
        drawBackground(mBackgroundCanvas!!)
        // The separate layer keeps DST_OUT from erasing content drawn beneath the view; it only
        // clears the pill drawn into this layer.
        canvas.saveLayer(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat(), null)
        canvas.drawBitmap(mBackgroundBitmap!!, 0F, 0F, null)
        // DST_OUT keeps the destination only where the source is transparent, so opaque glyph
        // pixels punch holes in the pill.
        canvas.drawBitmap(mTextBitmap!!, 0F, 0F, mTextPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // coerceAtLeast(1) avoids zero-sized bitmaps, which createBitmap rejects; ARGB_4444 keeps
        // an alpha channel for the cut-out.
        mBackgroundBitmap = Bitmap.createBitmap(w.coerceAtLeast(1), h.coerceAtLeast(1), Bitmap.Config.ARGB_4444)
        mBackgroundCanvas = Canvas(mBackgroundBitmap!!)

        mTextBitmap = Bitmap.createBitmap(w.coerceAtLeast(1), h.coerceAtLeast(1), Bitmap.Config.ARGB_4444)
        mTextCanvas = Canvas(mTextBitmap!!)
        mRectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
    }

    private fun drawBackground(canvas: Canvas) {
        mRectF?.apply {
            // The radius is half the view's height using integer division, so the ends are fully
            // round, e.g. height 41 gives radius 20.
            canvas.drawRoundRect(this, (height / 2).toFloat(), (height / 2).toFloat(), mBackgroundPaint!!)
        }
    }

}
