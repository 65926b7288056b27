/*
 * Single-method sink that receives log text as a plain string.
 */
package com.sydarel.inter;

public interface IHuyaAuthLogCallback {
    void log(String str);
}
