/*
 * Channel deciding, one element at a time, whether it takes that element.
 */
package com.duowan.kiwi.common.schedule.extension;

public interface IChannel<E> {

    /**
     * true to accept the element, false to do nothing
     */
    boolean accept(E element);


}
