/*
 * Abstract scheduler parameterised by channel type and running with a Void context.
 */
package com.duowan.kiwi.common.schedule.extension;

import com.duowan.kiwi.common.schedule.scheduler.AbstractScheduler;

public abstract class MultiChannelScheduler<CHANNEL extends IChannel<E>, E> extends AbstractScheduler<Void, E> {
}
