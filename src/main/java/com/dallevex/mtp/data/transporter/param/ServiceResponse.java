package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.jce.wup.UniPacket;

/**
 * A network answer whose body was already decoded into its UniPacket.
 */
public class ServiceResponse extends NetworkResponse {

    public final UniPacket mUniPacket;

    public ServiceResponse(byte[] data, UniPacket packet) {
        super(data);
        mUniPacket = packet;
    }
}
