/*
 * Groups four empty static nested classes; each instance carries no data beyond its own type.
 */
package com.duowan.kiwi.list;

public interface ActiveEventInterface {

    public static class SubscribeActiveEvent {
    }

    public static class UpdateActiveEventState {
    }

    public static class GetActiveEventState {
    }

    public static class GetActiveEventInfoList {
    }
}
