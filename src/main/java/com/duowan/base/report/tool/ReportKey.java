package com.duowan.base.report.tool;

/**
 * 其他模块常用Keys
 */
public interface ReportKey {

}
