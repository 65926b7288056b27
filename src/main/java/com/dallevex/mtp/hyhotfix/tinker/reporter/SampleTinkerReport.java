package com.dallevex.mtp.hyhotfix.tinker.reporter;

/**
 * Holds the reporter that Tinker's patch events are reported to.
 */
public class SampleTinkerReport {
    private static Reporter reporter = null;

    public interface Reporter {
    }

    public static void setReporter(Reporter newReporter) {
        reporter = newReporter;
    }
}
