/*
 * Adapts a channel to an element matcher, so removeMatching takes whatever the channel accepts;
 * channel must be set before use.
 */
package com.duowan.kiwi.common.schedule.extension;

import com.duowan.kiwi.common.schedule.IElementMatcher;

class ChannelMatcher implements IElementMatcher {
    IChannel channel;

    @Override
    public boolean matches(Object element) {
        return channel.accept(element);
    }
}
