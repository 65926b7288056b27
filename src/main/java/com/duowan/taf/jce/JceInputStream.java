/*
 * Decodes JCE fields from a ByteBuffer whose position moves forward as values are consumed. Each
 * typed read calls headOf for its tag. headOf uses skipToTag, which peeks at heads on a duplicate
 * buffer and passes over earlier fields with skipField, then consumes the matching head so the
 * read method can take the body. Integer reads accept any narrower encoded width and a ZERO_TAG
 * head, matching the writer's size choices. Containers store their element count as a tag-0
 * integer, and map, list and array reads take a prototype whose runtime type picks how each
 * element is decoded through the generic read dispatcher.
 */
package com.duowan.taf.jce;

import com.duowan.taf.jce.dynamic.HeadData;

import java.lang.reflect.Array;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JCE fields by tag. Fields stand in rising tag order, so a read skips the fields before its
 * tag, and an absent optional tag leaves the stream where it was and gives back the default.
 */
public class JceInputStream {
    /**
     * The read position is the buffer's own position. The no-argument constructor leaves this null
     * until wrap is called, and until then skipToTag reports every tag as absent.
     */
    private ByteBuffer bs;
    /**
     * Charset name used to decode string bodies. It is looked up with Charset.forName on each
     * string read, so an unknown name fails there and not in setServerEncoding.
     */
    protected String sServerEncoding = "UTF-8";

    public JceInputStream() {
    }

    public JceInputStream(ByteBuffer bs) {
        this.bs = bs;
    }

    public JceInputStream(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }

    /**
     * Decoding begins at pos, and bytes before it are never read.
     */
    public JceInputStream(byte[] bs, int pos) {
        this.bs = ByteBuffer.wrap(bs);
        this.bs.position(pos);
    }

    public void warp(byte[] bs) {
        wrap(bs);
    }

    /**
     * Replaces the buffer and starts again at position 0. The encoding setting is kept.
     */
    public void wrap(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }

    public ByteBuffer getBs() {
        return bs;
    }

    /**
     * Always returns 0. The new encoding takes effect at the next string read.
     */
    public int setServerEncoding(String encoding) {
        sServerEncoding = encoding;
        return 0;
    }

    /** Reads one head from bb into hd and returns how many bytes it took. */
    public static int readHead(HeadData hd, ByteBuffer bb) {
        byte b = bb.get();
        // The low nibble is the type and the high nibble is the tag, so byte 0x23 gives tag 2,
        // type 3.
        hd.type = (byte) (b & 0x0F);
        hd.tag = (b & 0xF0) >> 4;
        // A high nibble of 15 means the real tag (0..255) sits in the next byte, read unsigned.
        // Bytes 0xF3 0x14 give tag 20, type 3 and a head length of 2.
        if (hd.tag == 15) {
            hd.tag = bb.get() & 0xFF;
            return 2;
        }
        return 1;
    }

    public void readHead(HeadData hd) {
        readHead(hd, bs);
    }

    /**
     * Decodes the next head from a duplicate so bs keeps its position. The returned length lets
     * the caller step over the head afterwards.
     */
    private int peakHead(HeadData hd) {
        return readHead(hd, bs.duplicate());
    }

    private void skip(int len) {
        bs.position(bs.position() + len);
    }

    /** Moves to the head of the given tag and returns true, or stops before a later tag or the struct's end. */
    public boolean skipToTag(int tag) {
        HeadData hd = HeadData.obtain();
        try {
            while (bs != null && bs.hasRemaining()) {
                int len = peakHead(hd);
                // An end marker means the enclosing struct has no more fields. The marker is left
                // unread for skipToStructEnd.
                if (hd.type == JceStruct.STRUCT_END) {
                    return false;
                }
                // Because tags rise, the first head at or past the wanted tag decides the result:
                // equal means found, larger means absent. Either way that head is left unread.
                if (tag <= hd.tag) {
                    return tag == hd.tag;
                }
                // For an earlier field, step over its head and then its body.
                skip(len);
                skipField(hd.type);
            }
            return false;
        } catch (BufferUnderflowException e) {
            return false;
        } finally {
            HeadData.revert(hd);
        }
    }

