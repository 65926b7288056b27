/*
 * Reassembles framed messages from TCP chunks, where each frame is a 4-byte big-endian length
 * followed by that many payload bytes. It is called once per received chunk, and between calls the
 * caller keeps the same remaining buffer.
 */
package com.dallevex.fig.socket;

import java.nio.ByteBuffer;

public class TcpStickPackage {
    // Splits length-prefixed messages out of the received bytes; an incomplete tail is kept in remaining
    public static void dispatchPackets(byte[] packet, int n, ByteBuffer remaining,
        ISocketListener listener) {
        // The combined size is the saved tail plus the new bytes, for example 3 left over plus 10
        // new gives 13.
        int                 capacity = n;
        if (remaining.position() > 0) {
            capacity += remaining.position();
        }
        ByteBuffer source = ByteBuffer.allocate(capacity);
        if (remaining.position() > 0) {
            source.put(remaining.array(), 0, remaining.position());
            // Cleared after copying so that the same tail is never prepended twice.
            remaining.clear();
        }
        source.put(packet, 0, n);
        source.position(0);
        source.limit(capacity);

        int rPos =0;
        while (rPos<capacity){
            source.mark();
            // Four or fewer bytes are kept as the tail, so even a complete header for an empty
            // message waits until more data arrives.
            if(source.remaining()<=Integer.BYTES){
                rPos = rPos + source.remaining();
                source.reset();
                remaining.clear();
                remaining.put(source);
                break;
            }
            int msgLength = source.getInt();
            if (msgLength < 0) {
                throw new IllegalStateException("invalid message length: " + msgLength);
            }
            // On a partial body, reset rewinds to the header, so the saved tail keeps its length
            // prefix. For example, a length of 10 with 6 bytes present saves 4 + 6 = 10 bytes.
            if (source.remaining()<msgLength){
                rPos = rPos + Integer.BYTES + source.remaining();
                source.reset();
                if (source.remaining() > remaining.capacity()) {
                    throw new IllegalStateException(
                        "message length " + msgLength + " exceeds buffer capacity "
                            + remaining.capacity());
                }
                remaining.clear();
                remaining.put(source);
                break;
            }
            byte[] msgData = new byte[msgLength];
            source.get(msgData,0,msgLength);
            if(listener!=null){
             listener.onMessage(ByteBuffer.wrap(msgData));
            }
            // Advances past the header and the body, so a 5-byte message moves rPos on by 9.
            rPos = rPos + Integer.BYTES +msgLength;
            source.position(rPos);
        }
    }

}
