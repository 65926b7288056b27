/*
 * Holds the QQ wallet order fields that QQPayStrategy parses from the JSON order string and copies
 * into PayApi.
 */
package com.dallevex.fig.strategy

import com.duowan.ark.NoProguard

class QQPayInfo : NoProguard {
    var appId: String? = null
    var nonce: String? = null
    var timeStamp: Long = 0
    var bargainorId: String? = null
    var sig: String? = null
    var sigType: String? = null
    var serialNumber: String? = null
    var tokenId: String? = null
}
