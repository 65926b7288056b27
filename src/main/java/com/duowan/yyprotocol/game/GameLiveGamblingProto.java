/*
 * Wire formats for the live-guessing feature: requests sent to the server, responses it returns,
 * and broadcast notices about rounds, settlements and unit changes. Each class's marshall pushes
 * its public fields onto a Pack, and its unmarshall pops them from an Unpack. The two must use the
 * same types in the same order because the layout is purely positional. Packet classes first
 * delegate to the base-class method so its content comes before their own fields. The list
 * elements MyBetInfoNew, GameUnitInfoNew and GameNoticeInfoNewList write only their own fields.
 * Lists go through MarshalContainer and UnmarshalContainer, which are given the element class when
 * reading.
 */
package com.duowan.yyprotocol.game;

import com.dallevex.mtp.utils.pack.MarshalContainer;
import com.dallevex.mtp.utils.pack.Pack;
import com.dallevex.mtp.utils.pack.Uint32;
import com.dallevex.mtp.utils.pack.UnmarshalContainer;
import com.dallevex.mtp.utils.pack.Unpack;

import java.util.ArrayList;
import java.util.List;

public final class GameLiveGamblingProto {

    /*************
     * Request****
     *************/
    public static class GetRemainBeanNumReqNewPacket extends GameLiveProto.RequestPacketBaseEx {
        public Uint32 beanType;
        public Uint32 presenterUid;

        /**
         * super.marshall runs first so the base content sits ahead of beanType and presenterUid;
         * changing the order on one side only would misread every following field.
         */
        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            os.push(beanType);
            os.push(presenterUid);
        }

