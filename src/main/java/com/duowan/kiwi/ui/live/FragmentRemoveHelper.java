/*
 * Empty final class with no fields or methods.
 */
package com.duowan.kiwi.ui.live;

public final class FragmentRemoveHelper {
}
