/*
 * Marker interface with no members, returned by IReportToolModule.getHiicatHelper().
 */
package com.duowan.base.report.tool;

public interface IHiicatHelper {

}
