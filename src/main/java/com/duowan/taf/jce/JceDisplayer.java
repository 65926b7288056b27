/*
 * A struct's display or displaySimple creates a JceDisplayer on the caller's StringBuilder and
 * calls one overload per field, chosen at compile time by the field's declared type. Arrays,
 * collections and maps hand their elements to deeper displayers on the same builder, and nested
 * structs call back into their own display methods at level + 1, so every level writes into one
 * buffer in call order. The generic Object overloads route values by runtime class, which is how
 * map entries and array elements reach the right case. Every public method returns this, so calls
 * can be chained.
 */
package com.duowan.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Writes a struct's fields as text. display gives one field a line, "name: value", indented by a
 * tab a level, with lists, maps and nested structs opened below their name; displaySimple gives
 * the values alone, "|" between them when asked.
 */
public class JceDisplayer {
    /**
     * Shared with child displayers and nested structs; this class only appends to it and never
     * clears it.
     */
    private final StringBuilder sb;
    /**
     * Number of tabs that ps writes before each line; it does not change after construction.
     */
    private int level = 0;

    /**
     * The given level sets the indent of every line this displayer writes; child displayers add
     * one.
     */
    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    /**
     * Starts at level 0, with no indent.
     */
    public JceDisplayer(StringBuilder sb) {
        this.sb = sb;
    }