    /** Skips the rest of the struct being read, its end marker included. */
    public void skipToStructEnd() {
        HeadData hd = HeadData.obtain();
        try {
            // Each head is consumed and its body skipped. A nested STRUCT_BEGIN recurses through
            // skipField, so the inner call eats the inner end marker and only this struct's marker
            // ends the loop.
            do {
                readHead(hd);
                skipField(hd.type);
            } while (hd.type != JceStruct.STRUCT_END);
        } finally {
            HeadData.revert(hd);
        }
    }

    /**
     * Skips one whole field, head and body. Used for map and list elements, which each carry their
     * own head.
     */
    private void skipField() {
        HeadData hd = HeadData.obtain();
        try {
            readHead(hd);
            skipField(hd.type);
        } finally {
            HeadData.revert(hd);
        }
    }

    /**
     * Skips only the body of a field whose head is already consumed, sized by type: fixed widths
     * for numbers, a length prefix for strings, a counted run of elements for containers.
     */
    private void skipField(byte type) {
        switch (type) {
            case JceStruct.BYTE:
                skip(1);
                break;
            case JceStruct.SHORT:
                skip(2);
                break;
            case JceStruct.INT:
            case JceStruct.FLOAT:
                skip(4);
                break;
            case JceStruct.LONG:
            case JceStruct.DOUBLE:
                skip(8);
                break;
            case JceStruct.STRING1:
                // The length is one unsigned byte, so the body is 0..255 bytes.
                skip(bs.get() & 0xFF);
                break;
            case JceStruct.STRING4:
                skip(bs.getInt());
                break;
            case JceStruct.MAP: {
                // The entry count is a tag-0 integer field. Each entry is a key field followed by
                // a value field, hence size * 2.
                int size = read(0, 0, true);
                for (int i = 0; i < size * 2; ++i) {
                    skipField();
                }
                break;
            }
            case JceStruct.LIST: {
                int size = read(0, 0, true);
                for (int i = 0; i < size; ++i) {
                    skipField();
                }
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                // A byte array carries an inner head that must be BYTE, then a tag-0 length, then
                // that many raw bytes with no per-element heads.
                HeadData hd = HeadData.obtain();
                try {
                    readHead(hd);
                    if (hd.type != JceStruct.BYTE) {
                        throw new JceDecodeException("skipField with invalid type, type value: " + type + ", " + hd.type);
                    }
                } finally {
                    HeadData.revert(hd);
                }
                skip(read(0, 0, true));
                break;
            }
            case JceStruct.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            // End markers and zero values have no body.
            case JceStruct.STRUCT_END:
            case JceStruct.ZERO_TAG:
                break;
            default:
                throw new JceDecodeException("invalid type: " + type);
        }
    }

    /** Reads the head of the given tag, or returns -1 when the tag is absent and not required. */
    private int headOf(int tag, boolean isRequire) {
        // On a match the head is consumed here, leaving bs at the body the caller reads.
        if (skipToTag(tag)) {
            HeadData hd = HeadData.obtain();
            try {
                readHead(hd);
                return hd.type;
            } finally {
                HeadData.revert(hd);
            }
        }
        if (isRequire) {
            throw new JceDecodeException("require field not exist, tag: " + tag);
        }
        // -1 cannot clash with a real type, because readHead masks types to 0..15.
        return -1;
    }

    private static JceDecodeException typeMismatch(int type, int tag) {
        return new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
    }

    /**
     * Encoded as a byte field, and any nonzero byte is true. The default b maps to 1 or 0, so an
     * absent tag returns it unchanged.
     */
    public boolean read(boolean b, int tag, boolean isRequire) {
        byte c = read((byte) (b ? 1 : 0), tag, isRequire);
        return c != 0;
    }

    public byte read(byte c, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        switch (type) {
            case -1:
                return c;
            // ZERO_TAG stands for a zero value written with no body.
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return bs.get();
            default:
                throw typeMismatch(type, tag);
        }
    }

