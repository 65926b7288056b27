/*
 * Mutable holder for an event category and label, which the gift-give reporter reads.
 */
package com.duowan.base.report.monitor.api;

public class ClickAction {
    public String eventCategory;
    public String eventLabel;
}
