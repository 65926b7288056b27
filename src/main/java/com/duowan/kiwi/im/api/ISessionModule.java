/*
 * Declares a session module interface that has no members of its own.
 */
package com.duowan.kiwi.im.api;

public interface ISessionModule {
}
