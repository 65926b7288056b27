/*
 * Base for a page worker that inflates its layout, finds views and binds data in one background
 * task, and loads data in a separate task. Subclasses give the layout id and override the
 * onLoadData, onFindView and onBindData hooks. The view is inflated at most once under the
 * worker's lock, so a UI-thread call to getView either receives the prepared view or inflates it
 * itself.
 */
package com.draviria.prophet;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;

public abstract class ProphetWorker {
    /**
     * Set only inside inflateView under the worker's lock, and null until inflation finishes.
     */
    private View view = null;

    private LayoutInflater inflater;
    private Bundle arguments;
    public static final String LOG_TAG = ProphetWorker.class.getSimpleName();
    private long workerId;

    public final void start() {
        KLog.info(LOG_TAG, "Sync start total");
        // Inflation, view lookup and binding run in this order in one task. Any exception discards
        // the worker and removes it from the store.
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                try{
                    long startTime = System.currentTimeMillis();
                    inflateView();
                    long inflateTime = System.currentTimeMillis();
                    KLog.info(LOG_TAG, "Sync inflate time:" + (inflateTime - startTime));

                    onFindView();
                    long findViewTime = System.currentTimeMillis();
                    KLog.info(LOG_TAG, "Sync findView time:" + (findViewTime - inflateTime));

                    prepareView();
                    KLog.info(LOG_TAG,"Sync bindData time:" + (System.currentTimeMillis() - findViewTime));
                }catch (Exception e){
                    // Here this is the Runnable, not the worker, so this block does not take the
                    // worker's lock.
                    synchronized (this){
                        KLog.error(LOG_TAG, "worker error, start remove");
                        onDiscard();
                        ProphetStore.getInstance().unregister(ProphetWorker.this);
                    }
                }
            }
        });

        // Data loading is queued as its own task, so this code does not order onLoadData against
        // the view work.
        loadDataAsync();
    }

    public final void loadDataAsync(){
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                long x = System.currentTimeMillis();
                onLoadData();
                KLog.info(LOG_TAG, "Sync load data:" + (System.currentTimeMillis() - x));
            }
        });
    }

    /**
     * The background task and getView both come here. The lock and null check make the first
     * caller inflate, and any later caller reuses the result.
     */
    private void inflateView(){
        synchronized (this){
            if (view == null) {
                KLog.info(LOG_TAG, "inflateView for real");
                view = createInflater().inflate(getLayoutId(), null);
                KLog.info(LOG_TAG, "inflateView for real finish");
            }
        }

    }

    public View getView(){
        if(view == null){
            inflateView();
        }
        return view;
    }
    /**
     * getView runs first so the view exists before onBindData.
     */
    private void prepareView(){
        getView();
        onBindData();
    }

    protected void onLoadData(){}

    protected void onFindView(){

    }

    protected abstract int getLayoutId();

    protected void onBindData() {

    }

    public int getThemeResId() {
        return -1;
    }

    public void setWorkerId(long id){
        workerId = id;
    }

    public long getWorkerId(){
        return workerId;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * The inflater is built once from the application context, wrapped in the theme when
     * getThemeResId is not -1, and then cached.
     */
    protected LayoutInflater createInflater() {
        if (inflater == null) {
            if (getThemeResId() == -1) {
                inflater = LayoutInflater.from(ArkValue.gContext);
            } else {
                inflater = LayoutInflater.from(new ContextThemeWrapper(ArkValue.gContext, getThemeResId()));
            }
        }
        return inflater;
    }

    /**
     * Returning false makes startActivityProphet call onDiscard instead of starting the worker.
     */
    public boolean shouldStart() {
        return true;
    }

    public void onDiscard() {
        //处理提前结束的逻辑
    }
}
