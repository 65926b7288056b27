/*
 * Pluggable sink to which HYCodecLog sends formatted messages, by level and tag.
 */
package com.hy.androidcodec;

public interface ILog {
    void debug(String tag, String message);
    void info(String tag, String message);
    void error(String tag, String message);
}