    /**
     * At level 2 with name "iTS" this appends two tabs and then "iTS: ". A null name, used for
     * list and map elements, gives only the tabs.
     */
    private void ps(String fieldName) {
        for (int i = 0; i < level; ++i) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    /**
     * Uses the same builder one tab deeper, for elements inside brackets or braces.
     */
    private JceDisplayer child() {
        return new JceDisplayer(sb, level + 1);
    }

    /**
     * Callers pass true after every value but the last, so the output has '|' between values and
     * none at the end.
     */
    private JceDisplayer sep(boolean bSep) {
        if (bSep) {
            sb.append('|');
        }
        return this;
    }

    /**
     * Each scalar display writes the indent, name, value and a newline. Its displaySimple twin
     * writes only the bare value and the optional separator.
     */
    public JceDisplayer display(boolean v, String fieldName) {
        ps(fieldName);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(boolean v, boolean bSep) {
        sb.append(v);
        return sep(bSep);
    }

    public JceDisplayer display(byte v, String fieldName) {
        ps(fieldName);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(byte v, boolean bSep) {
        sb.append(v);
        return sep(bSep);
    }

    public JceDisplayer display(char v, String fieldName) {
        ps(fieldName);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(char v, boolean bSep) {
        sb.append(v);
        return sep(bSep);
    }

    public JceDisplayer display(short v, String fieldName) {
        ps(fieldName);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(short v, boolean bSep) {
        sb.append(v);
        return sep(bSep);
    }

    public JceDisplayer display(int v, String fieldName) {
        ps(fieldName);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(int v, boolean bSep) {
        sb.append(v);
        return sep(bSep);
    }

    public JceDisplayer display(long v, String fieldName) {
        ps(fieldName);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(long v, boolean bSep) {
        sb.append(v);
        return sep(bSep);
    }

    public JceDisplayer display(float v, String fieldName) {
        ps(fieldName);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(float v, boolean bSep) {
        sb.append(v);
        return sep(bSep);
    }

    public JceDisplayer display(double v, String fieldName) {
        ps(fieldName);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(double v, boolean bSep) {
        sb.append(v);
        return sep(bSep);
    }

    public JceDisplayer display(String s, String fieldName) {
        ps(fieldName);
        sb.append(s == null ? "null" : s).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(String s, boolean bSep) {
        sb.append(s == null ? "null" : s);
        return sep(bSep);
    }

    public JceDisplayer display(byte[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        // Writes the length, then the hex digits: the bytes 0x1F and (byte) 0xA0 give "2, 1fa0".
        sb.append(v.length).append(", ").append(hex(v)).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(byte[] v, boolean bSep) {
        sb.append(v == null ? "null" : hex(v));
        return sep(bSep);
    }

    private static String hex(byte[] v) {
        StringBuilder h = new StringBuilder(v.length * 2);
        for (byte b : v) {
            // Masking with 0xF drops the sign bits of negative bytes. For example, (byte) 0xA0 >>
            // 4 is -6, and -6 & 0xF is 10, which forDigit turns into 'a'.
            h.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return h.toString();
    }

    public JceDisplayer display(char[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        // An empty array stays on the name line as "0, []", with no closing line.
        if (v.length == 0) {
            sb.append(v.length).append(", []\n");
            return this;
        }
        // Elements go one tab deeper without a name, and display(']', null) closes the block at
        // this displayer's own level.
        sb.append(v.length).append(", [\n");
        JceDisplayer jd = child();
        for (char o : v) {
            jd.display(o, null);
        }
        display(']', null);
        return this;
    }

    public JceDisplayer displaySimple(char[] v, boolean bSep) {
        if (v == null) {
            sb.append("null");
            return sep(bSep);
        }
        sb.append('[');
        for (int i = 0; i < v.length; ++i) {
            // The separator goes after every element except the last, so the chars a, b, c become
            // "[a|b|c]".
            displaySimple(v[i], i != v.length - 1);
        }
        sb.append(']');
        return sep(bSep);
    }

    public JceDisplayer display(short[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        if (v.length == 0) {
            sb.append(v.length).append(", []\n");
            return this;
        }
        sb.append(v.length).append(", [\n");
        JceDisplayer jd = child();
        for (short o : v) {
            jd.display(o, null);
        }
        display(']', null);
        return this;
    }

    public JceDisplayer displaySimple(short[] v, boolean bSep) {
        if (v == null) {
            sb.append("null");
            return sep(bSep);
        }
        sb.append('[');
        for (int i = 0; i < v.length; ++i) {
            displaySimple(v[i], i != v.length - 1);
        }
        sb.append(']');
        return sep(bSep);
    }

    public JceDisplayer display(int[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        if (v.length == 0) {
            sb.append(v.length).append(", []\n");
            return this;
        }
        // For int[]{1, 2} named "v" at level 0, this writes "v: 2, [", then "1" and "2" each on
        // its own line after one tab, then "]" unindented.
        sb.append(v.length).append(", [\n");
        JceDisplayer jd = child();
        for (int o : v) {
            jd.display(o, null);
        }
        display(']', null);
        return this;
    }

    public JceDisplayer displaySimple(int[] v, boolean bSep) {
        if (v == null) {
            sb.append("null");
            return sep(bSep);
        }
        sb.append('[');
        for (int i = 0; i < v.length; ++i) {
            displaySimple(v[i], i != v.length - 1);
        }
        sb.append(']');
        return sep(bSep);
    }

    public JceDisplayer display(long[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        if (v.length == 0) {
            sb.append(v.length).append(", []\n");
            return this;
        }
        sb.append(v.length).append(", [\n");
        JceDisplayer jd = child();
        for (long o : v) {
            jd.display(o, null);
        }
        display(']', null);
        return this;
    }

    public JceDisplayer displaySimple(long[] v, boolean bSep) {
        if (v == null) {
            sb.append("null");
            return sep(bSep);
        }
        sb.append('[');
        for (int i = 0; i < v.length; ++i) {
            displaySimple(v[i], i != v.length - 1);
        }
        sb.append(']');
        return sep(bSep);
    }

    public JceDisplayer display(float[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        if (v.length == 0) {
            sb.append(v.length).append(", []\n");
            return this;
        }
        sb.append(v.length).append(", [\n");
        JceDisplayer jd = child();
        for (float o : v) {
            jd.display(o, null);
        }
        display(']', null);
        return this;
    }

    public JceDisplayer displaySimple(float[] v, boolean bSep) {
        if (v == null) {
            sb.append("null");
            return sep(bSep);
        }
        sb.append('[');
        for (int i = 0; i < v.length; ++i) {
            displaySimple(v[i], i != v.length - 1);
        }
        sb.append(']');
        return sep(bSep);
    }

    public JceDisplayer display(double[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        if (v.length == 0) {
            sb.append(v.length).append(", []\n");
            return this;
        }
        sb.append(v.length).append(", [\n");
        JceDisplayer jd = child();
        for (double o : v) {
            jd.display(o, null);
        }
        display(']', null);
        return this;
    }

    public JceDisplayer displaySimple(double[] v, boolean bSep) {
        if (v == null) {
            sb.append("null");
            return sep(bSep);
        }
        sb.append('[');
        for (int i = 0; i < v.length; ++i) {
            displaySimple(v[i], i != v.length - 1);
        }
        sb.append(']');
        return sep(bSep);
    }

    public <K, V> JceDisplayer display(Map<K, V> m, String fieldName) {
        ps(fieldName);
        if (m == null) {
            sb.append("null\n");
            return this;
        }
        if (m.isEmpty()) {
            sb.append(m.size()).append(", {}\n");
            return this;
        }
        sb.append(m.size()).append(", {\n");
        JceDisplayer jd1 = child();
        // Map entries use two depths: the parentheses go at level + 1, and each key and value goes
        // on its own line at level + 2.
        JceDisplayer jd2 = new JceDisplayer(sb, level + 2);
        for (Map.Entry<K, V> en : m.entrySet()) {
            // For {a=1} named "m" at level 0, the output is "m: 1, {", then "(" after one tab, "a"
            // and "1" after two tabs, ")" after one tab, and finally "}".
            jd1.display('(', null);
            jd2.display(en.getKey(), null);
            jd2.display(en.getValue(), null);
            jd1.display(')', null);
        }
        display('}', null);
        return this;
    }

    public <K, V> JceDisplayer displaySimple(Map<K, V> m, boolean bSep) {
        if (m == null) {
            sb.append("null");
            return sep(bSep);
        }
        sb.append('{');
        int i = 0;
        for (Map.Entry<K, V> en : m.entrySet()) {
            // A comma goes between entries and '|' between a key and its value, so {a=1, b=2}
            // becomes "{a|1,b|2}". Entries appear in the map's iteration order.
            if (i++ > 0) {
                sb.append(',');
            }
            // Both key and value pass through the generic overload, so a struct value prints as
            // braces inside its entry.
            displaySimple(en.getKey(), true);
            displaySimple(en.getValue(), false);
        }
        sb.append('}');
        return sep(bSep);
    }

    public <T> JceDisplayer display(T[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        if (v.length == 0) {
            sb.append(v.length).append(", []\n");
            return this;
        }
        sb.append(v.length).append(", [\n");
        JceDisplayer jd = child();
        // Each element is routed by its runtime class, so a list of structs opens one brace block
        // per element, one tab deeper.
        for (T o : v) {
            jd.display(o, null);
        }
        display(']', null);
        return this;
    }

    public <T> JceDisplayer displaySimple(T[] v, boolean bSep) {
        if (v == null) {
            sb.append("null");
            return sep(bSep);
        }
        sb.append('[');
        for (int i = 0; i < v.length; ++i) {
            displaySimple(v[i], i != v.length - 1);
        }
        sb.append(']');
        return sep(bSep);
    }

    public <T> JceDisplayer display(Collection<T> v, String fieldName) {
        // A null collection is handled here because calling toArray on it would fail.
        if (v == null) {
            ps(fieldName);
            sb.append("null\n");
            return this;
        }
        // toArray gives an Object[], which goes to the array overload, so a list prints exactly
        // like an array of the same elements.
        return display(v.toArray(), fieldName);
    }

    public <T> JceDisplayer displaySimple(Collection<T> v, boolean bSep) {
        // A null collection appends "[]", the same text as an empty one, whereas display writes
        // "null".
        if (v == null) {
            sb.append("[]");
            return sep(bSep);
        }
        return displaySimple(v.toArray(), bSep);
    }

    public <T extends JceStruct> JceDisplayer display(T v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        // The nested struct's own fields print at level + 1, between a "{" on the name line and a
        // "}" line at this level.
        sb.append("{\n");
        v.display(sb, level + 1);
        display('}', null);
        return this;
    }

    public <T extends JceStruct> JceDisplayer displaySimple(T v, boolean bSep) {
        sb.append('{');
        // A null struct still gets its braces, "{null}", so the '|'-separated values of the outer
        // struct keep their positions.
        if (v == null) {
            sb.append("null");
        } else {
            v.displaySimple(sb, level + 1);
        }
        sb.append('}');
        return sep(bSep);
    }

    /** Displays a value by its class at run time: a boxed number, string, map, list, array or struct. */
    public <T> JceDisplayer display(T o, String fieldName) {
        // The checks run top to bottom and the first match decides. A null value prints "null"
        // under the name, like every other null case.
        if (o == null) {
            ps(fieldName);
            sb.append("null\n");
        } else if (o instanceof Byte || o instanceof Boolean || o instanceof Short || o instanceof Integer
                || o instanceof Long || o instanceof Float || o instanceof Double || o instanceof Character) {
            // Boxed primitives and Character print through toString on one line; for example, a
            // Long 5 gives "name: 5".
            ps(fieldName);
            sb.append(o).append('\n');
        } else if (o instanceof String) {
            display((String) o, fieldName);
        } else if (o instanceof Map) {
            display((Map) o, fieldName);
        } else if (o instanceof Collection) {
            display((Collection) o, fieldName);
        } else if (o instanceof JceStruct) {
            display((JceStruct) o, fieldName);
        } else if (o instanceof byte[]) {
            display((byte[]) o, fieldName);
        } else if (o instanceof char[]) {
            display((char[]) o, fieldName);
        } else if (o instanceof short[]) {
            display((short[]) o, fieldName);
        } else if (o instanceof int[]) {
            display((int[]) o, fieldName);
        } else if (o instanceof long[]) {
            display((long[]) o, fieldName);
        } else if (o instanceof float[]) {
            display((float[]) o, fieldName);
        } else if (o instanceof double[]) {
            display((double[]) o, fieldName);
        } else if (o instanceof boolean[]) {
            ps(fieldName);
            // boolean[] has no typed overload here, so it prints on one line through
            // Arrays.toString, for example "[true, false]".
            sb.append(java.util.Arrays.toString((boolean[]) o)).append('\n');
        } else if (o.getClass().isArray()) {
            // All eight primitive array types are caught above, so any array left here is an
            // object array and the cast to Object[] holds.
            display((Object[]) o, fieldName);
        } else {
            // Any other class, such as a plain Object, ends in JceEncodeException.
            throw new JceEncodeException("write object error: unsupport type.");
        }
        return this;
    }

    public <T> JceDisplayer displaySimple(T o, boolean bSep) {
        // Uses the same routing as display, but without the boxed-primitive case and without a
        // throwing branch.
        if (o == null) {
            sb.append("null");
            return sep(bSep);
        } else if (o instanceof String) {
            return displaySimple((String) o, bSep);
        } else if (o instanceof Map) {
            return displaySimple((Map) o, bSep);
        } else if (o instanceof Collection) {
            return displaySimple((Collection) o, bSep);
        } else if (o instanceof JceStruct) {
            return displaySimple((JceStruct) o, bSep);
        } else if (o instanceof byte[]) {
            return displaySimple((byte[]) o, bSep);
        } else if (o instanceof char[]) {
            return displaySimple((char[]) o, bSep);
        } else if (o instanceof short[]) {
            return displaySimple((short[]) o, bSep);
        } else if (o instanceof int[]) {
            return displaySimple((int[]) o, bSep);
        } else if (o instanceof long[]) {
            return displaySimple((long[]) o, bSep);
        } else if (o instanceof float[]) {
            return displaySimple((float[]) o, bSep);
        } else if (o instanceof double[]) {
            return displaySimple((double[]) o, bSep);
        } else if (o instanceof boolean[]) {
            sb.append(java.util.Arrays.toString((boolean[]) o));
            return sep(bSep);
        } else if (o.getClass().isArray()) {
            return displaySimple((Object[]) o, bSep);
        }
        // Boxed primitives and every other type fall through to here and are appended by toString,
        // so no branch of this overload rejects a value.
        sb.append(o);
        return sep(bSep);
    }
}
