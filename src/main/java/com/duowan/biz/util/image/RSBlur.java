/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.duowan.biz.util.image;

public class RSBlur
{
}
