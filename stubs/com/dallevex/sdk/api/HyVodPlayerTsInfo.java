package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's record of the segments a VOD player fetched (a renderer
 * SDK, not rebuilt).
 */
public class HyVodPlayerTsInfo {
}
