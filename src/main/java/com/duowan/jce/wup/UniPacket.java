/*
 * A WUP packet kept in memory. Header fields plus per-parameter JCE bytes are stored in one of two
 * maps, chosen by iVersion. put encodes each value when it is called and files it under the map
 * for the current version, and containsKey, getByClass and encode read only that map. So
 * useVersion3 must come before any put. encode wraps the parameter map into a byte array at tag 7
 * and writes the header around it. decode reads the header, and the version it reads decides which
 * map the body fills.
 */
package com.duowan.jce.wup;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * A WUP request or reply: servant and function names, a request id and named parameters, each
 * parameter JCE-encoded on its own. On the wire it is a 4-byte length (itself included) followed
 * by the packet's fields; version 3 keeps the parameters as name to bytes, version 2 as name to
 * type name to bytes.
 */
public class UniPacket {
    /**
     * Keys into the status map that TafUniPacket uses for the server's result code and
     * description.
     */
    protected static final String STATUS_RESULT_CODE = "STATUS_RESULT_CODE";
    protected static final String STATUS_RESULT_DESC = "STATUS_RESULT_DESC";

    /**
     * Prototype maps for JceInputStream.readMap. Their single "" entries only show the reader the
     * key and value types, string to bytes or string to string to bytes. They are shared and only
     * read.
     */
    private static final HashMap<String, byte[]> V3_PROTO = new HashMap<>();
    private static final HashMap<String, HashMap<String, byte[]>> V2_PROTO = new HashMap<>();

    static {
        V3_PROTO.put("", new byte[0]);
        HashMap<String, byte[]> inner = new HashMap<>();
        inner.put("", new byte[0]);
        V2_PROTO.put("", inner);
    }

    /**
     * Version 2 unless useVersion3 or the constructor flag changes it, or decode reads another
     * value.
     */
    protected short iVersion = 2;
    protected byte cPacketType = 0;
    protected int iMessageType = 0;
    protected int iRequestId = 0;
    protected String sServantName = "";
    protected String sFuncName = "";
    protected int iTimeout = 0;
    protected Map<String, String> context = new HashMap<>();
    protected Map<String, String> status = new HashMap<>();
    /**
     * The charset handed to every JCE stream for strings, both when encoding and when decoding.
     */
    protected String encodeName = "UTF-8";

    /**
     * Only one of these maps is in use at a time. It is data for version 3 and data2 otherwise.
     */
    private HashMap<String, byte[]> data = new HashMap<>();
    private HashMap<String, HashMap<String, byte[]>> data2 = new HashMap<>();

    public UniPacket() {
    }

    public UniPacket(boolean useVersion3) {
        if (useVersion3) {
            useVersion3();
        }
    }

    /**
     * Parameters put earlier stay in data2 and become invisible to containsKey, getByClass and
     * encode.
     */
    public void useVersion3() {
        iVersion = 3;
    }

    public void setServantName(String servantName) {
        sServantName = servantName;
    }

    public String getServantName() {
        return sServantName;
    }

    public void setFuncName(String funcName) {
        sFuncName = funcName;
    }

    public String getFuncName() {
        return sFuncName;
    }

    public void setRequestId(int requestId) {
        iRequestId = requestId;
    }

    public int getRequestId() {
        return iRequestId;
    }

    /** Adds a parameter under its name; a name put twice keeps the last value. */
    public <T> void put(String name, T t) {
        if (name == null) {
            throw new IllegalArgumentException("put key can not be null");
        }
        if (t == null) {
            throw new IllegalArgumentException("put value can not be null");
        }
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        // Each value is encoded on its own at tag 0, which is the tag getByClass reads back.
        os.write(t, 0);
        byte[] bytes = os.toByteArray();
        if (iVersion == 3) {
            data.put(name, bytes);
        } else {
            // Version 2 wraps the bytes in a one-entry map keyed by the value's class name:
            // put("uid", 5L) stores "java.lang.Long" mapped to the bytes. A repeated put replaces
            // the whole inner map.
            HashMap<String, byte[]> typed = new HashMap<>();
            typed.put(t.getClass().getName(), bytes);
            data2.put(name, typed);
        }
    }

    public boolean containsKey(String name) {
        return iVersion == 3 ? data.containsKey(name) : data2.containsKey(name);
    }

