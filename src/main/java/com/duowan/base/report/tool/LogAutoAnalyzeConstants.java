/*
 * Empty holder class with no members.
 */
package com.duowan.base.report.tool;

public class LogAutoAnalyzeConstants {

}
