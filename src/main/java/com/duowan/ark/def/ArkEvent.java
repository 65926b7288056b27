package com.duowan.ark.def;

/**
 * Events of the application's life that the base framework posts on the event bus.
 */
public class ArkEvent {

    /** Posted when the application has been created. */
    public static class AppLaunched {
    }

    /** Posted when the user leaves the app for good. */
    public static class AppTerminate {
    }
}
