/*
 * Integer-backed enums that translate the wire codes carried in game, betting, payment and
 * recharge packets into named constants and back. Most enums keep their code in a private field.
 * They offer a static fromInt or fromUint32 that scans values() in declaration order and falls
 * back when no constant matches, plus a toInt or getter for the reverse direction. The fallback
 * differs by enum: Invalid for most, USE_YB for GamePayType and null for CardType, so each caller
 * must handle its own case. CardType also carries a wait time per stage and can step to the
 * following stage.
 */
package com.duowan.yyprotocol.game;

import com.dallevex.mtp.utils.pack.Uint16;
import com.dallevex.mtp.utils.pack.Uint32;

/**
 * 游戏枚举类
 */
public final class GameEnumConstant {


    /**
     * 筹码投注类型
     */
    public enum BetType {
        /**
         * Invalid takes -1 so it cannot collide with the positive chip codes 1 and 2.
         */
        Invalid(-1),
        BetTypeWhiteBeen(1),
        BetTypeGreenBeen(2);
        private int value = 0;

        BetType(int value) {
            this.value = value;
        }
    }

    /**
     * 游戏状态
     */
    public enum GameStatus {
        /**
         * Invalid(-1) is what fromInt returns for any code outside 1..4, for example fromInt(0) or
         * fromInt(7).
         */
        Invalid(-1),
        /**
         * 1-游戏开始，正在笔习
         */
        Playing(1),

        /**
         * 2-暂停
         */
        Suspend(2),

        /**
         * 3-游戏结束
         */
        End(3),

        /**
         * 4-游戏关闭
         */
        Close(4);

        private int mValue = 0;

        GameStatus(int value) {
            mValue = value;
        }

        /**
         * Scans values(), which returns a new array on each call, and returns the first constant
         * whose code equals v: fromInt(3) gives End. An unmatched code gives Invalid rather than
         * null, so callers can switch on the result without a null check.
         */
        public static GameStatus fromInt(int v) {
            for (GameStatus s : GameStatus.values()) {
                if (s.mValue == v) {
                    return s;
                }
            }
            return Invalid;
        }

        /**
         * Static instead of an instance method; it dereferences e, so passing null throws
         * NullPointerException.
         */
        public static int toInt(GameStatus e) {
            return e.mValue;
        }
    }

    /**
     * 竞猜操作类型
     */
    public enum BetOperationType {
        Invalid(-1),

        /**
         *  下注
         */
        Bet(1),

        /**
         * 直接购买
         */
        BuyBet(2),

        /**
         * 取消下注
         */
        CancelBet(3),

        /**
         * 已被购买
         */
        Bought(4);

        private int mValue = 0;

        private BetOperationType(int value) {
            mValue = value;
        }

        /**
         * Same scan as GameStatus.fromInt: fromInt(4) gives Bought, and anything outside 1..4
         * gives Invalid.
         */
        public static BetOperationType fromInt(int v) {
            for (BetOperationType s : BetOperationType.values()) {
                if (s.mValue == v) {
                    return s;
                }
            }
            return Invalid;
        }

        public static int toInt(BetOperationType e) {
            return e.mValue;
        }
    }

    /**
     * 开奖结果
     */
    public enum GameResult {
        Invalid(-1),
        /**
         * 1-正常结束
         */
        NormalEnding(1),

        /**
         * 2-意外结束（流局）
         */
        UnFinishedEnding(2);

        private int mValue = 0;

        GameResult(int value) {
            mValue = value;
        }

        /**
         * fromInt(2) gives UnFinishedEnding; 0 or any other unlisted code gives Invalid.
         */
        public static GameResult fromInt(int v) {
            for (GameResult s : GameResult.values()) {
                if (s.mValue == v) {
                    return s;
                }
            }
            return Invalid;
        }

        public static int toInt(GameResult e) {
            return e.mValue;
        }
    }

    /**
     * Ordered stages with indexes 0..5, each with a wait in minutes: the first stage waits 3
     * minutes and every later stage 10.
     */
    public enum CardType {
        First_State(0, 3),
        Second_State(1, 10),
        Third_State(2, 10),
        Fourth_State(3, 10),
        Fifth_State(4, 10),
        Sixth_State(5, 10);

        private int mValue = 0;
        private long mWaitMinutes = 0;

        private CardType(int value, long minutes) {
            mValue = value;
            mWaitMinutes = minutes;
        }

        public int getIndex() {
            return mValue;
        }

