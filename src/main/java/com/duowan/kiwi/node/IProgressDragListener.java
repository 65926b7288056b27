/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package com.duowan.kiwi.node;

public interface IProgressDragListener {
}
