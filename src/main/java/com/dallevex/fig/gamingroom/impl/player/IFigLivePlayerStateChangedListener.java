/*
 * Empty interface with no methods; IFigLivePlayerListener implements it.
 */
package com.dallevex.fig.gamingroom.impl.player;

public interface IFigLivePlayerStateChangedListener {
}
