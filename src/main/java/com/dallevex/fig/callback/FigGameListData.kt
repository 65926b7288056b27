/*
 * Holds one game-list response: a nullable JCE payload, its page number, a nullable exception and
 * a param defaulting to 0.
 */
package com.dallevex.fig.callback

import com.duowan.taf.jce.JceStruct

class FigGameListData(val data: JceStruct?,
                      val page: Int,
                      val error: Exception?,
                      val param: Int = 0)
