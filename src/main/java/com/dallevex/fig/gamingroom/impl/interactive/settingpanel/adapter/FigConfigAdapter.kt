/*
 * Shows control configurations in a RecyclerView and lets the user select or edit one. The row
 * count stays zero until setData is called. Each bind reads the selected id from
 * FigControlConfigManager to style the row and writes the matching position into the view model.
 * Each tap stores the row's id back in that manager, requests a full rebind and sends a report
 * event. GameConnectManager's gamepad-mode check decides whether admin entries of type 2 can be
 * chosen or shown as selected.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CGClientControlsConfig
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingReportManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.viewmodel.FigGamingRoomViewModel
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigConfigAdapter: RecyclerView.Adapter<FigConfigAdapter.FigConfigViewHolder>() {


    companion object {
        const val TAG = "FigConfigAdapter"
    }

    /**
     * Stays uninitialized until setData runs; every reader checks isInitialized first, so an
     * adapter with no data reports zero rows.
     */
    private lateinit var list: ArrayList<CGClientControlsConfig>
    private lateinit var mContext: Context
    private var mViewModel: FigGamingRoomViewModel? = null

    val dataSize: Int
        get() {
            return if (!::list.isInitialized) {
                0
            } else {
                list.size
            }
        }


    fun setContext(context: Context) {
        mContext = context
    }

    /**
     * Keeps the given list reference without copying it and redraws all rows; a null argument
     * throws NullPointerException from the !! assertion.
     */
    fun setData(list: ArrayList<CGClientControlsConfig>?) {
        this.list = list!!
        notifyDataSetChanged()
    }

    fun setViewModel(viewModel: FigGamingRoomViewModel?) {
        mViewModel = viewModel
    }

    override fun getItemCount(): Int {
        return if (!::list.isInitialized) {
            0
        } else {
            list.size
        }
    }

    override fun onBindViewHolder(holder: FigConfigViewHolder, position: Int) {
        if (!::list.isInitialized) {
            return
        }
        FigLogManager.info(TAG, "onBindViewHolder config name:" + list[position].sConfigName)
        holder.name.text =  list[position].sConfigName
        holder.itemView.setOnClickListener {
            FigLogManager.info(TAG, "点击切换按键方案")
            // Without gamepad support, an admin entry of type 2 is refused with a toast, and the
            // click does nothing else: neither the selection nor the report changes.
            if (!GameConnectManager.isSupportGamePadMode()) {
                //键盘模式切换到游戏手柄操作模式
                if (list[position].iConfigType == 2) {
                    //游戏手柄配置键盘映射的自定义布局
                    if (list[position].iAdminConfig == 1) {
                        //无法切换
                        ToastUtil.showStringResToast(R.string.fig_config_no_support_gamepad);
                        return@setOnClickListener;
                    }
                }
            }
            // Marks this row in the view model, requests a rebind of every row and stores the
            // row's id as the selected control config.
            mViewModel?.setSelectedIndex(position)
            notifyDataSetChanged()
            FigControlConfigManager.updateSelectControlConfig(list[position].lConfigId)
            //上报
            if (list[position].iAdminConfig == 1) {
                if (list[position].iConfigType == 2) {
                    FigSettingReportManager.reportSettingPanelOptionEvent(
                        "operate",
                        "button_layout", "",
                        "default_handle"
                    )
                } else {
                    FigSettingReportManager.reportSettingPanelOptionEvent(
                        "operate",
                        "button_layout", "",
                        "default_mouse"
                    )
                }
            } else {
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "operate",
                    "button_layout", "",
                    "custom_layout"
                )
            }
        }

        // The edit button runs the same gate and selection steps as a row click, then passes the
        // config name to FigConfigTransfer for editing.
        holder.settingIb.setOnClickListener {
            FigLogManager.info(TAG, "点击修改自定义布局")
            if (!GameConnectManager.isSupportGamePadMode()) {
                //键盘模式切换到游戏手柄操作模式
                if (list[position].iConfigType == 2) {
                    //游戏手柄配置键盘映射的自定义布局
                    if (list[position].iAdminConfig == 1) {
                        //无法切换
                        ToastUtil.showStringResToast(R.string.fig_config_no_support_gamepad);
                        return@setOnClickListener;
                    }
                }
            }
            mViewModel?.setSelectedIndex(position)
            notifyDataSetChanged()
            FigControlConfigManager.updateSelectControlConfig(list[position].lConfigId)
            FigConfigTransfer.onConfigEdit(list[position].sConfigName)
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "operate",
                "button_layout", "",
                "edit_custom_layout"
            )
        }

        // Only the row whose id equals the stored id gets the selected icon and is written back to
        // the view model, so binding keeps the index in step with the stored choice.
        val controlConfigId = FigControlConfigManager.getUserSelectedConfigId()
        if (controlConfigId == list[position].lConfigId) {
            holder.settingIb.setImageResource(R.drawable.fig_setting_panel_config_setting_selected)
            mViewModel?.setSelectedIndex(position)
        } else {
            holder.settingIb.setImageResource(R.drawable.fig_setting_panel_config_setting_normal)
        }
        //默认设置未选中才可改变选中样式
        run selectedStyle@{
            if (!GameConnectManager.isSupportGamePadMode()) {
                //键盘模式切换到游戏手柄操作模式
                if (list[position].iConfigType == 2) {
                    //游戏手柄
                    if (list[position].iDefaultConfig == 0) {
                        holder.name.isEnabled = false
                        holder.itemView.isSelected = false
                        holder.name.isSelected = false
                        return@selectedStyle
                    } else {
                        //自定义布局开启监听
                        holder.name.isEnabled = true
                    }
                } else {
                    //自定义布局开启监听
                    holder.name.isEnabled = true
                }
            } else {
                //自定义布局开启监听
                holder.name.isEnabled = true
            }
            // Example: with stored id 7, a row with id 7 marks both the row and its label
            // selected, while a row with id 8 clears them; this clearing matters because holders
            // are recycled.
            holder.itemView.isSelected = controlConfigId == list[position].lConfigId
            holder.name.isSelected = controlConfigId == list[position].lConfigId
        }
        // Admin entries hide the divider and edit button from non-admin users; both branches set
        // visibility explicitly because a recycled holder keeps the previous row's state.
        if (list[position].iAdminConfig == 1 && !FigControlConfigManager.getIsAdmin()) {
            holder.line.visibility = View.GONE
            holder.settingIb.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
            holder.settingIb.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FigConfigViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fig_config_custom_item, parent, false)
        return FigConfigViewHolder(view)
    }

    /**
     * Looks up the label, divider and edit button once per holder, so every later bind reuses
     * them.
     */
    class FigConfigViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val name: TextView
        val  line: View
        val settingIb: ImageView
        init {
            name = itemView.findViewById(R.id.item_tv);
            line = itemView.findViewById(R.id.line_view);
            settingIb = itemView.findViewById(R.id.fig_setting_ib);
        }
    }
}
