/*
 * Stand-in for Umeng's push SDK (not served; an outside push service, not rebuilt): no Umeng
 * service runs here, so no message or token ever arrives.
 */
package com.umeng.message.entity;

public class UMessage {
    public String custom;
    public String img;
}
