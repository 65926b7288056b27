/*
 * Accepts a name only if it passes every configured check: the prefix, the suffix, and an exact
 * length of nameLenght. A null or empty prefix or suffix, or a length of zero or less, skips that
 * check, so the defaults accept every name.
 */
package com.dallevex.mtp.feedback.utils;

import java.io.File;
import java.io.FilenameFilter;

public class RenamedLogFilenameFilter implements FilenameFilter {

    public int nameLenght = 0;
    public String prefix = null;
    public String suffix = null;

    public boolean accept(File dir, String name) {
        boolean result = true;
        if(prefix != null && prefix.length() > 0) {
            result &= name.startsWith(prefix);
        }
        if(suffix != null && suffix.length() > 0) {
            result &= name.endsWith(suffix);
        }
        if(nameLenght > 0) {
            result &= name.length() == nameLenght;
        }
        return result;
    }
}
