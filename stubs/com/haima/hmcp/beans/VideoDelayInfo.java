/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): the measured stream latency.
 */
package com.haima.hmcp.beans;

public class VideoDelayInfo {
    public long delayTime;
}
