/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package com.duowan.kiwi.pay.entity;

public class ActiveChannel {
}
