package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  Text part of a message.
 */
public class TextObject {
    public String text;
}
