/*
 * A guide-view component that inflates a layout with two tap targets. Each target posts a
 * GuideClickEvent with index 0 or 1 through ArkUtils. The anchor, fit position and offsets it
 * returns are fixed constants used by the guide library.
 */
package com.dallevex.fig.home.host.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.duowan.ark.ArkUtils
import com.dallevex.fig.home.R
import com.dallevex.fig.home.host.inter.GuideClickEvent

class SimpleComponent : Component {
    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -45
    }

    override fun getView(inflater: LayoutInflater?): View {
        // The cast throws when inflater is null, because null is not a LinearLayout.
        val linearLayout = inflater?.inflate(R.layout.fig_homepage_host_guide_component, null) as LinearLayout

        linearLayout.findViewById<View>(R.id.guide_person).setOnClickListener{
            ArkUtils.send(GuideClickEvent(0))
        }

        linearLayout.findViewById<View>(R.id.guide_person_edit).setOnClickListener {
            ArkUtils.send(GuideClickEvent(1))
        }
        // 消费点击，避免穿透到引导层
        linearLayout.setOnClickListener {
        }
        return linearLayout
    }
}
