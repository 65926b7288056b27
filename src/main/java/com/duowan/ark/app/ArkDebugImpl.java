package com.duowan.ark.app;

import com.dallevex.mtp.api.DebugApi;
import com.duowan.ark.ArkUtils;

/**
 * The MTP libraries' debug checks, answered by the base framework.
 */
public class ArkDebugImpl implements DebugApi {
    @Override
    public void crashIfDebug(String format, Object... args) {
        ArkUtils.crashIfDebug(format, args);
    }
}
