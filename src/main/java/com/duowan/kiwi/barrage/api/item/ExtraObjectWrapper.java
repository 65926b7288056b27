/*
 * Pairs an untyped extra object with a weak reference to an observer, so holding the wrapper does
 * not keep that observer reachable.
 */
package com.duowan.kiwi.barrage.api.item;

import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;

import java.lang.ref.WeakReference;

public class ExtraObjectWrapper<CONTENT> {                //这是用于承装接口所需的参数的类，用于扩展使用
	public Object extra;
	public WeakReference<IBarrageObserver<CONTENT>> observerRef;
}
