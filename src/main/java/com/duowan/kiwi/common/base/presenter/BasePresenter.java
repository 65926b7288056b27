/*
 * Abstract presenter that mirrors each lifecycle callback it receives onto a private
 * LifeCycleManager built with itself as the callback. Each method is a one-line forward, so
 * callers must invoke them in lifecycle order. release() is separate from onDestroy() and must be
 * called on its own.
 */
package com.duowan.kiwi.common.base.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.LifeCycleManager;

public abstract class BasePresenter implements LifeCycleManager.LifeCycleCallback {

    private LifeCycleManager lifeCycleManager;

    /**
     * 获取优先级，创建时交给生命周期管理器
     *
     * @return 优先级值，默认为 5
     */
    protected int getPriority() {
        return 5;
    }

    public BasePresenter(){
        // Built in the constructor so every forwarding method has a non-null manager; a subclass
        // override that skips super loses the forward.
        lifeCycleManager = new LifeCycleManager(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The priority from getPriority(), 5 unless overridden, goes to the manager before the
        // saved state on every onCreate call.
        lifeCycleManager.setState(getPriority());
        lifeCycleManager.onCreate(savedInstanceState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState){
        lifeCycleManager.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        lifeCycleManager.onStart();
    }

    @Override
    public void onStop() {
        lifeCycleManager.onStop();
    }

    public void release(){
        lifeCycleManager.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        lifeCycleManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        lifeCycleManager.onDestroy();
    }

    @Override
    public void onResume() {
        lifeCycleManager.onResume();
    }

    @Override
    public void onPause() {
        lifeCycleManager.onPause();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        lifeCycleManager.onSaveInstanceState(outState);
    }

    /**
     * 控件变为不可见
     */
    @Override
    public void onInVisibleToUser() {
        lifeCycleManager.onHide();
    }

    /**
     * 控件变为可见
     */
    @Override
    public void onVisibleToUser() {
        lifeCycleManager.onShow();
    }
}
