/*
 * Declares the EMomComStatusEx class, which has no fields or methods.
 */
package com.duowan.extension;

public class EMomComStatusEx {
}
