/*
 * Empty class with no fields or methods, so it has no behavior.
 */
package com.duowan.kiwi.springboard.api;

public class SpringBoardUriFactory {

}
