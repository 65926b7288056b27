/*
 * Message holding a single network state value; its constructor passes 31 to the inherited
 * setLength.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushReqNetworkChanged extends Marshallable
{
    /**
     * Filled elsewhere with an ordinal of NetUtil.ENetworkState, so its meaning follows that
     * enum's declaration order.
     */
    public int networkState;

    public PushReqNetworkChanged()
    {
        super.setLength(31);
    }

}
