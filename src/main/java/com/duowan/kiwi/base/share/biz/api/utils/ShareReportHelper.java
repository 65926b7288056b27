/*
 * Public class with an empty body, declaring no fields or methods.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

public class ShareReportHelper
{
}
