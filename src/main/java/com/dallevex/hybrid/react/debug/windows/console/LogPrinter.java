/*
 * Takes one log line with an int level and a tag.
 */
package com.dallevex.hybrid.react.debug.windows.console;

public interface LogPrinter {

    void println(int level, String tag, String log);

}
