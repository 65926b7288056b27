/*
 * Class with no fields or methods.
 */
package com.duowan.kiwi.floating;

public class PermissionRequestCode {
}
