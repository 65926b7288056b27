/*
 * Declares an empty public class with no fields or methods.
 */
package com.dallevex.mtp.hyhotfix.basic;

public class Constants {
}
