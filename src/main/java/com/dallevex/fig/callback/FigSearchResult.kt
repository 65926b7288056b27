/*
 * Holds one search response: an isRefresh flag, the token it belongs to, a nullable JCE payload
 * and a nullable exception.
 */
package com.dallevex.fig.callback

import com.duowan.taf.jce.JceStruct

class FigSearchResult(
        val isRefresh: Boolean,
        val token: String,
        val data: JceStruct?,
        val error: Exception?) {

    /**
     * The token is wrapped in single quotes so its exact bounds, including whitespace, stay
     * visible in logs.
     */
    override fun toString(): String {
        return "FigSearchResult(" +
                "isRefresh=" + isRefresh +
                ", token='" + token + '\'' +
                ", data=" + data +
                ", error=" + error +
                ")"
    }
}
