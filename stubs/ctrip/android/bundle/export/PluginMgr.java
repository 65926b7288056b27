/*
 * Stand-in for the plug-in bundle framework's ctrip.android.bundle.export.PluginMgr (no registry
 * serves it). PluginIniter calls it in snapshot builds to load the plug-in bundles; this build
 * ships none, so there is nothing to load.
 */
package ctrip.android.bundle.export;

public final class PluginMgr {
    private PluginMgr() {
    }

    /** Loads the installed plug-in bundles; none are installed. */
    public static void init() {
    }
}
