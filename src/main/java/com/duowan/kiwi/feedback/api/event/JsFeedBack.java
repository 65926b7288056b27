/*
 * Declares an empty class with no fields or methods yet.
 */
package com.duowan.kiwi.feedback.api.event;

public class JsFeedBack {
}
