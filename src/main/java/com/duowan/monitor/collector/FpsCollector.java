/*
 * Measures the frame rate seen by the Choreographer of the thread that calls collect() and reports
 * it as a performance metric. Each collect() starts an FpsSimple sampler, which re-posts a frame
 * callback on every frame and records frame timestamps for a window just under one second. It then
 * turns them into an FPS value, passes it to the listener and stops itself until the next
 * collect(). The sampler is only created on API 16 and later, where Choreographer exists, so on
 * older devices collect() does nothing and stop() only runs the base class's stop().
 */
package com.duowan.monitor.collector;

import android.os.Build;
import android.view.Choreographer;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * FPS采样器, >= 4.1的版本有效
 */
public class FpsCollector extends CycleCollector {

	/**
	 * Wraps each FPS value in a metric named fps in the performance group, in count-per-second
	 * units, and hands it to MonitorSDK.request.
	 */
	private OnFpsListener listener = new OnFpsListener() {
		@Override
		public void onFps(double fps) {
			MonitorSDK.request(MonitorSDK.createMetric(
					"performance",
					"fps",
					fps,
					EUnit.EUnit_CountPerSecond));
		}
	};

	private FpsSimple sampler;

	public FpsCollector() {
		super(60 * 1000);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			sampler = new FpsSimple(listener);
		}
	}

	@Override
	public void collect() {
		// Null below API 16; FpsSimple.start() ignores a call while a window is already running.
		if (null != sampler) {
			sampler.start();
		}
	}

	@Override
	public void stop() {
		super.stop();
		if (null != sampler) {
			sampler.stop();
		}
	}

	interface OnFpsListener {
		void onFps(double fps);
	}

	static class FpsSimple {

		/**
		 * Starts true so the first start() takes effect; volatile because onFrame reads it without
		 * the lock that start() and stop() hold.
		 */
		private volatile boolean stopped = true;
		private final long windowMs = 928;
		/**
		 * Timestamp of the first frame in the current window; 0 means no window is open yet.
		 */
		private long firstFrameNanos = 0;
		/**
		 * Assumed 60 Hz frame period: the gap test rounds it to 17 ms, while toFrameCount divides
		 * by 16.6 directly.
		 */
		private float refreshIntervalMs = 16.6f;
		private Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
			@Override
			public void doFrame(long frameTimeNanos) {
				FpsSimple.this.onFrame(frameTimeNanos);
			}
		};
		private OnFpsListener listener;
		private List<Long> frameTimes;

		FpsSimple(OnFpsListener listener){
			if(null == listener){
				throw new NullPointerException("listener can't be null");
			}
			this.listener = listener;
			this.frameTimes = new ArrayList<Long>();
		}

		private void onFrame(long frameTimeNanos) {
			//frameTimeNanos 从系统启动到当前绘制帧总的时间

			if (stopped) {
				// A frame arriving after stop() discards what was gathered and does not re-post,
				// which ends the callback chain.
				clearFrames();
				return;
			}

			if (firstFrameNanos == 0) {
				//记录系统开机到采样开始的时间
				firstFrameNanos = frameTimeNanos;
			}

			//判断是否超过超时时间
			if (isWindowExpired(frameTimeNanos)) {
				//超时后
				listener.onFps(computeFps(frameTimes, countSkippedFrames(frameTimes)));
				// The frame that expired the window is reported on but not stored, and no callback
				// is re-posted.
				frameTimes.clear();
				firstFrameNanos = 0;
				// Sets stopped so the next start() posts a fresh callback.
				stop();
			} else {
				frameTimes.add(frameTimeNanos);
				Choreographer.getInstance().postFrameCallback(frameCallback);
			}
		}
		
		private boolean isWindowExpired(long frameTimeNanos) {
			// Strictly greater, so a frame exactly 928 ms after the first still joins the window.
			return frameTimeNanos - firstFrameNanos > windowNanos();
		}

		private void clearFrames() {
			frameTimes.clear();
		}

		private long windowNanos() {
			return TimeUnit.NANOSECONDS.convert(windowMs, TimeUnit.MILLISECONDS);
		}

		/**
		 * 计算丢帧次数
		 */
		List<Integer> countSkippedFrames(List<Long> frameTimes) {
			// Holds one entry per gap between consecutive timestamps that skipped at least one
			// frame, so it may be empty or shorter than the number of gaps.
			List<Integer> skippedFrames = new ArrayList<Integer>();

			long prev = -1;
			for (int i = 0; i < frameTimes.size(); i++) {

				long curr = frameTimes.get(i);
				// -1 means no earlier frame has been seen, so the first timestamp only seeds prev.
				if (prev == -1) {
					prev = curr;
					continue;
				}

				int skipped = skippedFramesBetween(prev, curr, refreshIntervalMs);
				if (skipped > 0) {
					skippedFrames.add(skipped);
				}

				prev = curr;
			}
			return skippedFrames;
		}

		int skippedFramesBetween(long t1, long t2, float frameIntervalMillis) {
			// The span is truncated to whole milliseconds and compared with 17: a 16.6 ms gap
			// gives 16, so 0 skipped; a 17 ms gap also gives 0; a 50 ms gap gives 50 / 17 = 2.
			long timeSpanMillis = TimeUnit.MILLISECONDS.convert(t2 - t1, TimeUnit.NANOSECONDS);
			long round = Math.round(frameIntervalMillis);
			if (timeSpanMillis > round) {
				return (int) (timeSpanMillis / round);
			}
			return 0;
		}

		private long computeFps(final List<Long> frameTimes, List<Integer> skippedFrames) {
			final long lastFrameTime = frameTimes.get(frameTimes.size() - 1);
			final long firstFrameTime = frameTimes.get(0);

			// Expected frame count over the stored span: 900 ms / 16.6 = 54.2, rounded to 54; a
			// span of 8 ms or less rounds to 0, which returns 0 FPS below.
			long totalFrames = toFrameCount(lastFrameTime - firstFrameTime);
			int skippedFramesCount = 0;
			for (int skippedFrame : skippedFrames) {
				skippedFramesCount += skippedFrame;
			}
			if(0 == totalFrames){
				return 0;
			}

			// Scales the share of frames not skipped to 60: with 54 expected and 4 skipped, 60.0 /
			// 54 * 50 = 55.6, reported as 56.
			return Math.round(60.0 / totalFrames * (totalFrames - skippedFramesCount));
		}

		private long toFrameCount(long durationNanos) {
			return Math.round(TimeUnit.MILLISECONDS.convert(durationNanos, TimeUnit.NANOSECONDS) / refreshIntervalMs);
		}

		/**
		 * Posts to the calling thread's Choreographer; a repeat call while running is ignored, so
		 * there is only one callback chain.
		 */
		synchronized void start() {
			if(stopped) {
				stopped = false;
				Choreographer.getInstance().postFrameCallback(frameCallback);
			}
		}

		/**
		 * Removes any pending callback and resets the window; when already stopped it does
		 * nothing.
		 */
		synchronized void stop() {
			if (!stopped) {
				stopped = true;
				Choreographer.getInstance().removeFrameCallback(frameCallback);
				clearFrames();
				firstFrameNanos = 0;
			}
		}

	}

}
