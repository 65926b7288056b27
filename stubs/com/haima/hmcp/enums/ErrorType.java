/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): ErrorType values.
 */
package com.haima.hmcp.enums;

public enum ErrorType {
    OTHER, NETWORK, TOKEN
}
