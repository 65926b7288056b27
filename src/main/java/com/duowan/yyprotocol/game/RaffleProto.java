/*
 * Defines two raffle notice packets. Each begins with the protocol version from BaseMarshallableEx
 * and then carries only strings, in the order they are pushed.
 */
package com.duowan.yyprotocol.game;

import com.dallevex.mtp.utils.pack.Pack;
import com.dallevex.mtp.utils.pack.Unpack;

public final class RaffleProto {

    public static class RaffleWinnerNoticePacketEx extends GameLiveProto.BaseMarshallableEx {
        public String winnerNick;
        /**
         * The winner's uid travels as a string, not as a Uint32 like the uids in the other game
         * packets.
         */
        public String winnerUid;
        public String prizeName;
        public String prizeImage;

        public RaffleWinnerNoticePacketEx() {
        }

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            winnerNick = unpack.popString();
            winnerUid = unpack.popString();
            prizeName = unpack.popString();
            prizeImage = unpack.popString();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            // The chained pushes write the same order unmarshall reads: nick, uid, prize name,
            // prize image.
            pack.push(winnerNick).push(winnerUid).push(prizeName).push(prizeImage);
        }
    }




/**
 * A shorter notice with only the winner's nick and the prize name after the version header.
 */
public static class RaffleResultNoticePacket extends GameLiveProto.BaseMarshallableEx {

    public String winnerNick;
    public String prizeName;

    public RaffleResultNoticePacket() {
    }

    @Override
    public void unmarshall(Unpack unpack) {
        super.unmarshall(unpack);
        winnerNick = unpack.popString();
        prizeName = unpack.popString();
    }

    @Override
    public void marshall(Pack pack) {
        super.marshall(pack);
        pack.push(winnerNick);
        pack.push(prizeName);
    }
}
}
