/*
 * Holds the progress of one download and reports it as a whole percentage; copy and clone both
 * produce a new object with the same field values.
 */
package com.dallevex.mtp.push.ark.httpservice;

public class HttpProgress implements Cloneable {
    // 下载路径
    public String url;
    // 总共的字节数
    public long total;
    // 已下载的字节数
    public long downloaded;
    // 额外的附属标记
    public Object tag;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public int getPercent() {
        if (downloaded < 0 || total <= 0) {
            return 0;
        }
        // The float cast avoids integer division; 512 of 2048 bytes gives 0.25 * 100 = 25, and any
        // fraction of a percent is truncated.
        return (int) (((float) downloaded / total) * 100);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("HttpProgress: " + url);
        sb.append(String.format(", [total = %d", total));
        sb.append(String.format(", downloadBytes = %d",downloaded));
        sb.append(String.format(", progress = %d]", getPercent()));
        return sb.toString();
    }

    public HttpProgress copy() {
        HttpProgress p = new HttpProgress();
        // tag is shared by reference, not duplicated.
        p.tag = tag;
        p.url = url;
        p.total = total;
        p.downloaded = downloaded;
        return p;
    }
}
