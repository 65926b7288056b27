/*
 * Logging contract with four levels (info, debug, warn and error), each offered as a plain-message
 * form and as a form taking extra params; the tag may be any Object.
 */
package com.dallevex.httpdns.log;

public interface HttpDnsLog {
    void info(final Object tag, final String msg);

    void info(final Object tag, final String msg, final Object... params);

    void debug(final Object tag, final String msg);

    void debug(final Object tag, final String msg, final Object... params);

    void warn(final Object tag, final String msg);

    void warn(final Object tag, final String msg, final Object... params);

    void error(final Object tag, final String msg);

    void error(final Object tag, final String msg, final Object... params);
}
