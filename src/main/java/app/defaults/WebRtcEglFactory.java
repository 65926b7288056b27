/*
 * Builds EglBase rendering contexts from the org.hmwebrtc EGL classes, choosing the EGL 1.4 or the
 * EGL 1.0 implementation. create dispatches on the shared context's type, or on device EGL 1.4
 * support when there is no shared context. createByFlag either forces EGL 1.0 or defers to create,
 * both with the plain config. getGlesVersion reads the OpenGL ES version from a flat attribute
 * list.
 */
package app.defaults;

import android.opengl.EGL14;
import android.opengl.EGLExt;

import androidx.annotation.Nullable;

import javax.microedition.khronos.egl.EGL10;

import org.hmwebrtc.EglBase;
import org.hmwebrtc.EglBase10;
import org.hmwebrtc.EglBase10Impl;
import org.hmwebrtc.EglBase14;
import org.hmwebrtc.EglBase14Impl;

public final class WebRtcEglFactory {

 public static EglBase.ConfigBuilder newConfigBuilder() {
     return new EglBase.ConfigBuilder();
 }

 /**
  * 工厂方法
  */
 public static EglBase create(@Nullable EglBase.Context sharedContext, int[] configAttributes) {
     // Without a shared context, EGL 1.4 is used when the device supports it, and EGL 1.0
     // otherwise.
     if (sharedContext == null) {
         return EglBase14Impl.isEGL14Supported() ? createEglBase14(configAttributes)
                 : createEglBase10(configAttributes);
     } else if (sharedContext instanceof EglBase14.Context) {
         return createEglBase14WithContext((EglBase14.Context) sharedContext, configAttributes);
     } else if (sharedContext instanceof EglBase10.Context) {
         return createEglBase10WithContext((EglBase10.Context) sharedContext, configAttributes);
     }
     // A context of any other type has no matching implementation and is rejected.
     throw new IllegalArgumentException("Unrecognized Context");
 }

 /**
  * 工厂方法
  */
 public static EglBase createByFlag(boolean supportEgl10) {
     // true forces EGL 1.0 regardless of device support, while false lets create pick, preferring
     // EGL 1.4.
     if (supportEgl10) {
         return createEglBase10(EglBase.CONFIG_PLAIN);
     } else {
         return create(null, EglBase.CONFIG_PLAIN);
     }
 }

 public static EglBase10 createEglBase10WithContext(
         EglBase10.Context sharedContext, @Nullable
         int[] configAttributes) {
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
     for (int i = 0; i < configAttributes.length - 1; ++i) {
         // Each index is tried as a key, with i + 1 read as its value. For example,
         // {EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT_KHR} returns 3.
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

     // When there is no renderable-type key, including for an empty array, the result is 1.
     return 1;
 }
}
