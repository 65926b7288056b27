/*
 * Declares the UserRecListRspEx class, which has no fields or methods.
 */
package com.duowan.extension;

public class UserRecListRspEx {
}
