/*
 * Shows four confirmation alerts for control configurations: save, delete, reset and clear. Each
 * alert is built with FigKiwiAlert from a message plus positive and negative labels, and it hands
 * the clicked dialog and button straight to the caller's listener. Only the reset alert adds a
 * title. Save uses save and don't-save labels, while the other three use confirm and cancel.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.app.Activity
import android.content.DialogInterface
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.R

/**
 * 控制配置提示
 */
object FigControlConfigPrompt {

    /**
     * 保存提示
     */
    fun saveControlConfigPrompt(
        activity: Activity,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        // A fresh builder is made on each call, so each prompt is a separate dialog created from
        // the given activity.
        val builder = FigKiwiAlert.Builder(activity)
        builder.setMessage(R.string.save_control_config_prompt)
        builder.setPositive(R.string.control_config_save)
        builder.setNegative(R.string.control_config_not_save)

        // The listener is optional; when it is null, clicks run no caller code, and the button
        // index tells positive from negative.
        builder.setClickListener { dialog, which ->
            onClickListener?.onClick(dialog, which)
        }
        // Nothing is returned, so callers learn the choice only through the listener.
        builder.show()
    }

    /**
     * 删除提示
     */
    fun deleteControlConfigPrompt(
        activity: Activity,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        val builder = FigKiwiAlert.Builder(activity)
        builder.setMessage(R.string.delete_control_config_prompt)
        builder.setPositive(R.string.control_config_confirm)
        builder.setNegative(R.string.control_config_cancel)
        // Forwards clicks the same way as the save prompt, so the caller decides what each button
        // does.
        builder.setClickListener { dialog, which ->
            onClickListener?.onClick(dialog, which)
        }
        builder.show()
    }

    /**
     * 重置提示
     */
    fun resetControlConfigPrompt(
        activity: Activity,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        val builder = FigKiwiAlert.Builder(activity)
        builder.setTitle(R.string.reset_control_config_prompt_title)
        builder.setMessage(R.string.reset_control_config_prompt)
        builder.setPositive(R.string.control_config_confirm)
        builder.setNegative(R.string.control_config_cancel)

        builder.setClickListener { dialog, which ->
            onClickListener?.onClick(dialog, which)
        }
        builder.show()
    }

    /**
     * 清空提示
     */
    fun clearControlConfigPrompt(activity: Activity, onClickListener: DialogInterface.OnClickListener?) {

        val builder = FigKiwiAlert.Builder(activity)
        builder.setMessage(R.string.clear_control_config_prompt)
        builder.setPositive(R.string.control_config_confirm)
        builder.setNegative(R.string.control_config_cancel)

        builder.setClickListener { dialog, which ->
            onClickListener?.onClick(dialog, which)
        }
        builder.show()
    }

}
