/*
 * No-op IAdHttpListener whose two callbacks ignore their arguments, so subclasses override only
 * the callbacks they need.
 */
package com.dallevex.adbusiness.http;

public class AdHttpSimpleListener implements IAdHttpListener {
    @Override
    public void onSuccess(String invokeId, String response) {

    }

    @Override
    public void onFailure(String invokeId, String message) {

    }
}
