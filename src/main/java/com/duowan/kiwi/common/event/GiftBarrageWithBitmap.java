/*
 * Empty event class with only an explicit no-argument constructor.
 */
package com.duowan.kiwi.common.event;

public class GiftBarrageWithBitmap {
    public GiftBarrageWithBitmap() {

    }
}
