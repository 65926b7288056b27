/*
 * Stand-in for the Haima cloud-phone SDK's init listener (vendor cloud-game service, not rebuilt).
 */
package com.haima.hmcp.listeners;

public interface OnInitCallBackListener {
    void success();

    void fail(String msg);
}
