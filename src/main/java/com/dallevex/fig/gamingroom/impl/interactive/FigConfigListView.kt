/*
 * Lists the control configurations as selectable items in a flow layout. While attached, it
 * receives the configuration list from FigGamingRoomControlModule, and each delivery rebuilds
 * every child: one item per entry in each configuration's vConfig, followed by an add button.
 * Items of configuration type 0 show an update tag and no edit button, while other types show an
 * edit button. Selecting an unselected item clears the other selections and switches the module to
 * that config id, and the item whose id equals the module's current id is selected when the list
 * is built.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.duowan.CloudGame.MultiControlsConfiguration
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingRoomControlModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.ui.widget.FigFlowLayout
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FigConfigListView : FigFlowLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Deselects every child currently added, the add button included, before a new item is
     * selected.
     */
    private fun clearSelection() {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (childAt.isSelected) {
                    childAt.isSelected = false
                }
            }
        }
    }

    /**
     * The rebuild starts from an empty layout, so a null list leaves only the add button.
     */
    private fun initView(configs: ArrayList<MultiControlsConfiguration>?) {
        removeAllViews()
        configs?.let {
            // The current id is read once per rebuild and compared with each entry below.
            val configId = FigGamingRoomControlModule.getConfigId()
            for (config in it) {
                for (vConfigItem in config.vConfig) {
                    // Inflating with a null parent drops the item root's layout attributes, so
                    // addView gives it this layout's default parameters.
                    val itemView = View.inflate(context, R.layout.fig_confit_item, null)
                    if (config.iControlsConfigType == 0) {
                        // For type 0 the update tag follows the module's updated flag for that id,
                        // and the gap and edit views are hidden.
                        if (FigGamingRoomControlModule.controlConfigIsUpdated(vConfigItem.iConfigId)) {
                            itemView.findViewById<View>(R.id.config_update_tag).visibility = VISIBLE
                        } else {
                            itemView.findViewById<View>(R.id.config_update_tag).visibility = GONE
                        }

                        itemView.findViewById<View>(R.id.config_gap).visibility = GONE
                        itemView.findViewById<View>(R.id.config_edit).visibility = GONE
                    } else {
                        itemView.findViewById<View>(R.id.config_update_tag).visibility = GONE

                        itemView.findViewById<View>(R.id.config_gap).visibility = VISIBLE
                        itemView.findViewById<View>(R.id.config_edit).visibility = VISIBLE
                        // Edit first selects and switches to the item if needed, then always calls
                        // onConfigEdit with the raw sConfigName, which may be null or empty rather
                        // than the fallback name shown.
                        itemView.findViewById<View>(R.id.config_edit).setOnClickListener {
                            if (!itemView.isSelected) {
                                clearSelection()
                                itemView.isSelected = true
                                FigGamingRoomControlModule.switchControlConfigById(
                                    vConfigItem.iConfigId
                                )
                                itemView.findViewById<View>(R.id.config_update_tag).visibility = GONE
                            }
                            FigConfigTransfer.onConfigEdit(vConfigItem.sConfigName)

                            FigGamingRoomReport.clickCustomLayout()
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }


                    itemView.findViewById<TextView>(R.id.config_name)?.let { tv ->
                        tv.text =
                            if (vConfigItem.sConfigName.isNullOrEmpty()) {
                                if (config.iControlsConfigType == 0) {
                                    FigLifecycleManager.mContext.resources.getString(R.string.admin_config_default_name)
                                } else {
                                    FigLifecycleManager.mContext.resources.getString(R.string.user_config_default_name)
                                }
                            } else {
                                vConfigItem.sConfigName
                            }
                    }
                    // clearSelection only reaches items already added, so if two entries share the
                    // current id, the later one ends up selected.
                    if (configId == vConfigItem.iConfigId) {
                        clearSelection()
                        itemView.isSelected = true
                    }

                    // Clicking an item that is already selected switches nothing and only sends
                    // the tracking call.
                    itemView.setOnClickListener {
                        if (!itemView.isSelected) {
                            clearSelection()
                            itemView.isSelected = true
                            FigGamingRoomControlModule.switchControlConfigById(vConfigItem.iConfigId)
                            // The update tag is hidden once the item has been switched to.
                            itemView.findViewById<View>(R.id.config_update_tag).visibility = GONE
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    addView(itemView)
                }
            }

        }

        // The add button is built in code and appended after all configuration items on every
        // rebuild.
        val addConfig = initConfigItemView(
            FigLifecycleManager.mContext.resources.getString(R.string.add_config)
        )
        addConfig.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fig_add_icon, 0, 0, 0)
        addConfig.compoundDrawablePadding =
            FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp5)
        addConfig.setOnClickListener {
            FigConfigTransfer.addConfig()

            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        addView(addConfig)
    }

    /**
     * Builds a centered 12sp label with a fixed 70×24 dp size and 10 dp horizontal padding.
     */
    private fun initConfigItemView(configName: String): TextView {
        val tv = TextView(context)
        tv.text = configName
        tv.setTextColor(
            FigLifecycleManager.mContext.resources.getColor(R.color.fig_config_panel_item_tab_color)
        )
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        tv.setBackgroundResource(R.drawable.fig_config_panel_item_bg)
        tv.gravity = Gravity.CENTER

        tv.height =
            FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp24)
        tv.width =
            FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp70)

        val padding =
            FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp10)
        tv.setPadding(padding, 0, padding, 0)
        return tv
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each list delivered to the binder triggers a full initView rebuild, and unbinding on
        // detach stops those updates.
        FigGamingRoomControlModule.bindConfigs(this, object : ViewBinder<FigConfigListView,
                ArrayList<MultiControlsConfiguration>> {
            override fun bindView(
                view: FigConfigListView?,
                vo: ArrayList<MultiControlsConfiguration>?
            ): Boolean {
                initView(vo)
                return true
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigGamingRoomControlModule.unbindConfigs(this)
    }
}
