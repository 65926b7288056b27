/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by a registry here;
 * only the renamed 2.x is). Written from the app's callers: a pull-to-refresh layout with a
 * header and a footer, holding only the members the app uses.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a refresh layout, in the order the app's headers rely on (their switches read
 * Refreshing as 11 and RefreshFinish as 14).
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    ReleaseToTwoLevel,
    TwoLevelReleased,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    TwoLevel,
    RefreshFinish,
    LoadFinish,
    TwoLevelFinish
}
