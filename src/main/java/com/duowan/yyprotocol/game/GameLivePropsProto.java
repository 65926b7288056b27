/*
 * Defines the wire packets for sending props and gift cards in a game live channel. Each packet is
 * a Marshallable whose marshall and unmarshall walk the same fields in the same order. Each packet
 * first hands off to a GameLiveProto base class, which writes or reads the header: a request id, a
 * result code, or a protocol version followed by an app id or business code. Several packets end
 * with optional trailing fields. The reader pops them only while the Unpack still reports a
 * nonzero size, and the writer emits them as one block only when a chosen gate field is non-null.
 */
package com.duowan.yyprotocol.game;

import com.dallevex.mtp.utils.pack.MarshalContainer;
import com.dallevex.mtp.utils.pack.Pack;
import com.dallevex.mtp.utils.pack.Uint32;
import com.dallevex.mtp.utils.pack.Uint8;
import com.dallevex.mtp.utils.pack.UnmarshalContainer;
import com.dallevex.mtp.utils.pack.Unpack;

import java.util.HashMap;
import java.util.Map;

public final class GameLivePropsProto {

    /**
     * 道具赠送请求包
     */
    public static class SendItemReqPacketEx extends GameLiveProto.RequestPacketBaseEx {
        public Uint32 senderUid;
        public String senderNick;
        public Uint32 presenterUid;
        public String presenterNick;
        public String presenterAvatar;
        public String orderId;
        public Uint32 itemType;
        public Uint32 itemCount;
        public Uint32 channelTid;
        public Uint32 channelSid;
        public Uint32 itemSubType;
        /**抽奖礼物id*/
        public Uint32 lotteryItemType;

        /**抽奖礼物数量*/
        public Uint32 lotteryItemCount;

        /**抽奖礼物*/
        public String lotteryItemName;

