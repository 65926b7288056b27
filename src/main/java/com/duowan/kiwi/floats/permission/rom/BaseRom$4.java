/*
 * Adapts the exit-live-room permission tip to the confirmation flow. Ignore records a refusal
 * (state 0) and then forwards the click to an optional outer listener.
 */
package com.duowan.kiwi.floats.permission.rom;

import android.view.View;

import com.duowan.kiwi.floats.permission.dialog.ExitLiveRoomPermissionTip;

class BaseRom$4 implements ExitLiveRoomPermissionTip.OnPermissionTipListener {
	BaseRom.OnConfirmResult val$result;
	ExitLiveRoomPermissionTip.OnPermissionTipListener val$listener;
	BaseRom val$rom;

	@Override
	public void onIgnoreClick(View v) {
		val$rom.notifyConfirmResult(val$result, false, 0);
		if (val$listener != null) {
			val$listener.onIgnoreClick(v);
		}
	}

	@Override
	public void onAgreeClick(View v) {
		// Agree records consent (state 1) and then forwards the click to the outer listener.
		val$rom.notifyConfirmResult(val$result, true, 1);
		if (val$listener != null) {
			val$listener.onAgreeClick(v);
		}
	}
}
