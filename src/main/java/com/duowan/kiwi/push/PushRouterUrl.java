/*
 * Declares empty nested classes, one nested inside another, holding no fields or methods.
 */
package com.duowan.kiwi.push;

/**
 * Path of PushRouterUrl
 */
public class PushRouterUrl {

    public static final class PushDebugSetting {
    }

    public static final class PushTransparent {

        public static final class Params {
        }
    }

}
