/*
 * Stand-in for the login SDK's proxy events (com.sydarel.core.LoginEvent): the result, kick-off and
 * anonymous-info notices that com.hysdkproxy.LoginProxy posts to its handlers.
 */
package com.sydarel.core;

public class LoginEvent {

    /** Result of a sign-in request; 200 means the request reached the service. */
    public static class LoginResNGEvent {
        public int uSrvResCode;
    }

    public static class ETLoginKickoff {
        public int uReason;
        public byte[] strReason = new byte[0];
    }

    public static class ETMyInfoAnonym {
    }
}
