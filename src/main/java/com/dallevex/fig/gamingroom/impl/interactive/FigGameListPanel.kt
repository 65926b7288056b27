/*
 * Shows a panel that lists games, filling its rows from the message listener's game list each time
 * it is shown and again when a list update arrives. While attached, the panel registers itself
 * with FigConfigTransfer so updates reach onGameListChanged. The row container is bound only in
 * initGameList, so updates before the first show are dropped. Each row stores its game args as its
 * tag, and tapping a row launches that game, hides the panel and records the click for analytics.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.fig.gamingroom.api.FigGamingRoomStartUpArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FigGameListPanel : FigBasePanel, FigConfigTransfer.FigGameListPanelTransfer {

    lateinit var mGameViewGroup: ViewGroup

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        LayoutInflater.from(context).inflate(R.layout.fig_game_list_panel, this, true)
    }

    override fun getVerticalChildHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHorizontalChildWidth(): Int = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp358)

    private fun initGameList() {
        // The container is looked up only once, because show can run many times.
        if (!this::mGameViewGroup.isInitialized) {
            mGameViewGroup = findViewById(R.id.game_list_layout)
        }

        // A null listener or a null list falls through to the empty-state row.
        onGameChanged(FigGamingRoomComponent.mMessageListener?.gameList)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigGameListTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigGameListTransfer(null)
    }

    override fun onGameListChanged(list: List<FigGamingRoomStartUpArgs>) {
        // Before the first show the container is unbound, so the update is skipped; the next show
        // reloads the list from the listener.
        if (this::mGameViewGroup.isInitialized) {
            onGameChanged(list)
        }
    }

    private fun onGameChanged(gameList: List<FigGamingRoomStartUpArgs>?) {
        // Clearing first makes each call replace the rows instead of adding duplicates.
        mGameViewGroup.removeAllViews()
        if (gameList.isNullOrEmpty()) {
            val view = LayoutInflater.from(context).inflate(R.layout.fig_game_list_item_empty_view, null)
            mGameViewGroup.addView(view)
        } else {
            gameList.forEach {
                addGameItem(it)
            }
        }
    }

    private fun addGameItem(data: FigGamingRoomStartUpArgs) {
        LayoutInflater.from(context).inflate(R.layout.fig_game_list_item_view, null).run {
            // The click listener reads these args back from the tag.
            tag = data
            setOnClickListener(mGameClickListener)
            findViewById<TextView>(R.id.game_name).text = data.mGameName
            mGameViewGroup.addView(this)
        }
    }

    override fun show() {
        // The rows are rebuilt before the panel becomes visible.
        initGameList()
        super.show()
    }

    val mGameClickListener =
        View.OnClickListener {
            // A row with no tag throws NullPointerException, and a tag of another type throws
            // ClassCastException.
            val figGamingRoomStartUpArgs =
                (it?.tag ?: throw NullPointerException("null cannot be cast to non-null type com.dallevex.fig.gamingroom.api.FigGamingRoomStartUpArgs")) as FigGamingRoomStartUpArgs
            // With no listener nothing is launched, but the panel still hides.
            FigGamingRoomComponent.mMessageListener?.launchGame(figGamingRoomStartUpArgs.mGameId, figGamingRoomStartUpArgs.mSource)
            FigConfigTransfer.hideGameListPanel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
}
