/*
 * An empty interface declaring no methods, so implementers owe nothing.
 */
package com.dallevex.fig.gamingroom.impl.interactive.inter;

public interface IGroupChildAction {

}
