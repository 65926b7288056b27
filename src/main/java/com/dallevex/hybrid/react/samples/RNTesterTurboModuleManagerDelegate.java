/*
 * Adds nothing to ReactPackageTurboModuleManagerDelegate: the constructor passes the context and
 * package list straight to it, so lookup behaves exactly as the superclass does.
 */
package com.dallevex.hybrid.react.samples;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * Finds the turbo modules of a bridge in its packages.
 */
public class RNTesterTurboModuleManagerDelegate extends ReactPackageTurboModuleManagerDelegate {

    public RNTesterTurboModuleManagerDelegate(ReactApplicationContext reactApplicationContext, List<ReactPackage> packages) {
        super(reactApplicationContext, packages);
    }
}
