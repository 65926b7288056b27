package com.dallevex.mtp.hyhotfix.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

/**
 * The patch listener handed to Tinker; it keeps Tinker's default checks.
 */
public class SamplePatchListener extends DefaultPatchListener {
    public SamplePatchListener(Context context) {
        super(context);
    }
}
