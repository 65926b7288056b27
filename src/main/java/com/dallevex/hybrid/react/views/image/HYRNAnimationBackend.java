/*
 * Wraps another Fresco animation backend and forwards drawing, bounds, alpha, color filter, frame
 * counts, frame durations, size and clearing to it unchanged. Only the loop count is decided here,
 * from a loop flag and a stored count. Callers build it around an existing backend and can turn
 * looping off later with setLoop.
 */
package com.dallevex.hybrid.react.views.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.backend.AnimationBackend;

public class HYRNAnimationBackend implements AnimationBackend {

  /**
   * True by default, so getLoopCount reports the stored count until setLoop(false) is called.
   */
  private boolean mLoop = true;
  private AnimationBackend mOldAnimationBackend;
  /**
   * Stays 1 with the one-argument constructor, so looping on or off gives the same result unless
   * the two-argument constructor set another count.
   */
  private int mLoopCount = 1;

  HYRNAnimationBackend(AnimationBackend backend) {
    mOldAnimationBackend = backend;
  }

  /**
   * The count is stored without checks and is only reported while looping is on.
   */
  HYRNAnimationBackend(AnimationBackend backend, int loopCount) {
    mOldAnimationBackend = backend;
    mLoopCount = loopCount;
  }

  public void setLoop(boolean loop) {
    mLoop = loop;
  }

  @Override
  public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
    return mOldAnimationBackend.drawFrame(parent, canvas, frameNumber);
  }

  @Override
  public void setAlpha(int alpha) {
    mOldAnimationBackend.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    mOldAnimationBackend.setColorFilter(colorFilter);
  }

  @Override
  public void setBounds(Rect bounds) {
    mOldAnimationBackend.setBounds(bounds);
  }

  @Override
  public int getIntrinsicWidth() {
    return mOldAnimationBackend.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return mOldAnimationBackend.getIntrinsicHeight();
  }

  @Override
  public int getSizeInBytes() {
    return mOldAnimationBackend.getSizeInBytes();
  }

  @Override
  public void clear() {
    mOldAnimationBackend.clear();
  }

  @Override
  public int getFrameCount() {
    return mOldAnimationBackend.getFrameCount();
  }

  @Override
  public int getFrameDurationMs(int frameNumber) {
    return mOldAnimationBackend.getFrameDurationMs(frameNumber);
  }

  /**
   * With looping on and a count of 3 this returns 3; with looping off it returns 1 whatever count
   * was given, so the animation plays once.
   */
  @Override
  public int getLoopCount() {
    if (mLoop) {
      return mLoopCount;
    } else {
      return 1;
    }
  }
}