    /**
     * Read through short and cast back, so a char stored as a negative short comes back intact:
     * 0xFFFF was written as byte -1 and returns as 0xFFFF.
     */
    public char read(char c, int tag, boolean isRequire) {
        return (char) read((short) c, tag, isRequire);
    }

    public short read(short n, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        switch (type) {
            case -1:
                return n;
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return bs.get();
            case JceStruct.SHORT:
                return bs.getShort();
            default:
                throw typeMismatch(type, tag);
        }
    }

    /**
     * Accepts any narrower width because the writer stores each integer in the smallest width that
     * fits. Narrower bodies are sign-extended, so -5 stored as the single byte 0xFB reads back as
     * -5.
     */
    public int read(int n, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        switch (type) {
            case -1:
                return n;
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return bs.get();
            case JceStruct.SHORT:
                return bs.getShort();
            case JceStruct.INT:
                return bs.getInt();
            default:
                throw typeMismatch(type, tag);
        }
    }

    public long read(long n, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        switch (type) {
            case -1:
                return n;
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return bs.get();
            case JceStruct.SHORT:
                return bs.getShort();
            case JceStruct.INT:
                return bs.getInt();
            case JceStruct.LONG:
                return bs.getLong();
            default:
                throw typeMismatch(type, tag);
        }
    }

    /**
     * Only FLOAT or ZERO_TAG is accepted, and a DOUBLE body is a type mismatch here. read(double)
     * also widens a FLOAT body.
     */
    public float read(float n, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        switch (type) {
            case -1:
                return n;
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.FLOAT:
                return bs.getFloat();
            default:
                throw typeMismatch(type, tag);
        }
    }

    public double read(double n, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        switch (type) {
            case -1:
                return n;
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.FLOAT:
                return bs.getFloat();
            case JceStruct.DOUBLE:
                return bs.getDouble();
            default:
                throw typeMismatch(type, tag);
        }
    }

    public String readString(int tag, boolean isRequire) {
        return read((String) null, tag, isRequire);
    }

    public String read(String s, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        int len;
        switch (type) {
            case -1:
                return s;
            case JceStruct.STRING1:
                len = bs.get() & 0xFF;
                break;
            case JceStruct.STRING4:
                len = bs.getInt();
                // The four-byte length is signed. A negative length, or one over
                // JCE_MAX_STRING_LENGTH, is rejected before the buffer is allocated.
                if (len > JceStruct.JCE_MAX_STRING_LENGTH || len < 0) {
                    throw new JceDecodeException("String too long: " + len);
                }
                break;
            default:
                throw typeMismatch(type, tag);
        }
        byte[] b = new byte[len];
        bs.get(b);
        // Bytes are decoded with the current server encoding. There is no ZERO_TAG case, so an
        // empty string arrives as a STRING1 head with length 0.
        return new String(b, Charset.forName(sServerEncoding));
    }

    public String[] read(String[] s, int tag, boolean isRequire) {
        return readArray(s, tag, isRequire);
    }

    /**
     * Container counts are a required tag-0 integer placed right after the container head. A
     * negative count is rejected.
     */
    private int sizeOf(int tag) {
        int size = read(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("size invalid: " + size + ", tag: " + tag);
        }
        return size;
    }

    /**
     * m is only a prototype: a new HashMap is returned and m itself is never filled.
     */
    public <K, V> HashMap<K, V> readMap(Map<K, V> m, int tag, boolean isRequire) {
        return (HashMap<K, V>) readMap(new HashMap<K, V>(), m, tag, isRequire);
    }

    public <K, V> HashMap<K, V> read(Map<K, V> m, int tag, boolean isRequire) {
        return readMap(m, tag, isRequire);
    }

