package com.duowan.kiwi.common.schedule;

/**
 * The Scheduler is a Controller to process the Queue information.
 */
public interface IScheduler<E> {
}
