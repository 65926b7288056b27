/*
 * Declares an empty interface that has no methods for implementers to provide.
 */
package com.duowan.kiwi.basefloating.permission.rom;

public interface IRomInfo {
}
