/*
 * Empty utility class with no members.
 */
package com.sysalio.imgchecker.util;

public class ActivityUtils {

}
