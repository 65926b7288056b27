/*
 * Pairs a lower and an upper bound of one Comparable type, with value equality, a bracketed text
 * form such as [1, 5] and a hash built from both bounds.
 */
package com.duowan.kiwi.common.datastructure;

public final class Range<T extends Comparable<? super T>> {
    private T lower;
    private T upper;

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (that instanceof Range) {
            Range thatObj = (Range) that;
            return (lower == null ? thatObj.lower == null : lower.equals(thatObj.lower)) &&
                (upper == null ? thatObj.upper == null : upper.equals(thatObj.upper));
        }

        return false;
    }

    @Override
    public String toString() {
        return String.format("[%s, %s]", lower, upper);
    }

    @Override
    public int hashCode() {
        return hashOf(new Comparable[] {lower, upper});
    }

    /**
     * Folds each value as hash = (31 * hash) XOR element hash, with null counting as 0; bounds
     * hashing to 2 and 3 give 1, then 29, then 896.
     */
    private static <T> int hashOf(T... values) {
        if (values == null) {
            return 0;
        }
        int hash = 1;
        for (T obj : values) {
            hash = (hash << 5) - hash ^ (obj == null ? 0 : obj.hashCode());
        }
        return hash;
    }
}
