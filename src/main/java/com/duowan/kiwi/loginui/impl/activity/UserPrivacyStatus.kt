/*
 * Declares a single-method callback for reporting a boolean selection change.
 */
package com.duowan.kiwi.loginui.impl.activity

interface UserPrivacyStatus {
    /**
     * Receives the new selection state as its only argument.
     */
    fun onPrivacyStatusChange(select: Boolean)
}
