/*
 * Holds a search-recommend response as a nullable JCE payload plus a nullable exception, with a
 * readable toString.
 */
package com.dallevex.fig.callback

import com.duowan.taf.jce.JceStruct

class FigSearchRecommendResult(val data: JceStruct?,
                               val error: Exception?) {

    /**
     * Null fields print as the text null, because string concatenation converts them.
     */
    override fun toString(): String {
        return "FigSearchRecommendResult(" +
                "data=" + data +
                ", error=" + error +
                ")"
    }
}
