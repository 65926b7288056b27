/*
 * A FrameLayout that owns a presenter and a LifeCycleManager and drives both through lifecycle
 * calls. Construction builds the manager, takes the presenter from createPresenter(), then runs
 * initView(). Window attach runs onCreate(), and detach runs onDestroy() then
 * mLifeCycleManager.release(); onStart, onResume, onPause and onStop are reached only when outside code
 * calls them.
 */
package com.duowan.kiwi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.kiwi.common.base.presenter.BasePresenter;
import com.duowan.kiwi.common.base.presenter.ILifeCycle;

public abstract class BaseViewContainer<T extends BasePresenter> extends FrameLayout implements ILifeCycle {

    protected T mBasePresenter;
    protected LifeCycleManager mLifeCycleManager;

    public BaseViewContainer(Context context) {
        super(context);
        init();
    }

    public BaseViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Called from every constructor, so createPresenter() and initView() run before subclass field
     * initializers; initView() can already read mBasePresenter.
     */
    private void init(){
        mLifeCycleManager = new LifeCycleManager(this);
        initPresenter();
        initView();
    }

    public void onCreate(){
        // Here the presenter is notified before mLifeCycleManager; every other lifecycle method
        // calls the manager first.
        if (mBasePresenter != null){
            mBasePresenter.onCreate(new Bundle());
        }
        mLifeCycleManager.onCreate(new Bundle());
    }

    private void initPresenter(){
        mBasePresenter = createPresenter();
    }

    protected abstract void initView();
    protected abstract T createPresenter();

    public void onResume(){
        mLifeCycleManager.onResume();
        if (mBasePresenter != null){
            mBasePresenter.onResume();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a view that is detached and re-attached goes through onCreate
        // again with a fresh Bundle.
        onCreate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
        mLifeCycleManager.release();
    }

    public void onStart(){
        mLifeCycleManager.onStart();
        if (mBasePresenter != null){
            mBasePresenter.onStart();
        }
    }

    public void onPause() {
        mLifeCycleManager.onPause();
        if (mBasePresenter != null){
            mBasePresenter.onPause();
        }
    }

    public void onStop(){
        mLifeCycleManager.onStop();
        if (mBasePresenter != null){
            mBasePresenter.onStop();
        }
    }

    public void onDestroy(){
        mLifeCycleManager.onDestroy();
        if (mBasePresenter != null){
            mBasePresenter.onDestroy();
        }
    }

}
