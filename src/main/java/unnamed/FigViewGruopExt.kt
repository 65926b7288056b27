/*
 * Kotlin extensions on ViewGroup for walking, adding, removing, testing and indexing child views
 * and for inflating layouts against the group, plus a visibility test on View.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.childrenIterable() = object : Iterable<View> {
    override fun iterator(): Iterator<View> {
        return object : Iterator<View> {
            var index = 0

            override fun hasNext(): Boolean {
                // childCount is read on every call, so children added or removed during iteration
                // change how far it goes.
                return index < childCount
            }

            override fun next(): View {
                return getChildAt(index++)
            }
        }
    }
}

operator fun ViewGroup.plusAssign(child: View) {
    this.addView(child)
}

operator fun ViewGroup.minusAssign(child: View) {
    this.removeView(child)
}

operator fun ViewGroup.contains(child: View): Boolean {
    // indexOfChild gives -1 when the view is not a direct child.
    return this.indexOfChild(child) != -1
}

inline fun ViewGroup.forEach(action: View.() -> Unit) {
    // The count is taken once; the guard keeps an empty group from calling getChildAt.
    val childCount = childCount
    if (childCount > 0) {
        var index = 0
        do {
            getChildAt(index).run(action)
        } while (++index < childCount)
    }
}

inline fun ViewGroup.forEachWithIndex(action: (Int, View) -> Unit) {
    var index = 0
    val childCount = childCount
    if (childCount > 0) {
        do {
            action.invoke(index, getChildAt(index))
        } while (++index < childCount)
    }
}

/** 获取[i]位置的子View */
operator fun ViewGroup.get(i: Int): View? {
    return getChildAt(i)
}

/** 获取第一个子View */
fun ViewGroup.first(): View? {
    return getChildAt(0)
}

/** 以当前view为parent加载布局xml，不添加到当前view中 */
fun ViewGroup.inflate(@LayoutRes l: Int): View {
    // Passing false uses this group for layout params but does not attach the view; add it with +=
    // when needed.
    return LayoutInflater.from(this.context).inflate(l, this, false)
}

fun View.isVisible(): Boolean {
    // Both INVISIBLE and GONE give false.
    return visibility == View.VISIBLE
}
