/*
 * Declares an empty marker interface with no methods for classes to implement.
 */
package com.duowan.huyareporter;

public interface IRouteNode {
}
