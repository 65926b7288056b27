package com.dallevex.fig.gamingroom.impl.player;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface IFigPlayerInitListener {
    /**
     * 服务器时间同步回调，供时间校准使用
     */
    void onHYStreamServerTimeSync(long loopTime, long serverTime);
}
