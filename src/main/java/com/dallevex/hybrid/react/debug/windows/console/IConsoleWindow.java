package com.dallevex.hybrid.react.debug.windows.console;

/**
 * Hands out the printer a console window writes log lines to.
 */
public interface IConsoleWindow {

    /**
     * Get log printer
     * @return LogPrinter
     */
    LogPrinter getLogPrinter();

}
