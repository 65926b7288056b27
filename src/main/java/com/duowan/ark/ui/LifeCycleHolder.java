package com.duowan.ark.ui;

/**
 * Something that owns a LifeCycleManager, so helpers can bind to its lifetime.
 */
public interface LifeCycleHolder {
    LifeCycleManager getLifeCycleManager();
}
