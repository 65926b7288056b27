/*
 * Empty interface declaring no methods, usable only as a type.
 */
package com.dallevex.fig.floating.permission.rom;

public interface IRomInfo {
}
