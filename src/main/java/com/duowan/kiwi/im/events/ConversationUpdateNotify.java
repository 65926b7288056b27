/*
 * Declares an empty class; an instance carries no data beyond its type.
 */
package com.duowan.kiwi.im.events;

public class ConversationUpdateNotify {
}
