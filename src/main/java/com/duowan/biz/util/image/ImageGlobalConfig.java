/*
 * Captures the JVM's maximum heap size in bytes when the class loads.
 */
package com.duowan.biz.util.image;

public class ImageGlobalConfig {


    public static final int maxMemory            = (int) Runtime.getRuntime().maxMemory();

    static {
        int maxGifMemorySize = maxMemory / 4;
    }
}
