/*
 * Public final class with an empty body, declaring no members.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

public final class VideoShareUtil
{
}
