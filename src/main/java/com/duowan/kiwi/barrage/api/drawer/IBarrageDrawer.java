/*
 * Generic interface over CONTENT with no methods, implemented by AbsBarrageDrawer.
 */
package com.duowan.kiwi.barrage.api.drawer;

public interface IBarrageDrawer<CONTENT> {
}
