package com.dallevex.fig.gamingroom.impl.player;

/**
 * Fetches the OMX config from url on whatever thread runs it; the fetch blocks.
 */
public final class FigLiveOMXConfig$3
        implements Runnable
{

    public String url;

    @Override
    public void run()
    {
        FigLiveOMXConfig.fetchConfig(url);
    }
}
