/*
 * Stand-in for Huawei's HMS push SDK (not served; a phone maker's push service, not rebuilt):
 * no Huawei service runs here, so nothing ever calls these callbacks.
 */
package com.huawei.hms.push;

public class RemoteMessage {
    private String data;
    private Notification notification;

    public String getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private String body;

        public String getBody() {
            return body;
        }
    }
}
