package com.dallevex.mtp.hyns.api;

import java.nio.ByteBuffer;

/**
 * One cloud-game socket message. The socket frames each message itself, so the packet is its
 * payload as is: getByteBuffer sends data, and parse takes the received bytes as data.
 */
public class SocketPacket implements ISocketPacket {

    public byte[] data;

    public void parse(ByteBuffer buffer) {
        data = new byte[buffer.remaining()];
        buffer.get(data);
    }

    @Override
    public int length() {
        return data == null ? 0 : data.length;
    }

    @Override
    public ByteBuffer getByteBuffer() {
        return ByteBuffer.wrap(data == null ? new byte[0] : data);
    }
}
