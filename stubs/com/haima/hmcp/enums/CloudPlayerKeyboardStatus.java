/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): CloudPlayerKeyboardStatus values.
 */
package com.haima.hmcp.enums;

public enum CloudPlayerKeyboardStatus {
    SHOW, HIDE
}
