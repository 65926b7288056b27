/*
 * Decodes one short-length-prefixed byte array into data.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushLog extends Marshallable {

    public byte[] data;

    @Override
    public void setBytes(byte[] bytes) {
        super.setBytes(bytes);
        data = popShortBytes();
    }
}
