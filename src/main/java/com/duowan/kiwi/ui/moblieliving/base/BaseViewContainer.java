/*
 * FrameLayout base that builds its view and its presenter in the constructor. It ties the
 * presenter to two separate lifecycles. Attaching to and detaching from the window call the
 * presenter's view hooks. onResume and onPause register and unregister the presenter's events.
 * Both paths skip a null presenter.
 */
package com.duowan.kiwi.ui.moblieliving.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseViewContainer<T extends BasePresenter> extends FrameLayout implements ILifeCycle {
    private static final String BASE_CLASS_NAME = "com.duowan.kiwi.ui.moblieliving.base.BaseViewContainer";
    protected T mBasePresenter;

    /**
     * initView and initPresenter run from this constructor, before a subclass's own field
     * initializers execute, so overrides must not rely on those fields.
     */
    public BaseViewContainer(Context context) {
        super(context);
        initView();
        initPresenter();
    }

    public BaseViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initPresenter();
    }

    public BaseViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initPresenter();
    }

    protected void initPresenter() {
        mBasePresenter = createPresenter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * Event delivery depends on the host calling onResume and onPause; attaching to a window alone
     * does not register the presenter.
     */
    public void onResume() {
        if (null != mBasePresenter) {
            mBasePresenter.registerEvents();
        }
    }

    public void onPause() {
        if (null != mBasePresenter) {
            mBasePresenter.unregisterEvents();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachPresenter();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachPresenter();
    }

    protected void attachPresenter() {
        if (null != mBasePresenter) {
            mBasePresenter.onViewAttached();
        }
    }

    protected void detachPresenter() {
        if (null != mBasePresenter) {
            mBasePresenter.onViewDetached();
        }
    }

    protected abstract void initView();

    public abstract T createPresenter();
}
