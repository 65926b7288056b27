/*
 * Declares paired entry and exit callbacks for view holder creation and binding, each taking an
 * int view type.
 */
package com.duowan.kiwi.listframe.component.watcher;

/**
 * IListWatcher
 */
public interface IListWatcher {

    void onCreateViewHolderEntry(int viewType);

    /**
     * Exit callbacks also receive a class name string besides the view type.
     */
    void onCreateViewHolderExit(int viewType, String className);

    void onBindViewHolderEntry(int viewType);

    void onBindViewHolderExit(int viewType, String className);
}
