/*
 * Stand-in for the Xiaomi push SDK (not served; a phone maker's push service, not rebuilt): no
 * Xiaomi service runs here, so nothing ever calls these callbacks.
 */
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
