/*
 * Adds small extension helpers: null-tolerant Boolean conditionals, list builders that insert
 * separators or neighbours, an exception-catching wrapper, dp/sp/px conversions based on system
 * display metrics, and View visibility setters that return the view for chaining.
 */
package com.duowan.kiwi.kotlinext

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import com.duowan.ark.util.KLog

/**
 * 语法糖
 */

@SyntaxExtend
inline fun <T> Boolean?.so(value: T?): T? = so { value }

/** void so(() -> T)解决不能compose void so(Boolean#get()-T) 和 void so(T)，这种语法在需要多行返回值的时候会比较有用*/
@SyntaxExtend
inline fun <T> Boolean?.so(block: () -> T): T? = if(this == true) {
        // Only an exact true runs block; false and null both yield null without calling it.
        block()
    } else {
        null
    }

/**
 * Builds a new list with element() results between neighbours: [a, b, c] gives first, a, sep, b,
 * sep, c, last, with element called twice; first and last are added only when given and non-null.
 */
@SyntaxExtend
inline fun <T> Iterable<T>.gap(first: (() -> T?)? = null,
                               last: (() -> T?)? = null,
                               element: () -> T): List<T> =
    ArrayList<T>(collectionSizeOrDefault(10)).also { list ->
        first?.let { block -> block()?.let { list += it } }

        forEachIndexed { index , value ->
                if(index != 0) {
                    // Skipping index 0 keeps the separator count at size minus one, so an empty or
                    // single-item source gets none.
                    list += element()
                }
                list += value
            }
        last?.let { block -> block()?.let { list += it } }
    }

/**
 * Wraps each element with optional neighbours: for [a, b], where insertBefore returns x only at
 * index 1, the result is a, x, b. Null results are dropped.
 */
@SyntaxExtend
inline fun <T> Iterable<T>.gap(insertBefore: (index: Int, T) -> T?,
                               insertAfter: (index: Int, T) -> T?): List<T> =
    mapIndexed { index, data ->
        mutableListOf<T>().also {
            insertBefore(index, data)?.let { before -> it += before }
            it += data
            insertAfter(index, data)?.let { after -> it += after }
        }
    }.flatten()

/** 集合返回其 size，否则返回默认值 */
fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int =
    if (this is Collection<*>) this.size else default

/** Try Then :
 * 尝试执行闭包 try { block() } catch(e: Exception) { KLog.error("UnHandleException", e) }。可以批量替换现有代码中的 "try {", "} catch (e: Exception) {"
 * @param afterCatch 捕获到异常时执行的闭包
 * @param ignore 不为空时，只对该类型的异常执行 afterCatch，其他异常重新抛出
 * @param block 尝试执行的闭包
 * Eg:
 * Try {
 *     JSONObject.args
 * }
 * */
@SyntaxExtend
inline fun <T> Try(afterCatch: (e: Exception) -> T? = { KLog.error("UnHandleException", it); null },
                   ignore: Class<out Exception>? = null,
                   block: () -> T?): T? {
   return try {
        block()
    } catch (e: Exception) {
       // With ignore null, every Exception goes to afterCatch; otherwise only instances of ignore
       // do and the rest are rethrown. Throwables that are not Exceptions are never caught, and
       // the default afterCatch passes the exception to KLog.error and returns null.
       if(null == ignore || ignore.isInstance(e)) {
           afterCatch(e)
       } else {
           throw e
       }
    }
}

/**
 * The Float versions keep fractions: at density 2.0, 1.5f.dpToPx gives 3.0.
 */
@SyntaxExtend
val Number.dpToPx: Float
    get() = this.toFloat() * displayMetrics.density

@SyntaxExtend
val Number.pxToDp: Float
    get() = this.toFloat() / displayMetrics.density

@SyntaxExtend
val Number.spToPx: Float
    get() = this.toFloat() * displayMetrics.scaledDensity

@SyntaxExtend
val Number.pxToSp: Float
    get() = this.toFloat() / displayMetrics.scaledDensity

/**
 * Int receivers resolve to these rather than the Number versions and truncate toward zero:
 * 3.dpToPx at density 1.5 is 4.5, returned as 4.
 */
@SyntaxExtend
val Int.dpToPx: Int
    get() = (this * displayMetrics.density).toInt()

@SyntaxExtend
val Int.pxToDp: Int
    get() = (this / displayMetrics.density).toInt()

@SyntaxExtend
val Int.spToPx: Int
    get() = (this * displayMetrics.scaledDensity).toInt()

@SyntaxExtend
val Int.pxToSp: Int
    get() = (this / displayMetrics.scaledDensity).toInt()

/**
 * Read on every access from Resources.getSystem(), so these are the system-wide metrics rather
 * than those of a particular Context.
 */
val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

/** 语法糖 View.setVisibility(View.VISIBLE)*/
@SyntaxExtend
inline fun <T: View> T.visible() = this.apply { visibility = View.VISIBLE  }

/** 语法糖 View.setVisibility(View.INVISIBLE)*/
@SyntaxExtend
inline fun <T: View> T.invisible() = this.apply { visibility = View.INVISIBLE  }

/** 语法糖 View.setVisibility(View.GONE)*/
@SyntaxExtend
inline fun <T: View> T.gone() = this.apply { visibility = View.GONE  }

/** 语法糖 View set visibility */
@SyntaxExtend
inline fun <T: View> T.visibleIf(visible: Boolean?) = this.apply { visibility = if(visible == true) View.VISIBLE else View.GONE  }

/** 语法糖 View set invisibility */
@SyntaxExtend
inline fun <T: View> T.invisibleIf(invisible: Boolean?) = this.apply { visibility = if(invisible == true) View.INVISIBLE else View.VISIBLE }

/** 语法糖 View set Gone*/
@SyntaxExtend
inline fun <T: View> T.goneIf(gone: Boolean?) = this.apply { visibility = if(gone == true) View.GONE else View.VISIBLE  }

/** 语法糖 visibility == View.VISIBLE*/
@SyntaxExtend
inline fun <T: View> T.isVisible() = visibility == View.VISIBLE

/** 语法糖 visibility == View.INVISIBLE*/
@SyntaxExtend
inline fun <T: View> T.isInvisible() = visibility == View.INVISIBLE

/** 语法糖 visibility == View.GONE*/
@SyntaxExtend
inline fun <T: View> T.isGone() = visibility == View.GONE
