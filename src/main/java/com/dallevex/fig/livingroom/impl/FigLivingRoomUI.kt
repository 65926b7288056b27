/*
 * An empty UI implementation; FigLivingRoomComponent's getUI always returns one shared instance of
 * it.
 */
package com.dallevex.fig.livingroom.impl

import com.dallevex.fig.livingroom.api.IFigLivingRoomUI

class FigLivingRoomUI : IFigLivingRoomUI {
}
