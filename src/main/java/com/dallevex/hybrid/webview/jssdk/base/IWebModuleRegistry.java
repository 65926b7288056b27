/*
 * Supplies a list of modules to expose to the page, which may be null.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import androidx.annotation.Nullable;

import java.util.List;

public interface IWebModuleRegistry {

    @Nullable
    List<BaseJsModule> getModules();

}
