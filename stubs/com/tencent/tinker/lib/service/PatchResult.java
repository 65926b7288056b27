/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 */
package com.tencent.tinker.lib.service;

import java.io.Serializable;

public class PatchResult implements Serializable {
    public boolean isSuccess;
    public String rawPatchFilePath;
    public String patchVersion;
    public long costTime;
    public Throwable e;

    @Override
    public String toString() {
        return "PatchResult{isSuccess=" + isSuccess + ", rawPatchFilePath=" + rawPatchFilePath
                + ", patchVersion=" + patchVersion + ", costTime=" + costTime + ", e=" + e + "}";
    }
}
