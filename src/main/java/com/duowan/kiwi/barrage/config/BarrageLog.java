package com.duowan.kiwi.barrage.config;

/**
 * The barrage module's log, which the app hands in through BarrageIniter.
 */
public class BarrageLog {

    public interface IBarrageLog {
        void debug(String tag, String content);

        void error(String tag, String content);

        void info(String tag, String content);

        void debug(String tag, String template, Object... args);

        void error(String tag, String template, Object... args);

        void info(String tag, String template, Object... args);

        void error(String tag, String content, Throwable tr);
    }

    /** The app's log; null until BarrageIniter.init. */
    public static volatile IBarrageLog sLog;
}
