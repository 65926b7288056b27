/*
 * Declares an empty marker interface with no members for feedback.
 */
package com.duowan.kiwi.feedback.api;

public interface ILiveComponentForFeedback {
}
