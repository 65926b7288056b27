package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  The parts of one message.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public MultiImageObject multiImageObject;
    public VideoSourceObject videoSourceObject;
    public WebpageObject mediaObject;
}
