/*
 * Declares the factory type that HandlerWorkFactory implements; it has no members here.
 */
package com.duowan.ark.thread.pool;

public interface ThreadFactory {

}
