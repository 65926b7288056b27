/*
 * Declares the request and reply packets for a user's bean counts. Both build on the plain
 * GameLiveProto bases, so the request starts with requestId and the reply with the 16-bit
 * resultCode. PacketType is an empty holder class.
 */
package com.duowan.yyprotocol.game;

import com.dallevex.mtp.utils.pack.Pack;
import com.dallevex.mtp.utils.pack.Uint32;
import com.dallevex.mtp.utils.pack.Unpack;

public final class GameLivePushDataProto {


    public static final class PacketType {
    }

    /**
     * 获取用户麦豆
     */
    public static class GetUserBeanReqPacket extends GameLiveProto.RequestPacketBase {
        public Uint32 uid;              //用户uid

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            uid = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(uid);
        }
    }

    /**
     * 获取用户麦豆响应
     */
    public static class GetUserBeanRespPacket extends GameLiveProto.ResponsePacketBase {
        /**
         * Four Uint32 counts follow resultCode, and unmarshall and marshall must keep this exact
         * order: bean, frozen, bonus, total.
         */
        public Uint32 beanCount;
        public Uint32 frozenBeanCount;
        public Uint32 bonusBeanCount;
        public Uint32 totalBeanCount;

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            beanCount = unpack.popUint32();
            frozenBeanCount = unpack.popUint32();
            bonusBeanCount = unpack.popUint32();
            totalBeanCount = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(beanCount);
            pack.push(frozenBeanCount);
            pack.push(bonusBeanCount);
            pack.push(totalBeanCount);
        }
    }
}
