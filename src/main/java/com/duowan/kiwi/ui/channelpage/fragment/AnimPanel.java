/*
 * Declares an empty marker interface, implemented by BaseAnimFragment.
 */
package com.duowan.kiwi.ui.channelpage.fragment;

public interface AnimPanel {
}
