/*
 * A packet that exposes its length and its contents as a ByteBuffer.
 */
package com.dallevex.mtp.hyns.api;

import java.nio.ByteBuffer;

public interface ISocketPacket {

    int length();

    ByteBuffer getByteBuffer();
}
