/*
 * JCE struct GetRecommendedVideoListRsp: no fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Holds no tagged fields, so every instance has identical state and an empty encoding.
 */
public final class GetRecommendedVideoListRsp extends JceStruct implements Cloneable {

    public GetRecommendedVideoListRsp() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // With no fields to check, two instances of this class are always equal once the class
        // test passes.
        return true;
    }

    public int hashCode() {
        // The shared class hash keeps hashCode in line with equals.
        return getClass().hashCode();
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes nothing, and readFrom reads nothing back.
     */
    public void writeTo(JceOutputStream os) {
    }

    public void readFrom(JceInputStream is) {
    }

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }
}
