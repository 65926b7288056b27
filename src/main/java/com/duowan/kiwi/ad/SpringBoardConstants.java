/*
 * Declares an empty class with no fields or methods here.
 */
package com.duowan.kiwi.ad;

public class SpringBoardConstants {
}
