/*
 * Predicate interface whose single method decides whether a given element is acceptable.
 */
package com.duowan.kiwi.common.schedule;

/**
 * 元素合法性匹配函数
 */
public interface IElementMatcher<E> {


    boolean matches(E element);

}
