/*
 * Holds started workers in one process-wide map keyed by worker id, so that a page can claim the
 * worker started for it.
 */
package com.draviria.prophet;

import android.util.LongSparseArray;

public class ProphetStore {

    private LongSparseArray<ProphetWorker> workers = new LongSparseArray<>();
    private ProphetStore(){

    }

    private static ProphetStore instance = new ProphetStore();
    public static ProphetStore getInstance(){
        return instance;
    }

    public void register(ProphetWorker prophetWorker){
        // append is cheapest when ids arrive in increasing order, as getId issues them. A
        // duplicate id replaces the earlier worker.
        workers.append(prophetWorker.getWorkerId(), prophetWorker);
    }

    public void unregister(ProphetWorker prophetWorker){
        workers.remove(prophetWorker.getWorkerId());
    }

    /**
     * The entry is removed as it is returned, so each worker is handed out at most once. An
     * unknown id gives null.
     */
    public ProphetWorker take(long workerId){
        ProphetWorker prophetWorker = workers.get(workerId);
        workers.remove(workerId);
        return prophetWorker;
    }
}
