/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): the user a play session is for.
 */
package com.haima.hmcp.beans;

public class UserInfo {
    public String userId;
    public String userToken;
}
