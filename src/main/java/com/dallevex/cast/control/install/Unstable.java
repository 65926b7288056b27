/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.dallevex.cast.control.install;

public interface Unstable {
}
