/*
 * Carries the log server's IP and port, parsed from the discovery reply, to applyServerInfo. port
 * stays 0 unless set.
 */
package com.dallevex.mtp.logger.config;

public class ServerInfoEntity {

    public String ip;
    public int port;

    public ServerInfoEntity() {
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public void setIp(String ip) {

        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
