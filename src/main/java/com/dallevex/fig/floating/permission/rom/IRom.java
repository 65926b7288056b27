/*
 * Marker type tying every ROM handler here to the IFloatPermission contract.
 */
package com.dallevex.fig.floating.permission.rom;

import com.dallevex.fig.floating.permission.IFloatPermission;

public interface IRom extends IFloatPermission {
}
