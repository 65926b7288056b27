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
