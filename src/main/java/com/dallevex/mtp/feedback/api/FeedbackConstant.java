/*
 * Declares an empty class; it holds no constants or members here.
 */
package com.dallevex.mtp.feedback.api;

public class FeedbackConstant {
}
