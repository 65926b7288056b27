package com.dallevex.mtp.hyhotfix.reporter;

import com.dallevex.mtp.hyhotfix.tinker.reporter.SampleTinkerReport;

/**
 * The SDK's reporter for Tinker's patch events.
 */
public class MyReport implements SampleTinkerReport.Reporter {
}
