/*
 * Empty interface; it declares no members or constants.
 */
package com.dallevex.mtp.analytics;

public interface HuyaAnalyticsAutoTrackEventType {
}
