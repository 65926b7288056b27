/*
 * Abstract generic base over CONTENT that implements IBarrageDrawer and adds no members.
 */
package com.duowan.kiwi.barrage.api.drawer;

public abstract class AbsBarrageDrawer<CONTENT> implements IBarrageDrawer<CONTENT> {

}
