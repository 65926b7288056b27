/*
 * Part of the vivo push SDK stand-in (see PushClient): hears the state of a push action.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
