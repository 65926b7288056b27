/*
 * Queue that allows emptiness checks, peeking at the head, and removing every element a matcher
 * accepts.
 */
package com.duowan.kiwi.common.schedule;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A queue that can be operated
 *
 */

public interface IOperableQueue<E> {
    boolean isEmpty();

    E peek();

    void removeMatching(@NonNull IElementMatcher<E> matcher, List<E> out);

}
