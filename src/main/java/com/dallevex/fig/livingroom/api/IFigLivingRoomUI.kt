/*
 * An empty contract type that getUI returns; it declares no members.
 */
package com.dallevex.fig.livingroom.api

interface IFigLivingRoomUI {
}
