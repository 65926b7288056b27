/*
 * Stand-in for the login SDK's proxy event wrapper (com.sydarel.handler.ProxyEventHandlerEx): a
 * result event that carries the SDK's AuthEvent.
 */
package com.sydarel.handler;

import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;

public class ProxyEventHandlerEx {

    public static class ProxyLoginResNGEvent extends LoginEvent.LoginResNGEvent {
        public final AuthEvent.AuthBaseEvent event;

        public ProxyLoginResNGEvent(int uSrvResCode, AuthEvent.AuthBaseEvent event) {
            this.uSrvResCode = uSrvResCode;
            this.event = event;
        }
    }
}
