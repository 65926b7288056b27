/*
 * Starts ProphetWorkers before an activity or fragment exists, so that layout inflation and data
 * loading begin early. The start methods create a worker, give it an id from getId, write that id
 * and a start time into the launch bundle, and register it in ProphetStore. The init methods read
 * the id back and take the worker out of the store. If no worker is found, they build one on the
 * spot.
 */
package com.draviria.prophet;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.duowan.ark.util.KLog;

public class ProphetHelper {

    public static final String TAG = ProphetHelper.class.getSimpleName();
    public static final String PROPHET_ID = "huyaProphetID";
    public static final String TIME_MARK = "time_mark";

    /**
     * Ids start at 0 and only increase, while the init methods use -1 as the default for a missing
     * id, so the default never matches an id issued here.
     */
    private static long index = 0;

    /**
     * Reads the id and time mark from the intent extras. A missing id gives -1, take returns null,
     * and a fresh worker is built.
     */
    public static ProphetWorker initActivity(Activity activity) {
        ProphetWorker prophetWorker = ProphetStore.getInstance().take(
                activity.getIntent().getLongExtra(PROPHET_ID, -1L));
        Long time = activity.getIntent().getLongExtra(TIME_MARK, -1L);
        if(time != -1L){
            KLog.info(TAG, "event to init total time:" + (System.currentTimeMillis() - time));
        }
        // On the fallback path the worker is created from the activity class name. Its data load
        // is queued, and its view is inflated on the calling thread before onBindData.
        if(prophetWorker == null){
            prophetWorker = IProphetContext.getInstance().createWorkerByClassName(activity.getClass().getName());
            prophetWorker.setArguments(activity.getIntent().getExtras());
            KLog.info(TAG, "prophet work fail");
            prophetWorker.loadDataAsync();
            activity.setContentView(prophetWorker.getView());
            prophetWorker.onBindData();
        }else{
            // If background inflation is still running, getView waits on the worker's lock and
            // then returns that same view.
            activity.setContentView(prophetWorker.getView());
        }
        return prophetWorker;
    }

    /**
     * Works like initActivity but reads the fragment's arguments, which must be non-null, and
     * never sets a content view; the caller uses the worker's view itself.
     */
    public static ProphetWorker initFragment(Fragment fragment) {
        ProphetWorker prophetWorker = ProphetStore.getInstance().take(
                fragment.getArguments().getLong(PROPHET_ID, -1L));
        Long time = fragment.getArguments().getLong(TIME_MARK, -1L);
        if(time != -1L){
            KLog.info(TAG, "event to init total time:" + (System.currentTimeMillis() - time));
        }
        if(prophetWorker == null){
            prophetWorker = IProphetContext.getInstance().createWorkerByClassName(fragment.getClass().getName());
            prophetWorker.setArguments(fragment.getArguments());
            KLog.info(TAG, "prophet work fail");
            prophetWorker.loadDataAsync();
            prophetWorker.getView();
            prophetWorker.onBindData();
        }
        return prophetWorker;
    }

    /**
     * Unlike startActivityProphet, the worker is looked up by the fragment's class name and
     * shouldStart is never consulted. The bundle must be the one later set as the fragment's
     * arguments.
     */
    public static void startFragmentProphet(Object fragment, Bundle bundle) {
        ProphetWorker prophetWorker = IProphetContext.getInstance().createWorkerByClassName(fragment.getClass().getName());
        if (prophetWorker != null) {
            prophetWorker.setArguments(bundle);
            prophetWorker.start();
            long workerId = getId();
            prophetWorker.setWorkerId(workerId);
            // These two keys let initFragment or initActivity find this worker and log the time
            // from here to page creation.
            bundle.putLong(TIME_MARK, System.currentTimeMillis());
            bundle.putLong(PROPHET_ID, workerId);
            ProphetStore.getInstance().register(prophetWorker);
        }
    }

    /**
     * Tries two workers in turn: one created with activityKey as a key, and one created with
     * activityKey as a URL resolved through resolveKey. Both are skipped when the factory returns
     * null.
     */
    public static void startActivityProphet(String activityKey, Bundle bundle) {

        ProphetWorker prophetWorker = IProphetContext.getInstance().createWorkerByKey(activityKey);
        if (prophetWorker != null) {
            if(prophetWorker.shouldStart()){
                prophetWorker.setArguments(bundle);
                prophetWorker.start();
                long workerId = getId();
                prophetWorker.setWorkerId(workerId);
                bundle.putLong(TIME_MARK, System.currentTimeMillis());
                bundle.putLong(PROPHET_ID, workerId);
                ProphetStore.getInstance().register(prophetWorker);
            }else{
                KLog.info(TAG, "no need to start:" + prophetWorker.getClass().getSimpleName());
                prophetWorker.onDiscard();
            }
        }

        // This worker gets no arguments, and its id is not written to the bundle, so the init
        // methods never take it by id.
        prophetWorker = IProphetContext.getInstance().createWorkerByUrl(activityKey);
        if (prophetWorker != null) {
            if(prophetWorker.shouldStart()){
                prophetWorker.start();
                long workerId = getId();
                prophetWorker.setWorkerId(workerId);
                ProphetStore.getInstance().register(prophetWorker);
            }else{
                KLog.info(TAG, "no need to start:" + prophetWorker.getClass().getSimpleName());
                prophetWorker.onDiscard();
            }
        }
    }

    /**
     * Locks on the class, so concurrent starts each get a distinct, increasing id.
     */
    public static long getId(){
        synchronized (ProphetHelper.class) {
            return index++;
        }
    }

}
