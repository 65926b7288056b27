/*
 * Wraps Queue and BlockingQueue calls so that exceptions go to ArkUtils.crashIfDebug with the tag
 * "QueueEx". The caller then gets false, 0 or null instead of an exception.
 */
package com.raldavex.collections;

import com.duowan.ark.ArkUtils;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class QueueEx {
    /**
     * Calls add rather than offer, so a full bounded queue throws IllegalStateException. That
     * exception is caught here and reported as false.
     */
    public static <E, Q extends Queue<E>> boolean offer(@NotNull Q queue, E element) {
        boolean result = false;
        try {
            result = queue.add(element);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("QueueEx", e);
        }
        return result;
    }

    public static <E, Q extends Queue<E>> void clear(@NotNull Q queue) {
        try {
            queue.clear();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("QueueEx", e);
        }
    }

    /**
     * A failed check returns false, so it reads the same as a non-empty queue.
     */
    public static <E, Q extends Queue<E>> boolean isEmpty(@NotNull Q queue) {
        boolean result = false;
        try {
            result = queue.isEmpty();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("QueueEx", e);
        }
        return result;
    }

    /**
     * Returns null on failure, unlike the empty iterator from ListEx.iterator.
     */
    public static <E, Q extends Queue<E>> Iterator<E> iterator(@NotNull Q queue) {
        Iterator<E> result = null;
        try {
            result = queue.iterator();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("QueueEx", e);
        }

        return result;
    }

    /**
     * Returns null both for an empty queue and for a failed call.
     */
    public static <E, Q extends Queue<E>> E poll(@NotNull Q queue) {
        E result = null;
        try {
            result = queue.poll();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("QueueEx", e);
        }
        return result;
    }

    /**
     * Returns null when the timeout passes with nothing available. Throwing InterruptedException
     * clears the thread's interrupted status, so the catch sets it again and callers further up
     * the stack can still see the interruption.
     */
    public static <E, Q extends BlockingQueue<E>> E pollTimed(@NotNull Q queue, long timeout, TimeUnit unit) {
        E result = null;
        try {
            result = queue.poll(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("QueueEx", e);
        }
        return result;
    }

    public static <E, Q extends Queue<E>> int size(@NotNull Q queue) {
        int result = 0;
        try {
            result = queue.size();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("QueueEx", e);
        }
        return result;
    }
}
