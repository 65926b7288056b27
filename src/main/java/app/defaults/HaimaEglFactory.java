/*
 * Builds EglBase rendering contexts from the tv.haima player EGL classes, choosing the EGL 1.4 or
 * the EGL 1.0 implementation. create dispatches on the shared context's type, or on device EGL 1.4
 * support when there is no shared context. createDefault calls create with no context and the
 * plain config. getGlesVersion reads the OpenGL ES version from a flat attribute list.
 */
package app.defaults;

import android.opengl.EGL14;
import android.opengl.EGLExt;

import androidx.annotation.Nullable;

import javax.microedition.khronos.egl.EGL10;

import tv.haima.ijk.media.player.egl.EglBase;
import tv.haima.ijk.media.player.egl.EglBase10;
import tv.haima.ijk.media.player.egl.EglBase10Impl;
import tv.haima.ijk.media.player.egl.EglBase14;
import tv.haima.ijk.media.player.egl.EglBase14Impl;

public final class HaimaEglFactory {

    public static EglBase.ConfigBuilder newConfigBuilder() {
        return new EglBase.ConfigBuilder();
    }

    /**
     * 工厂方法
     */
    public static EglBase createDefault() {
        return create(null, EglBase.CONFIG_PLAIN);
    }

    /**
     * 工厂方法
     */
    public static EglBase create(@Nullable EglBase.Context sharedContext, int[] configAttributes) {
        // Without a shared context, EGL 1.4 is preferred when the device supports it, and EGL 1.0
        // is the fallback.
        if (sharedContext == null) {
            return EglBase14Impl.isEGL14Supported() ? createEglBase14(configAttributes)
                    : createEglBase10(configAttributes);
        } else if (sharedContext instanceof EglBase14.Context) {
            return createEglBase14WithContext((EglBase14.Context) sharedContext, configAttributes);
        } else if (sharedContext instanceof EglBase10.Context) {
            return createEglBase10WithContext((EglBase10.Context) sharedContext, configAttributes);
        }
        // Any other context type has no matching implementation and is rejected.
        throw new IllegalArgumentException("Unrecognized Context");
    }

    public static EglBase10 createEglBase10WithContext(
            EglBase10.Context sharedContext, @Nullable
            int[] configAttributes) {
        // A null shared context is passed on as a null raw context instead of being dereferenced.
        return new EglBase10Impl(
                sharedContext == null ? null : ((EglBase10.Context) sharedContext).getRawContext(),
                configAttributes);
    }

    public static EglBase10 createEglBase10(@Nullable int[] configAttributes) {
        return new EglBase10Impl(null, configAttributes);
    }

    public static EglBase14 createEglBase14WithContext(
            EglBase14.Context sharedContext, @Nullable
            int[] configAttributes) {
        return new EglBase14Impl(sharedContext == null ? null
                : ((EglBase14.Context) sharedContext).getRawContext(),
                configAttributes);
    }

    public static EglBase14 createEglBase14(@Nullable int[] configAttributes) {
        return new EglBase14Impl(null, configAttributes);
    }

    public static int getGlesVersion(int[] configAttributes) {
        // Each index is tried as a key, with i + 1 as its value, and the length - 1 bound keeps i
        // + 1 inside the array. For example, {EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT} returns 2.
        for (int i = 0; i < configAttributes.length - 1; ++i) {
            if (configAttributes[i] == EGL10.EGL_RENDERABLE_TYPE) {
                switch (configAttributes[i + 1]) {
                    case EGL14.EGL_OPENGL_ES2_BIT:
                        return 2;
                    case EGLExt.EGL_OPENGL_ES3_BIT_KHR:
                        return 3;
                    default:
                        return 1;
                }
            }
        }

        // When there is no renderable-type key, including for an empty or one-element array, the
        // result is 1.
        return 1;
    }
}
