/*
 * Interface declaring no methods.
 */
package com.duowan.kiwi.noble.api;

public interface INobleComponent {
}
