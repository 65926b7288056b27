/*
 * Declares an empty class with no members or behaviour.
 */
package com.dallevex.mtp.hyns.stat;

public class NSStatConstant {
}
