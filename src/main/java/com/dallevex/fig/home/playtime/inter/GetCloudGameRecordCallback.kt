/*
 * Receives one page of cloud game records as a single result.
 */
package com.dallevex.fig.home.playtime.inter

interface GetCloudGameRecordCallback {
    fun onResult(result: GetCloudGameRecordResult)
}