        /**
         * Multiplies as long because mWaitMinutes is long: First_State gives 3*60*1000 = 180000
         * ms, and every other stage gives 600000 ms.
         */
        public long getWaitMillis() {
            return (mWaitMinutes * 60 * 1000);
        }

        /**
         * Returns null, not a sentinel, when v is outside 0..5, so callers must null-check the
         * result.
         */
        public static CardType fromInt(int v) {
            for (CardType t : values()) {
                if (t.getIndex() == v) {
                    return t;
                }
            }
            return null;
        }

        /**
         * Looks up index+1, so Fifth_State.next() is Sixth_State and Sixth_State.next() is null,
         * which marks the last stage.
         */
        public CardType next() {
            int index = mValue + 1;
            return fromInt(index);
        }

        /**
         * Always 6, the number of constants, whichever constant it is called on.
         */
        public int getSize() {
            return values().length;
        }
    }
    /**
     * Here code 0 means success, unlike the enums above whose real codes start at 1.
     */
    public enum TieBaRechargeRespCode {
        Invalid(-1),
        /**
         * 充值成功
         */
        kRechargeOK(0),
        /**
         * 充值失败
         */
        kRechargeFailed(1),
        /**
         * 重复充值(订单重复)
         */
        kRechargeDuplicate(2);

        private int mValue = 0;

        TieBaRechargeRespCode(int v) {
            mValue = v;
        }

        public static int toInt(TieBaRechargeRespCode e) {
            return e.mValue;
        }

        /**
         * Converts the unsigned wire value to int and matches it against the codes: 2 maps to
         * kRechargeDuplicate, and an unlisted value such as 3 maps to Invalid.
         */
        public static TieBaRechargeRespCode fromUint32(Uint32 v) {
            int iv = v.toInt();
            for (TieBaRechargeRespCode s : TieBaRechargeRespCode.values()) {
                if (s.mValue == iv) {
                    return s;
                }
            }
            return Invalid;
        }
    }

    /**
     * 贴吧是否可充值
     */
    public enum TieBaCanRecharge {
        /**
         * kCannot uses 0 and kCan uses 1, although kCan is declared first; the lookup goes by
         * code, not by declaration order.
         */
        Invalid(-1),
        /**
         * 可充值
         */
        kCan(1),
        /**
         * 不可充值
         */
        kCannot(0);


        private int mValue = 0;

        TieBaCanRecharge(int v) {
            mValue = v;
        }

        public static int toInt(TieBaCanRecharge e) {
            return e.mValue;
        }

        /**
         * 0 yields kCannot, 1 yields kCan and anything else Invalid, so an unknown code stays
         * distinct from "cannot recharge".
         */
        public static TieBaCanRecharge fromUint32(Uint32 v) {
            int iv = v.toInt();
            for (TieBaCanRecharge s : TieBaCanRecharge.values()) {
                if (s.mValue == iv) {
                    return s;
                }
            }
            return Invalid;
        }

    }


    /**
     * 支付类型
     */
    public enum GamePayType {
        /**
         * The codes are not consecutive (1, 3, 5, 9, 17, 223), so fromInt must match exact values.
         */
        USE_YB(1),      //!< 使用YB币支付
        USE_FREEITEM(3),//!< 使用CG免费道具
        USE_WHITEBEAN(5),
        USE_GREENBEAN(9),
        USE_GOLDEN_TICKET(17),
        USE_DEFAULT(223);  //!< 使用默认方式

        private int mValue = 1;

        GamePayType(int v) {
            mValue = v;
        }

        public static int toInt(GamePayType t) {
            return t.mValue;
        }

        /**
         * Falls back to USE_YB instead of an invalid marker, so an unlisted code such as 2 is
         * treated as a YB payment.
         */
        public static GamePayType fromInt(int v) {
            for (GamePayType t : values()) {
                if (t.mValue == v) {
                    return t;
                }
            }
            return USE_YB;
        }
    }


