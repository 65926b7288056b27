/*
 * Forwards debug messages to a wrapped logger, but only when one is set and level is at most 2.
 */
package com.sysalio.imgchecker;

public class DefaultLogger implements ICheckerLogger {

    public ICheckerLogger logger;
    public @LoggerLever int level = 0;

    @Override
    public void d(String tag, String content) {
        if (level <= 2 && logger != null) {
            logger.d(tag, content);
        }
    }

}
