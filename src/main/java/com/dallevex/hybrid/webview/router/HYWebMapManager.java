/*
 * Holds web fragments in one process-wide table keyed by a long, so a fragment built in one place
 * can be taken out later by key. The router parks each new fragment here under the key it puts in
 * the launch intent.
 */
package com.dallevex.hybrid.webview.router;

import android.util.LongSparseArray;

import com.dallevex.hybrid.webview.fragment.HYWebFragment;

public class HYWebMapManager {
    private LongSparseArray<HYWebFragment> fragments = new LongSparseArray<>();
    //Singleton Pattern
    static class Holder{
        private static final HYWebMapManager instance = new HYWebMapManager();

        private Holder() {
        }
    }

    private HYWebMapManager() {

    }

    public static HYWebMapManager getInstance(){
        return Holder.instance;
    }

    public synchronized void addFragment(long key, HYWebFragment fragment){
        fragments.put(key, fragment);
    }

    /**
     * LongSparseArray.get gives null for an absent key, so this returns null then; a fragment can
     * be taken only once.
     */
    public synchronized HYWebFragment removeFragment(long key){
        HYWebFragment fragment = fragments.get(key);
        fragments.remove(key);
        return fragment;
    }
}
