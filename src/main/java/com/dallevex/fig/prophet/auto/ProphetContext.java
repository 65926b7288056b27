package com.dallevex.fig.prophet.auto;

import com.draviria.prophet.IProphetContext;
import com.draviria.prophet.ProphetWorker;

/**
 * Prophet基础环境
 */
public class ProphetContext extends IProphetContext {

    /**
     * This context has no workers. Both lookups give null for every host, and resolveKey gives an
     * empty string for every domain.
     */
    @Override
    public ProphetWorker createWorkerByClassName(String host) {
        return null;
    }

    @Override
    public String resolveKey(String domain) {
        return "";
    }

    @Override
    public ProphetWorker createWorkerByKey(String host) {
        return null;
    }
}