    private byte[] bytesOf(String name) {
        if (iVersion == 3) {
            return data.get(name);
        }
        HashMap<String, byte[]> typed = data2.get(name);
        // The type name is ignored and the first inner value is taken. Since put stores exactly
        // one entry, that entry is the parameter.
        return typed == null || typed.isEmpty() ? null : typed.values().iterator().next();
    }

    /** Decodes the named parameter as the proxy's type; null when the packet has no such name. */
    public <T> T getByClass(String name, T proxy) {
        byte[] bytes = bytesOf(name);
        if (bytes == null) {
            return null;
        }
        JceInputStream is = new JceInputStream(bytes);
        is.setServerEncoding(encodeName);
        // The proxy serves as a type template for the decoder. The field is read as required at
        // tag 0, and the result is cast unchecked to the proxy's type.
        return (T) is.read(proxy, 0, true);
    }

    /** Like getByClass, but gives defaultValue when the name is absent. */
    public <T> Object get(String name, T proxy, Object defaultValue) {
        // Only presence decides the default: a present name is always decoded through getByClass.
        if (!containsKey(name)) {
            return defaultValue;
        }
        return getByClass(name, proxy);
    }

    public byte[] encode() {
        if (sServantName == null || sServantName.isEmpty()) {
            throw new IllegalArgumentException("servantName can not is null");
        }
        if (sFuncName == null || sFuncName.isEmpty()) {
            throw new IllegalArgumentException("funcName can not is null");
        }
        // Parameters are encoded first so their whole map can be written as a single byte array at
        // tag 7.
        JceOutputStream body = new JceOutputStream();
        body.setServerEncoding(encodeName);
        if (iVersion == 3) {
            body.write(data, 0);
        } else {
            body.write(data2, 0);
        }
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(iVersion, 1);
        os.write(cPacketType, 2);
        os.write(iMessageType, 3);
        os.write(iRequestId, 4);
        os.write(sServantName, 5);
        os.write(sFuncName, 6);
        os.write(body.toByteArray(), 7);
        os.write(iTimeout, 8);
        os.write(context, 9);
        os.write(status, 10);
        byte[] packet = os.toByteArray();
        // The length head counts itself: a 100-byte packet gets a head of 104, written big-endian,
        // which is ByteBuffer's default order.
        ByteBuffer out = ByteBuffer.allocate(packet.length + 4);
        out.putInt(packet.length + 4).put(packet);
        return out.array();
    }

    /** Reads a packet that encode wrote: the length head, the fields and the parameters. */
    public void decode(byte[] buffer) {
        if (buffer == null || buffer.length < 4) {
            throw new IllegalArgumentException("decode package must include size head");
        }
        // Decoding starts past the 4-byte head. Its value is not read.
        JceInputStream is = new JceInputStream(buffer, 4);
        is.setServerEncoding(encodeName);
        iVersion = is.read(iVersion, 1, true);
        cPacketType = is.read(cPacketType, 2, true);
        iMessageType = is.read(iMessageType, 3, true);
        iRequestId = is.read(iRequestId, 4, true);
        sServantName = is.readString(5, true);
        sFuncName = is.readString(6, true);
        // An empty byte array acts as the type template for the parameter bytes at tag 7.
        byte[] sBuffer = is.read(new byte[0], 7, true);
        iTimeout = is.read(iTimeout, 8, true);
        HashMap<String, String> strings = new HashMap<>();
        // The one "" entry tells readMap that tags 9 and 10 hold string-to-string maps.
        strings.put("", "");
        Map<String, String> m = is.readMap(strings, 9, false);
        // Absent context or status maps become empty maps, so later reads and puts never meet
        // null.
        context = m == null ? new HashMap<String, String>() : m;
        m = is.readMap(strings, 10, false);
        status = m == null ? new HashMap<String, String>() : m;

        JceInputStream body = new JceInputStream(sBuffer);
        body.setServerEncoding(encodeName);
        // Only the map for the decoded version is replaced, and the other keeps whatever it held.
        if (iVersion == 3) {
            HashMap<String, byte[]> d = body.readMap(V3_PROTO, 0, false);
            data = d == null ? new HashMap<String, byte[]>() : d;
        } else {
            HashMap<String, HashMap<String, byte[]>> d = body.readMap(V2_PROTO, 0, false);
            data2 = d == null ? new HashMap<String, HashMap<String, byte[]>>() : d;
        }
    }
}
