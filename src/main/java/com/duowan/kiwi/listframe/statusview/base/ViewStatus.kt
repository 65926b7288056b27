/*
 * Defines string identifiers for the loading, content, empty, network-error and server-error
 * statuses; ContentView reports CONTENT as its id.
 */
package com.duowan.kiwi.listframe.statusview.base

object ViewStatus {
    const val LOADING = "internal_status_loading"
    const val CONTENT = "internal_status_content_view"
    const val EMPTY = "internal_status_empty"
    const val NETWORK_ERR = "internal_status_network_error"
    const val SERVER_ERR = "internal_status_server_error"
}
