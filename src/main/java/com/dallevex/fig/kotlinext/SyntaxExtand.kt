/*
 * Adds list, unit-conversion, visibility and error-handling helpers marked with SyntaxExtend. The
 * gap functions build new lists with generated elements inserted. The unit conversions read the
 * system DisplayMetrics on each access. The visibility helpers return the receiver for chaining
 * and branch on nullable booleans through so, and Try runs a block, routing caught exceptions to a
 * callback.
 */
package com.dallevex.fig.kotlinext

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import com.duowan.ark.util.KLog


/*迭代器扩展*/

inline fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) this.size else default

/**
 * 在迭代器内元素中间插入元素
 *
 * @param first 最前元素的上方插入的元素
 * @param element 中间元素
 * @param last 最末尾元素的下方插入的元素
 *
 * @receiver Iterable<T>
 *
 * @return List<T>
 *
 */
@SyntaxExtend
fun <T> Iterable<T>.gap(
		first: (() -> T ?)? = null,
		last: (() -> T ?)? = null,
		element: () -> T
): List<T> {
	// The receiver's size is used as the initial capacity only when it is a Collection, otherwise
	// 10; the list grows as separators are added.
	return ArrayList<T>(collectionSizeOrDefault(10)).apply {
		first?.run {
			invoke()?.let {
				add(it)
			}
		}
		// A separator goes before every element except the first, so [a, b, c] becomes a, x, b, x,
		// c, and element is invoked one time fewer than the size.
		this@gap.forEachIndexed { index, t ->
			if (index != 0) {
				add(element.invoke())
			}
			add(t)
		}
		last?.run {
			invoke()?.let {
				add(it)
			}
		}
	}
}

/**
 * 在每个元素前后插入 insertBefore / insertAfter 的返回值, 返回 null 时不插入
 */
@SyntaxExtend
fun <T> Iterable<T>.gap( insertBefore : ((Int,T) -> (T?)), insertAfter: ((Int,T) -> (T?))) :List<T> {
	return ArrayList<T>(collectionSizeOrDefault(10)).apply {
		// For each element, adds the before result, the element, then the after result, skipping
		// nulls, e.g. [a, b] where only insertAfter returns values gives a, a1, b, b1.
		fun assemble(index: Int, element: T) {
			insertBefore.invoke(index, element)?.let { add(it)  }
			add(element)
			insertAfter.invoke(index, element)?.let { add(it)  }
		}
		this@gap.forEachIndexed { index, t ->
			assemble(index, t)
		}
	}
}

/*单位扩展*/
val displayMetrics: DisplayMetrics
	inline get() = Resources.getSystem().displayMetrics

/**
 * toInt truncates, e.g. 3 dp at density 2.625 gives 7.875, which becomes 7 px.
 */
@SyntaxExtend
inline val Int.dpToPx: Int
	get() = (this * displayMetrics.density).toInt()

@SyntaxExtend
inline val Int.pxToDp: Int
	get() = (this / displayMetrics.density).toInt()

@SyntaxExtend
inline val Int.pxToSp: Int
	get() = (this / displayMetrics.scaledDensity).toInt()

@SyntaxExtend
inline val Int.spToPx: Int
	get() = (this * displayMetrics.scaledDensity).toInt()

/**
 * The Number versions keep the fraction as a Float instead of truncating.
 */
@SyntaxExtend
inline val Number.dpToPx: Float
	get() = toFloat() * displayMetrics.density

@SyntaxExtend
inline val Number.pxToDp: Float
	get() = this.toFloat() / displayMetrics.density

@SyntaxExtend
inline val Number.pxToSp: Float
	get() = this.toFloat() / displayMetrics.scaledDensity

@SyntaxExtend
inline val Number.spToPx: Float
	get() = this.toFloat() * displayMetrics.scaledDensity





/*view可视化扩展*/
/*可视*/
@SyntaxExtend
inline fun <T : View> T.visible(): T = apply { visibility = View.VISIBLE }

/*不可视*/
@SyntaxExtend
inline fun <T : View> T.invisible(): T = apply { visibility = View.INVISIBLE }

/*移除空间*/
@SyntaxExtend
inline fun <T : View> T.gone(): T = apply { visibility = View.GONE }

@SyntaxExtend
inline fun <T : View> T.visibleIf(visible: Boolean?): T = apply {
	// so yields null unless visible is true, so the elvis branch makes false and null both set
	// GONE.
	visible.so { visibility = View.VISIBLE } ?: gone()
}


@SyntaxExtend
inline fun <T : View> T.invisibleIf(invisible: Boolean?): T = apply {
	// Both false and null fall through to VISIBLE.
	invisible.so { visibility = View.INVISIBLE } ?: visible()
}


@SyntaxExtend
inline fun <T : View> T.goneIf(gone: Boolean? ): T = apply{
	gone.so { visibility = View.GONE } ?: visible()
}

@get:SyntaxExtend
val View.isVisible: Boolean
	inline get() = visibility == View.VISIBLE

@get:SyntaxExtend
val View.isGone: Boolean
	inline get() = visibility == View.GONE

@get:SyntaxExtend
val View.isInvisible: Boolean
	inline get() = visibility == View.INVISIBLE


/*Results*/
@SyntaxExtend
fun <T> Boolean?.so(block: () -> T): T? {
	// False and null both give null, and a block that returns null does too, so a following elvis
	// also runs in that case.
	return if (this == true) block() else null
}

@SyntaxExtend
fun <T> Boolean?.so(value: T): T? {
	return if (this == true) value else null
}

@SyntaxExtend
inline
/**
 * Returns the block's value, or afterCatch's result when an Exception is caught; the default logs
 * it and returns null. Throwables that are not Exceptions are not caught.
 */
fun <T> Try(
		afterCatch: (Exception) -> (T ?) = {
			KLog.error("UnHandleException", it)
			null
		},
		ignore: Class<out Exception>?= null,
		block: () -> (T ?) //Function0<T?> =() -> T?
): T? = try {
	// With ignore set to IOException, an IOException reaches afterCatch while an
	// IllegalStateException is rethrown; with ignore null, every Exception reaches afterCatch.
	block.invoke()
} catch (e: Exception) {
	// 不属于 ignore 类型的异常继续抛出
	ignore?.let { (!it.isInstance(e)).so { throw e } } ?: afterCatch.invoke(e)
}
