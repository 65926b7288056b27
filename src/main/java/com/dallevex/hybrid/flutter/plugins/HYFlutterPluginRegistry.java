/*
 * Gives the older FlutterPluginRegistry the same wrapping as the shim version: each plugin's
 * Registrar takes its messenger and textures from the engine, its activity from the module
 * handler, and the rest from the base registrar. Unlike the shim version, the outer class adds no
 * listener callbacks, and its Registrar offers no getter for the module handler.
 */
package com.dallevex.hybrid.flutter.plugins;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

public class HYFlutterPluginRegistry extends FlutterPluginRegistry {

    public final FlutterEngine mEngine;
    public final IFlutterModuleHandler mModuleHandler;

    public HYFlutterPluginRegistry(@NonNull FlutterEngine engine, @NonNull Context context, @NonNull IFlutterModuleHandler moduleHandler) {
        super(engine, context);
        this.mEngine = engine;
        this.mModuleHandler = moduleHandler;
    }


    @Override
    public Registrar registrarFor(String pluginKey) {
        // The base registrar is made first and kept for delegation; a new wrapper is built for
        // each key.
        return new Registrar(mEngine, mModuleHandler, super.registrarFor(pluginKey));
    }


    /**
     * Holds the engine, handler and base registrar for one plugin; none of them change after
     * construction.
     */
    public static class Registrar implements PluginRegistry.Registrar {

        public final FlutterEngine mEngine;
        public final IFlutterModuleHandler mModuleHandler;
        public final PluginRegistry.Registrar mRegistrar;

        public Registrar(@NonNull FlutterEngine engine, @NonNull IFlutterModuleHandler moduleHandler, @NonNull PluginRegistry.Registrar registrar) {
            this.mEngine = engine;
            this.mModuleHandler = moduleHandler;
            this.mRegistrar = registrar;
        }

        @Override
        public Context activeContext() {
            return mRegistrar.activeContext();
        }

        /**
         * Taken from the engine's Dart executor, not from the base registrar.
         */
        public BinaryMessenger messenger() {
            return mEngine.getDartExecutor();
        }

        /**
         * The engine's renderer acts as the texture registry.
         */
        public TextureRegistry textures() {
            return mEngine.getRenderer();
        }

        @Override
        public PlatformViewRegistry platformViewRegistry() {
            return mRegistrar.platformViewRegistry();
        }

        /**
         * Always throws, so plugins must not ask this registrar for a FlutterView.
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
         * Listener registration passes straight to the base registrar.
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
         * Returns null when the view controller or its current fragment is missing; otherwise
         * gives that fragment's activity, which is null if the fragment is not attached.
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
    }
}
