/*
 * Receives the media node whose prompt status changed.
 */
package com.duowan.kiwi.node;

public interface IPromptStatusChangeListener {

    void onPromptChanged(IMediaNode node);
}
