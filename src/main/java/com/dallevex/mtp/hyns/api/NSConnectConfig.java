/*
 * Declares no fields or methods, so instances carry no settings.
 */
package com.dallevex.mtp.hyns.api;

public class NSConnectConfig {
}
