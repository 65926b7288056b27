/*
 * Builds the key picker from the R.xml.fig_keyboard layout, sized to an anchor, and turns key text
 * into key entries. onAnchorSizeChanged must run before the view has a keyboard or an action
 * listener. After that, only onText reaches FigConfigTransfer; presses, releases, key codes and
 * swipes are only logged.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.roundToInt

class FigKeyBoardView : KeyboardView {
    private val TAG = "FigKeyBoard"

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun onAnchorSizeChanged(w: Int, h: Int) {
        // Padding scales with width: for w = 1015, the left padding is 5 and the top, right and
        // bottom padding are each 10 after rounding.
        val paddingLeft = (w * 0.0049261083F).roundToInt()
        val paddingVertical = (w * 0.009852217F).roundToInt()
        setPadding(paddingLeft, paddingVertical, paddingVertical, paddingVertical)

        // A new Keyboard of width w and height h, and a new action listener, are created on every
        // call and replace the earlier ones.
        keyboard = Keyboard(context, R.xml.fig_keyboard, 0, w, h)
        isPreviewEnabled = false
        setOnKeyboardActionListener(FigOnKeyboardActionListener())
    }

    /**
     * Only logs the new and old sizes and whether a keyboard is set yet.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        FigLogManager.info(TAG, "onSizeChanged %s,%s,%s,%s, %s", w, h, oldw, oldh, keyboard == null)
    }


    inner class FigOnKeyboardActionListener : OnKeyboardActionListener {

        override fun onPress(primaryCode: Int) {
            FigLogManager.info(TAG, "onPress code=%s", primaryCode)
        }

        override fun onRelease(primaryCode: Int) {
            FigLogManager.info(TAG, "onRelease code=%s", primaryCode)
        }

        override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
            FigLogManager.info(TAG, "onKey code=%s, keyCodes%s", primaryCode, keyCodes)
        }

        /**
         * Expects text in the form code@label, and the code part goes through Integer.decode, so
         * 0x21@PgUp sends 33 with the label PgUp. Text without @ makes it[1] throw, and a
         * non-numeric code throws NumberFormatException. Parts after a second @ are ignored, and
         * null text does nothing.
         */
        override fun onText(text: CharSequence?) {
            FigLogManager.info(TAG, "onText text=%s", text)
            text?.apply {
                text.split("@").also {
                    FigConfigTransfer.onAddKey(Integer.decode(it[0]), it[1])
                }
            }
        }

        override fun swipeLeft() {
            FigLogManager.info(TAG, "swipeLeft")
        }

        override fun swipeRight() {
            FigLogManager.info(TAG, "swipeRight")
        }

        override fun swipeDown() {
            FigLogManager.info(TAG, "swipeDown")
        }

        override fun swipeUp() {
            FigLogManager.info(TAG, "swipeUp")
        }
    }
}
