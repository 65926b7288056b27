/*
 * Confirmation callback that opens the overlay settings with the captured activity and request
 * code when the user agrees, and only logs the refusal otherwise.
 */
package com.duowan.kiwi.floats.permission.rom;

import android.app.Activity;

import com.duowan.ark.util.KLog;

class BaseRom$1 implements BaseRom.OnConfirmResult {
	Activity val$activity;
	int val$requestCode;
	BaseRom val$rom;

	@Override
	public void onResult(boolean confirmResult) {
		if (confirmResult) {
			val$rom.openOverlaySettings(val$activity, val$requestCode);
		} else {
			KLog.debug(BaseRom.TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
		}
	}
}
