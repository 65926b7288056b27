/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): a message passed through from the cloud app.
 */
package com.haima.hmcp.beans;

public class Message {
    public String payload;
}
