/*
 * Empty class with no members; it holds no state or behavior.
 */
package com.duowan.kiwi.pay.util;

public class BillHelper {

}
