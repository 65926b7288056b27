/*
 * Encodes values into a ByteBuffer that reserve replaces with a larger one whenever there is too
 * little room. Every write emits a head through writeHead and then the body. Integers narrow step
 * by step, from long to int to short to byte, to the smallest width that holds them, and zero
 * becomes a bodyless ZERO_TAG head. Containers write a tag-0 count followed by their elements at
 * tag 0 (map values at tag 1), and structs sit between a STRUCT_BEGIN head and a tag-0 STRUCT_END
 * head around their own writeTo. Tags are neither sorted nor checked, so a struct's fields must be
 * written in rising tag order for JceInputStream to find them.
 */
package com.duowan.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Writes JCE fields: each value gets a head (tag and type), integers take the smallest width that
 * holds them and zero takes no body at all.
 */
public class JceOutputStream {
    /**
     * Written bytes run from 0 to position(). reserve may swap in a new buffer, so a ByteBuffer
     * taken earlier from getByteBuffer stops seeing later writes.
     */
    private ByteBuffer bs;
    protected String sServerEncoding = "UTF-8";

    public JceOutputStream(ByteBuffer bs) {
        this.bs = bs;
    }

    public JceOutputStream(int capacity) {
        this.bs = ByteBuffer.allocate(capacity);
    }

    public JceOutputStream() {
        this(128);
    }

    public int setServerEncoding(String encoding) {
        sServerEncoding = encoding;
        return 0;
    }

    public ByteBuffer getByteBuffer() {
        return bs;
    }

    /**
     * Copies only the written prefix of the backing array and leaves position unchanged, so
     * writing can continue afterwards.
     */
    public byte[] toByteArray() {
        byte[] out = new byte[bs.position()];
        System.arraycopy(bs.array(), 0, out, 0, bs.position());
        return out;
    }

    /**
     * Every body write calls this first, because a heap ByteBuffer throws on overflow and does not
     * grow. Example: capacity 128 with 3 bytes left and len 8 gives a new capacity of (128 + 8) *
     * 2 = 272, and the new position follows the copied bytes.
     */
    public void reserve(int len) {
        if (bs.remaining() < len) {
            ByteBuffer grown = ByteBuffer.allocate((bs.capacity() + len) * 2);
            grown.put(bs.array(), 0, bs.position());
            bs = grown;
        }
    }

    public void writeHead(byte type, int tag) {
        // Tags 0..14 share one byte with the type, so tag 2 with type 3 gives 0x23.
        if (tag < 15) {
            reserve(1);
            bs.put((byte) ((tag << 4) | type));
        } else if (tag < 256) {
            reserve(2);
            bs.put((byte) (0xF0 | type));
            bs.put((byte) tag);
        } else {
            throw new JceEncodeException("tag is too large: " + tag);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        // Zero, including false, costs only the head, and readers map ZERO_TAG back to 0.
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            reserve(1);
            bs.put(b);
        }
    }

