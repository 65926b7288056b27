/*
 * Shows a dialog asking the user to grant one of three permissions: floating window, notification
 * or location, picked by an integer argument. onViewCreated reads the arguments, sets the icon,
 * texts and margins for that kind, then wires three controls. The grant button opens the matching
 * system request or settings page. The close button dismisses the dialog and passes a result to
 * gamingRoomUI. The ignore checkbox saves an opt-out flag in FigGamingRoomConfig.
 */
package com.dallevex.fig.gamingroom.impl.service

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.dallevex.fig.floating.permission.RomManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.permission.FigGamingRoomSetting
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * @description: 申请权限对话框
 */
class FigGamingRoomGrandPermissionFragment : FigGamingRoomDialogFragment() {
  /**
   * Replaced in onViewCreated from the "permission" argument; getInt returns 0 when the key is
   * absent, and 0 matches none of the constants below, so no branch runs.
   */
  private var mPermission: Int = FigGamingRoomGrandPermissionFragment.FLOAT_PERMISSION
  /**
   * Read from the "gaming" argument; newInstance does not set it, so it stays false unless a
   * caller adds it. It decides which float opt-out flag the checkbox writes.
   */
  private var mIsGaming: Boolean = false
  companion object {
    const val TAG = "FigGamingRoomGrandPermissionFragment"
    /**
     * These codes pick the layout branch and the grant action, and in cancel the float code maps
     * to request code 9000 while the others map to 8000.
     */
    const val FLOAT_PERMISSION = 1
    const val NOTIFICATION_PERMISSION = 2
    const val LOCATION_PERMISSION = 3

    /**
     * Stores the code under "permission", the same key onViewCreated reads.
     */
    fun newInstance(permission: Int): DialogFragment {
      val fragment = FigGamingRoomGrandPermissionFragment()
      val args = Bundle()
      args.putInt("permission", permission)
      fragment.arguments = args
      return fragment
    }
  }


  override fun getLayout(): Int {
    return R.layout.fig_gaming_room_grant_permission_dialog
  }

