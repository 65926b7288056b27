/*
 * Holds a three-part numeric version with ordering, matching equality and hash, and a dotted text
 * form.
 */
package com.dallevex.mtp.utils;

/**
 * A version "major.minor.build".
 */
public class Ver {
    public int mMajor;
    public int mMinor;
    public int mBuild;

    /**
     * Strict greater-than checked major, then minor, then build, so 1.2.0 beats 1.1.9; null always
     * loses, and equal versions return false.
     */
    public boolean bigThan(Ver other) {
        if (other == null) {
            return true;
        }
        if (mMajor != other.mMajor) {
            return mMajor > other.mMajor;
        }
        if (mMinor != other.mMinor) {
            return mMinor > other.mMinor;
        }
        return mBuild > other.mBuild;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Ver)) {
            return false;
        }
        Ver other = (Ver) o;
        return mMajor == other.mMajor && mMinor == other.mMinor && mBuild == other.mBuild;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals compares, so equal versions get equal hashes.
        return (mMajor * 31 + mMinor) * 31 + mBuild;
    }

    @Override
    public String toString() {
        return mMajor + "." + mMinor + "." + mBuild;
    }
}
