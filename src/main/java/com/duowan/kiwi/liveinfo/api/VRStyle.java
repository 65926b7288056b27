/*
 * Wraps a style value and an enabled flag. equals, hashCode and toString use only styleValue, so
 * instances that differ only in enabled are equal.
 */
package com.duowan.kiwi.liveinfo.api;

import java.util.Objects;

public class VRStyle {
    private int styleValue = 0;

    private boolean enabled = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VRStyle vrStyle = (VRStyle) o;
        return styleValue == vrStyle.styleValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(styleValue);
    }

    @Override
    public String toString(){
        return styleValue + "";
    }
}
