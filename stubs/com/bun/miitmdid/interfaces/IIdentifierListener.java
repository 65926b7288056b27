/*
 * Stand-in for the MSA device-identifier SDK's com.bun.miitmdid.interfaces.IIdentifierListener
 * (no registry serves the MSA SDK): told once the device's identifier service has answered.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
