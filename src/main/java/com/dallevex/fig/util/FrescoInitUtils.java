/*
 * Empty class with no fields or methods.
 */
package com.dallevex.fig.util;

public class FrescoInitUtils {
}
