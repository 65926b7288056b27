/*
 * Interface with no methods that nests an empty LoadAnimationDrawableListener interface.
 */
package com.duowan.kiwi.noble.api;

public interface INobleInfo {

    interface LoadAnimationDrawableListener {
    }
}
