/*
 * Defines the contract that gives callers a live room's UI and module objects.
 */
package com.dallevex.fig.livingroom.api

interface IFigLivingRoomComponent {
    fun getUI(): IFigLivingRoomUI
    val module: IFigLivingRoomModule
}