    /**
     * 支付返回结果码,取决于相应结果的Type
     */
    public enum GamePayRespCode {
        /**
         * The comment under each constant describes the constant above it, except for the last,
         * whose comment sits on the same line; codes run from -3 to 25.
         */
        GiftNotFound(-3),
        //礼物已被禁用,导致礼物找不到
        Timeout(-2),
        //已经超时,即请求超出最新竞猜的时间范围
        Invalid(-1),
        //非法请求
        OK(0),
        //支付成功
        Comfirm(1),
        //需要进一步处理的支付请求
        Fail(2),
        //支付失败
        NotEnoughMoney(3),
        //余额不足
        NotInLevel(4),
        //等级不足/没有权限
        NotAllow(5),
        //非法请求
        Close(6),
        //竞猜已关闭
        PayInfoReturn(7),
        //返回支付信息
        InvalidType(8),
        //不合法的类型请求
        OverLimit(9),
        //超过上限
        UdbError(10),
        //udb登录失败
        AntiBrush(11),
        //账户防刷
        ParamError(12),
        //参数错误
        NoResource(13),
        //礼物不足
        YbFrozen(14),
        //账户冻结
        OverFrequency(15),
        // 请求过于频繁(一般是下单过于频繁)
        OrderExist(16),
        //订单已经存在(和15有点区别，这是订单号冲突)
        InBlackList(17),
        //在穿山甲黑名单，有坐丢单嫌疑不给交易
        UserRiskFail(18),
        //感受到交易风险了，有坐黑产嫌疑，不给交易
        OverDayLimit(19),
        //超过日限额
        OrderInvalid(20),
        //订单过期(有效期只有一分钟)
        SignError(21),
        //握手密钥错误
        PresentBanned(22),
        //赠送功能被禁用
        ErrorObject(23),
        //错误的赠送目标对象
        UnCreditUser(24),
        //当前竞猜不支持信用用户下注
        NoFansPrivilege(25);//当前竞猜不支持粉丝特权下注

        private int value = -1;

        private GamePayRespCode(int val) {
            value = val;
        }
    }

    /**
     * CV端response返回码
     */
    public enum GameResponseCode {
        Invalid(-1),
        OK(0),                          //调用成功
        PermissionDenied(1),            //没有权限错误
        NoResource(2),                  //资源不足
        Exist(3),                       //已存在
        NotFound(4),                    //找不到相应数据
        Maintain(5),                    //处于维护期间
        InvalidSessionID(6),            //无效的SessionID
        NoRoom(7),                      //主播没有开播
        SessionNotFound(8),             //竞猜已经不存在(已被删除或已结束)
        PresenterBan(9),                //主播已经被封禁
        ChannelBan(10),                 //频道已经被封禁
        ParamErr(11),                   //参数错误
        NotEnoughMoney(12),             //余额不足
        SystemErr(13),                  //系统错误
        BetClose(14),                   //竞猜已经关闭
        BetAmountNoEnough(15),          //投注总数已经超出上限
        BetBought(16),                  //竞猜已经被购买
        OnlyOnce(17),                   //免费道具仅能使用一次
        NotEnoughWhiteBean(18),         //白银筹码不足
        TreasureAlreadyExists(19),      //你有一个尚未结束的寻宝
        DepositIsZero(20),              //寻宝充值0金额
        DepositSystemErr(21),           //寻宝其他错误
        GambleMaintenance(22),          //竞猜服务维护中
        PropsMaintenance(23),           //道具服务维护中
        SpeakerBanLimit(24),            //你已经过于频繁使用小喇叭，请先访问一下你的禁言详情
        SpeakerWasBanned(25),           //你的发言被小喇叭管理员禁言，不能使用该道具
        MyBannedUser(26),               //你的发言被小喇叭管理员禁言，不能使用该道具
        NoTask(27),                     //无任务
        TaskTakeFailed(28),             //任务领取失败
        JackpotNotFound(29),            //奖池不存在
        JackpotNoUserBuy(30),           //奖池没有玩家下注
        JackpotMaxNum(31),              //玩家有效下注食量达到上限
        PresenterUidInvalid(32),
        /**
         * Unknown takes 65535, the largest value a Uint16 can hold, as its code.
         */
        Unknown(65535)
        // 错误返回码,导致程序挂起的错误不要使用
        ;

        private int mValue = -1;

        private GameResponseCode(int val) {
            mValue = val;
        }

        /**
         * Widens the 16-bit wire value to int and reuses fromInt, so 65535 maps to Unknown, while
         * an unlisted value such as 40 maps to Invalid.
         */
        public static GameResponseCode fromUint16(Uint16 v) {
            return fromInt(v.toInt());
        }

        public static GameResponseCode fromInt(int v) {
            for (GameResponseCode s : GameResponseCode.values()) {
                if (s.mValue == v) {
                    return s;
                }
            }
            return Invalid;
        }

        /**
         * Instance getter, unlike the static toInt helpers of the other enums.
         */
        public int getValue() {
            return mValue;
        }
    }


}
