/*
 * Declares the FilterTagEx class, which has no fields or methods.
 */
package com.duowan.extension;

public class FilterTagEx {
}
