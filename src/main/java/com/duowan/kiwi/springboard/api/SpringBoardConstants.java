/*
 * Empty class declaring no fields, constants or methods.
 */
package com.duowan.kiwi.springboard.api;

public class SpringBoardConstants {

}
