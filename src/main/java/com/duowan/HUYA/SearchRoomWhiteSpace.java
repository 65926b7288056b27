/*
 * Declares an empty public class with no fields or methods.
 */
package com.duowan.HUYA;

public class SearchRoomWhiteSpace {
}
