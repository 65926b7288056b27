/*
 * Implements every IListWatcher callback as an empty method, so the list's create and bind hooks
 * do no work when timing is not wanted.
 */
package com.duowan.kiwi.listframe.component.watcher;

/**
 * Use for Release mode
 */
public class ReleaseListLineWatcher implements IListWatcher {
    @Override
    public void onCreateViewHolderEntry(int viewType) {

    }

    @Override
    public void onBindViewHolderEntry(int viewType) {

    }

    @Override
    public void onBindViewHolderExit(int viewType, String viewHolderName) {

    }

    @Override
    public void onCreateViewHolderExit(int viewType, String viewHolderName) {

    }
}
