/*
 * Extension helpers on a nullable Context that check whether a ComponentActivity is destroyed and
 * run coroutine work tied to its lifecycle when there is one, otherwise falling back to a plain
 * scope.
 */
package com.dallevex.fig.ex

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

fun Context?.isDestroy(): Boolean {
    // A context without a lifecycle counts as destroyed
    val lifecycle = (this as? ComponentActivity)?.lifecycle ?: return true
    return lifecycle.currentState == Lifecycle.State.DESTROYED
}

fun Context?.lifecycleScopeLaunch(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val lifecycle = (this as? ComponentActivity)?.lifecycle
    // On an activity, the block waits until the lifecycle is STARTED and exceptions are only
    // printed. The given context is cancelled if the activity is destroyed by the end.
    return (this as? ComponentActivity)?.lifecycleScope?.launchWhenStarted {
        try {
            withContext(context, block)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                context.cancel()
            }
        }
    } ?: CoroutineScope(context).launch { block() }
}
