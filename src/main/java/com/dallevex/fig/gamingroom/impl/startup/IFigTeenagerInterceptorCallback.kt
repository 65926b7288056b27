/*
 * Declares a single no-argument callback for reporting an interceptor result.
 */
package com.dallevex.fig.gamingroom.impl.startup

interface IFigTeenagerInterceptorCallback {
    fun onInterceptorResult()
}
