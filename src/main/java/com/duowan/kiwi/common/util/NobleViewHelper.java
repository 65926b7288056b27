/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.duowan.kiwi.common.util;

final public class NobleViewHelper {
}
