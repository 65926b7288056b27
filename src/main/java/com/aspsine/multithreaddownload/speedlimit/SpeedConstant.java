/*
 * Declares an empty public class with no fields, constants or methods.
 */
package com.aspsine.multithreaddownload.speedlimit;

public class SpeedConstant {

}
