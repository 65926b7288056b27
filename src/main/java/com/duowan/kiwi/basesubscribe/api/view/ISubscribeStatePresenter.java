package com.duowan.kiwi.basesubscribe.api.view;

/**
 * Declares no methods, so implementers need provide nothing.
 */
public interface ISubscribeStatePresenter {

}
