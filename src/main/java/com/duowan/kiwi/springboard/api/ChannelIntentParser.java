/*
 * Empty abstract generic class with type parameter T and no members.
 */
package com.duowan.kiwi.springboard.api;

public abstract class ChannelIntentParser<T> {

}
