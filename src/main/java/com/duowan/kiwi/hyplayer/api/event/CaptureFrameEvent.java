/*
 * Defines an empty class with no fields or methods.
 */
package com.duowan.kiwi.hyplayer.api.event;

public class CaptureFrameEvent {
}
