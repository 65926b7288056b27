/*
 * Every typed getter reads through get, which checks the Bundle before the Uri. The numeric
 * getters add a second step, number, which keeps a boxed Number as is or parses a String. They
 * then narrow the result with the matching xxxValue call, so out-of-range values wrap instead of
 * failing.
 */
package com.draviria.krouter;

import android.net.Uri;
import android.os.Bundle;

/**
 * An activity's input for @RouterField injection: the Intent's extras, then the query parameters of
 * its data Uri. Values that arrive as text (query parameters are copied into the extras as
 * Strings) are parsed to the field's type; a value that can't be parsed gives the default.
 */
class DataWrapper {
    /**
     * Either source may be null; get checks both, so a wrapper with neither reports every key
     * absent.
     */
    private final Bundle extras;
    private final Uri data;

    DataWrapper(Bundle extras, Uri data) {
        this.extras = extras;
        this.data = data;
    }

    /**
     * A key stored with a null value counts as absent.
     */
    boolean containsKey(String key) {
        return get(key) != null;
    }

    /**
     * Bundle.get(String) is deprecated on newer Android levels. A key present in extras with a
     * null value returns null without consulting the Uri. Opaque Uris are skipped because
     * getQueryParameter throws on them.
     */
    @SuppressWarnings("deprecation")
    Object get(String key) {
        if (extras != null && extras.containsKey(key)) {
            return extras.get(key);
        }
        return data == null || data.isOpaque() ? null : data.getQueryParameter(key);
    }

    String getString(String key, String def) {
        Object v = get(key);
        return v == null ? def : String.valueOf(v);
    }

    double getDouble(String key, double def) {
        Number n = number(key, true);
        return n == null ? def : n.doubleValue();
    }

    float getFloat(String key, float def) {
        Number n = number(key, true);
        return n == null ? def : n.floatValue();
    }

    int getInt(String key, int def) {
        Number n = number(key, false);
        return n == null ? def : n.intValue();
    }

    short getShort(String key, short def) {
        Number n = number(key, false);
        return n == null ? def : n.shortValue();
    }

    byte getByte(String key, byte def) {
        Number n = number(key, false);
        return n == null ? def : n.byteValue();
    }

    long getLong(String key, long def) {
        Number n = number(key, false);
        return n == null ? def : n.longValue();
    }

    boolean getBoolean(String key, boolean def) {
        Object v = get(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String && ("true".equalsIgnoreCase((String) v) || "false".equalsIgnoreCase((String) v))) {
            return Boolean.parseBoolean((String) v);
        }
        return def;
    }

    char getChar(String key, char def) {
        Object v = get(key);
        if (v instanceof Character) {
            return (Character) v;
        }
        return v instanceof String && ((String) v).length() == 1 ? ((String) v).charAt(0) : def;
    }

    /**
     * Integral text is trimmed and parsed as a Long, so " 42 " gives 42 while "3.5" gives null.
     * getByte on "300" then wraps to 44.
     */
    private Number number(String key, boolean decimal) {
        Object v = get(key);
        if (v instanceof Number) {
            return (Number) v;
        }
        if (v instanceof String) {
            try {
                return decimal ? (Number) Double.valueOf((String) v) : (Number) Long.valueOf(((String) v).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
