/*
 * Declares no methods, so it serves only as a marker type.
 */
package com.dallevex.hybrid.react.debug.windows.menu;

public interface IMenuWindow {



}
