package com.dallevex.fig.livingroom.api

/**
 * 直播间(live room)
 * 直播房间 (live channel)
 */
interface IFigLivingRoomModule {
}
