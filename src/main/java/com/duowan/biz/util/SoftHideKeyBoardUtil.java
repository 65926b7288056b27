/*
 * Tracks whether the soft keyboard is showing by measuring the window's visible display frame on
 * each global layout pass. GlobalLayoutListener optionally records the content view's height once
 * as baseHeight, then calls checkKeyboardState, which notifies the listener only when the hidden
 * state flips. ActionBarHeightTask separately stores the support action bar's height. contentView
 * must be assigned before either of them runs.
 */
package com.duowan.biz.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Provides a callback when the soft keyboard's hidden state changes.
 */
public class SoftHideKeyBoardUtil {

    private int lastVisibleHeight;
    private boolean keyboardHidden;

    @Nullable
    private OnKeyBoardHiddenStateChangeListener stateChangeListener;
    View contentView;
    boolean needsBaseHeight;
    int baseHeight;
    int actionBarHeight;

    public interface OnKeyBoardHiddenStateChangeListener {
        void onKeyBoardHiddenStateChanged(boolean hidden);
    }

    public void setOnKeyBoardHiddenStateChangeListener(@Nullable OnKeyBoardHiddenStateChangeListener listener) {
        stateChangeListener = listener;
    }

    final void checkKeyboardState() {
        int visibleHeight = getVisibleHeight();
        // keyboard state has no change, just return.
        if (visibleHeight == lastVisibleHeight) {
            // lastVisibleHeight starts at 0, so the first real measurement passes this check.
            return;
        }
        int rootViewHeight = contentView.getRootView().getHeight();

        lastVisibleHeight = visibleHeight;

        // Hidden when the covered part is at most a quarter of the root height: root 2000 and
        // visible 1900 give 100 <= 500, so hidden; visible 1200 gives 800, so shown.
        boolean hidden = rootViewHeight - visibleHeight <= rootViewHeight / 4;
        // keyboardHidden starts false, so a first result of shown is not reported, while a first
        // result of hidden is.
        if (stateChangeListener != null && keyboardHidden != hidden) {
            stateChangeListener.onKeyBoardHiddenStateChanged(hidden);
        }
        keyboardHidden = hidden;
    }

    private int getVisibleHeight() {
        Rect resultRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(resultRect);
        return resultRect.bottom - resultRect.top;
    }

    static class ActionBarHeightTask implements Runnable {
        Activity activity;
        SoftHideKeyBoardUtil keyBoardUtil;

        @Override
        public void run() {
            keyBoardUtil.actionBarHeight = ((AppCompatActivity) activity).getSupportActionBar().getHeight();
        }
    }

    static class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        SoftHideKeyBoardUtil keyBoardUtil;

        @Override
        public void onGlobalLayout() {
            if (keyBoardUtil.needsBaseHeight) {
                keyBoardUtil.baseHeight = keyBoardUtil.contentView.getHeight();
                keyBoardUtil.needsBaseHeight = false;
            }

            keyBoardUtil.checkKeyboardState();
        }
    }
}
