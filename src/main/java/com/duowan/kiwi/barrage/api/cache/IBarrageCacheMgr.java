/*
 * Generic interface over CONTENT with no methods, implemented by AbsBarrageCacheMgr.
 */
package com.duowan.kiwi.barrage.api.cache;

public interface IBarrageCacheMgr<CONTENT> {
}
