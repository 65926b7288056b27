package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's OB-stream player (a renderer SDK, not rebuilt); it behaves
 * as the live player stand-in.
 */
public class HYOBPlayer extends HYLivePlayer {
    protected HYOBPlayer(HYPlayerInitParam param) {
        super(param);
    }

    public static HYOBPlayer create(HYPlayerInitParam param) {
        return new HYOBPlayer(param);
    }

    @Override
    public HYConstant.PlayerType getPlayerType() {
        return HYConstant.PlayerType.OB_PLAYER;
    }
}
