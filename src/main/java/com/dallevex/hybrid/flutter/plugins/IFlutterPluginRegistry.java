/*
 * Hook for code that registers its plugins with a given PluginRegistry.
 */
package com.dallevex.hybrid.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public interface IFlutterPluginRegistry {

    void registerWith(PluginRegistry registry);

}
