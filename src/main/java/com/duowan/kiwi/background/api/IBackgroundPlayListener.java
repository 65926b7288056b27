/*
 * Empty listener interface for background play; it declares no callbacks.
 */
package com.duowan.kiwi.background.api;

public interface IBackgroundPlayListener {
}
