/*
 * Empty configuration class with no fields or methods.
 */
package com.dallevex.mtp.crashreport.systemexit;

public class SystemExitCfg {
}
