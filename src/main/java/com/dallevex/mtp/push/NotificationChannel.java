/*
 * Declares no members; its nested Channel class is empty as well.
 */
package com.dallevex.mtp.push;

public class NotificationChannel {

    public static class Channel {
    }

}
