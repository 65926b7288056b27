/*
 * Callback through which the category content reports a clicked game.
 */
package com.dallevex.fig.home.libraryclassification

import com.duowan.HUYA.CloudGameBaseInfo

interface IClassificationContentCallBack {

    fun clickContent(gameInfo: CloudGameBaseInfo)

}
