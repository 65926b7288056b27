/*
 * Holds two shared flags for the subscribe guide being shown and dismissed, both starting false.
 */
package com.duowan.kiwi.basesubscribe.api;

import com.duowan.ark.bind.DependencyProperty;

public interface ISubscribeGuideModule {
    DependencyProperty<Boolean> subscribeGuideShown = new DependencyProperty<>(false);
    DependencyProperty<Boolean> subscribeGuideDismissed = new DependencyProperty<>(false);
}
