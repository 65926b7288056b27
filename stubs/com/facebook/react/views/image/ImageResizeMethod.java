package com.facebook.react.views.image;



/**
 * Stand-in for React Native's ImageResizeMethod, which no registry here serves: only the members this project
 * calls. How an image is fitted when decoded.
 */
public enum ImageResizeMethod {
    AUTO, RESIZE, SCALE
}
