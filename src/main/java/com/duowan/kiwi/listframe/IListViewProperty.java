/*
 * Contract a list host offers its features: registering lifecycle listeners, observing adapter
 * data changes, and reporting whether the list is visible to the user or empty.
 */
package com.duowan.kiwi.listframe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface IListViewProperty {

    void registerLifeCycle(ILifeCycle iLifeCycle);

    void unRegisterLifeCycle(ILifeCycle iLifeCycle);

    void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    boolean isVisibleToUser();

    boolean isEmpty();
}
