/*
 * Declares an empty tip-view interface with no methods.
 */
package com.duowan.kiwi.basesubscribe.api.view;

public interface ISubscribeTipView {

}
