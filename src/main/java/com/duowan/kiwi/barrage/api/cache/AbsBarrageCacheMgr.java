/*
 * Abstract generic base over CONTENT that implements IBarrageCacheMgr and adds no members.
 */
package com.duowan.kiwi.barrage.api.cache;

public abstract class AbsBarrageCacheMgr<CONTENT> implements IBarrageCacheMgr<CONTENT> {
}
