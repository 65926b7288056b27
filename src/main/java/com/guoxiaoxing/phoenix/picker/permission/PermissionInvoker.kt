/*
 * Declares one method taking permission strings and a callback receiving a list of Permission
 * values.
 */
package com.guoxiaoxing.phoenix.picker.permission

interface PermissionInvoker {
    fun doWithPermission(permissions: Array<String>, callback: (permissions: List<Permission>) -> Unit)
}
