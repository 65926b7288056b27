/*
 * Number parsing that yields a default or nothing instead of throwing. The SafeParser methods
 * accept null, return the default, and otherwise delegate to the String extensions below. Those
 * catch any exception from toX and return the default. The callback variants call the block only
 * when parsing succeeds. Index-safe getters and a null/empty guard round out the helpers.
 */
package com.dallevex.fig.utils

object SafeParser {

    @JvmStatic
    @JvmOverloads
    fun safeToByte(value: String?, def: Byte = 0): Byte {
        if (value == null) return def
        return value.safeToByte(def)
    }

    @JvmStatic
    @JvmOverloads
    fun safeToShort(value: String?, def: Short = 0): Short {
        if (value == null) return def
        return value.safeToShort(def)
    }

    @JvmStatic
    @JvmOverloads
    fun safeToInt(value: String?, def: Int = 0): Int {
        if (value == null) return def
        return value.safeToInt(def)
    }

    @JvmStatic
    @JvmOverloads
    fun safeToLong(value: String?, def: Long = 0L): Long {
        if (value == null) return def
        return value.safeToLong(def)
    }

    @JvmStatic
    @JvmOverloads
    fun safeToFloat(value: String?, def: Float = 0f): Float {
        if (value == null) return def
        return value.safeToFloat(def)
    }

    @JvmStatic
    @JvmOverloads
    fun safeToDouble(value: String?, def: Double = 0.00): Double {
        if (value == null) return def
        return value.safeToDouble(def)
    }
}


/**
 * Out-of-range positions, negative or too large, give null; a stored null element also gives null,
 * so the two cases look the same.
 */
fun <T> Array<out T>.safeGet(position: Int): T? = if (position in indices) get(position) else null

fun <T> List<T>.safeGet(position: Int): T? = if (position in indices) get(position) else null

/**
 * Only an empty String counts; a blank string or any other type gives false.
 */
fun Any.isEmptyStr(): Boolean {
    return this is String && isEmpty()
}

/** ----------其他工具-------------- */
inline fun <T, R : Any?> safeMultiLet(vararg params: T, block: () -> (R)): (R)? {
    // Example: safeMultiLet("a", null) and safeMultiLet("a", "") return null without running
    // block; safeMultiLet("a", 1) runs it.
    if (params.any { it == null || it.isEmptyStr() }) {
        return null
    } else {
        return block()
    }
}

/** ----------扩展函数-------------- */
fun String.safeToByte(defaultValue: Byte = 0): Byte {
    var result = defaultValue
    try {
        // Example: "128" gives the default, since Byte tops out at 127; "abc" gives the default
        // too.
        result = this.toByte()
    } catch (ex: Exception) {
    }
    return result
}

fun String.safeToShort(defaultValue: Short = 0): Short {
    var result = defaultValue
    try {
        result = this.toShort()
    } catch (ex: Exception) {
    }
    return result
}

fun String.safeToInt(defaultValue: Int = 0): Int {
    var result = defaultValue
    try {
        result = this.toInt()
    } catch (ex: Exception) {
    }
    return result
}

fun String.safeToLong(defaultValue: Long = 0L): Long {
    var result = defaultValue
    try {
        result = this.toLong()
    } catch (ex: Exception) {
    }
    return result
}

fun String.safeToFloat(defaultValue: Float = 0.0f): Float {
    var result = defaultValue
    try {
        result = this.toFloat()
    } catch (ex: Exception) {
    }
    return result
}

fun String.safeToDouble(defaultValue: Double = 0.0): Double {
    var result = defaultValue
    try {
        result = this.toDouble()
    } catch (ex: Exception) {
    }
    return result
}

/** ----------高阶函数-------------- */
fun String.safeToByte(block: (Byte) -> Unit) {
    try {
        // The block runs inside the try, so an exception thrown by the block is swallowed along
        // with parse failures.
        block.invoke(this.toByte())
    } catch (ex: Exception) {
    }
}

fun String.safeToShort(block: (Short) -> Unit) {
    try {
        block.invoke(this.toShort())
    } catch (ex: Exception) {
    }
}

fun String.safeToInt(block: (Int) -> Unit) {
    try {
        block.invoke(this.toInt())
    } catch (ex: Exception) {
    }
}

fun String.safeToLong(block: (Long) -> Unit) {
    try {
        block.invoke(this.toLong())
    } catch (ex: Exception) {
    }
}

fun String.safeToFloat(block: (Float) -> Unit) {
    try {
        block.invoke(this.toFloat())
    } catch (ex: Exception) {
    }
}

fun String.safeToDouble(block: (Double) -> Unit) {
    try {
        block.invoke(this.toDouble())
    } catch (ex: Exception) {
    }
}
