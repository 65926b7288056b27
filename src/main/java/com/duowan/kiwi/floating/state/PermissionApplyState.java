/*
 * Holds a single private volatile static state initialised to -1, with no accessors.
 */
package com.duowan.kiwi.floating.state;

public class PermissionApplyState {
    private volatile static int currentState = -1;

}
