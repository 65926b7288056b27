/*
 * Lets a web page host store and return opaque share parameters.
 */
package com.dallevex.fig.web.share;

public interface IWebShare {

    Object getShareParams();

    void setShareParams(Object shareParams);
}
