/*
 * Holds the shared packet headers plus a set of small request, response and notice packets for
 * game live features, all implementing Marshallable. There are two header families. The plain
 * bases write a Uint32 requestId or a Uint16 resultCode. The Ex bases start with a protocol
 * version and then add an appId or a bizCode. Concrete packets call super first so the header
 * always leads the stream, then push or pop their own fields in a fixed order that marshall and
 * unmarshall must share. Some packets nest another Marshallable, whose bytes follow inline at that
 * point.
 */
package com.duowan.yyprotocol.game;

import com.dallevex.mtp.utils.pack.Marshallable;
import com.dallevex.mtp.utils.pack.Pack;
import com.dallevex.mtp.utils.pack.Uint16;
import com.dallevex.mtp.utils.pack.Uint32;
import com.dallevex.mtp.utils.pack.Unpack;

public final class GameLiveProto {

    /**
     * 空包
     */
    public static class EmptyPacketBase implements Marshallable {

        /**
         * Writes and reads nothing, so subclasses such as MyWallet and AddonReadyConfirmPacket put
         * their first field at the very start of their bytes.
         */
        @Override
        public void unmarshall(Unpack unpack) {
        }

        @Override
        public void marshall(Pack pack) {

        }
    }

    /**
     * 请求包基础格式
     */
    public static class RequestPacketBase implements Marshallable {

        /**
         * A Uint32 written first by every plain request packet, ahead of any subclass field.
         */
        public Uint32 requestId;

        @Override
        public void unmarshall(Unpack unpack) {
            requestId = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            pack.push(requestId);
        }
    }

    /**
     * 回包基础信息
     */
    public static class ResponsePacketBase implements Marshallable {

        /**
         * 结果码
         */
        public Uint16 resultCode;

        @Override
        public void unmarshall(Unpack unpack) {
            // Only 16 bits wide, unlike the 32-bit result fields some subclasses add after it.
            resultCode = unpack.popUint16();
        }

        @Override
        public void marshall(Pack pack) {
            pack.push(resultCode);
        }

    }


    /**
     * A standalone single-field packet with no header; its whole payload is one Uint32.
     */
    public static class WebTotalCount implements  Marshallable{
        public Uint32 totalCount;

        @Override
        public void unmarshall(Unpack unpack) {
            totalCount = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            pack.push(totalCount);
        }
    }

    public static class BaseMarshallableEx implements Marshallable {

        /**
         * 协议版本
         */
        public int protocolVersion = 20130730;

        /**
         * Read with popInt into a Java int but written as a Uint32, so the same slot is used in
         * both directions. A value read from the wire replaces the default set at construction.
         */
        @Override
        public void unmarshall(Unpack unpack) {
            protocolVersion = unpack.popInt();
        }

        @Override
        public void marshall(Pack pack) {
            // Wraps the int in a new Uint32 on every call, so the default version is sent unless a
            // caller or an earlier unmarshall changed it.
            pack.push(new Uint32(protocolVersion));
        }
    }

    /**
     * 请求包基础格式
     */
    public static class RequestPacketBaseEx extends BaseMarshallableEx {

