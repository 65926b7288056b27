/*
 * Declares an empty interface with no methods.
 */
package com.dallevex.hybrid.react.core;

public interface IReactStateViewCreator {
}
