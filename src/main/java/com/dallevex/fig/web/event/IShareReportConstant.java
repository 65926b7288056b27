/*
 * Groups empty nested interfaces for share reporting, which declare no constants.
 */
package com.dallevex.fig.web.event;

public interface IShareReportConstant {
    interface Position
    {
    }

    interface ContentType
    {
    }

    interface ShareType
    {
    }

    interface Event
    {
    }
}