    public void write(short n, int tag) {
        // Values that fit a byte go down one level, so 100 becomes a BYTE body and 300 a SHORT
        // body. int and long narrow the same way, and 70000 stays INT.
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(JceStruct.SHORT, tag);
            reserve(2);
            bs.putShort(n);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(JceStruct.INT, tag);
            reserve(4);
            bs.putInt(n);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(JceStruct.LONG, tag);
            reserve(8);
            bs.putLong(n);
        }
    }

    /**
     * Floats and doubles are never narrowed, and 0.0 still gets a four- or eight-byte body.
     */
    public void write(float n, int tag) {
        writeHead(JceStruct.FLOAT, tag);
        reserve(4);
        bs.putFloat(n);
    }

    public void write(double n, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        reserve(8);
        bs.putDouble(n);
    }

    /**
     * Chars above 0x7FFF become negative shorts, and the reader's char cast restores them.
     */
    public void write(char c, int tag) {
        write((short) c, tag);
    }

    /**
     * The length is counted in encoded bytes, not chars.
     */
    public void write(String s, int tag) {
        writeStringBytes(s.getBytes(Charset.forName(sServerEncoding)), tag);
    }

    /** Writes bytes that already are a string in the server encoding. */
    public void writeStringBytes(byte[] b, int tag) {
        // Over 255 bytes needs the four-byte length. Exactly 255 still uses STRING1: its length
        // byte is cast to -1 and read back unsigned as 255.
        if (b.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            reserve(4 + b.length);
            bs.putInt(b.length);
        } else {
            writeHead(JceStruct.STRING1, tag);
            reserve(1 + b.length);
            bs.put((byte) b.length);
        }
        bs.put(b);
    }

    public <K, V> void write(Map<K, V> m, int tag) {
        writeHead(JceStruct.MAP, tag);
        // A null map is written as an empty one: the head plus a zero count.
        write(m == null ? 0 : m.size(), 0);
        if (m != null) {
            for (Map.Entry<K, V> e : m.entrySet()) {
                // Entries follow the map's iteration order, with keys at tag 0 and values at tag
                // 1, each going through the run-time dispatcher.
                write(e.getKey(), 0);
                write(e.getValue(), 1);
            }
        }
    }

    public <T> void write(Collection<T> l, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(l == null ? 0 : l.size(), 0);
        if (l != null) {
            for (T o : l) {
                write(o, 0);
            }
        }
    }

    /**
     * Bytes are packed: a SIMPLE_LIST head, an inner BYTE head at tag 0, a tag-0 length, then the
     * raw bytes with no per-element heads.
     */
    public void write(byte[] b, int tag) {
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        write(b.length, 0);
        reserve(b.length);
        bs.put(b);
    }

    /**
     * Primitive arrays use a generic LIST, so each element carries its own head and is narrowed
     * like a single value.
     */
    public void write(boolean[] a, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(a.length, 0);
        for (boolean o : a) {
            write(o, 0);
        }
    }

    public void write(short[] a, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(a.length, 0);
        for (short o : a) {
            write(o, 0);
        }
    }

    public void write(int[] a, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(a.length, 0);
        for (int o : a) {
            write(o, 0);
        }
    }

    public void write(long[] a, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(a.length, 0);
        for (long o : a) {
            write(o, 0);
        }
    }

    public void write(float[] a, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(a.length, 0);
        for (float o : a) {
            write(o, 0);
        }
    }

    public void write(double[] a, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(a.length, 0);
        for (double o : a) {
            write(o, 0);
        }
    }

    public void write(char[] a, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(a.length, 0);
        for (char o : a) {
            write(o, 0);
        }
    }

    public <T> void write(T[] a, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(a.length, 0);
        for (T o : a) {
            write(o, 0);
        }
    }

    public void write(JceStruct o, int tag) {
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        o.writeTo(this);
        // The end marker is a tag-0 head with no body, and JceInputStream's skipToTag stops when
        // it reaches it.
        writeHead(JceStruct.STRUCT_END, 0);
    }

    public void write(Byte o, int tag) {
        write(o.byteValue(), tag);
    }

    public void write(Boolean o, int tag) {
        write(o.booleanValue(), tag);
    }

    public void write(Short o, int tag) {
        write(o.shortValue(), tag);
    }

    public void write(Integer o, int tag) {
        write(o.intValue(), tag);
    }

    public void write(Long o, int tag) {
        write(o.longValue(), tag);
    }

    public void write(Float o, int tag) {
        write(o.floatValue(), tag);
    }

    public void write(Double o, int tag) {
        write(o.doubleValue(), tag);
    }

    /** Writes a value whose JCE type is chosen by its class at run time. */
    public void write(Object o, int tag) {
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof Character) {
            write(((Character) o).charValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof Map) {
            write((Map) o, tag);
        } else if (o instanceof List) {
            write((List) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof boolean[]) {
            write((boolean[]) o, tag);
        } else if (o instanceof short[]) {
            write((short[]) o, tag);
        } else if (o instanceof int[]) {
            write((int[]) o, tag);
        } else if (o instanceof long[]) {
            write((long[]) o, tag);
        } else if (o instanceof float[]) {
            write((float[]) o, tag);
        } else if (o instanceof double[]) {
            write((double[]) o, tag);
        } else if (o instanceof char[]) {
            write((char[]) o, tag);
        } else if (o instanceof Object[]) {
            write((Object[]) o, tag);
        } else if (o instanceof Collection) {
            write((Collection) o, tag);
        } else {
            throw new JceEncodeException("write object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
