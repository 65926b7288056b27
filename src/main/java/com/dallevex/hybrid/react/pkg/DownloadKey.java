/*
 * Value key for a bundle download, equal and hashed on all four fields together so it can identify
 * one download in hash-based collections.
 */
package com.dallevex.hybrid.react.pkg;

import java.util.Objects;

public class DownloadKey {

    public final String busi;
    public final String module;
    public final String md5;
    public final String url;

    public DownloadKey(String busi, String module, String md5, String url) {
        this.busi = busi;
        this.module = module;
        this.md5 = md5;
        this.url = url;
    }

    /**
     * Same as the constructor; kept for call sites that use a factory.
     */
    public static DownloadKey create(String busi, String module, String md5, String url) {
        return new DownloadKey(busi, module, md5, url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes are compared exactly, so a subclass instance never equals a DownloadKey.
        if (o == null || DownloadKey.class != o.getClass()) return false;
        DownloadKey key = (DownloadKey) o;
        return busi.equals(key.busi) &&
                module.equals(key.module) &&
                md5.equals(key.md5) &&
                url.equals(key.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(busi, module, md5, url);
    }


}
