/*
 * Shows a panel that lists launchable games from the component's message listener and starts the
 * chosen one on tap. show() finds the list container and fills it before the base panel becomes
 * visible. Later list pushes through onGameListChanged rebuild the rows only once that container
 * exists. Each row carries its GameStartArgs as its view tag, which the shared click listener
 * reads back to pass the id and source to launchGame.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class LocalStreamGameListPanel(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FigBasePanel(context, attrs, defStyleAttr), FigConfigTransfer.FigGameListPanelTransfer {

    /**
     * Bound on first show; code that can run earlier checks isInitialized, because reading it
     * before then throws.
     */
    lateinit var mGameViewGroup: ViewGroup

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.fig_game_list_panel, this, true)
    }

    private fun addGameItem(data: GameStartArgs) {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.fig_game_list_item_view, null)
        view.tag = data
        view.setOnClickListener(mGameClickListener)
        view.findViewById<TextView>(R.id.game_name).text = data.mGameName
        mGameViewGroup.addView(view)
    }

    private fun initGameList() {
        if (!this::mGameViewGroup.isInitialized) {
            mGameViewGroup = findViewById(R.id.game_list_layout)
        }
        // Pulls the current list on every show, so a reopened panel picks up changes it missed; a
        // null listener yields the placeholder row.
        onLocalStreamGameListChange(FigGamingRoomComponent.mMessageListener?.gameList)
    }

    private fun onLocalStreamGameListChange(gameLists: List<GameStartArgs>?) {
        // Clears old rows first so repeated calls replace the list instead of appending to it.
        mGameViewGroup.removeAllViews()
        // Null and empty lists both get a single placeholder row instead of game items.
        if (gameLists.isNullOrEmpty()) {
            val layoutInflater = LayoutInflater.from(context)
            val emptyView = layoutInflater.inflate(R.layout.fig_game_list_item_empty_view, null)
            mGameViewGroup.addView(emptyView)
        } else {
            gameLists.forEach {
                addGameItem(it)
            }
        }
    }

    @JvmField
    val mGameClickListener: View.OnClickListener = View.OnClickListener {
        // The cast relies on addGameItem having stored the GameStartArgs as the row's tag.
        val data = it.tag as GameStartArgs
        FigGamingRoomComponent.mMessageListener?.launchGame(data.mGameId, data.mSource)
    }


    override fun getHorizontalChildWidth(): Int {
        // Width comes from a dimension resource resolved through the lifecycle manager's context,
        // not this view's.
        return FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp358)
    }

    override fun getVerticalChildHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    override fun onGameListChanged(list: List<GameStartArgs>) {
        // Updates that arrive before the first show are dropped; show() reads the list itself.
        if (this::mGameViewGroup.isInitialized) {
            onLocalStreamGameListChange(list)
        }
    }

    override fun show() {
        // Fills the list before the base class makes the panel visible.
        initGameList()
        super.show()
    }


}
