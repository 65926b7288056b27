/*
 * Extension functions that classify a server MSplash record and convert it into a local
 * SplashConfig. Server dates arrive in seconds and are scaled to milliseconds before being
 * compared with System.currentTimeMillis. isValid checks required fields, and isAvailable and
 * isPreloaded add a time check on top of it. The slot checks for type codes 6 and 7 require a
 * non-empty ad list and the time window, but do not call isValid.
 */
package com.duowan.kiwi.adsplash.entity

import com.duowan.HUYA.MSplash
import com.duowan.HUYA.SlotAd
import com.dallevex.mtp.utils.FP

/**
 * Keep time and both dates must be positive, and URL and MD5 must be non-empty; showType and
 * showTimes may be zero.
 */
fun MSplash.isValid(): Boolean {
    if (iKeepTime <= 0) {
        return false
    }
    if (lEndDate <= 0 || lBeginDate <= 0) return false
    if (sResourceUrl.isEmpty()) return false
    if (sMd5.isEmpty()) return false
    if (iShowType < 0 || iShowTimes < 0) return false
    return true
}

fun MSplash.isEmptyRound(): Boolean {
    return iType == 5
}

fun MSplash.isAvailableDongFeng(): Boolean {
    if (iType != 7) return false
    if (tSlotAd == null) return false
    if (FP.empty(tSlotAd.ads)) return false
    val beginDate = serverSecondToMillSecond(lBeginDate)
    val endDate = serverSecondToMillSecond(lEndDate)
    // The range is inclusive at both ends: begin 1000 s and end 2000 s give 1,000,000..2,000,000
    // ms, so a time of exactly 2,000,000 still passes.
    return System.currentTimeMillis() in beginDate..endDate
}

fun MSplash.isAvailableSlot(): Boolean {
    if (iType != 6) return false
    if (tSlotAd == null) return false
    if (FP.empty(tSlotAd.ads)) return false
    val beginDate = serverSecondToMillSecond(lBeginDate)
    val endDate = serverSecondToMillSecond(lEndDate)
    return System.currentTimeMillis() in beginDate..endDate
}

fun MSplash.isAvailable(): Boolean {
    val beginDate = serverSecondToMillSecond(lBeginDate)
    val endDate = serverSecondToMillSecond(lEndDate)
    val isTimeValid = isValid() && System.currentTimeMillis() in beginDate..endDate
    return isTimeValid
}

fun MSplash.isOutdated(): Boolean {
    val endTime = serverSecondToMillSecond(lEndDate)
    // This does not consult isValid; an lEndDate of 0 gives endTime 0, which counts as outdated at
    // any current time.
    return System.currentTimeMillis() > endTime
}

fun MSplash.isPreloaded(): Boolean {
    val beginDate = serverSecondToMillSecond(lBeginDate)
    // This holds strictly before the start; at exactly beginDate the splash stops being preloaded
    // and isAvailable can take over.
    return isValid() && System.currentTimeMillis() < beginDate
}

/**
 * Null strings and lists become empty defaults, so the SplashConfig fields are filled even when
 * the server omits them. canSkip is true only for iIsSkip exactly 1.
 */
fun MSplash.changeServerDataToFlashConfig(): SplashConfig {
    val splashConfig = SplashConfig(iId)
    splashConfig.url = sUrl ?: ""
    splashConfig.endDate = serverSecondToMillSecond(lEndDate)
    splashConfig.beginDate = serverSecondToMillSecond(lBeginDate)
    splashConfig.canSkip = iIsSkip == 1
    splashConfig.keepTime = iKeepTime
    splashConfig.traceId = sTraceId ?: ""
    splashConfig.type = iType
    splashConfig.resourceUrl = sResourceUrl ?: ""
    splashConfig.resourceMD5 = sMd5 ?: ""
    splashConfig.showType = iShowType
    splashConfig.showTimes = iShowTimes
    splashConfig.clickUrlList = vClickUrl ?: ArrayList()
    splashConfig.exposeUrlList = vExposureUrl?: ArrayList()
    splashConfig.slotAd = tSlotAd?: SlotAd()
    return splashConfig
}

/**
 * Multiplies seconds by 1000, for example 1,500 becomes 1,500,000 milliseconds.
 */
fun serverSecondToMillSecond(serverTime: Long): Long {
    return serverTime.times(1000L)
}
