/*
 * An empty module implementation; FigLivingRoomComponent holds one shared instance of it.
 */
package com.dallevex.fig.livingroom.impl

import com.dallevex.fig.livingroom.api.IFigLivingRoomModule

class FigLivingRoomModule : IFigLivingRoomModule {
}
