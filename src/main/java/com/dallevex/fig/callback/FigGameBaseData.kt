/*
 * Holds one base-data response: a nullable JCE payload, a nullable list context, a nullable
 * exception and an integer param that defaults to 0.
 */
package com.dallevex.fig.callback

import com.duowan.HUYA.CloudGameListContext
import com.duowan.taf.jce.JceStruct

class FigGameBaseData(val data: JceStruct?,
                      val context: CloudGameListContext?,
                      val error: Exception?,
                      val param: Int = 0)
