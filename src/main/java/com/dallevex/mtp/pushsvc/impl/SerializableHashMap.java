/*
 * Serializable holder exposing a public String map; getMap returns the field itself.
 */
package com.dallevex.mtp.pushsvc.impl;

import java.io.Serializable;
import java.util.Map;

public class SerializableHashMap implements Serializable {
    public Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

}
