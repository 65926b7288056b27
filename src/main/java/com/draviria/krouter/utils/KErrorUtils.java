/*
 * The class body is empty: no fields or methods.
 */
package com.draviria.krouter.utils;

public class KErrorUtils {
}
