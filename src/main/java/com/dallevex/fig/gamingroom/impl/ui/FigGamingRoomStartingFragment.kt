/*
 * Builds a starting screen from its layout and fills it once the view exists. It finds the
 * starting view, registers itself as that view's click listener, reads icon, name and mobile flag
 * from the arguments, then passes all three to the view in one call.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.os.Bundle
import android.view.View
import com.dallevex.fig.gamingroom.impl.R

open class FigGamingRoomStartingFragment:FigGamingRoomDialogFragment(),View.OnClickListener{

    /**
     * Bundle keys for the fragment arguments.
     */
    companion object{
        const val KEY_ICON  =  "icon"
        const val KEY_NAME  = "name"
        const val KEY_MOBILE = "mobile"
        const val KEY_ID = "id"
    }

    private var mGameIconUrl:String = ""
    var mGameNameText:String = ""
    /**
     * Stays true when the arguments hold no mobile flag, because getBoolean falls back to this
     * value.
     */
    var mIsMobile:Boolean = true
    lateinit var mFigGamingRoomStartingView:FigGamingRoomStartingView

    override fun getLayout(): Int {
        return R.layout.fig_gaming_room_starting_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFigGamingRoomStartingView = view.findViewById<View>(R.id.starting_view) as FigGamingRoomStartingView
        mFigGamingRoomStartingView.initClickListener(this)
        // With no arguments, the view still gets empty icon and name strings and mobile set to
        // true.
        arguments?.run {
            mGameIconUrl = getString(KEY_ICON,"")
            mGameNameText = getString(KEY_NAME,"")
            mIsMobile = getBoolean(KEY_MOBILE,mIsMobile)
        }

        mFigGamingRoomStartingView.initBaseData(mIsMobile,mGameIconUrl,mGameNameText)
    }


    override fun onClick(v: View) {
    }
}
