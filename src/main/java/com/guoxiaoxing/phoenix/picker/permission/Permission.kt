/*
 * Outcome of one permission check: its name, grant state and rationale flag.
 */
package com.guoxiaoxing.phoenix.picker.permission

data class Permission(val opStr: String, var granted: Boolean, var showRational: Boolean = false)
