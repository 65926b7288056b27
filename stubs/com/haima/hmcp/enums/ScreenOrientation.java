/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): ScreenOrientation values.
 */
package com.haima.hmcp.enums;

public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE
}
