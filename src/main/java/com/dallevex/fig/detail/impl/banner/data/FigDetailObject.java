/*
 * Holds a single image URL for one banner item.
 */
package com.dallevex.fig.detail.impl.banner.data;

public class FigDetailObject {
    public String url;
    public FigDetailObject(String url) {
        this.url = url;
    }
}