        /**
         * Mirrors marshall exactly: base content, then beanType, then presenterUid.
         */
        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            beanType = is.popUint32();
            presenterUid = is.popUint32();
        }
    }

    public static class ListMyInfoReqNewPacket extends GameLiveProto.RequestPacketBaseEx {
        public Uint32 type;

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            // type is the only field added to the base request.
            os.push(type);
        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            type = is.popUint32();
        }
    }

    /**
     * 购买竞猜请求
     */
    public static class BuyBetReqNewPacket extends GameLiveProto.RequestPacketBaseEx {
        public Uint32 gameId;
        /**
         * 筹码类型
         *
         * @see GameEnumConstant.BetType
         */
        public Uint32 betType;
        /**
         * orderId is a String pushed between Uint32 fields, so its encoded length shifts where
         * betAmount lies; unmarshall pops it with popString at the same position.
         */
        public String orderId;
        public Uint32 betAmount;

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            os.push(gameId);
            os.push(betType);
            os.push(orderId);
            os.push(betAmount);
        }

        /**
         * Pops in push order: gameId, betType, orderId, betAmount.
         */
        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            gameId = is.popUint32();
            betType = is.popUint32();
            orderId = is.popString();
            betAmount = is.popUint32();
        }
    }


    /*************
     * Response****
     *************/

    /**
     * 购买竞猜响应
     */
    public static class BuyBetRespNewPacket extends GameLiveProto.ResponsePacketBaseEx {
        public Uint32 gameId;
        public Uint32 betId;
        public Uint32 betAmount;
        public Uint32 remainBalance;
        public Uint32 resultCode;

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            os.push(gameId);
            os.push(betId);
            os.push(betAmount);
            os.push(remainBalance);
            os.push(resultCode);
        }

        /**
         * Reads five Uint32 values after the base content in the order marshall pushed them;
         * resultCode is last.
         */
        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            gameId = is.popUint32();
            betId = is.popUint32();
            betAmount = is.popUint32();
            remainBalance = is.popUint32();
            resultCode = is.popUint32();
        }
    }

    /**
     * 暂停竞猜响应
     */
    public static class SuspendGameRespNewPacket extends GameLiveProto.ResponsePacketBaseEx {

    }

    /**
     * 恢复竞猜响应
     */
    public static class ResumeGameRespNewPacket extends GameLiveProto.ResponsePacketBaseEx {
        /**
         * result is the only field beyond the base response; the suspend response above adds none
         * and relies on the base methods alone.
         */
        public Uint32 result;

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            os.push(result);
        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            result = is.popUint32();
        }
    }

    /**
     * CV端->TV端 各种筹码数量
     */
    public static class GetRemainBeanNumRespNewPacket extends GameLiveProto.ResponsePacketBaseEx {
        /**
         * The three balances are positional: white, then green, then YB, in the same order on both
         * sides.
         */
        public Uint32 remainWhiteBean;
        public Uint32 remainGreenBean;
        public Uint32 remainYb;

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            os.push(remainWhiteBean);
            os.push(remainGreenBean);
            os.push(remainYb);
        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            remainWhiteBean = is.popUint32();
            remainGreenBean = is.popUint32();
            remainYb = is.popUint32();
        }
    }

    /**
     * CV端->TV端 竞猜结果
     */
    public static class ListMyInfoRespNewPacket extends GameLiveProto.ResponsePacketBaseEx {
        /**
         * Created at construction, so unmarshall has a list to fill and marshall has a collection
         * to write unless the field is reassigned.
         */
        public List<MyBetInfoNew> betInfoList = new ArrayList<MyBetInfoNew>();
        public Uint32 status;
        public Uint32 totalCount;

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            // The list comes before status and totalCount, so a reader reaches those two only
            // after every MyBetInfoNew entry has been consumed.
            MarshalContainer.marshalColMarshallable(os, betInfoList);
            os.push(status);
            os.push(totalCount);
        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            // Passes MyBetInfoNew.class so each entry is read with MyBetInfoNew's unmarshall
            // before status and totalCount are popped.
            UnmarshalContainer.unmarshalColMarshallable(is, betInfoList, MyBetInfoNew.class);
            status = is.popUint32();
            totalCount = is.popUint32();
        }
    }

    /**
     * List element whose marshall does not call super, so each entry starts directly with betId
     * and has ten fields: seven Uint32 and three String.
     */
    public static class MyBetInfoNew extends GameLiveProto.BaseMarshallableEx {
        public Uint32 betId;
        public String betName;
        public Uint32 gameId;
        public Uint32 betAmount;
        public Uint32 winAmount;
        public Uint32 betStatus;
        public Uint32 betTime;
        public Uint32 betType;
        public String betDesc;
        public String betExtra;

        @Override
        public void marshall(Pack os) {
            os.push(betId);
            os.push(betName);
            os.push(gameId);
            os.push(betAmount);
            os.push(winAmount);
            os.push(betStatus);
            os.push(betTime);
            os.push(betType);
            os.push(betDesc);
            os.push(betExtra);
        }

        @Override
        public void unmarshall(Unpack is) {
            betId = is.popUint32();
            betName = is.popString();
            gameId = is.popUint32();
            betAmount = is.popUint32();
            winAmount = is.popUint32();
            betStatus = is.popUint32();
            betTime = is.popUint32();
            betType = is.popUint32();
            betDesc = is.popString();
            betExtra = is.popString();
        }
    }

    /**
     * Unlike the other element classes, this one calls super.marshall, so each notice carries base
     * content before gameId.
     */
    public static class GameNoticeInfoNew extends GameLiveProto.BaseMarshallableEx {
        public Uint32 gameId;
        public Uint32 roundId;
        public Uint32 status;
        public String title;
        public Uint32 code;
        public String content;
        public List<GameUnitInfoNew> gameUnits = new ArrayList<GameUnitInfoNew>();
        public Uint32 startTime;
        public Uint32 endTime;
        public Uint32 closeTime;
        public Uint32 oddsType;
        public Uint32 limit;

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            os.push(gameId);
            os.push(roundId);
            os.push(status);
            os.push(title);
            os.push(code);
            os.push(content);
            // gameUnits sits between content and startTime; moving it on one side only would shift
            // the five trailing Uint32 fields.
            MarshalContainer.marshalColMarshallable(os, gameUnits);
            os.push(startTime);
            os.push(endTime);
            os.push(closeTime);
            os.push(oddsType);
            os.push(limit);

        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            gameId = is.popUint32();
            roundId = is.popUint32();
            status = is.popUint32();
            title = is.popString();
            code = is.popUint32();
            content = is.popString();
            // Fills the pre-created gameUnits list before the timing fields are popped, matching
            // the push order.
            UnmarshalContainer.unmarshalColMarshallable(is, gameUnits, GameUnitInfoNew.class);

            startTime = is.popUint32();
            endTime = is.popUint32();
            closeTime = is.popUint32();
            oddsType = is.popUint32();
            limit = is.popUint32();

        }
    }

    /**
     * Wraps a list of notices so the wrapper can itself be an element of
     * BatchGameInfoNoticeNewPacket; it writes no base content, only the collection.
     */
    public static class GameNoticeInfoNewList extends GameLiveProto.BaseMarshallableEx{
        public List<GameNoticeInfoNew> noticeInfos = new ArrayList<GameNoticeInfoNew>();
        @Override
        public void marshall(Pack os) {
            MarshalContainer.marshalColMarshallable(os, noticeInfos);
        }

        @Override
        public void unmarshall(Unpack is) {
            UnmarshalContainer.unmarshalColMarshallable(is, noticeInfos, GameNoticeInfoNew.class);
        }

    }

    /**
     * Element of gameUnits in GameNoticeInfoNew and GameInfoChangeNoticeNewPacket; it writes no
     * base content, just unitId, unitName, unitOdds and unitAmount.
     */
    public static class GameUnitInfoNew extends GameLiveProto.BaseMarshallableEx {
        public Uint32 unitId;
        public String unitName;
        public Uint32 unitOdds;
        public Uint32 unitAmount;

        @Override
        public void marshall(Pack os) {
            os.push(unitId);
            os.push(unitName);
            os.push(unitOdds);
            os.push(unitAmount);

        }

        @Override
        public void unmarshall(Unpack is) {
            unitId = is.popUint32();
            unitName = is.popString();
            unitOdds = is.popUint32();
            unitAmount = is.popUint32();

        }

    }

    /**
     * 竞猜期结束公告
     */
    public static class EndGameNoticeNewPacket extends GameLiveProto.BaseMarshallableEx {
        public Uint32 gameId;
        public Uint32 endTime;
        public Uint32 resultCode;

        /**
         * Base content comes first, then three Uint32 values; unmarshall pops them in the same
         * order.
         */
        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            os.push(gameId);
            os.push(endTime);
            os.push(resultCode);
        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            gameId = is.popUint32();
            endTime = is.popUint32();
            resultCode = is.popUint32();
        }
    }

    /**
     * 结算公告
     */
    public static class GameSettlementNoticeNewPacket extends GameLiveProto.BaseMarshallableEx {
        /**
         * nicknames is a String list written with marshalColString rather than the Marshallable
         * helpers, and it is the first field after the base content.
         */
        public List<String> nicknames = new ArrayList<String>();
        public Uint32 gameId;
        public Uint32 roundId;
        public Uint32 totalBet;
        public Uint32 totalWin;
        public List<MyBetInfoNew> myBetInfos = new ArrayList<MyBetInfoNew>();
        public Uint32 settleTime;

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            // Wire order: nicknames, four Uint32 ids and totals, the bet list, then settleTime;
            // unmarshall follows the same sequence.
            MarshalContainer.marshalColString(os, nicknames);
            os.push(gameId);
            os.push(roundId);
            os.push(totalBet);
            os.push(totalWin);
            MarshalContainer.marshalColMarshallable(os, myBetInfos);
            os.push(settleTime);
        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            UnmarshalContainer.unmarshalColString(is, nicknames);
            gameId = is.popUint32();
            roundId = is.popUint32();
            totalBet = is.popUint32();
            totalWin = is.popUint32();
            // Entries are decoded with the same ten-field MyBetInfoNew layout used by
            // ListMyInfoRespNewPacket.
            UnmarshalContainer.unmarshalColMarshallable(is, myBetInfos, MyBetInfoNew.class);
            settleTime = is.popUint32();

        }
    }

    public static class GameInfoChangeNoticeNewPacket extends GameLiveProto.BaseMarshallableEx{
        public Uint32 gameId;
        public Uint32 changeType;
        public List<GameUnitInfoNew> gameUnits = new ArrayList<GameUnitInfoNew>();

        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            os.push(gameId);
            os.push(changeType);
            // gameUnits is the last field, so the packet ends right after the final unit.
            MarshalContainer.marshalColMarshallable(os, gameUnits);

        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            gameId = is.popUint32();
            changeType = is.popUint32();
            UnmarshalContainer.unmarshalColMarshallable(is, gameUnits, GameUnitInfoNew.class);

        }
    }

    /**
     * Three levels of nesting: a list of GameNoticeInfoNewList, each holding GameNoticeInfoNew
     * entries, each holding its own GameUnitInfoNew list. For example, 2 wrappers with 3 notices
     * each decode into 6 notices.
     */
    public static class BatchGameInfoNoticeNewPacket extends GameLiveProto.BaseMarshallableEx{
        public List<GameNoticeInfoNewList> gameInfoLists = new ArrayList<GameNoticeInfoNewList>();
        @Override
        public void marshall(Pack os) {
            super.marshall(os);
            MarshalContainer.marshalColMarshallable(os, gameInfoLists);
        }

        @Override
        public void unmarshall(Unpack is) {
            super.unmarshall(is);
            // Reads every wrapper in turn; each wrapper reads its notices, and each notice reads
            // its units before its timing fields.
            UnmarshalContainer.unmarshalColMarshallable(is, gameInfoLists, GameNoticeInfoNewList.class);
        }

    }

}
