/*
 * Declares the ACOrderInfoEx class, which has no fields or methods.
 */
package com.duowan.extension;

public class ACOrderInfoEx {
}
