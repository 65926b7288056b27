/*
 * Empty service interface that the splash module service implements.
 */
package com.duowan.kiwi.adsplash.api;

public interface IAdSplash {
}