  override fun onStart() {
    super.onStart()
    // Runs after the dialog window exists, so setLayout can replace the default dialog width with
    // wrap-content in both directions.
    dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val title = view.findViewById<TextView>(R.id.title)
    val message = view.findViewById<TextView>(R.id.message)
    val mask = view.findViewById<View>(R.id.mask)
    // Must run before the branches below, which all depend on mPermission.
    arguments?.apply {
      mPermission = getInt("permission")
      mIsGaming = getBoolean("gaming")
    }
    val grantIcon = view.findViewById<ImageView>(R.id.grant_icon)
    // These casts require the icon, container and title to sit inside a ConstraintLayout; any
    // other parent throws ClassCastException.
    val iconLayoutParams = grantIcon.layoutParams as ConstraintLayout.LayoutParams
    val grantContainer = view.findViewById<ConstraintLayout>(R.id.grant_container)
    val containerLayoutParams = grantContainer.layoutParams as ConstraintLayout.LayoutParams
    val titleLayoutParams = title.layoutParams as ConstraintLayout.LayoutParams
    // Float and notification use the same layout: wrap-content icon height, 52dp container margin,
    // 119dp title margin and a visible mask. Only the image and texts differ.
    if (mPermission == FLOAT_PERMISSION) {
      grantIcon.scaleType = ImageView.ScaleType.FIT_CENTER
      containerLayoutParams.topMargin = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp52)
      iconLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
      titleLayoutParams.topMargin = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp119)
      // The params are assigned back so each view requests a new layout with the changed margins.
      title.layoutParams = titleLayoutParams
      grantContainer.layoutParams = containerLayoutParams
      grantIcon.layoutParams = iconLayoutParams
      mask.visibility = View.VISIBLE
      grantIcon.setImageResource(R.drawable.fig_gaming_room_grant_floating_permission_icon)
      title.setText(R.string.grant_float_permission_title)
      message.setText(R.string.grant_float_permission_msg)
    } else if (mPermission == NOTIFICATION_PERMISSION) {
      grantIcon.scaleType = ImageView.ScaleType.FIT_CENTER
      containerLayoutParams.topMargin = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp52)
      iconLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
      titleLayoutParams.topMargin = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp119)
      title.layoutParams = titleLayoutParams
      grantContainer.layoutParams = containerLayoutParams
      grantIcon.layoutParams = iconLayoutParams
      mask.visibility = View.VISIBLE
      grantIcon.setImageResource(R.drawable.fig_gaming_room_grant_notification_permission_icon)
      title.setText(R.string.grant_notification_permission_title)
      message.setText(R.string.grant_notification_permission_msg)
    } else if (mPermission == LOCATION_PERMISSION) {
      // Location uses a fixed 107dp, top-aligned icon with smaller margins. The mask is INVISIBLE,
      // so it keeps its space but is not drawn.
      grantIcon.scaleType = ImageView.ScaleType.FIT_START
      containerLayoutParams.topMargin = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp10)
      iconLayoutParams.height = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp107)
      titleLayoutParams.topMargin = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp100)
      title.layoutParams = titleLayoutParams
      grantContainer.layoutParams = containerLayoutParams
      grantIcon.layoutParams = iconLayoutParams
      mask.visibility = View.INVISIBLE
      grantIcon.setImageResource(R.drawable.fig_permission_request_location)
      title.setText(R.string.grant_location_title)
      message.setText(R.string.grant_location_permission_msg)
      // Logs that the location prompt was shown; the other two kinds log nothing here.
      FigGamingRoomReport.reportPageShowGpsPromptApp()
    }

    view.findViewById<View>(R.id.grant)!!.setOnClickListener {

      if (mPermission == FigGamingRoomGrandPermissionFragment.FLOAT_PERMISSION) {
        // Uses request code 9000, the same value cancel reports for this kind.
        RomManager.getInstance().requestPermission(getActivity(), 9000)
      } else if (mPermission == FigGamingRoomGrandPermissionFragment.NOTIFICATION_PERMISSION) {
        activity?.also { FigGamingRoomSetting.startNotificationSettingPage(it) }
      } else if (mPermission == FigGamingRoomGrandPermissionFragment.LOCATION_PERMISSION) {
        // Settings open and the click is logged only when coarse or fine location is still denied.
        // If both are granted, tapping grant does nothing.
        if (ContextCompat.checkSelfPermission(FigLifecycleManager.mContext, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        FigLifecycleManager.mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
          activity?.also { FigGamingRoomSetting.startAppSettingActivity(it) }
          FigGamingRoomReport.reportUsrClickOpenGpsPrompt()
        }

      }
    }
    view.findViewById<View>(R.id.close)!!.setOnClickListener {
      // Close dismisses the dialog and notifies the UI in one step.
      cancel()
    }
    // Each toggle writes the current checked state right away, so unchecking clears the flag
    // again. The location kind has no opt-out and ignores the checkbox.
    view.findViewById<CheckBox>(R.id.ignore)!!.setOnCheckedChangeListener { _, isChecked ->
      if (mPermission == FigGamingRoomGrandPermissionFragment.FLOAT_PERMISSION) {
        if (mIsGaming) {
          FigGamingRoomConfig.ignoreGrantGamingFloatPermission(isChecked)
        } else {
          FigGamingRoomConfig.ignoreGrantFloatPermission(isChecked)
        }
      } else if (mPermission == FigGamingRoomGrandPermissionFragment.NOTIFICATION_PERMISSION) {
        FigGamingRoomConfig.ignoreGrantNotificationPermission(isChecked)
      }
    }
  }

  private fun cancel() {
    // Unlike dismiss, dismissAllowingStateLoss does not throw if the host's state has already been
    // saved.
    dismissAllowingStateLoss()
    // Sends gamingRoomUI a result as if a system activity had returned: 9000 for float, 8000
    // otherwise. It is always RESULT_OK with no data, even though nothing was granted here.
    FigGamingRoomComponent.gamingRoomUI.onActivityResult(if (mPermission == FigGamingRoomGrandPermissionFragment.FLOAT_PERMISSION) 9000 else 8000, Activity.RESULT_OK, null)
  }
}
