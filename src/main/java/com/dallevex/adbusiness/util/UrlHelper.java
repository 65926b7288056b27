/*
 * A final class with no members, offering nothing to call.
 */
package com.dallevex.adbusiness.util;

public final class UrlHelper {
}
