/*
 * Holds one HYRNAppBundleConfig in a public mutable field that the constructor sets.
 */
package com.dallevex.hybrid.react.pkg;

public class ConfigWrapper {
    public HYRNAppBundleConfig bundleConfig;

    public ConfigWrapper(HYRNAppBundleConfig rnAppBundleConfig){
        this.bundleConfig =rnAppBundleConfig;
    }

}
