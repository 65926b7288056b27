/*
 * Empty class in the feedback config package: it declares no constants, fields or methods.
 */
package com.duowan.kiwi.feedback.impl.config;

public class FaqConstants {
}
