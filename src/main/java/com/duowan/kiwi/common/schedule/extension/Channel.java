/*
 * Empty abstract base for channels; subclasses decide acceptance themselves.
 */
package com.duowan.kiwi.common.schedule.extension;

public abstract class Channel<E> implements IChannel<E>  {

}
