package com.dallevex.mtp.hyhotfix.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

/**
 * The load reporter handed to Tinker; it keeps Tinker's default handling.
 */
public class SampleLoadReporter extends DefaultLoadReporter {
    public SampleLoadReporter(Context context) {
        super(context);
    }
}
