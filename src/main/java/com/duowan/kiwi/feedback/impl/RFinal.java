/*
 * Holds an empty nested layout class with no members.
 */
package com.duowan.kiwi.feedback.impl;

public final class RFinal {

  public static final class layout {
  }
}
