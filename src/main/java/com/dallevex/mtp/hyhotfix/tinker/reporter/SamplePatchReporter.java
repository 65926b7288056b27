package com.dallevex.mtp.hyhotfix.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

/**
 * The patch reporter handed to Tinker; it keeps Tinker's default handling.
 */
public class SamplePatchReporter extends DefaultPatchReporter {
    public SamplePatchReporter(Context context) {
        super(context);
    }
}
