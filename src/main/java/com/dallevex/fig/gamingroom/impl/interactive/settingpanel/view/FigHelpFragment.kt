package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dallevex.fig.gamingroom.impl.R

/**
 * Help page of the in-room setting panel: how the operation, picture and hang-up pages are used.
 */
class FigHelpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fig_help_fragment, container, false)
    }
}
