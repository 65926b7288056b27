/*
 * Stand-in for the MSA device-identifier SDK's com.bun.miitmdid.interfaces.IdSupplier (no
 * registry serves the MSA SDK). It carries the ids that the device's identifier service gave.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
