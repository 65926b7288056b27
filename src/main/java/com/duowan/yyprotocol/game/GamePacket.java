/*
 * Game protocol packet types; SendGameItemSuccess carries a sent gift's id, count, type and
 * status.
 */
package com.duowan.yyprotocol.game;

public final class GamePacket {

    /**
     * 送礼成功
     */
    public static class SendGameItemSuccess {
        public int itemId;
        public int itemCount;
        public int itemType;
        public int itemStatus;
    }
}
