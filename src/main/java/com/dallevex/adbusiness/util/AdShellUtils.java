package com.dallevex.adbusiness.util;

/**
 * <pre>
 *     desc  : Utils for shell.
 * </pre>
 */
public final class AdShellUtils {

    public AdShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static class CommandResult {}
}
