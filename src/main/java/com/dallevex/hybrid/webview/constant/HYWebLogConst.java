/*
 * Holds one bracketed string constant, JSSDK, for use in log text.
 */
package com.dallevex.hybrid.webview.constant;

public interface HYWebLogConst {
    
    String JSSDK = "[JSSDK]";
    
}
