/*
 * Runnable that hands the URL stored beforehand to FigLiveOMXConfig.fetchConfig.
 */
package com.dallevex.fig.gamingroom.impl.player;

final class RemoteConfigFetchTask implements Runnable {
    /**
     * Assign before run executes; run passes it on unchanged.
     */
    String url;

    @Override
    public void run() {
        FigLiveOMXConfig.fetchConfig(url);
    }
}
