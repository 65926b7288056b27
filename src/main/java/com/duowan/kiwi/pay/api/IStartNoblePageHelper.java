/*
 * Empty interface with no methods, so implementers need supply nothing.
 */
package com.duowan.kiwi.pay.api;

public interface IStartNoblePageHelper {

}
