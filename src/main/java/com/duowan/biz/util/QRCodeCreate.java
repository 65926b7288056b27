/*
 * Declares an empty public class with no fields or methods.
 */
package com.duowan.biz.util;

public class QRCodeCreate {
}
