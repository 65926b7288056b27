/*
 * Empty marker interface with no methods, for view types to implement.
 */
package com.duowan.kiwi.common.mvpbase;

public interface BaseView {
}
