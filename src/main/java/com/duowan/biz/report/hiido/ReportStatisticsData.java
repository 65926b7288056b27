/*
 * Declares an empty class with no fields or methods.
 */
package com.duowan.biz.report.hiido;

public class ReportStatisticsData {}
