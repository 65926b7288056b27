package com.dallevex.hysignal.listener;

/**
 * Hears the guid the signal server assigns to this device.
 */
public interface HySignalGuidListener {

    void onGuid(String guid);
}
