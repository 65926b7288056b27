/*
 * Holds one resource id found in annotation source, as both its int value and the JavaPoet code
 * that refers to it; equality and hashing look only at the int.
 */
package com.duowan.kiwi.viewcomponentannotation.rcompat;

import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.CodeBlock;

public class LayoutID {
    public int value;
    public CodeBlock code;

    static {
        ClassName.get("android", "R");
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LayoutID
                && this.value == ((LayoutID)obj).value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        // Throws so that string concatenation cannot quietly pick one form; callers must read
        // value or code.
        throw new UnsupportedOperationException("Please use value or code explicitly");
    }

}
