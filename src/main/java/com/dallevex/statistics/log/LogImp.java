/*
 * Backs the logger interface with Android's Log class: error sends the format string to Log.e
 * under the tag's toString value, while warn, info and debug write nothing.
 */
package com.dallevex.statistics.log;

import android.util.Log;

public class LogImp implements IL {
    @Override
    public void error(Object tag, String format, Object... args) {
        Log.e(tag.toString(),format);
    }

    @Override
    public void warn(Object tag, String format, Object... args) {
        tag.toString();
    }

    @Override
    public void info(Object tag, String format, Object... args) {
        tag.toString();
    }

    @Override
    public void debug(Object tag, String format, Object... args) {
        tag.toString();
    }
}
