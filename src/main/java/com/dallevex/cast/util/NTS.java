/*
 * Classifies a string by prefix as alive, byebye or propchange. Each check returns false on null
 * and uses startsWith, so text after the prefix still matches and case must agree.
 */
package com.dallevex.cast.util;

public class NTS {
    public static final boolean isAlive(String nts) {
        if (nts == null) {
            return false;
        }
        return nts.startsWith("ssdp:alive");
    }

    public static final boolean isByeBye(String nts) {
        if (nts == null) {
            return false;
        }
        return nts.startsWith("ssdp:byebye");
    }

    public static final boolean isPropChange(String nts) {
        if (nts == null) {
            return false;
        }
        return nts.startsWith("upnp:propchange");
    }
}
