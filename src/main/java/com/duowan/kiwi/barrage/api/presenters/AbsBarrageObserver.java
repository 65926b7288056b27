/*
 * Abstract generic base over CONTENT that implements IBarrageObserver and adds no members.
 */
package com.duowan.kiwi.barrage.api.presenters;

public abstract class AbsBarrageObserver<CONTENT> implements IBarrageObserver<CONTENT> {

}
