/*
 * Declares the MSplashReqEx class, which has no fields or methods.
 */
package com.duowan.extension;

public class MSplashReqEx {
}
