/*
 * Describes a module by name, method names and whether it emits events; the list is stored as
 * passed, not copied.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.List;

public class JsSdkModuleInfo implements NoProguard {

    public String name;
    public List<String> methods;
    public boolean isEmitter;

    public JsSdkModuleInfo(String name, List<String> methods, boolean isEmitter) {
        this.name = name;
        this.methods = methods;
        this.isEmitter = isEmitter;
    }
}
