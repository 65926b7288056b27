/*
 * Empty class with no fields or methods.
 */
package com.duowan.kiwi.adsplash.entity;

public class MSplashReqEx {
}
