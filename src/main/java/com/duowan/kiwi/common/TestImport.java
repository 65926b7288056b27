/*
 * Declares an empty class with no fields or methods.
 */
package com.duowan.kiwi.common;

public class TestImport {

}
