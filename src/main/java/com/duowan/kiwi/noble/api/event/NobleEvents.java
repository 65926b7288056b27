/*
 * Groups two empty static nested classes, for query success and for query failure, that carry no
 * data.
 */
package com.duowan.kiwi.noble.api.event;

public class NobleEvents {


    public static class OnQueryNobleInfoSuccess {
    }

    public static class OnQueryNobleInfoFailure {
    }
}
