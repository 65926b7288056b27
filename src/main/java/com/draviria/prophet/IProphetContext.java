/*
 * Defines the abstract factory that maps a URL to a key, and a key or class name to a
 * ProphetWorker. It lazily loads one process-wide implementation by reflection.
 */
package com.draviria.prophet;

import com.duowan.ark.ArkUtils;

public abstract class IProphetContext {
    private static IProphetContext instance;
    /**
     * getInstance appends ".ProphetContext" to this package name to find the implementation, so
     * any change must be made before the first call.
     */
    public static String packageName = "com.duowan.kiwi.prophet.auto";

    public abstract ProphetWorker createWorkerByClassName(String className);
    public abstract ProphetWorker createWorkerByKey(String key);
    public abstract String resolveKey(String url);


    public static IProphetContext getInstance() {
        if (instance == null) {
            try {
                instance = (IProphetContext) Class.forName(packageName + ".ProphetContext").newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // When every reflection step has failed, crashIfDebug is called and null is returned,
            // and the next call tries the reflection again.
            if(instance == null){
                ArkUtils.crashIfDebug("IProphetContext get instance is null");
            }
            return instance;
        }
        return instance;
    }

    public ProphetWorker createWorkerByUrl(String url) {
        return createWorkerByKey(resolveKey(url));
    }
}