    private <K, V> Map<K, V> readMap(Map<K, V> out, Map<K, V> m, int tag, boolean isRequire) {
        // Without an entry there are no key and value prototypes, so a present field cannot be
        // decoded and throws. An absent one still returns null.
        if (m == null || m.isEmpty()) {
            if (headOf(tag, isRequire) != -1) {
                throw new JceDecodeException("no key and value types to read map tag " + tag);
            }
            return null;
        }
        // Only the first entry counts. Its key's and value's runtime types decide how every key
        // and value is decoded.
        Map.Entry<K, V> proto = m.entrySet().iterator().next();
        int type = headOf(tag, isRequire);
        // An absent optional map yields null, not m.
        if (type == -1) {
            return null;
        }
        if (type != JceStruct.MAP) {
            throw typeMismatch(type, tag);
        }
        int size = sizeOf(tag);
        // Within each entry the key sits at tag 0 and the value at tag 1. A repeated key
        // overwrites the earlier value.
        for (int i = 0; i < size; ++i) {
            K k = (K) read(proto.getKey(), 0, true);
            V v = (V) read(proto.getValue(), 1, true);
            out.put(k, v);
        }
        return out;
    }

    /**
     * The argument l is unused. The result is a new array of the encoded length, or null when the
     * tag is absent.
     */
    public boolean[] read(boolean[] l, int tag, boolean isRequire) {
        int size = listSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        boolean[] a = new boolean[size];
        for (int i = 0; i < size; ++i) {
            // a[0] is a typed zero that selects the overload, and elements are required tag-0
            // fields. It is only read inside the loop, so a length of 0 never touches it.
            a[i] = read(a[0], 0, true);
        }
        return a;
    }

    public short[] read(short[] l, int tag, boolean isRequire) {
        int size = listSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        short[] a = new short[size];
        for (int i = 0; i < size; ++i) {
            a[i] = read(a[0], 0, true);
        }
        return a;
    }

    public int[] read(int[] l, int tag, boolean isRequire) {
        int size = listSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        int[] a = new int[size];
        for (int i = 0; i < size; ++i) {
            a[i] = read(a[0], 0, true);
        }
        return a;
    }

    public long[] read(long[] l, int tag, boolean isRequire) {
        int size = listSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        long[] a = new long[size];
        for (int i = 0; i < size; ++i) {
            a[i] = read(a[0], 0, true);
        }
        return a;
    }

    public float[] read(float[] l, int tag, boolean isRequire) {
        int size = listSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        float[] a = new float[size];
        for (int i = 0; i < size; ++i) {
            a[i] = read(a[0], 0, true);
        }
        return a;
    }

    public double[] read(double[] l, int tag, boolean isRequire) {
        int size = listSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        double[] a = new double[size];
        for (int i = 0; i < size; ++i) {
            a[i] = read(a[0], 0, true);
        }
        return a;
    }

    /** Reads a LIST head and its size, or returns -1 when the tag is absent. */
    private int listSize(int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        if (type == -1) {
            return -1;
        }
        // Only a generic LIST is accepted here. Byte arrays handle SIMPLE_LIST in their own read.
        if (type != JceStruct.LIST) {
            throw typeMismatch(type, tag);
        }
        return sizeOf(tag);
    }

    /**
     * Accepts both encodings: the packed SIMPLE_LIST the writer produces for byte[], and a LIST of
     * separately headed byte fields.
     */
    public byte[] read(byte[] l, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        switch (type) {
            case -1:
                return null;
            case JceStruct.SIMPLE_LIST: {
                HeadData hd = HeadData.obtain();
                try {
                    readHead(hd);
                    if (hd.type != JceStruct.BYTE) {
                        throw typeMismatch(hd.type, tag);
                    }
                } finally {
                    HeadData.revert(hd);
                }
                // The length follows the inner BYTE head, and the raw bytes are then copied in one
                // get.
                byte[] a = new byte[sizeOf(tag)];
                bs.get(a);
                return a;
            }
            case JceStruct.LIST: {
                byte[] a = new byte[sizeOf(tag)];
                for (int i = 0; i < a.length; ++i) {
                    a[i] = read(a[0], 0, true);
                }
                return a;
            }
            default:
                throw typeMismatch(type, tag);
        }
    }

    /**
     * The result's component class is the runtime class of l[0], and every element is decoded
     * through the generic read with l[0] as prototype.
     */
    public <T> T[] readArray(T[] l, int tag, boolean isRequire) {
        // An empty or null prototype array gives no element type. A present field is then an
        // error, and an absent one returns null.
        if (l == null || l.length == 0) {
            if (headOf(tag, isRequire) != -1) {
                throw new JceDecodeException("no element type to read array tag " + tag);
            }
            return null;
        }
        int size = listSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        T[] a = (T[]) Array.newInstance(l[0].getClass(), size);
        for (int i = 0; i < size; ++i) {
            a[i] = (T) read(l[0], 0, true);
        }
        return a;
    }

