/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): NetWorkState values.
 */
package com.haima.hmcp.enums;

public enum NetWorkState {
    ISWIFI, NOTWIFI, NO_NETWORK
}
