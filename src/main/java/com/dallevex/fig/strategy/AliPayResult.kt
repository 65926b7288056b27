/*
 * Turns the semicolon-separated text returned by the Alipay SDK into its resultStatus, result and
 * memo values, each read from a "key={value}" segment. toString writes them back in that same
 * shape for logging.
 */
package com.dallevex.fig.strategy

import com.duowan.ark.ArkUtils

class AliPayResult(rawResult: String) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        val attrs = rawResult.split(";")
        for (item in attrs) {
            if (item.startsWith("resultStatus")) {
                resultStatus = gatValue(item, "resultStatus")
            }
            if (item.startsWith("result")) {
                result = gatValue(item, "result")
            }
            if (item.startsWith("memo")) {
                memo = gatValue(item, "memo")
            }
        }
    }

    /**
     * Takes the text after "key={" up to the last "}", so "memo={ok}" gives "ok". With no closing
     * brace the substring throws, and an empty string is returned instead.
     */
    private fun gatValue(content: String, key: String): String {
        val prefix = "$key={"
        try {
            return content.substring(content.indexOf(prefix) + prefix.length, content.lastIndexOf("}"))
        } catch (e: IndexOutOfBoundsException) {
            ArkUtils.crashIfDebug(e, "key=%s, content=%s", key, content)
            return ""
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
