/*
 * Callbacks for creating the control configuration and binding a stream account.
 */
package com.dallevex.fig.gamingroom.api

interface IControlConfigListener {
    fun onCreateControlConfig()

    fun onBindStreamAccount()
}
