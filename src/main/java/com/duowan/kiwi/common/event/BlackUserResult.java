/*
 * Empty event class whose type alone is the signal.
 */
package com.duowan.kiwi.common.event;

public class BlackUserResult {

}
