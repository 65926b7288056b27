/*
 * Supplies the settings pager with one fragment for each tag in tagList, chosen by that tag's
 * fragmentType. The page count equals tagList's size. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingFragmentType
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingTagBean
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.FigHangUpFragment
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.FigHelpFragment
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.FigOperationFragment
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.FigPictureFragment

class FigGameSettingAdapter(var fragmentManager: FragmentManager, val tagList: ArrayList<FigSettingTagBean>): FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built once per adapter, so each type maps to a single fragment instance, which is returned
     * whenever a tag of that type is requested.
     */
    private val fragmentMap: Map<FigSettingFragmentType, Fragment> = mapOf(
        FigSettingFragmentType.PAGE_OPERATE to FigOperationFragment(),
        FigSettingFragmentType.PAGE_PICTURE to FigPictureFragment(),
        FigSettingFragmentType.PAGE_HANDING to FigHangUpFragment(),
        FigSettingFragmentType.PAGE_HELP to FigHelpFragment())

    private fun createFragment(pos: Int): Fragment {
        val tagBean = tagList[pos]
        // A type missing from the map falls back to a newly created FigOperationFragment.
        return (fragmentMap[tagBean.fragmentType] ?: FigOperationFragment()) as Fragment
    }

    override fun getCount(): Int {
        return tagList.size
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }
}
