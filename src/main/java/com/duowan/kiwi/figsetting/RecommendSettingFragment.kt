/*
 * Shows a single switch backed by the Config boolean recommend_setting, which defaults to true
 * when nothing is stored, plus a back button. The back button pops the activity's fragment back
 * stack, which FigSettingActivity fills when it opens this fragment.
 */
package com.duowan.kiwi.figsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import androidx.fragment.app.Fragment

import com.dallevex.mtp.utils.Config

class RecommendSettingFragment : Fragment() {

    companion object {
        val RECOMMEND_SETTING = "recommend_setting"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_recommend_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val returnButton = view.findViewById<View>(R.id.fig_recommend_setting_back)
        // If the fragment is detached, activity is null and the safe calls make the click do
        // nothing.
        returnButton.setOnClickListener {
            val fragmentManager = activity?.supportFragmentManager
            fragmentManager?.popBackStack()
        }

        val isShow: Boolean = Config.getInstance(activity).getBoolean(RECOMMEND_SETTING, true)
        val recommendSetting = view.findViewById<Switch>(R.id.fig_recommend_setting_switch)
        recommendSetting.setTrackResource(R.drawable.fig_setting_panel_delay_track_selector_night)
        // The checked state is set before the listener is attached, so showing the stored value
        // does not write it back; each later toggle is saved at once.
        recommendSetting.isChecked = isShow
        recommendSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            Config.getInstance(activity).setBoolean(RECOMMEND_SETTING, isChecked);
        }

    }

}
