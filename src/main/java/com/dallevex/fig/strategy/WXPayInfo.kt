/*
 * Holds WeChat pay order fields parsed with Gson. The JSON key "package" maps to packageValue
 * because package is a Kotlin keyword.
 */
package com.dallevex.fig.strategy

import com.duowan.ark.NoProguard
import com.google.gson.annotations.SerializedName

class WXPayInfo : NoProguard {
	var appid: String? = null
	var noncestr: String? = null
	@SerializedName("package")
	var packageValue: String? = null
	var partnerid: String? = null
	var prepayid: String? = null
	var sign: String? = null
	var timestamp: String? = null

}
