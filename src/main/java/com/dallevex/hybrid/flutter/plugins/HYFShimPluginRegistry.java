/*
 * Wraps Flutter's shim plugin registry so that each plugin gets a Registrar mixing engine-backed
 * and delegated services. registrarFor asks the shim for its own registrar and then wraps it with
 * the engine and the module handler. In the wrapper, messenger and textures come from the engine's
 * Dart executor and renderer, activity comes from the module handler's current fragment, and the
 * other calls pass through to the shim's registrar. The listener callbacks on the outer class do
 * nothing and report every event as unhandled.
 */
package com.dallevex.hybrid.flutter.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

public class HYFShimPluginRegistry extends ShimPluginRegistry implements PluginRegistry.RequestPermissionsResultListener, PluginRegistry.ActivityResultListener, PluginRegistry.NewIntentListener, PluginRegistry.UserLeaveHintListener, PluginRegistry.ViewDestroyListener {

    public final FlutterEngine mEngine;
    public final IFlutterModuleHandler mModuleHandler;

    public HYFShimPluginRegistry(@NonNull FlutterEngine flutterEngine, @NonNull IFlutterModuleHandler moduleHandler) {
        super(flutterEngine);
        this.mEngine = flutterEngine;
        this.mModuleHandler = moduleHandler;
    }

    /**
     * The shim's registrar is built first and kept inside the wrapper for delegation; each call
     * makes a new wrapper.
     */
    @Override
    public HYFShimPluginRegistry.Registrar registrarFor(String pluginKey) {
        return new HYFShimPluginRegistry.Registrar(mEngine, mModuleHandler, super.registrarFor(pluginKey));
    }

    /**
     * Each listener method here returns false or does nothing, so this registry never claims a
     * permission, activity-result, new-intent or view-destroy event.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean onNewIntent(Intent intent) {
        return false;
    }

    public void onUserLeaveHint() {

    }

    public boolean onViewDestroy(FlutterNativeView view) {
        return false;
    }


    /**
     * Per-plugin registrar; the engine, handler and wrapped registrar are fixed at construction
     * and never replaced.
     */
    public static class Registrar implements PluginRegistry.Registrar {

        public final FlutterEngine mEngine;
        public final IFlutterModuleHandler mModuleHandler;
        public final PluginRegistry.Registrar mRegistrar;

        public Registrar(@NonNull FlutterEngine flutterEngine, @NonNull IFlutterModuleHandler moduleHandler, @NonNull PluginRegistry.Registrar registrar) {
            this.mEngine = flutterEngine;
            this.mModuleHandler = moduleHandler;
            this.mRegistrar = registrar;
        }

        @Override
        public Context activeContext() {
            return mRegistrar.activeContext();
        }

        /**
         * Uses the engine's Dart executor directly rather than the wrapped registrar, so messages
         * travel over this engine.
         */
        public BinaryMessenger messenger() {
            return mEngine.getDartExecutor();
        }

        /**
         * The engine's renderer serves as the texture registry.
         */
        public TextureRegistry textures() {
            return mEngine.getRenderer();
        }

        @Override
        public PlatformViewRegistry platformViewRegistry() {
            return mRegistrar.platformViewRegistry();
        }

        /**
         * Always throws, so a plugin must not rely on getting a FlutterView through this
         * registrar.
         */
        public FlutterView view() {
            throw new RuntimeException("should not used");
        }

        @Override
        public String lookupKeyForAsset(String asset) {
            return mRegistrar.lookupKeyForAsset(asset);
        }

        @Override
        public String lookupKeyForAsset(String asset, String packageName) {
            return mRegistrar.lookupKeyForAsset(asset, packageName);
        }

        @Override
        public PluginRegistry.Registrar publish(Object value) {
            return mRegistrar.publish(value);
        }

        /**
         * Listeners are registered on the wrapped shim registrar, not on this outer registry.
         */
        @Override
        public PluginRegistry.Registrar addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
            return mRegistrar.addRequestPermissionsResultListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            return mRegistrar.addActivityResultListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addNewIntentListener(PluginRegistry.NewIntentListener listener) {
            return mRegistrar.addNewIntentListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addUserLeaveHintListener(PluginRegistry.UserLeaveHintListener listener) {
            return mRegistrar.addUserLeaveHintListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addViewDestroyListener(PluginRegistry.ViewDestroyListener listener) {
            return mRegistrar.addViewDestroyListener(listener);
        }

        @Override
        public Context context() {
            return mRegistrar.context();
        }

        /**
         * Walks from the module handler to its view controller and then to its current fragment,
         * returning null when either is missing; it can also be null when the fragment has no
         * activity attached.
         */
        public Activity activity() {
            if (mModuleHandler.getViewController() == null) {
                return null;
            }

            if (mModuleHandler.getViewController().getCurrentFragment() == null) {
                return null;
            }

            return mModuleHandler.getViewController().getCurrentFragment().getActivity();
        }

        /**
         * Returns the handler given at construction, which the constructor's contract marks
         * non-null.
         */
        @NonNull
        public IFlutterModuleHandler getModuleHandler() {
            return mModuleHandler;
        }
    }
}
