package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.data.exception.ValidationException;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

/**
 * An HTTP request that calls a WUP service: its body is a UniPacket, and the struct it answers
 * with is checked before it is delivered.
 */
public interface ServiceParams extends HttpParams {

    UniPacket getUniPacketBody();

    void validateResponse(JceStruct response) throws ValidationException;
}
