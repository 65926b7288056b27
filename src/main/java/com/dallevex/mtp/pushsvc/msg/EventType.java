/*
 * Empty class with no members.
 */
package com.dallevex.mtp.pushsvc.msg;

public class EventType {
}
