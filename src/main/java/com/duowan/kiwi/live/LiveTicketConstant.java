/*
 * Declares an empty public class that holds no constants, fields or methods.
 */
package com.duowan.kiwi.live;

public class LiveTicketConstant {
}
