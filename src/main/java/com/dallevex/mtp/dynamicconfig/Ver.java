/*
 * Three-part version number compared field by field, major first, then minor, then patch.
 */
package com.dallevex.mtp.dynamicconfig;

public class Ver {
    public int major;
    public int minor;
    public int patch;

    /**
     * Strict comparison: 1.2.3 against 1.2.3 is false for both isGreaterThan and isLessThan, while
     * 1.3.0 beats 1.2.9 because minor is decided before patch is looked at.
     */
    public boolean isGreaterThan(Ver other) {
        return major > other.major ||
                major == other.major && minor > other.minor ||
                major == other.major && minor == other.minor && patch > other.patch;
    }

    public boolean isLessThan(Ver other) {
        return major < other.major ||
                major == other.major && minor < other.minor ||
                major == other.major && minor == other.minor && patch < other.patch;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || Ver.class != o.getClass()) {
            return false;
        }

        Ver other = (Ver) o;
        return major == other.major && minor == other.minor && patch == other.patch;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal versions hash alike; for 1.2.3 the result
        // is (1*31+2)*31+3 = 1026.
        int result = major;
        result = 31 * result + minor;
        result = 31 * result + patch;
        return result;
    }
}
