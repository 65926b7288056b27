/*
 * Empty interface declaring no states, constants or methods.
 */
package com.dallevex.adbusiness.toolbox.video;

public interface AdVideoState {
}
