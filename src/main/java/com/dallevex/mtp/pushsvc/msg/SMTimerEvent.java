/*
 * Plain holder for a timer event's name; it does not extend Marshallable.
 */
package com.dallevex.mtp.pushsvc.msg;

public class SMTimerEvent
{
    public String name;
}
