/*
 * Holds tag, the log tag that ShareUtils$1 uses for its success message.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

public class ShareUtils
{
  static String tag = "ShareUtils";
}
