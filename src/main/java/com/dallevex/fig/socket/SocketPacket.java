/*
 * An empty class that has no fields or methods.
 */
package com.dallevex.fig.socket;

public class SocketPacket {
}
