/*
 * Runs as its own thread: it pulls frames from a WebpDecoder, turns each into a Bitmap through
 * WebpUtils and draws it, scaled to mWidth by mHeight, onto the SurfaceHolder's canvas. The loop
 * runs until close() clears mRunning, and it skips frames while paused or while no frame is ready.
 * cleanScreen() turns drawing off and clears the surface, and openCanvas() turns it back on. Both
 * drawing paths lock the canvas inside mSynchObj, so a clear and a frame draw never overlap.
 */
package com.duowan.kiwi.webp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;

import com.duowan.ark.util.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class WebpRender extends Thread {

	private static final String TAG = "WebpRender";

	private WebpDecoder mWebpDecoder = null;

	private SurfaceHolder mSurfaceHolder = null;

	private int mHeight = 0;

	private int mWidth = 0;

	boolean isPause = false;

	private AtomicBoolean mIsCanvasOpened = new AtomicBoolean(true);

	private AtomicBoolean mRunning = new AtomicBoolean(true);

	private Object mSynchObj = new Object();

	/**
	 * Arguments come height first, then width.
	 */
	public WebpRender(WebpDecoder webpDecoder,SurfaceHolder surfaceHolder,int height,int width) {
		this.mWebpDecoder = webpDecoder;
		this.mSurfaceHolder = surfaceHolder;
		this.mHeight = height;
		this.mWidth = width;
	}

	/**
	 * 打开绘画开关
	 */
	public void openCanvas() {
		mIsCanvasOpened.set(true);
	}

	public void onPause(){
		isPause = true;
	}
	public void onResume(){
		isPause = false;
	}

	public void close(){
		mRunning.set(false);
	}

	@Override
	public void run() {

		try {
			while (mRunning.get()) {
				WebpFrameData webpFrameData = mWebpDecoder.getFrameData();
				// Checked again after the fetch, so a close() that arrives during getFrameData
				// ends the thread before anything is drawn.
				if(!mRunning.get())
					return;

				if (isPause||webpFrameData == null) {
					continue;
				}
				webpFrameData.mImageHeight = webpFrameData.mFrameHeight;
				webpFrameData.mImageWidth = webpFrameData.mFrameWidth;
				Bitmap currentBitmap = WebpUtils.generateWebpFrameBitmap(webpFrameData);
				// A null bitmap ends the thread rather than skipping the frame.
				if(currentBitmap == null)
					return;
				if (mIsCanvasOpened.get()) { //有画布则绘制bitmap

					synchronized (mSynchObj) {
						Canvas canvas = mSurfaceHolder.lockCanvas();
						if (canvas != null) {
							// Clearing first stops the previous frame from showing through the new
							// frame's transparent pixels.
							canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
							canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
							canvas.drawBitmap(currentBitmap, null,
									new Rect(0, 0, mWidth, mHeight), null);
							mSurfaceHolder.unlockCanvasAndPost(canvas);
						}
						else {
							// A null canvas also ends the thread.
							return;
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG,"webpRender thread exception");
			cleanScreen();
			mWebpDecoder.closeDecoder();
			KLog.error(TAG, e.getMessage());
		}finally {
			// These stay null after run returns, so cleanScreen only works while the thread is
			// live.
			mWebpDecoder = null;
			mSurfaceHolder = null;
		}

	}

	/**
	 * 清屏
	 */
	public void cleanScreen() {
		// The flag is cleared before locking. A frame draw already inside the lock finishes, and
		// this clear then overwrites it.
		mIsCanvasOpened.set(false);
		synchronized (mSynchObj) {
			Canvas canvas = mSurfaceHolder.lockCanvas();
			if(canvas != null){
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				mSurfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
