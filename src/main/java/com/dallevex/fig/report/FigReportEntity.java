/*
 * Mutable holder for one analytics event's six string fields: key, name, description, position,
 * module and page. ReportCommentDetailEventEnum.toReportEntity fills a fresh instance through the
 * setters. The fields are also public, so callers can read or change them directly, bypassing the
 * accessors.
 */
package com.dallevex.fig.report;

public class FigReportEntity {
    public String eventKey;
    public String eventName;
    public String description;
    public String position;
    public String module;
    public String page;

    public String getEventKey() {
        return eventKey;
    }

    public String getEventName() {
        return eventName;
    }

    public String getDescription() {
        return description;
    }

    public String getPosition() {
        return position;
    }

    public String getModule() {
        return module;
    }

    public String getPage() {
        return page;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
