/*
 * Click handler for the dialog's decline button. It records a refusal with state 0
 * (STATE_CANCEL_PERMISSION) through the rom, then dismisses the dialog and reports the click to
 * the analytics tracker.
 */
package com.duowan.kiwi.floats.permission.rom;

import android.view.View;

import com.duowan.kiwi.floats.permission.dialog.FloatingPermissionDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BaseRom$2 implements View.OnClickListener {
	BaseRom.OnConfirmResult val$result;
	FloatingPermissionDialog val$dialog;
	BaseRom val$rom;

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		val$rom.notifyConfirmResult(val$result, false, 0);
		val$dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