        /**
         * Read right after protocolVersion and before any subclass field.
         */
        public Uint32 appId;

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            appId = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(appId);
        }
    }

    /**
     * 回包基础信息
     */
    public static class ResponsePacketBaseEx extends BaseMarshallableEx {

        /**
         * 结果码
         */
        public Uint16 bizCode;

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            // bizCode is 16 bits wide, matching resultCode in the plain response base.
            bizCode = unpack.popUint16();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(bizCode);
        }
    }


    /**
     * Carries only the inherited requestId.
     */
    public static class QueryCardPackageReqPacket extends  RequestPacketBase{

    }


    /**
     * Has no header of its own, so when nested inside another packet it adds just balance and then
     * bonus.
     */
    public static class MyWallet extends  EmptyPacketBase{
        public Uint32              balance  ;			// 余额
        public Uint32              bonus    ;

        @Override
        public void unmarshall(Unpack pak)
        {
            super.unmarshall(pak);
            this.balance =  pak.popUint32();
            this.bonus =  pak.popUint32();
        }

        @Override
        public void marshall(Pack pak)
        {
            super.marshall(pak);
            pak.push(this.balance) ;
            pak.push(this.bonus) ;
        }
    }


    public static class QueryCardPackageRespPacket extends  ResponsePacketBase{
        public MyWallet wallet;

        @Override
        public void unmarshall(Unpack pak)
        {
            super.unmarshall(pak);
            // A fresh MyWallet is created on every unmarshall, replacing any earlier one.
            this.wallet = new MyWallet() ;
            this.wallet.unmarshall(pak);
        }

        @Override
        public void marshall(Pack pak)
        {
            super.marshall(pak);
            // wallet must be set before marshall, because its marshall is called on it directly.
            this.wallet.marshall(pak) ;
        }
    }

    /**
     * Not a BaseMarshallableEx, yet it writes its own Uint32 protocolVersion first. That gives it
     * the same leading field as the Ex packets, but with channelId rather than an appId after it.
     */
    public static class GetChannelScheduleReqPacket implements Marshallable {
        public Uint32 protocolVersion = new Uint32(20130730L);
        /**
         * 频道号
         */
        public Uint32 channelId;

        @Override
        public void unmarshall(Unpack unpack) {
            protocolVersion = unpack.popUint32();
            channelId = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            pack.push(protocolVersion);
            pack.push(channelId);
        }
    }

    public static class ScheduleInfo extends BaseMarshallableEx {
        /**
         * 频道号
         */
        public Uint32 channelId;
        public Uint32 scheduleId;
        /**
         * 当前节目名称
         */
        public String currentName;
        /**
         * 后续节目名称
         */
        public String nextName;
        /**
         * 当前节目开始时间
         */
        public String startTime;
        /**
         * 后续节目开始时间
         */
        public String nextStartTime;
        public String title;

        /**
         * As a BaseMarshallableEx, the schedule carries its own protocol version. After that,
         * startTime is read before currentName and nextStartTime before nextName, which is not the
         * declaration order.
         */
        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            channelId = unpack.popUint32();
            scheduleId = unpack.popUint32();
            startTime = unpack.popString();
            currentName = unpack.popString();
            nextStartTime = unpack.popString();
            nextName = unpack.popString();
            title = unpack.popString();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(channelId);
            pack.push(scheduleId);
            pack.push(startTime);
            pack.push(currentName);
            pack.push(nextStartTime);
            pack.push(nextName);
            pack.push(title);
        }
    }

    public static class GetChannelScheduleRespPacket extends ResponsePacketBaseEx {
        public ScheduleInfo schedule;

        /**
         * The stream order is the outer protocol version, then bizCode, then the nested
         * ScheduleInfo starting with its own second protocol version.
         */
        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            schedule = new ScheduleInfo();
            schedule.unmarshall(unpack);
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            // schedule must be non-null here, since marshall is called on it.
            schedule.marshall(pack);
        }
    }


    public static class GetChannelScheduleNoticePacket extends BaseMarshallableEx {
        public ScheduleInfo schedule;

        /**
         * Like the response but without bizCode: one version for the notice, then the schedule
         * with its own version.
         */
        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            schedule = new ScheduleInfo();
            schedule.unmarshall(unpack);
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            schedule.marshall(pack);
        }
    }


    /**
     * A plain request: requestId followed by the uid to query.
     */
    public static class GetUserPresentCountReqPacket extends RequestPacketBase {
        public Uint32 uid;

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
     * Four Uint32 counters follow the 16-bit resultCode, in this fixed order.
     */
    public static class GetUserPresentCountRespPacket extends ResponsePacketBase {
        public Uint32 presentCount;
        public Uint32 todayCount;
        public Uint32 weekCount;
        public Uint32 totalPresentCount;

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            presentCount = unpack.popUint32();
            todayCount = unpack.popUint32();
            weekCount = unpack.popUint32();
            totalPresentCount = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(presentCount);
            pack.push(todayCount);
            pack.push(weekCount);
            pack.push(totalPresentCount);
        }
    }


    public static class GetPresentReqPacket extends RequestPacketBase {
        public Uint32 presentId;

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            presentId = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(presentId);
        }
    }


    /**
     * Six fields follow resultCode. presentName is the only string and sits second, between
     * presentId and presentCount.
     */
    public static class GetPresentRespPacket_v2 extends ResponsePacketBase {
        public Uint32 presentId;
        public String presentName;
        public Uint32 presentCount;
        public Uint32 presentPrice;
        public Uint32 beanCount;
        public Uint32 remainCount;

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            presentId = unpack.popUint32();
            presentName = unpack.popString();
            presentCount = unpack.popUint32();
            presentPrice = unpack.popUint32();
            beanCount = unpack.popUint32();
            remainCount = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(presentId);
            pack.push(presentName);
            pack.push(presentCount);
            pack.push(presentPrice);
            pack.push(beanCount);
            pack.push(remainCount);
        }
    }


    /**
     * pushType is held as an int and written as a Uint32, the same as protocolVersion. data is a
     * byte array whose framing is left to Pack and Unpack.
     */
    public static class GameLiveCastPushPacket extends BaseMarshallableEx {
        public int pushType;
        public byte[] data;

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            this.pushType = unpack.popInt();
            this.data = unpack.popBytes();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(new Uint32(pushType));
            pack.push(data);
        }
    }

    /**
     * Sends only the inherited requestId, and the constructor does nothing.
     */
    public static class AddonReadyPacket extends RequestPacketBase {

        public AddonReadyPacket() {
        }
    }

    /**
     * Because EmptyPacketBase writes nothing, addonId is the whole payload.
     */
    public static class AddonReadyConfirmPacket extends EmptyPacketBase {
        public Uint32 addonId;

        @Override
        public void unmarshall(Unpack unpack) {
            super.unmarshall(unpack);
            addonId = unpack.popUint32();
        }

        @Override
        public void marshall(Pack pack) {
            super.marshall(pack);
            pack.push(addonId);
        }
    }

}
