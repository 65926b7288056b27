/*
 * Empty marker event classes for the channel page, each signalling purely by its type.
 */
package com.duowan.kiwi.common.event;

public class Event_ChannelPage {
    public static class UploadRecordState {}

    public static class NewsTickerMarqueEvent {}

    public static class MatchEditTextToRecordWindows {}

    public static class ChangeSystemBar {}
}
