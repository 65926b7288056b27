/*
 * An empty interface that declares no methods to implement.
 */
package com.dallevex.fig.socket;

public interface JceMsgListener {
}
