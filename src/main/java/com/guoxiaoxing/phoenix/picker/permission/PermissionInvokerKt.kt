/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package com.guoxiaoxing.phoenix.picker.permission

class PermissionInvokerKt
