/*
 * Function object that forwards each invocation to the wrapped control's onActionUp.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

class FigGroupControlActionUp(private val view: FigGameControl): () -> (Unit) {

    override fun invoke() {
        view.onActionUp()
    }

}
