/*
 * Declares an empty event class with no fields or methods.
 */
package com.duowan.kiwi.basesubscribe.api.event;

public class CloseLivePushEvent {
}
