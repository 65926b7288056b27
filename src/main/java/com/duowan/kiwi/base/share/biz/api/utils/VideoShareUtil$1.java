/*
 * Final class that implements KiwiShareListener with an empty body.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;

final class VideoShareUtil$1 implements KiwiShareListener
{
}
