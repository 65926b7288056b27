/*
 * Holds the OnParse interface, which declares no methods.
 */
package com.dallevex.mtp.hyns;

public class HySignalErrorParse {
    public interface OnParse {
    }
}
