/*
 * Declares one callback that receives a log level, a tag and a message.
 */
package com.dallevex.hybrid.react.oak;

public interface ILogHandler {
    void log(int level, String tag, String msg);
}
