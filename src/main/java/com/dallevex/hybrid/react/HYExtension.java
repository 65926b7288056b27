/*
 * Keeps one process-wide slot for each of five React Native interceptor hooks: image source,
 * security, network, media and file cache. Each slot starts with a private default that declines.
 * The four isIntercept defaults return false, and tryGetFileUri returns null. Static setters
 * overwrite a slot and static getters return its current hook, so a hook set once applies to every
 * later caller in the process.
 */
package com.dallevex.hybrid.react;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;

public final class HYExtension {

    /**
     * Declines for every instance manager and module name.
     */
    private static final ReactImageSourceInterceptor IMAGE_SOURCE_INTERCEPTOR = new ReactImageSourceInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager instanceManager, String moduleName) {
            return false;
        }
    };

    /**
     * Declines for every instance manager.
     */
    private static final ReactSecurityInterceptor SECURITY_INTERCEPTOR = new ReactSecurityInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager instanceManager) {
            return false;
        }
    };

    /**
     * Declines for every uri.
     */
    private static final ReactNetworkInterceptor NETWORK_INTERCEPTOR = new ReactNetworkInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager instanceManager, String uri) {
            return false;
        }
    };

    /**
     * Declines for every uri.
     */
    private static final ReactMediaInterceptor MEDIA_INTERCEPTOR = new ReactMediaInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager instanceManager, String uri) {
            return false;
        }
    };

    /**
     * Returns null for every url and never yields a file URI.
     */
    private static final ReactFileCacheInterceptor FILE_CACHE_INTERCEPTOR = new ReactFileCacheInterceptor() {
        @Nullable
        @Override
        public String tryGetFileUri(ReactInstanceManager instanceManager, String url) {
            return null;
        }
    };

    /**
     * Starting each slot at its default means every getter returns a non-null hook before any
     * setter runs.
     */
    private static ReactImageSourceInterceptor sReactImageSourceInterceptor = IMAGE_SOURCE_INTERCEPTOR;

    private static ReactSecurityInterceptor sReactSecurityInterceptor = SECURITY_INTERCEPTOR;

    private static ReactNetworkInterceptor sReactNetworkInterceptor = NETWORK_INTERCEPTOR;

    private static ReactMediaInterceptor sReactMediaInterceptor = MEDIA_INTERCEPTOR;

    private static ReactFileCacheInterceptor sReactFileCacheInterceptor = FILE_CACHE_INTERCEPTOR;


    /**
     * Private so that the class is used only through its static members.
     */
    private HYExtension() {
    }

    /**
     * The defaults sit in private constants, so a caller that wants to restore one later must save
     * the getter's result before overwriting it.
     */
    public static void setReactImageSourceInterceptor(@NonNull ReactImageSourceInterceptor interceptor) {
        sReactImageSourceInterceptor = interceptor;
    }

    public static void setReactSecurityInterceptor(@NonNull ReactSecurityInterceptor interceptor) {
        sReactSecurityInterceptor = interceptor;
    }

    public static void setReactNetworkInterceptor(@NonNull ReactNetworkInterceptor interceptor) {
        sReactNetworkInterceptor = interceptor;
    }

    public static void setReactMediaInterceptor(@NonNull ReactMediaInterceptor interceptor) {
        sReactMediaInterceptor = interceptor;
    }

    public static void setReactFileCacheInterceptor(@NonNull ReactFileCacheInterceptor interceptor) {
        sReactFileCacheInterceptor = interceptor;
    }

    /**
     * Returns whichever hook was set last, or the default if no setter has run.
     */
    public static ReactImageSourceInterceptor getReactImageSourceInterceptor() {
        return sReactImageSourceInterceptor;
    }

    public static ReactSecurityInterceptor getReactSecurityInterceptor() {
        return sReactSecurityInterceptor;
    }

    public static ReactNetworkInterceptor getReactNetworkInterceptor() {
        return sReactNetworkInterceptor;
    }

    public static ReactMediaInterceptor getReactMediaInterceptor() {
        return sReactMediaInterceptor;
    }

    public static ReactFileCacheInterceptor getReactFileCacheInterceptor() {
        return sReactFileCacheInterceptor;
    }
}
