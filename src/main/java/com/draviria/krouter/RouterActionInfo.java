/*
 * Carries the URI, action name and extras Bundle of an action request, and reads typed values from
 * the extras with fallbacks. Each getter returns its default when the Bundle is null or the key is
 * absent. Text values are converted, so callers may store either native types or strings.
 */
package com.draviria.krouter;

import android.net.Uri;
import android.os.Bundle;

public class RouterActionInfo {

    private Uri uri;
    private String action;
    private Bundle extras;

    public RouterActionInfo(Uri uri, String action, Bundle extras) {
        this.uri = uri;
        this.action = action;
        this.extras = extras;
    }

    /**
     * Values that are not strings are rendered with String.valueOf, so an Integer 5 becomes "5".
     */
    public String getString(String key, String defaultV) {
        if (extras == null) {
            return defaultV;
        }
        Object v = extras.get(key);
        if (v instanceof String) {
            return (String) v;
        }
        if (v == null) return defaultV;
        return String.valueOf(v);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * The action's "params" value, as a string (empty when missing).
     */
    public String getParams() {
        return getString("params");
    }

    /**
     * A String is parsed as a decimal number, and the default is kept if parsing fails. For
     * example, "12" gives 12 and "abc" gives defaultV. Types other than String and Integer, such
     * as a Long, also give the default.
     */
    public int getInt(String key, int defaultV) {
        int value = defaultV;
        if (extras == null) {
            return defaultV;
        }
        Object v = extras.get(key);
        if (v instanceof String) {
            try {
                value = Integer.parseInt((String) v);
            } catch (NumberFormatException e) {
            }
            return value;
        }
        if (v instanceof Integer) {
            return (Integer) v;
        }
        return defaultV;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public boolean getBoolean(String key, boolean defaultV) {
        if (extras == null) {
            return defaultV;
        }
        Object v = extras.get(key);

        // Any string other than a case-insensitive "true" parses to false rather than to the
        // default.
        if (v instanceof String) {
            return Boolean.parseBoolean((String) v);
        }
        if (v instanceof Boolean) {
            return (boolean) v;
        }
        return defaultV;

    }
}
