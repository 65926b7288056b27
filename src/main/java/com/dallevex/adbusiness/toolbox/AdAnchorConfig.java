/*
 * Serializable holder for a single string value, with a plain getter and setter.
 */
package com.dallevex.adbusiness.toolbox;

import java.io.Serializable;

public class AdAnchorConfig implements Serializable {
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
