/*
 * Declares an empty public class with no fields or methods.
 */
package com.dallevex.ai.misc;

public class Utils
{

}
