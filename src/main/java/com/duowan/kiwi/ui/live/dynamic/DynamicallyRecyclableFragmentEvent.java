/*
 * Event posted when a tracked fragment is removed for exceeding the cap; tag names that fragment.
 */
package com.duowan.kiwi.ui.live.dynamic;

public class DynamicallyRecyclableFragmentEvent {

    public static class OnFragmentNeedRemove {
        public final String tag;

        public OnFragmentNeedRemove(String tag) {
            this.tag = tag;
        }
    }

}
