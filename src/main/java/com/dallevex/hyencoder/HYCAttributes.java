/*
 * String-keyed bag of encoder settings holding Integer or String values. The put methods return
 * this so calls can be chained.
 */
package com.dallevex.hyencoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HYCAttributes {

    public Map<String, Object> attributes;

    public HYCAttributes() {
        attributes = new HashMap<String, Object>();
    }

    @Override
    public HYCAttributes clone() {
        HYCAttributes attr = new HYCAttributes();
        attr.attributes.putAll(this.attributes);
        return attr;
    }

    public int getInt(String key) {
        // A missing key gives 0; a key that holds a String throws ClassCastException at this cast.
        Integer value = (Integer) attributes.get(key);
        if (value != null) {
            return value.intValue();
        }

        return 0;
    }

    public String getString(String key) {
        String value = (String) attributes.get(key);
        if (value != null) {
            return value;
        }

        return null;
    }

    public Set<String> keys() {
        return attributes.keySet();
    }

    public HYCAttributes putInt(String key, int value) {
        attributes.put(key, value);
        return this;
    }

    public HYCAttributes putString(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public int putAll(HYCAttributes attr) {
        // Entries in attr overwrite equal keys here: with this {a=1} and attr {a=2, b=3} the
        // result is {a=2, b=3}, while putAllAbsent gives {a=1, b=3}.
        attributes.putAll(attr.attributes);
        return 0;
    }

    public int putAllAbsent(HYCAttributes attr) {
        Map.Entry<String, Object> entry;
        for (Iterator<Map.Entry<String, Object>> it = attr.attributes.entrySet().iterator(); it.hasNext(); ) {
            entry = it.next();
            if (!attributes.containsKey(entry.getKey())) {
                attributes.put(entry.getKey(), entry.getValue());
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return "HYCodecAttributes{mAttrMap=" + attributes + '}';
    }


}
