/*
 * Dialog that shows speed-test progress and, on first creation, starts the measurement through
 * FigSpeedMeasurement. On success it starts queuing with the saved start args, and on failure it
 * opens the unstable-network dialog. When a measurement is already running or the dialog is being
 * recreated from saved state, it stops the measurement instead, which also hides the dialog, and a
 * back press stops it as well.
 */
package com.dallevex.fig.gamingroom.impl.speed

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.startup.FigStartGameProcessor
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigSpeedMeasurementFragment : FigGamingRoomDialogFragment() {

    companion object {

        fun newInstance() : DialogFragment {
            return FigSpeedMeasurementFragment().apply {
                arguments = Bundle()
            }
        }

        const val TAG = "FigSpeedMeasurementFragment"
    }

    override fun getLayout(): Int {
        return R.layout.fig_speed_measurement_layout
    }


    lateinit var mProgressView : TextView
    override fun onStart() {
        super.onStart()
        // Sizes the window to its content; this is done in onStart, when the dialog window exists.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProgressView = view.findViewById(R.id.speed_measurement_progress)
        // Shows zero progress before the first callback arrives.
        updateProgress(0)
        if (FigSpeedMeasurement.isMeasuring()) {
            stopMeasure()
            return
        } else  {
            // A non-null saved state means the dialog is being recreated, so it is closed rather
            // than starting a second test.
            if (savedInstanceState != null) {
                stopMeasure()
                return
            } else {
                FigSpeedMeasurement.start(object : FigSpeedMeasurement.FigSpeedMeasurementCallback {
                    override fun onMeasureDone(
                        startup: GameStartArgs,
                        success: Boolean
                    ) {
                        if (success) {
                            FigStartGameProcessor.startQueuing(startup)
                        } else {
                            onFail(startup)
                        }
                    }

                    override fun onProgressUpdated(progress: Int) {
                        updateProgress(progress)
                    }

                })
            }
        }
    }

    private fun onFail(startup: GameStartArgs) {
        FigSpeedMeasurementUI.showUnstableFragment(startup)
    }


    private fun updateProgress(progress: Int) {
        // Formats the value into the speed_measurement_progress string through the shared context,
        // and mProgressView must already be set by onViewCreated.
        mProgressView.setText(FigLifecycleManager.mContext.resources.getString(R.string.speed_measurement_progress, progress))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stopping also clears the start args, so a late completion is not delivered.
        stopMeasure()
    }

    private fun stopMeasure() {
        FigSpeedMeasurement.stop()
    }



}
