/*
 * Provides a board of seven special keys, and a click on any of them registers one key with
 * FigConfigTransfer. Every constructor inflates the layout and sets this board as the click
 * listener of each key button. onClick then maps the clicked view id to a numeric code and a
 * display label, which it passes to onAddKey.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer

class FigGeneralBoard : FigControlBoard, View.OnClickListener {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }


    private fun initView() {
        // A clickable view consumes the touches it receives, so taps on empty parts of the board
        // are not passed to views behind it.
        isClickable = true
        // Attaching to this makes the returned view the board itself, so the lookups below search
        // the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.fig_general_board, this, true)
        view.findViewById<View>(R.id.Key_PgUp).setOnClickListener(this)
        view.findViewById<View>(R.id.Key_PgDn).setOnClickListener(this)
        view.findViewById<View>(R.id.Key_INSERT).setOnClickListener(this)
        view.findViewById<View>(R.id.Key_Home).setOnClickListener(this)
        view.findViewById<View>(R.id.Key_Del).setOnClickListener(this)
        view.findViewById<View>(R.id.Key_End).setOnClickListener(this)
        view.findViewById<View>(R.id.Key_Win).setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Windows virtual-key codes
        when (p0?.id) {
            R.id.Key_PgUp -> {
                FigConfigTransfer.onAddKey(33, "PgUp")
            }
            R.id.Key_PgDn -> {
                FigConfigTransfer.onAddKey(34, "PgDn")
            }
            R.id.Key_INSERT -> {
                FigConfigTransfer.onAddKey(45, "INSERT")
            }
            R.id.Key_Home -> {
                FigConfigTransfer.onAddKey(36, "Home")
            }
            R.id.Key_Del -> {
                FigConfigTransfer.onAddKey(46, "Del")
            }
            R.id.Key_End -> {
                FigConfigTransfer.onAddKey(35, "End")
            }
            R.id.Key_Win -> {
                FigConfigTransfer.onAddKey(91, "Win")
            }
        }
    }
}
