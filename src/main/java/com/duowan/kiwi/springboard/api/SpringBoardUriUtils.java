/*
 * Empty class with no fields or methods; it holds no behavior.
 */
package com.duowan.kiwi.springboard.api;

public class SpringBoardUriUtils {

}