        /**
         * The wire order differs from the declaration order: itemType comes first, and senderNick
         * comes before senderUid. Marshall must keep this exact sequence, or every later field is
         * read from the wrong place.
         */
        @Override
        public void unmarshall(Unpack unpack) {
            // The Ex header comes first: a protocol version and then appId, both handled by
            // RequestPacketBaseEx.
            super.unmarshall(unpack);
            this.itemType = unpack.popUint32();
            this.senderNick = unpack.popString();
            this.senderUid = unpack.popUint32();
            this.presenterUid = unpack.popUint32();
            this.presenterNick = unpack.popString();
            this.presenterAvatar = unpack.popString();
            this.itemCount = unpack.popUint32();
            this.orderId = unpack.popString();
            // 后续字段为可选，按剩余数据读取
            if (unpack.size() != 0) {
                this.channelTid = unpack.popUint32();
                this.channelSid = unpack.popUint32();
                this.itemSubType = unpack.popUint32();
                lotteryItemType = unpack.popUint32();
            }
            // lotteryItemCount and lotteryItemName each have their own check. A payload may end
            // after lotteryItemType, after lotteryItemCount or after lotteryItemName, and any
            // field not on the wire stays null.
            if (unpack.size()!=0){
                lotteryItemCount = unpack.popUint32();
            }
            if (unpack.size()!=0){
                lotteryItemName = unpack.popString();
            }
        }
        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(itemType);
            pack.push(senderNick);
            pack.push(senderUid);
            pack.push(presenterUid);
            pack.push(presenterNick);
            pack.push(presenterAvatar);
            pack.push(itemCount);
            pack.push(orderId);
            // channelTid gates the whole trailing block. When it is null, nothing after orderId is
            // written. When it is set, all six trailing fields are pushed, so a packet built here
            // carries none or all of them, unlike the shorter forms the reader accepts.
            if (channelTid != null) {
                pack.push(channelTid);
                pack.push(channelSid);
                pack.push(itemSubType);
                pack.push(lotteryItemType);
                pack.push(lotteryItemCount);
                pack.push(lotteryItemName);
            }
        }
    }

    /**
     * 道具赠送推送
     */
    public static class SendItemNoticePacket extends GameLiveProto.EmptyPacketBase {
        public Uint32 senderUid;
        public Uint32 presenterUid;
        public String senderNick;
        public Uint32 channelTid;
        public Uint32 channelSid;
        public Uint32 itemType;
        public String itemName;
        public Uint32 itemCount;
        public Uint32 noticeType;
        public Uint32 noticeLevel;
        public Uint32 noticeRank;
        public String noticeText;
        public Uint32 noticeFlag;

        /**
         * senderUid, presenterUid and both channel ids come before senderNick, and unmarshall
         * reads them in that same order.
         */
        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(senderUid);
            pack.push(presenterUid);
            pack.push(channelTid);
            pack.push(channelSid);
            pack.push(senderNick);
            pack.push(itemType);
            pack.push(itemName);
            pack.push(itemCount);
            // noticeType gates all five notice fields as one block. The reader instead splits them
            // into type plus level, then rank, text and flag, each checked against the remaining
            // size.
            if (noticeType != null) {
                pack.push(noticeType);
                pack.push(noticeLevel);
                pack.push(noticeRank);
                pack.push(noticeText);
                pack.push(noticeFlag);
            }
        }

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            this.senderUid = unpack.popUint32();
            this.presenterUid = unpack.popUint32();
            this.channelTid = unpack.popUint32();
            this.channelSid = unpack.popUint32();
            this.senderNick = unpack.popString();
            this.itemType = unpack.popUint32();
            this.itemName = unpack.popString();
            this.itemCount = unpack.popUint32();
            // Each check lets a shorter notice end early. For example, a payload that stops after
            // noticeRank leaves noticeText and noticeFlag null.
            if (unpack.size() != 0) {
                this.noticeType = unpack.popUint32();
                this.noticeLevel = unpack.popUint32();
            }
            if (unpack.size() != 0) {
                this.noticeRank = unpack.popUint32();
            }
            if (unpack.size() != 0){
                this.noticeText = unpack.popString();
            }
            if (unpack.size() != 0){
                this.noticeFlag = unpack.popUint32();
            }
        }
    }

    /**
     * A response with the Ex header (protocol version, then bizCode), followed by a total and a
     * map of Uint32 keys to Uint32 counts.
     */
    public static class GetUserCardPackageRespPacket extends GameLiveProto.ResponsePacketBaseEx
    {
        public Uint32 totalCount;  // 卡片总数量
        /**
         * Starts as an empty map, so unmarshall has a target to fill and marshall has a map to
         * write even when nothing was added.
         */
        public Map<Uint32,Uint32>  cardCounts =new HashMap<Uint32, Uint32>();

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(totalCount);
            // MarshalContainer decides the map's byte layout, and unmarshall reads it back with
            // the matching UnmarshalContainer helper, so the two must stay paired.
            MarshalContainer.marshalMapUint32Uint32(pack, cardCounts);
        }

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            this.totalCount = unpack.popUint32() ;
            UnmarshalContainer.unmarshalMapUint32Uint32(unpack,this.cardCounts);
        }
    }

    /**
     * Extends the plain RequestPacketBase, so the header is only the Uint32 requestId, with no
     * protocol version or appId.
     */
    public static class SendCardPackageItemReqPacket extends GameLiveProto.RequestPacketBase
    {
        public Uint32 uid              ;		// 赠送用户uid
        public Uint32 presenterUid                 ;		// 接收者uid
        public Uint32 channelTid                    ;
        public Uint32 channelSid                    ;
        public Uint32 roomId                    ; // 房间id
        public String senderNick                ;		// 赠送人昵称
        public String presenterNick               ;		// 接收人昵称
        public String  cardName                ;		// 卡片名
        public Uint32    cardId                     ;		// 赠送卡片id
        public String  cardIcon                ;		// 卡片图标
        public Uint32    count                      ;		// 卡片数量
        public Uint32 lotteryType;
        public Uint32 lotteryCount;
        public Uint32 lotteryRank;
        public String lotteryName;                      // 中奖道具name
        public Uint8 cardKind;
        public String extraInfo;

        @Override
        public void unmarshall(Unpack pak)
        {
            super.unmarshall(pak);
            this.uid = pak.popUint32() ;
            this.presenterUid = pak.popUint32() ;
            this.channelTid = pak.popUint32() ;
            this.channelSid = pak.popUint32() ;
            this.roomId = pak.popUint32() ;
            this.senderNick = pak.popString() ;
            this.presenterNick = pak.popString() ;
            this.cardName = pak.popString() ;
            this.cardId = pak.popUint32() ;
            this.cardIcon = pak.popString() ;
            this.count = pak.popUint32() ;
            // The reader takes three groups, each needing a nonzero remaining size: three lottery
            // Uint32s, then lotteryName with the one-byte cardKind, then extraInfo.
            if (pak.size() != 0)
            {
                this.lotteryType = pak.popUint32() ;
                this.lotteryCount = pak.popUint32() ;
                this.lotteryRank = pak.popUint32() ;
            }
            if (pak.size() != 0)
            {
                this.lotteryName = pak.popString() ;
                this.cardKind =pak.popUint8() ;
            }
            if (pak.size() != 0)
            {
                this.extraInfo =pak.popString() ;
            }
        }

        @Override
        public void marshall(Pack pak)
        {
            super.marshall(pak);
            pak.push(this.uid) ;
            pak.push(this.presenterUid) ;
            pak.push(this.channelTid) ;
            pak.push(this.channelSid) ;
            pak.push(this.roomId) ;
            pak.push(this.senderNick) ;
            pak.push(this.presenterNick) ;
            pak.push(this.cardName) ;
            pak.push(this.cardId) ;
            pak.push(this.cardIcon) ;
            pak.push(this.count);
            // lotteryType gates all six trailing fields, so setting it commits the packet to
            // sending lotteryCount through extraInfo as well.
            if(this.lotteryType != null)
            {
                pak.push(this.lotteryType);
                pak.push(this.lotteryCount);
                pak.push(this.lotteryRank);
                pak.push(this.lotteryName) ;
                pak.push(this.cardKind) ;
                pak.push(this.extraInfo);
            }
        }

    }

    /**
     * The header is the 16-bit resultCode from ResponsePacketBase, followed by a separate 32-bit
     * resultCode2.
     */
    public static class SendCardPackageItemRespPacket extends GameLiveProto.ResponsePacketBase
    {
        public Uint32 resultCode2 ;
        public Uint32 cardId ;
        public String cardName ;
        public Uint8	cardType	   	          ;
        public String	cardIcon			  ;	// 卡片图标
        public String	cardDesc			  ;	// 卡片描述
        public String	tips				      ;
        public Uint32   count                       ;
        public Uint32   remainCount                 ;
        public Uint32   extraCount                  ;

        @Override
        public void unmarshall(Unpack pak)
        {
            super.unmarshall(pak);
            this.resultCode2 = pak.popUint32() ;
            this.cardId = pak.popUint32() ;
            this.cardName = pak.popString() ;
            // cardType is a single byte (Uint8), unlike the 32-bit cardId before it, so both sides
            // must use the one-byte pop and push.
            this.cardType = pak.popUint8() ;
            this.cardIcon = pak.popString();
            this.cardDesc = pak.popString()  ;
            this.tips = pak.popString() ;
            // count and remainCount arrive together. extraCount has its own check, so it stays
            // null when a payload ends right after remainCount.
            if (pak.size() != 0)
            {
                this.count = pak.popUint32() ;
                this.remainCount = pak.popUint32() ;
            }
            if(pak.size() != 0)
                this.extraCount = pak.popUint32();
        }

        @Override
        public void marshall(Pack pak)
        {
            super.marshall(pak);
            pak.push(this.resultCode2) ;
            pak.push(this.cardId) ;
            pak.push(this.cardName) ;
            pak.push(this.cardType) ;
            pak.push(this.cardIcon) ;
            pak.push(this.cardDesc) ;
            pak.push(this.tips) ;
            // count gates count, remainCount and extraCount, which are written together as one
            // block.
            if(this.count != null)
            {
                pak.push(this.count);
                pak.push(this.remainCount);
                pak.push(this.extraCount);
            }
        }

    }
}
