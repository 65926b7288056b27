/*
 * Click handler for the dialog's agree button. It records consent with state 1
 * (STATE_OPEN_PERMISSION) through the rom, then dismisses the dialog and reports the click to the
 * analytics tracker.
 */
package com.duowan.kiwi.floats.permission.rom;

import android.view.View;

import com.duowan.kiwi.floats.permission.dialog.FloatingPermissionDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BaseRom$3 implements View.OnClickListener {
	BaseRom.OnConfirmResult val$result;
	FloatingPermissionDialog val$dialog;
	BaseRom val$rom;

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		val$rom.notifyConfirmResult(val$result, true, 1);
		val$dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
