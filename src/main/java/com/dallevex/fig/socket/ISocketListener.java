/*
 * Callbacks through which a socket client reports connecting, closing, received messages and
 * errors.
 */
package com.dallevex.fig.socket;

import java.nio.ByteBuffer;

public interface ISocketListener {
    void onConnected();

    void onClose(int code, String reason, boolean remote);

    void onMessage(ByteBuffer bytes);

    void onError(Throwable ex);
}
