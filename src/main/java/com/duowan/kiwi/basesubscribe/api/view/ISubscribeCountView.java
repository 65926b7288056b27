/*
 * Adds nothing to ISubscribeStateView, so a count view exposes exactly its methods.
 */
package com.duowan.kiwi.basesubscribe.api.view;

public interface ISubscribeCountView extends ISubscribeStateView {

}
