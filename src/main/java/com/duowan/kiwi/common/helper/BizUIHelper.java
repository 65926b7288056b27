/*
 * Empty helper class with no members.
 */
package com.duowan.kiwi.common.helper;

public class BizUIHelper {

}
