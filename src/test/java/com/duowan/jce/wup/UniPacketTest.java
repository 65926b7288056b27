/*
 * Round-trips UniPacket and TafUniPacket through encode and decode and checks what survives. It
 * covers servant, function, request id and named parameters in version 3 and version 2 packets,
 * plus the Taf result code and description. Each packet read in roundTrip must also begin with its
 * own total length.
 */
package com.duowan.jce.wup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duowan.HUYA.UserId;

import java.nio.ByteBuffer;

import org.junit.Test;

public class UniPacketTest {

    /**
     * A new instance each call, so the decoded struct is compared with an equal value rather than
     * with the object that was put in.
     */
    private static UserId user() {
        UserId id = new UserId();
        id.lUid = 1234567890123L;
        id.sGuid = "guid";
        id.sToken = "token";
        return id;
    }

    private static UniPacket roundTrip(UniPacket out) {
        byte[] bytes = out.encode();
        // ByteBuffer reads big-endian by default, so the first 4 bytes must hold the packet's full
        // length; for example, a 90-byte packet starts with 90.
        assertEquals(bytes.length, ByteBuffer.wrap(bytes).getInt());
        UniPacket in = new UniPacket();
        in.decode(bytes);
        return in;
    }

    @Test
    public void version3PacketKeepsServantFunctionAndParameters() {
        // The true argument selects a version 3 packet; the no-argument constructor in the next
        // test gives version 2.
        UniPacket out = new UniPacket(true);
        out.setServantName("launch");
        out.setFuncName("wsTimeSync");
        out.setRequestId(7);
        out.put("tReq", user());
        // An empty name is stored and read back like any other parameter.
        out.put("", 0);

        UniPacket in = roundTrip(out);
        assertEquals("launch", in.getServantName());
        assertEquals("wsTimeSync", in.getFuncName());
        assertEquals(7, in.getRequestId());
        assertEquals(user(), in.getByClass("tReq", new UserId()));
        assertEquals(0, in.get("", 0, -1));
        // An absent name gives back the last argument, -1, while getByClass gives null.
        assertEquals(-1, in.get("missing", 0, -1));
        assertNull(in.getByClass("missing", new UserId()));
    }

    @Test
    public void version2PacketKeepsParametersByName() {
        UniPacket out = new UniPacket();
        out.setServantName("ui");
        out.setFuncName("get");
        out.put("tReq", user());
        // Non-ASCII text has to come back unchanged under its name.
        out.put("sMsg", "你好");

        UniPacket in = roundTrip(out);
        assertEquals(user(), in.getByClass("tReq", new UserId()));
        assertEquals("你好", in.getByClass("sMsg", ""));
    }

    @Test
    public void tafReplyCarriesResultCodeAndDescription() {
        TafUniPacket out = new TafUniPacket();
        out.useVersion3();
        out.setServantName("launch");
        out.setFuncName("wsTimeSync");
        // A negative result code and a description must both survive decode.
        out.setTafResultCode(-4);
        out.setTafResultDesc("busy");

        TafUniPacket in = new TafUniPacket();
        in.decode(out.encode());
        assertEquals(-4, in.getTafResultCode());
        assertEquals("busy", in.getTafResultDesc());
    }
}