    /**
     * Returns a new ArrayList. l supplies only its first element as the prototype and is not
     * modified.
     */
    public <T> List<T> readArray(List<T> l, int tag, boolean isRequire) {
        if (l == null || l.isEmpty()) {
            if (headOf(tag, isRequire) != -1) {
                throw new JceDecodeException("no element type to read list tag " + tag);
            }
            return null;
        }
        int size = listSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        T proto = l.get(0);
        ArrayList<T> out = new ArrayList<T>(size);
        for (int i = 0; i < size; ++i) {
            out.add((T) read(proto, 0, true));
        }
        return out;
    }

    /** Reads a nested struct into a fresh instance of the prototype's class. */
    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        if (type == -1) {
            return null;
        }
        if (type != JceStruct.STRUCT_BEGIN) {
            throw typeMismatch(type, tag);
        }
        JceStruct ref = o.newInit();
        ref.readFrom(this);
        // readFrom stops at the fields it knows, and this call consumes any later fields plus the
        // end marker. Without it, the parent's next skipToTag would meet STRUCT_END and report
        // every remaining tag as absent.
        skipToStructEnd();
        return ref;
    }

    /** Reads a nested struct into the given instance. */
    public JceStruct directRead(JceStruct o, int tag, boolean isRequire) {
        int type = headOf(tag, isRequire);
        if (type == -1) {
            return null;
        }
        if (type != JceStruct.STRUCT_BEGIN) {
            throw typeMismatch(type, tag);
        }
        o.readFrom(this);
        skipToStructEnd();
        return o;
    }

    public JceStruct[] read(JceStruct[] l, int tag, boolean isRequire) {
        return readArray(l, tag, isRequire);
    }

    /** Reads a value of the prototype's type: a boxed number, string, map, list, array or struct. */
    public <T> Object read(T o, int tag, boolean isRequire) {
        if (o instanceof Byte) {
            return Byte.valueOf(read((byte) 0, tag, isRequire));
        } else if (o instanceof Boolean) {
            return Boolean.valueOf(read(false, tag, isRequire));
        } else if (o instanceof Short) {
            return Short.valueOf(read((short) 0, tag, isRequire));
        } else if (o instanceof Integer) {
            return Integer.valueOf(read(0, tag, isRequire));
        } else if (o instanceof Long) {
            return Long.valueOf(read(0L, tag, isRequire));
        } else if (o instanceof Float) {
            return Float.valueOf(read(0f, tag, isRequire));
        } else if (o instanceof Double) {
            return Double.valueOf(read(0d, tag, isRequire));
        } else if (o instanceof Character) {
            return Character.valueOf(read((char) 0, tag, isRequire));
        } else if (o instanceof String) {
            return readString(tag, isRequire);
        } else if (o instanceof Map) {
            return readMap((Map) o, tag, isRequire);
        } else if (o instanceof List) {
            return readArray((List) o, tag, isRequire);
        } else if (o instanceof JceStruct) {
            return read((JceStruct) o, tag, isRequire);
        } else if (o instanceof byte[]) {
            return read((byte[]) o, tag, isRequire);
        } else if (o instanceof boolean[]) {
            return read((boolean[]) o, tag, isRequire);
        } else if (o instanceof short[]) {
            return read((short[]) o, tag, isRequire);
        } else if (o instanceof int[]) {
            return read((int[]) o, tag, isRequire);
        } else if (o instanceof long[]) {
            return read((long[]) o, tag, isRequire);
        } else if (o instanceof float[]) {
            return read((float[]) o, tag, isRequire);
        } else if (o instanceof double[]) {
            return read((double[]) o, tag, isRequire);
        } else if (o instanceof Object[]) {
            return readArray((Object[]) o, tag, isRequire);
        } else {
            throw new JceDecodeException("read object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
