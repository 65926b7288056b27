/*
 * Stand-in for the Haima cloud-phone SDK's resolution entry (vendor cloud-game service, not rebuilt).
 */
package com.haima.hmcp.beans;

public class ResolutionInfo {
    public String id;
    public String name;
    public String resolution;
    public String peakBitRate;
    public String bitRate;
    public String frameRate;
    public int defaultChoose;
}
