package com.dallevex.mtp.logwrapper;

/**
 * A log tag given as an object: KLog names it by its toString() rather than by its class.
 */
public interface Tags {
}
