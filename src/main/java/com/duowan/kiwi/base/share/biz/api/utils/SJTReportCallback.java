/*
 * Groups three empty nested classes that declare no fields or methods.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

public class SJTReportCallback
{
  public static class DurationReportWithVid
  {
  }

  public static class PlaySuccess
  {
  }

  public static class ShareReportWithVid
  {
  }
}
