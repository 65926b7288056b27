/*
 * Channel page base fragment whose only change to ParentFragment is reporting a message lifecycle
 * value of 2.
 */
package com.duowan.kiwi.ui;

import com.duowan.biz.ui.ParentFragment;

public class ChannelPageBaseFragment extends ParentFragment{
    @Override
    public int getMessageLifeCycle(){
        return 2;
    }
}
