/*
 * Builds a fixed table of 663 packet-type constants, each pairing an integer code with a name, and
 * exposes the table as a public array indexed by position. Class initialization runs the static
 * block, which calls the constructor once per entry. The constructor stores the code and the name,
 * then writes the new object into registry at the given position, so the array is filled as a side
 * effect of construction. Three of the entries are also kept in named static fields for direct
 * use. getCode returns the stored code and toString returns the name, so printing an entry shows
 * its name rather than an object identity.
 */
package com.duowan.HUYA;

/**
 * Declared final, so no subclass can add state or override getCode or toString. The only way to
 * make an instance is the public three-argument constructor, which also registers it. Entries are
 * ordinary objects, not enum constants, so the language supplies no values or valueOf method for
 * them. Nothing in this class maps a code back to its entry, and registry is the only collection
 * of entries here.
 */
public final class SecPackType {
    /**
     * Holds each entry at the position given as the first constructor argument. Java runs static
     * initializers in textual order, and this declaration comes first, so the array of length 663
     * exists before the static block runs. If the array were allocated after the block, every
     * constructor call would throw a NullPointerException. The block uses positions 0 through 662
     * in order, so no slot is left null once class initialization finishes. The field is public
     * and not final, so the constructor writes into whichever array the field refers to at the
     * moment of the call.
     */
    public static SecPackType[] registry = new SecPackType[663];
    /**
     * Blank final field that the static block assigns exactly once, to the entry at position 328
     * with code 100100; the compiler requires that single definite assignment. It is the same
     * object that is stored in registry[328], so comparing the two with == gives true.
     */
    public static final SecPackType uploadLogType;
    /**
     * Assigned once in the static block to the entry at position 393. That entry's code, 10220051,
     * has eight digits, while its neighbours at positions 392 and 394 have codes 1022003 and
     * 10220052. It shares its object with registry[393].
     */
    public static final SecPackType hyudbNotifyType;
    /**
     * Refers to the entry at position 498 with code 1032007, the same object held in
     * registry[498]. All three named fields are set inside the static block, so reading any of
     * them from another class first triggers class initialization, and that builds the whole table
     * before the value is returned.
     */
    public static final SecPackType cloudGameMsgCenterNoticeType;
    /**
     * Name text of the entry, returned unchanged by toString. The inline initializer runs before
     * the constructor body, and the constructor then overwrites the field with its argument, so
     * the initial value is replaced in every instance. The field is public and mutable, so a later
     * assignment changes what toString returns.
     */
    public String name = new String();
    /**
     * Integer packet code, supplied as the constructor's second argument and returned by getCode.
     * Codes in this table range from 1000 at position 0 up to 10220251 at position 403, far below
     * the int limit of about 2.1 billion, so no value here overflows or is negative.
     */
    public int code;

    static {
        // Runs once, when the class is initialized, after registry has been allocated. Each
        // statement builds an entry for its side effect of storing itself in registry; the
        // returned reference is thrown away except in the three places where it is kept in a named
        // field. The arguments are, in order, the array slot, the code and the name. Positions 0
        // to 6 take codes 1000 to 1006, so in this first run the code equals the position plus
        // 1000.
        new SecPackType(0,1000, "kSecPackTypeNobleTips");
        new SecPackType(1,1001, "kSecPackTypeNewNobleNotice");
        new SecPackType(2,1002, "kSecPackTypeNobleEnterNotice");
        new SecPackType(3,1003, "kSecPackTypeNobleSpeak");
        new SecPackType(4,1004, "kSecPackTypeNobleSpeakNew");
        new SecPackType(5,1005, "kecPackTypeNobleEnterSingle");
        new SecPackType(6,1006, "kSecPackTypeNewNobleLevelNotice");
        // Position 7 breaks the plus-1000 pattern, because its code is 1203 rather than 1007. From
        // here on the code cannot be worked out from the position, and each pair has to be read
        // from its own line.
        new SecPackType(7,1203, "kSecPackTypeNobleEnd");
        new SecPackType(8,1400, "kSecPackTypeMessageNotice");
        new SecPackType(9,1401, "kSecPackTypeMiniMessageNotice");
        new SecPackType(10,1420, "kSecPackTypeExpressionEmoticonNotice");
        new SecPackType(11,1421, "kSecPackTypeExpressionEmoticonUpdate");
        new SecPackType(12,1422, "kSecPackTypeEmoticonNotice");
        new SecPackType(13,1423, "kSecPackTypeEmoticonPackageUpdate");
        new SecPackType(14,1440, "kSecPackTypeEmojiAuthOpenNotice");
        new SecPackType(15,1441, "kSecPackTypeEmojiTrialNotice");
        new SecPackType(16,1450, "kSecPackTypeActTipsNotice");
        new SecPackType(17,1455, "kSecPackTypeUserOrientedTaskNotice");
        new SecPackType(18,1460, "kSecPackTypeFirstRechargePackNotice");
        new SecPackType(19,1470, "kSecPackTypePresenterLiveIncomeNotice");
        new SecPackType(20,1480, "kSecPackTypeRevenueActivityNotice");
        // Positions 21, 22 and 23 take codes 1500, 1501 and 1502, and position 24 then jumps to
        // 2000. The step between neighbouring codes varies all through the table, so a code value
        // cannot be used as an offset into registry.
        new SecPackType(21,1500, "kSecPackTypeAdsBegin");
        new SecPackType(22,1501, "kSecPackTypeAdsPush");
        new SecPackType(23,1502, "KSecPackTypeAdsChannelPush");
        new SecPackType(24,2000, "kSecPackTypeAdsEnd");
        new SecPackType(25,3100, "KSecPackTypeSubscribeBegin");
        new SecPackType(26,3101, "kSecPackTypeSubscribePresenterNotice");
        new SecPackType(27,3102, "kSecPackTypeSubscribeInfoNotice");
        new SecPackType(28,3103, "kSecPackTypeSubscribePresenterNoticeTaf");
        new SecPackType(29,3104, "kSecPackTypeSubscribeInfoNoticeTaf");
        new SecPackType(30,3199, "kSecPackTypeSubscribeEnd");
        // Codes are not sorted by position here: position 30 holds 3199 and position 31 holds the
        // smaller 3140. A search of registry by code therefore has to examine entries one at a
        // time, because a binary search over the array assumes an order that this table does not
        // keep.
        new SecPackType(31,3140, "kSecPackTypeSubscribeInform");
        new SecPackType(32,10000, "kSecPackTypeBlackWordBc");
        new SecPackType(33,10001, "kSecPackTypeBlackWordBcNew");
        // Positions 32 and 33 take codes 10000 and 10001, and position 34 drops back to 5151. This
        // is another place where a larger code comes before a smaller one in the array.
        new SecPackType(34,5151, "kSecPackTourFieldAudienceNotice");
        new SecPackType(35,5152, "kPSecPackTourFieldPresenterNotice");
        new SecPackType(36,5160, "kPSecPackStampUserListNotice");
        new SecPackType(37,5161, "kPSecPackPrincessUpgradeNotice");
        new SecPackType(38,5162, "kPSecPackTop10PrincessGlamourListNotice");
        new SecPackType(39,5163, "kPSecPackTop10RicherListNotice");
        new SecPackType(40,5164, "kPSecPackRicherWeekRank10ChangeNotice");
        new SecPackType(41,5165, "kPSecPackGlamourWeekRank10ChangeNotice");
        new SecPackType(42,5166, "kPSecPackTop10RicherEnterNotice");
        new SecPackType(43,5170, "kSecPackTypeRecptionRankListNotice");
        new SecPackType(44,5171, "kSecPackTypeRecptionRankEnterNotice");
        // From position 45, code 6001, to position 220, code 7000, each code is larger than the
        // one before it. Inside that stretch, array order and numeric order agree.
        new SecPackType(45,6001, "kSecPackTypeUserCardNotice");
        new SecPackType(46,6002, "kSecPackTypeUserInfoChange");
        new SecPackType(47,6051, "kSecPackUserBarNotice");
        new SecPackType(48,6060, "kSecPackSuperFansTaskProgressNotice");
        new SecPackType(49,6100, "kSecPackTypeWeekStarPropsWeekChanged");
        new SecPackType(50,6101, "kSecPackTypeFaceWeekStarWeekChanged");
        new SecPackType(51,6102, "kSecPackTypeWeekStarTab");
        new SecPackType(52,6110, "kSecPackVipEnterBanner");
        new SecPackType(53,6111, "kSecPackNormalUsrEnterMsg");
        new SecPackType(54,6112, "kSecPackNearbyNNTEnterNoticePid");
        new SecPackType(55,6113, "kSecPackFacePidFansEnterMsg");
        new SecPackType(56,6114, "kSecPackSpecialUserEnterMsg");
        new SecPackType(57,6115, "kSecPackMultiAudioRoomEnterMsg");
        new SecPackType(58,6200, "kSecPackEnterPushInfoNotice");
        new SecPackType(59,6201, "kSecPackGameAdvertisementNotice");
        new SecPackType(60,6202, "kSecPackAdvanceUserEnterNotice");
        new SecPackType(61,6203, "kSecPackViewerListNotice");
        new SecPackType(62,6210, "kSecPackVipBarListNotice");
        new SecPackType(63,6211, "kSecPackVipBarListStatNotice");
        new SecPackType(64,6212, "kSecPackPitayaBarListNotice");
        new SecPackType(65,6220, "kSecPackWeekRankListNotice");
        new SecPackType(66,6221, "kSecPackWeekRankEnterBanner");
        new SecPackType(67,6222, "kSecPackWeekRankChangeBanner");
        new SecPackType(68,6223, "kSecPackFansSupportListNotice");
        new SecPackType(69,6230, "kSecPackFansRankListNotice");
        new SecPackType(70,6231, "kSecPackFansUsingBadgeInfoNotice");
        new SecPackType(71,6232, "kSecPackFansBadgeScoreChangedNotice");
        new SecPackType(72,6233, "kSecPackFansInfoNotice");
        new SecPackType(73,6234, "kSecPackUserGetGiftNotice");
        new SecPackType(74,6235, "kSecPackWeekStarGiftInfo");
        new SecPackType(75,6236, "kSecPackSetVBadgeInfoNotice");
        new SecPackType(76,6237, "kSecPackGuestLoveWeekRankListNotice");
        new SecPackType(77,6238, "kSecPackGuestDissWeekRankListNotice");
        new SecPackType(78,6239, "kSecPackGuestLoveWeekRankChangeBanner");
        new SecPackType(79,6240, "kSecPackGuestDissWeekRankChangeBanner");
        new SecPackType(80,6241, "kSecPackACWeekMTRankChangeNotice");
        new SecPackType(81,6242, "kSecPackACWeekCTRankChangeNotice");
        new SecPackType(82,6243, "kSecPackACRoomHourRankChangeNotice");
        new SecPackType(83,6245, "kSecPackSuperFansExtendNotice");
        new SecPackType(84,6246, "kSecPackTrialFansBadgeScoreChangedNotice");
        new SecPackType(85,6247, "kSecPackGuardianRankListNotice");
        new SecPackType(86,6248, "kSecPackMyGuardianInfoNotice");
        new SecPackType(87,6250, "kSecPackGiftBarNotice");
        new SecPackType(88,6251, "kSecPackLotteryDecoResultNotify");
        new SecPackType(89,6252, "kSecPackGeneralGameNotice");
        new SecPackType(90,6253, "kSecPackLotteryDecoStateNotify");
        new SecPackType(91,6260, "kSecPackChampionPresenterEnterChannel");
        new SecPackType(92,6270, "kSecPackActivityStatusNotice");
        new SecPackType(93,6271, "kSecPackH5ActivityHorizontalInfoChanged");
        new SecPackType(94,6272, "kSecPackH5ActivityPanelURL");
        new SecPackType(95,6280, "kSecPackLuckyCatPannel");
        new SecPackType(96,6281, "kSecPackLuckyCatAwardNotice");
        new SecPackType(97,6282, "kSecPackLuckyCatStateChanged");
        new SecPackType(98,6285, "kSecPackLotteryPanel");
        new SecPackType(99,6286, "kSecPackLotteryData");
        new SecPackType(100,6287, "kSecPackLotteryAggreData");
        new SecPackType(101,6288, "kSecPackLotteryEndNotice");
        new SecPackType(102,6289, "kSecPackLotteryAnnounce");
        new SecPackType(103,6290, "kSecPackNewsTickerNotice");
        new SecPackType(104,6291, "kSecPackBannerNotice");
        new SecPackType(105,6292, "kSecPackOnlineWeekRankNotice");
        new SecPackType(106,6293, "kSecPackToastNotice");
        new SecPackType(107,6294, "kSecPackOnTVSendItemModePanel");
        new SecPackType(108,6295, "kSecPackOnTVPanel");
        new SecPackType(109,6296, "kSecPackOnTVData");
        new SecPackType(110,6297, "kSecPackOnTVEndNotice");
        new SecPackType(111,6298, "kSecPackOnTVBarrageNotice");
        new SecPackType(112,6299, "kSecPackOnTVAutoAwardNotice");
        new SecPackType(113,6300, "kSecPackOnTVAccompanyModePanel");
        // Code 6301 is skipped between position 113 (6300) and position 114 (6302). Gaps like this
        // are frequent, so the number of codes in a range says nothing about how many entries it
        // holds.
        new SecPackType(114,6302, "kSecPackPKStartNotice");
        new SecPackType(115,6303, "kSecPackPKEndNotice");
        new SecPackType(116,6304, "kSecPackPKRoundStartNotice");
        new SecPackType(117,6305, "kSecPackPKRoundEndNotice");
        new SecPackType(118,6306, "kSecPackPKInviteeNotice");
        new SecPackType(119,6307, "kSecPackPKInviterRsp");
        new SecPackType(120,6308, "kSecPackPKOpponentMsg");
        new SecPackType(121,6309, "kSecPackPKScreenShotNotice");
        new SecPackType(122,6310, "kSecPackDIYMountsPKEffectNotice");
        new SecPackType(123,6311, "kSecPackMountsPKSignUpNotice");
        new SecPackType(124,6312, "kSecPackControlPanelChangeNotice");
        new SecPackType(125,6313, "kSecPackMountsPKPositionChangeNotice");
        new SecPackType(126,6314, "kSecPackMountsPKAttackNotice");
        new SecPackType(127,6315, "kSecPackCannonProgressChangeNotice");
        new SecPackType(128,6320, "kSecPackPKInfoNotice");
        new SecPackType(129,6321, "kSecPackPKLotteryNotice");
        new SecPackType(130,6322, "kSecPackPKSpeakNotice");
        new SecPackType(131,6332, "kSecPackXKShowInviteeNotice");
        new SecPackType(132,6333, "kSecPackXKShowInviterRsp");
        new SecPackType(133,6334, "kSecPackXKShowGamePrepareNotice");
        new SecPackType(134,6335, "kSecPackXKShowGameStatusNotice");
        new SecPackType(135,6336, "kSecPackXKShowGameOverNotice");
        new SecPackType(136,6337, "kSecPackACSmallOrderNotice");
        new SecPackType(137,6338, "kSecPackACBigOrderNotice");
        new SecPackType(138,6339, "kSecPackACStreamNotice");
        new SecPackType(139,6340, "kSecPackCheckRoomStatusNotice");
        new SecPackType(140,6341, "kSecPackCheckRoomInviteStatusNotice");
        new SecPackType(141,6401, "kSecPackFaceRankNotice");
        new SecPackType(142,6404, "kSecPackFaceHitCallPresnterTips");
        new SecPackType(143,6405, "kSecPackFaceHitCallUserTips");
        new SecPackType(144,6406, "kSecPackFaceHitCallPannel");
        new SecPackType(145,6409, "kSecPackFaceHitCallBetaPannelPush");
        new SecPackType(146,6410, "kSecPackFaceHitCallBetaPannelChest");
        new SecPackType(147,6411, "kSecPackFaceHitCallBetaPannelPresenterTips");
        new SecPackType(148,6412, "kSecPackFaceHitCallBetaBannerPush");
        new SecPackType(149,6414, "kSecPackFaceHitCallGammaPannelPush");
        new SecPackType(150,6415, "kSecPackFaceHitCallGammaPannelChest");
        new SecPackType(151,6416, "kSecPackFaceHitCallGammaPannelPresenterTips");
        new SecPackType(152,6417, "kSecPackFaceHitCallGammaBannerPush");
        new SecPackType(153,6420, "kSecPackGiftVotePanel");
        new SecPackType(154,6421, "kSecPackGiftVoteUserInfo");
        new SecPackType(155,6430, "kSecPackLotteryVirtualImageResult");
        new SecPackType(156,6431, "kSecPackLotteryVirtualImageResultEx");
        new SecPackType(157,6432, "kSecPackLotteryParkTicketNotify");
        new SecPackType(158,6500, "kSecPackTypeItemConsumBegin");
        new SecPackType(159,6501, "kSecPackTypeItemConsumSubNotify");
        new SecPackType(160,6502, "kSecPackTypeItemConsumTopNotify");
        new SecPackType(161,6503, "kSecPackTypeItemUpdateNotify");
        new SecPackType(162,6504, "kSecPackTypeItemPresenterNotify");
        new SecPackType(163,6505, "kSecPackTypeItemReloadNotify");
        new SecPackType(164,6506, "kSecPackTypeItemScreenNotify");
        new SecPackType(165,6507, "kSecPackTypeItemGameTopNotify");
        new SecPackType(166,6508, "kSecPackTypeItemActivitySubNotify");
        new SecPackType(167,6510, "kSecPackTypeItemTallyNotify");
        new SecPackType(168,6511, "kSecPackTypeFastItemNotify");
        new SecPackType(169,6512, "kSecPackTypeQQVipListNotify");
        new SecPackType(170,6513, "kSecPackTypeQQVipEnterNotify");
        new SecPackType(171,6514, "kSecPackTypeItemOtherSubNotify");
        new SecPackType(172,6515, "kSecPackTypeItemStatusChangeNotify");
        new SecPackType(173,6516, "kSecPackTypeStatusInnerChangeNotify");
        new SecPackType(174,6530, "kSecPackTypeTopNOfGameChangeNotify");
        new SecPackType(175,6540, "kSecPackTypeActivitySpecialNoticeNotify");
        new SecPackType(176,6541, "kSecPackTypeLiveRoomLargeConsumptionEffectNotice");
        new SecPackType(177,6550, "kSecPackCertifiedUserEnterNotice");
        new SecPackType(178,6575, "kSecPackUserDIYMountsChangedNotice");
        new SecPackType(179,6585, "kSecPackObtainPetMountsNotice");
        new SecPackType(180,6586, "kSecPackObtainBubbleMsgDecoNotice");
        new SecPackType(181,6590, "kSecPackObtainDecoNotify");
        new SecPackType(182,6595, "kSecPackNotifyBZHB");
        new SecPackType(183,6596, "kSecPackNotifyPKBounsTaskInfo");
        new SecPackType(184,6597, "kSecPackNotifyGuaKaInfo");
        new SecPackType(185,6598, "kSecPackNotifyAct11Task");
        new SecPackType(186,6599, "kSecPackNotifyActBXTask");
        new SecPackType(187,6600, "kSecPackTypeTreasureLotteryResultNotice");
        new SecPackType(188,6601, "kSecPackTypeTreasureNotice");
        new SecPackType(189,6602, "kSecPackTypeTreasureResultBroadcast");
        new SecPackType(190,6603, "kSecPackTypeTreasureStatNotice");
        new SecPackType(191,6604, "kSecPackTypeTreasureSendNotice");
        new SecPackType(192,6605, "kSecPackTypeTreasureLotteryResultBroadCast");
        new SecPackType(193,6606, "kSecPackTypeTreasureBoxPanel");
        new SecPackType(194,6607, "kSecPackTypeTreasureBoxBigAwardNotice");
        new SecPackType(195,6608, "kSecPackTypeLoveLotteryNotify");
        new SecPackType(196,6609, "kSecPackTypeTreasureBoxAward");
        new SecPackType(197,6610, "KSecPackTypeHongBaoInfoNotify");
        new SecPackType(198,6611, "KSecPackTypeHongBaoSubChannelNotify");
        new SecPackType(199,6612, "KSecPackTypeHongBaoAllChannelNotify");
        new SecPackType(200,6613, "KSecPackTypeHongBaoFecthSubChannelNotify");
        new SecPackType(201,6614, "KSecPackTypeHongBaoFetchFinishNotify");
        new SecPackType(202,6615, "KSecPackTypeHongBaoTimeCountdownNotify");
        new SecPackType(203,6616, "kSecPackTypeItemLotterySubNotify");
        new SecPackType(204,6617, "kSecPackTypeItemLotteryGameNotify");
        new SecPackType(205,6630, "kSecPackTypeContributionPresenterNotify");
        new SecPackType(206,6631, "kSecPackTypeContributionRankNotify");
        new SecPackType(207,6632, "kSecPackTypeContributionRankChangeBanner");
        new SecPackType(208,6640, "kSecPackTypeShowScreenSkinNotify");
        new SecPackType(209,6641, "kSecPackTypeHideScreenSkinNotify");
        new SecPackType(210,6642, "kSecPackTypeShowPrePictureNotify");
        new SecPackType(211,6643, "kSecPackTypeHidePrePictureNotify");
        new SecPackType(212,6645, "kSecPackInteractiveComInfo");
        new SecPackType(213,6646, "kSecPackInteractiveComInfoNewNotic");
        new SecPackType(214,6650, "kSecPackActivetyBarrageNotice");
        new SecPackType(215,6651, "kSecPackCandyHouseCandyNotify");
        new SecPackType(216,6652, "kSecPackCandyHouseAwardNotify");
        new SecPackType(217,6700, "kSecPackLuckyBagNotice");
        new SecPackType(218,6701, "kSecPackLuckyBagTermNotice");
        new SecPackType(219,6702, "kSecPackLuckyBagPerNotice");
        // Position 220 reaches 7000, and the next entry jumps to 7010. The codes keep rising
        // without a break from here through position 392 (1022003), so that long run is also in
        // numeric order.
        new SecPackType(220,7000, "kSecPackTypeItemConsumEnd");
        new SecPackType(221,7010, "kSecPackTypeClickPraiseNotice");
        new SecPackType(222,7011, "kSecPackTypeUserStampNotice");
        new SecPackType(223,7012, "kSecPackTypeGambleResultNoticePacket");
        new SecPackType(224,7013, "kSecPackTypeUserStampListNoticePacket");
        new SecPackType(225,7014, "kSecPackTypeVideoModeNoticePacket");
        new SecPackType(226,7015, "kSecPackTypeGrantLuckBagNotice");
        new SecPackType(227,7016, "kSecPackTypeGrantBigLuckBagNotice");
        new SecPackType(228,7017, "kSecPackTypePetardPanelInfoNotice");
        new SecPackType(229,7018, "kSecPackTypePetardRankInfoNotice");
        new SecPackType(230,7019, "kSecPackTypeRankChangeNotice");
        new SecPackType(231,7020, "kSecPackTypeClickLuckBagNotice");
        new SecPackType(232,7021, "kSecPackTypeMonsterEntryNotice");
        new SecPackType(233,7022, "kSecPackTypeAwardNotice");
        new SecPackType(234,7023, "kSecPackTypeBeatMonstorResultNotice");
        new SecPackType(235,7024, "kSecPackTypeCountDownNotice");
        new SecPackType(236,7025, "kSecPackTypeStandingsTopThreeNotice");
        new SecPackType(237,7026, "kSecPackTypeEndMonstorNotice");
        new SecPackType(238,7027, "kSecPackTypeGetFreePropNotice");
        new SecPackType(239,7030, "kSecPackTypeIntegralTopThreeNotice");
        new SecPackType(240,7050, "kSecPackTypeTopicListNotice");
        new SecPackType(241,7054, "kSecPacketRaffleWinnerNotice");
        new SecPackType(242,7055, "kSecPacketRaffleResultNotice");
        new SecPackType(243,7500, "kSecPackTypeBatchGameInfoNotice");
        new SecPackType(244,7501, "kSecPackTypeGameInfoChangeNotice");
        new SecPackType(245,7502, "kSecPackTypeEndHistoryGameNotice");
        new SecPackType(246,7503, "kSecPackTypeGameSettlementNotice");
        new SecPackType(247,7504, "kSecPackTypePresenterEndGameNotice");
        new SecPackType(248,7505, "kSecPackTypeBuyBetNotice");
        new SecPackType(249,7506, "kSecPackTypePresenterEndBreakGameNotice");
        new SecPackType(250,7507, "kSecPackTypeActiveGameRspNotice");
        new SecPackType(251,7508, "kSecPackTypeSuspendGameRspNotice");
        new SecPackType(252,7509, "kSecPackTypeResumeGameRspNotice");
        new SecPackType(253,7510, "kSecPackTypePresenterEndGameRspNotice");
        new SecPackType(254,7511, "kSecPackTypeGameResettlementNotice");
        new SecPackType(255,7512, "kSecPackTypeGameResettlementFinishNotice");
        new SecPackType(256,7513, "kSecPackTypeGameGetbackBeanFinishNotice");
        new SecPackType(257,7550, "kSecPackTypeGambleMatchNotice");
        new SecPackType(258,7600, "kSecPackTypePanelInfoNotice");
        new SecPackType(259,7601, "kSecPackTypeRankInfoNotice");
        new SecPackType(260,7602, "kSecPackTypePresenterPopupNotice");
        new SecPackType(261,7603, "kSecPackTypeDownPlaneNotice");
        new SecPackType(262,7604, "kSecPackTypePlanePopupNotice");
        new SecPackType(263,7605, "kSecPackTypePlayPlaneRankChangeNotice");
        new SecPackType(264,7700, "kSecPackTypePresenterUpgradeNotice");
        new SecPackType(265,7701, "kSecPackTypeWelfareTaskNotice");
        new SecPackType(266,7702, "kSecPackTypeWelfareTaskResultNotice");
        new SecPackType(267,7703, "kSecPackTypeWelfarePackageStartNotice");
        new SecPackType(268,7704, "kSecPackTypeWelfarePackageNotice");
        new SecPackType(269,7705, "kSecPackTypeWelfareWinnersNotice");
        new SecPackType(270,7706, "kSecPackTypeWelfarePackageEndNotice");
        new SecPackType(271,7707, "kSecPackTypePresenterLevelInfoNotice");
        new SecPackType(272,7708, "kSecPackTypePresenterLevelNotice");
        new SecPackType(273,7709, "kSecPackTypePresenterLevelUpgradeNotice");
        new SecPackType(274,7710, "kSecPackTypePresenterTaskChangeNotice");
        new SecPackType(275,7720, "kSecPackTypePresenterTaskCreateNotice");
        new SecPackType(276,7721, "kSecPackTypePresenterTaskFinishNotice");
        new SecPackType(277,7750, "kSecPackTypeNewPresenterDailyTaskPannelNotice");
        new SecPackType(278,7760, "kSecPackTypeFacePKRankMatchReviewNotice");
        new SecPackType(279,7761, "kSecPackTypeFacePKRankMatchChangeNotice");
        new SecPackType(280,7770, "kSecPackTypeFansNotesBoxOpenNotice");
        new SecPackType(281,8000, "kSecPackTypeBeginLiveNotice");
        new SecPackType(282,8001, "kSecPackTypeEndLiveNotice");
        new SecPackType(283,8002, "kSecPackTypeStreamSetting");
        new SecPackType(284,8003, "kSecPackTypeStreamEndNotice");
        new SecPackType(285,8004, "kSecPackTypeLiveInfoChangedNotice");
        new SecPackType(286,8005, "kSecPackTypeForceChangeStreamSettingNotice");
        new SecPackType(287,8006, "kSecPackTypeAttendeeCountNotice");
        new SecPackType(288,8007, "kSecPackTypePresenterListChangeNotice");
        new SecPackType(289,8010, "kSecPackTypeMaiXuChangeNotice");
        new SecPackType(290,8102, "kSecPackTypeLivingStreamInfoNotice");
        new SecPackType(291,8103, "kSecPackTypeLivingStreamEndNotice");
        new SecPackType(292,8900, "kSecPackTypeRePushCdnNotice");
        new SecPackType(293,8901, "kSecPackTypeAddCdnLineNotice");
        new SecPackType(294,8902, "kSecPackTypeChangePushStreamNotice");
        new SecPackType(295,8903, "kSecPackTypeChangeLatencyModelNotice");
        new SecPackType(296,9000, "kSecPackTypeLinkMicPresenterMessage");
        new SecPackType(297,9010, "kSecPackTypeReplayPresenterInLive");
        new SecPackType(298,9011, "kSecPackTypeReplayMessage");
        new SecPackType(299,9012, "KSecPackTypeTelecomSpeedup");
        // Code 10010 is only 9 above the 10001 stored at position 33, yet the two entries are 300
        // minus 33, that is 267, positions apart. Entries with close codes are not necessarily
        // neighbours in registry.
        new SecPackType(300,10010, "kSecPackTypeBlackWordsNotice");
        new SecPackType(301,10020, "kSecPackTypeTransmitMsg");
        new SecPackType(302,10021, "kSecPackTypeTransmitMsgByUid");
        new SecPackType(303,10030, "kSecPackTypeWelcomeTextNotice");
        new SecPackType(304,10031, "kSecPackTypeEnterLivePushConfig");
        new SecPackType(305,10032, "kSecPackTypeCoverHostPushConfig");
        new SecPackType(306,10039, "kSecPackTypeAuditorWarningNotice");
        new SecPackType(307,10040, "kSecPackTypeAuditorEnterLiveNotice");
        new SecPackType(308,10041, "kSecPackTypeAuditorRoleChangeNotice");
        new SecPackType(309,10042, "kSecPackTypeRoomAuditConfNotice");
        new SecPackType(310,10043, "kSecPackTypeGHManagerChangeNotice");
        new SecPackType(311,10044, "kSecPackTypeGuildPosNotice");
        new SecPackType(312,10046, "kSecPackTypeUserLevelPrivilegeNotice");
        new SecPackType(313,10050, "kSecPackTypeCharadesRankNotice");
        new SecPackType(314,10101, "kSecPackGamePKInviteeNotice");
        new SecPackType(315,10102, "kSecPackGamePKInviterRsp");
        new SecPackType(316,10103, "kSecPackGamePKReadyNotice");
        new SecPackType(317,10104, "kSecPackGamePKProgressEvent");
        new SecPackType(318,10105, "kSecPackGamePKResult");
        // The step from 10105 at position 318 to 42005 at position 319 is a gap of 31900 codes
        // with no entries in between. Codes still climb from here, through 42012 and 43000, to
        // 44000 at position 327.
        new SecPackType(319,42005, "kSecPackTypeLMInviteReq");
        new SecPackType(320,42006, "kSecPackTypeLMInviteResp");
        new SecPackType(321,42008, "kSecPackTypeLMStatusChangeNotice");
        new SecPackType(322,42009, "kSecPackTypeLMRemovePresenterReq");
        new SecPackType(323,42010, "kSecPackTypeDirectorLMStatusChangeNotice");
        new SecPackType(324,42011, "kSecPackTypeMatchPresenterListNotice");
        new SecPackType(325,42012, "kSecPackTypeLMPresenterListNotice");
        new SecPackType(326,43000, "kConfigurableChatNotice");
        new SecPackType(327,44000, "kSecPackTypeInterveneCountRsp");
        // Here the constructor's return value is kept and stored in the blank final field, while
        // the same object also lands in registry[328]. Traced through: the code is 100100, so
        // uploadLogType.getCode() returns 100100 and printing it gives kSecPackTypeUploadLog.
        uploadLogType = new SecPackType(328,100100, "kSecPackTypeUploadLog");
        // Codes have seven digits from position 329 (1000001) onward. They stay in rising order up
        // to position 392, and every value is still a positive int.
        new SecPackType(329,1000001, "KSecPackTypeMLiveComment");
        new SecPackType(330,1000002, "KSecPackTypeMLiveFavor");
        new SecPackType(331,1000003, "KSecPackTypeMLiveLiveInfo");
        new SecPackType(332,1000004, "KSecPackTypeMLiveEnterLive");
        new SecPackType(333,1000005, "KSecPackTypeMLiveLeaveLive");
        new SecPackType(334,1000006, "KSecPackTypeMLivePresentGift");
        new SecPackType(335,1000007, "KSecPackTypeMLiveUserInteraction");
        new SecPackType(336,1000008, "KSecPackTypeMLiveEndLive");
        new SecPackType(337,1000009, "kSecPackTypeMLinkMicSwitchNotify");
        new SecPackType(338,1000010, "kSecPackTypeMLinkMicSeatStatNotify");
        new SecPackType(339,1000011, "kSecPackTypeMLinkMicStatNotifyOld");
        new SecPackType(340,1000012, "kSecPackTypeMLinkMicStatNotify");
        new SecPackType(341,1000031, "kSecPackTypeMVideoLinkMicStatNotify");
        new SecPackType(342,1000032, "kSecPackTypeMVideoLinkMicActionNotify");
        new SecPackType(343,1000033, "kSecPackTypeMVideoLinkMicStatNotify2");
        new SecPackType(344,1000034, "kSecPackTypeMVideoLinkMicDataNotify");
        new SecPackType(345,1000101, "kSecPackTypeLiveFavorNotify");
        new SecPackType(346,1000102, "kSecPackTypeUserEnter");
        new SecPackType(347,1000103, "kSecPackTypeUserLeave");
        new SecPackType(348,1000104, "kSecPackTypeLiveSharedNotify");
        new SecPackType(349,1000105, "kSecPackTypeUDBSafeNotify");
        new SecPackType(350,1000106, "KSecPackTypeUserLevelUpgradeNotice");
        new SecPackType(351,1000107, "KSecPackTypeUserNovieTaskComplete");
        new SecPackType(352,1000108, "kSecPackTypeFansVideoSharedNotify");
        new SecPackType(353,1000109, "kSecPresenterTurnBackground");
        new SecPackType(354,1000110, "kSecPresenterTurnForeground");
        new SecPackType(355,1010001, "kSecPackTypeCorpsMsg");
        new SecPackType(356,1010002, "kSecPackTypeActivityCommon");
        new SecPackType(357,1010003, "kSecPackTypeActivityMsgNotice");
        new SecPackType(358,1010004, "kSecPackTypeActivityUserInfo");
        new SecPackType(359,1010005, "kSecPackTypeActivityTorMsgNotice");
        new SecPackType(360,1020000, "kSecPackTypeGuardianNoticeInfoList");
        new SecPackType(361,1020001, "kSecPackTypeGuardianPresenterInfoNotice");
        new SecPackType(362,1020002, "kSecPackTypeDailyPresentNotice");
        new SecPackType(363,1020100, "kSecPackTypeUserTeaseRecordsBroadcast");
        new SecPackType(364,1020101, "kSecPackTypeGameInfoNotice");
        new SecPackType(365,1020102, "kSecPackTypeEndGameNotice");
        new SecPackType(366,1020103, "kSecPackTypeLuckyUserNotice");
        new SecPackType(367,1020104, "kSecPackTypeGameStartNotice");
        new SecPackType(368,1020200, "kSecPackTypeBoxTaskCleanBroadcast");
        new SecPackType(369,1021003, "kSecPackTypeTexasActionResp");
        new SecPackType(370,1021004, "kSecPackTypeTexasCardInfoNotice");
        new SecPackType(371,1021005, "kSecPackTypeTexasActionNotice");
        new SecPackType(372,1021006, "kSecPackTypeTexasGameResultNotify");
        new SecPackType(373,1021007, "kSecPackTypeTexasRoundOverNotice");
        new SecPackType(374,1021008, "kSecPackTypeTexasDealCardsNotice");
        new SecPackType(375,1021009, "kSecPackTypeTexasGameOverNotify");
        new SecPackType(376,1021010, "kSecPackTyperShowCardActionNotify");
        new SecPackType(377,1021011, "kSecPackTypeTexasDelPlayerBroadcast");
        new SecPackType(378,1021012, "kSecPackTypeTexasNewGameBroadcast");
        new SecPackType(379,1021013, "kSecPackTypeTexasLiveInfoBroadcast");
        new SecPackType(380,1021014, "kSecPackTypeTexasPlayerLeaveBroadcast");
        new SecPackType(381,1021015, "kSecPackTypeTexasJoinGameBroadcast");
        new SecPackType(382,1021016, "kSecPackTypeTexasPlayerStatusBroadcast");
        new SecPackType(383,1021017, "kSecPackTypeTexasSpeakerBanBroadcast");
        new SecPackType(384,1021018, "kSecPackTypeTexasCountdownBroadcast");
        new SecPackType(385,1021019, "kSecPackTypeTexasRechargeBankrollBroadcast");
        new SecPackType(386,1021101, "kSecPackTypeChiJiStartGuessNotice");
        new SecPackType(387,1021102, "kSecPackTypeChiJiSelectItemNotice");
        new SecPackType(388,1021103, "kSecPackTypeChiJiSettleResultNotice");
        new SecPackType(389,1022000, "kSecPackTypeMsgPullNotify");
        new SecPackType(390,1022001, "kSecPackTypeMsgMarkReadNotify");
        new SecPackType(391,1022002, "kSecPackTypeMsgMarkDelNotify");
        new SecPackType(392,1022003, "kSecPackTypeMsgMarkUserTopNotify");
        // Positions 393 to 402 take the eight-digit codes 10220051 to 10220060, and position 403
        // takes 10220251. These are larger than any code before or after them in the block. The
        // result of this call is kept in hyudbNotifyType and is also registry[393].
        hyudbNotifyType = new SecPackType(393,10220051, "kSecPackTypeHYUDBNotify");
        new SecPackType(394,10220052, "kSecPackTypeHYUDBKickBan");
        new SecPackType(395,10220053, "kSecPackTypeHYUDBKickPasswordChange");
        new SecPackType(396,10220054, "kSecPackTypeHYUDBSafetyVerification");
        new SecPackType(397,10220055, "kSecPackTypeHYUDBSecureRiskInfo");
        new SecPackType(398,10220056, "kSecPackTypeHYUDBKickLogoff");
        new SecPackType(399,10220057, "kSecPackTypeHYUDBNewDeviceLogin");
        new SecPackType(400,10220058, "kSecPackTypeHYUDBSongIdentifyResult");
        new SecPackType(401,10220059, "kSecPackTypeHYUDBUnTrustNotify");
        new SecPackType(402,10220060, "kSecPackTypeHYUDBTtsNotify");
        // 10220251 is the largest code in the whole table. The very next entry, at position 404,
        // drops back to the seven-digit 1023000, so the eight-digit group sits in the middle of a
        // run that is otherwise seven digits.
        new SecPackType(403,10220251, "kAdvertisementReleaseNotify");
        new SecPackType(404,1023000, "kSecPacTypeWJBeginLiveNotice");
        new SecPackType(405,1023100, "kSecPackTypeBeginLivePopupNotify");
        new SecPackType(406,1023101, "kSecPackTypeZhixuPopupNotify");
        new SecPackType(407,1023102, "kSecPackTypePopupWindowNotify");
        new SecPackType(408,1024000, "kSecPackTypeSubscriberBeginLivePopup");
        new SecPackType(409,1025000, "KSecPackTypeRMessageNotify");
        new SecPackType(410,1025300, "KSecPackTypeSupportCampInfo");
        new SecPackType(411,1025301, "KSecPackTypeUserChangeSupportCamp");
        new SecPackType(412,1025302, "KSecPackTypeUserSupportEffect");
        new SecPackType(413,1025305, "kSecPackTypeWebSocketRedirect");
        new SecPackType(414,1025306, "kSecPackTypeWebSocketRegisterGroup");
        new SecPackType(415,1025307, "kSecPackTypeWebSocketOpenP2P");
        new SecPackType(416,1025308, "kSecPackTypeWebSocketCloseP2P");
        new SecPackType(417,1025309, "kSecPackTypeWebSocketPullLog");
        new SecPackType(418,1025401, "kSecPackTypeMultiAudioRoomSyncNotice");
        new SecPackType(419,1025402, "kSecPackTypeMultiAudioKickNotice");
        new SecPackType(420,1025403, "kSecPackTypeMultiAudioRoomChatNotice");
        new SecPackType(421,1025404, "kSecPackTypeMultiAudioSystemNotice");
        new SecPackType(422,1025405, "kSecPackTypeMultiAudioRoomMessageTransmit");
        new SecPackType(423,1025490, "kSecPackTypeWCRRoomStateNotice");
        new SecPackType(424,1025491, "kSecPackTypeWCRRoomChatNotice");
        new SecPackType(425,1025492, "kSecPackTypeWCMATVCNotice");
        new SecPackType(426,1025493, "kSecPackTypePCPushADNoticeWeb");
        new SecPackType(427,1025494, "kSecPackTypePCPushADNoticeADR");
        new SecPackType(428,1025496, "kSecPackTypePCPushADNoticeIOS");
        // Positions 428 and 429 hold 1025496 and then 1025495, the reverse of numeric order.
        // Positions 435 and 436 do the same with 1025563 before 1025561, and positions 438 to 440
        // hold 1025497 to 1025499 after 1025505 at position 434.
        new SecPackType(429,1025495, "kSecPackTypePCPushADNotice");
        new SecPackType(430,1025500, "kSecPackTypeADPushRTBNotice");
        new SecPackType(431,1025502, "kSecPackTypeADPushAISceneNotice");
        new SecPackType(432,1025503, "kSecPackTypeADPushIdleNotice");
        new SecPackType(433,1025504, "kSecPackTypeADRoomAdNotice");
        new SecPackType(434,1025505, "kSecPackTypeADFreqNotice");
        new SecPackType(435,1025563, "kSecPackTypeADPushPresenterSucceedNotice");
        new SecPackType(436,1025561, "kSecPackTypeADRoomDmNotice");
        new SecPackType(437,1025562, "kSecPackTypeADRoomSdNotice");
        new SecPackType(438,1025497, "kSecPackTypeMGGUStatusNotice");
        new SecPackType(439,1025498, "kSecPackTypeMGGUSChannelNotice");
        new SecPackType(440,1025499, "kSecPackTypeMGGUSUpRequestListNotice");
        new SecPackType(441,1025510, "kSecPackTypeVirtualCrownGameDataNotify");
        new SecPackType(442,1025511, "kSecPackTypeVirtualTravelGuessWordsGameNotice");
        new SecPackType(443,1025512, "kSecPackTypeVirtualTravelEmpowermentGameNotice");
        new SecPackType(444,1025513, "kSecPackTypeInteractiveGameNotice");
        new SecPackType(445,1025514, "kSecPackTypeVirtualInteractCommNotice");
        new SecPackType(446,1025515, "kSecPackTypeVirtualRolePlayGameStatusNotice");
        new SecPackType(447,1025516, "kSecPackTypeVirtualWorldNotice");
        new SecPackType(448,1025800, "kSecPackTypePugcListUpdateNotice");
        new SecPackType(449,1025801, "kSecPackTypePugcVipRedirectNotice");
        // Position 450 holds 1025501, which comes after 1025801 at position 449. In the array it
        // sits among codes starting 10256, even though numerically it falls among the codes
        // starting 10255 stored at positions 430 to 440.
        new SecPackType(450,1025501, "kSecPackTypePhonePushNotice");
        new SecPackType(451,1025601, "kSecPackTypeLiveMeetingSyncNotice");
        new SecPackType(452,1025602, "kSecPackTypeMakeFriendsHatNotice");
        new SecPackType(453,1025603, "kSecPackTypeMakeFriendsAuthNotice");
        new SecPackType(454,1025604, "kSecPackTypeMakeFriendsPKInfoNotice");
        new SecPackType(455,1025605, "kSecPackTypeLiveRoomTransferNotice");
        new SecPackType(456,1025606, "kSecPackTypeMFGuardChangeEventNotice");
        new SecPackType(457,1025607, "kSecPackTypeRoomBackgroundChangeEvent");
        new SecPackType(458,1025608, "kSecPackTypeMFVirtualPKInfoNotice");
        new SecPackType(459,1025609, "kSecPackTypeMFVirtualPKCharacterActionNotice");
        // The step from 1025609 at position 459 to 1029000 at position 460 leaves every code in
        // between unused. The codes then rise through 1029002 and 1030001 onward.
        new SecPackType(460,1029000, "kSecPackTypeMatchPushLiveProfile");
        new SecPackType(461,1029001, "kSecPackTypeMatchMatchRecLiveInfo");
        new SecPackType(462,1029002, "kSecPackTypeTMCupPushTeamInfo");
        new SecPackType(463,1030001, "kSecPackTypePresenterVideoClipComplateNotice");
        new SecPackType(464,1030002, "kSecPackTypePresenterHighlightMomentCompleteNotice");
        new SecPackType(465,1030003, "kSecPackTypeRevenueHourRankNotice");
        new SecPackType(466,1030004, "kSecPackTypeRevenueDayRankNotice");
        new SecPackType(467,1030005, "kSecPackGiftInventSmallPrizeInfoNotice");
        new SecPackType(468,1030006, "kSecPackGiftInventSmallPrizeInfoNoticeByUid");
        new SecPackType(469,1030007, "kSecPackGiftInventBigPrizeInfoNotice");
        new SecPackType(470,1030008, "kSecPackGiftInventBigPrizeInfoNoticeByUid");
        new SecPackType(471,1030009, "kSecPackGiftInventBigAwardPoolInfoNotice");
        new SecPackType(472,1030010, "kSecPackGiftInventBigAwardPoolCountDownNotice");
        new SecPackType(473,1030011, "kSecPackRedBookUserExpRecordInfoNotice");
        new SecPackType(474,1030500, "kSecPackPrizeWheelPanelInfoNotice");
        new SecPackType(475,1030501, "kSecPackPrizeWheelUserAwardNotice");
        new SecPackType(476,1030502, "kSecPackPrizeWheelUserSendItemNotice");
        new SecPackType(477,1030520, "kSecPackAtmosphereEffectNotice");
        new SecPackType(478,1030550, "kSecPackMatchPassChangedNotice");
        new SecPackType(479,1031001, "kSecPackGiftBoxPrizeNotice");
        new SecPackType(480,1031002, "kSecPackGiftBoxPrizeNoticeByUid");
        new SecPackType(481,1031003, "kSecPackGiftBoxScoreNotice");
        new SecPackType(482,1031004, "kSecPackGiftBoxScoreNoticeV2");
        new SecPackType(483,1031005, "kSecPackGiftBoxBigRecordNotice");
        // Positions 484 to 486 take 1037001 to 1037003, and position 487 goes back to 1031010. The
        // 1037xxx group is therefore placed inside the 1031xxx group in the array.
        new SecPackType(484,1037001, "kSecPackFaceBoxScoreNotice");
        new SecPackType(485,1037002, "kSecPackFaceBoxPrizeNotice");
        new SecPackType(486,1037003, "kSecPackFaceBoxPrizeNoticeByUid");
        new SecPackType(487,1031010, "kSecPackRedPacketScoreNotice");
        new SecPackType(488,1031011, "kSecPackRedPacketUserNotice");
        new SecPackType(489,1031012, "kSecPackRedPacketPannelNotice");
        new SecPackType(490,1031020, "kSecPackTreasureScoreNotice");
        new SecPackType(491,1031021, "kSecPackTreasureDurationNotice");
        new SecPackType(492,1032001, "kSecPackCloudGameEventNotify");
        new SecPackType(493,1032002, "kSecPackCloudGameQueueNotice");
        new SecPackType(494,1032003, "kSecPackCloudGameTrialNotify");
        new SecPackType(495,1032004, "kSecPackCloudGameTimeLimitNotice");
        new SecPackType(496,1032005, "kSecPackCloudGameQueueTaskNotice");
        new SecPackType(497,1032006, "kSecPackCloudGameDrawNotice");
        // The result is kept in cloudGameMsgCenterNoticeType and also stored at registry[498]. The
        // next two lines put code 1032009 at position 499 and 1032008 at position 500, so position
        // order and code order disagree again right after this entry.
        cloudGameMsgCenterNoticeType = new SecPackType(498,1032007, "kSecPackCloudGameMsgCenterNotice");
        new SecPackType(499,1032009, "kSecPackCloudGameInteractLaunchNotice");
        new SecPackType(500,1032008, "kSecPackCloudGameInteractDataNotice");
        new SecPackType(501,1032010, "KSecPackCloudGameAdvQueueNotice");
        new SecPackType(502,1033001, "kSecPackPayLiveRoomNotice");
        new SecPackType(503,1033201, "kSecPackYanZhiHourRankNotice");
        new SecPackType(504,1033202, "kSecPackYanZhiHourRankEffectNotice");
        new SecPackType(505,1033702, "kSecPackGestureDanceGameNotice");
        new SecPackType(506,1034001, "kSecPackMatchEndNotice");
        new SecPackType(507,1034002, "kSecPackBattleChangeNotice");
        new SecPackType(508,1035001, "kSecPackWatchTogetherVipRoomEventNotice");
        new SecPackType(509,1035002, "kSecPackWatchTogetherVipRoomTimeEventNotice");
        new SecPackType(510,1035100, "kSecPackLiveViewLimitChangeNotice");
        new SecPackType(511,1036000, "kSecPackCommChatRoomNotice");
        new SecPackType(512,1040000, "kSecPackTypeDevExtMessagePush");
        new SecPackType(513,1040001, "kSecPackTypeDevExtMessageProfile");
        new SecPackType(514,1040002, "kSecPackTypeDevExtMessageSystem");
        new SecPackType(515,1040003, "kSecPackTypeDevExtLiveEventMessage");
        new SecPackType(516,1040100, "kSecPackTypeProfileSystemMessage");
        new SecPackType(517,1050000, "kSecPackWSPushProxyPopup");
        new SecPackType(518,1050001, "kSecPackPopupWindowNotice");
        new SecPackType(519,1060001, "kSecPackAccompanyRoomDispatchOrderNotice");
        new SecPackType(520,1060002, "kSecPackAccompanyOrderInvitationNotice");
        new SecPackType(521,1060003, "kSecPackAccompanyOrderStatusNotice");
        new SecPackType(522,1060004, "kSecPackAccompanyCustomerDispatchOrderNotice");
        new SecPackType(523,1060005, "kSecPackAccompanyCustomerPurchaseInfoNotice");
        new SecPackType(524,1060006, "kSecPackAccompanyQuickOrderReactiveNotice");
        new SecPackType(525,1060007, "kSecPackAccompanyFindBossListNotice");
        new SecPackType(526,1060008, "kSecPackAccompanyMyTabUpdateNotice");
        new SecPackType(527,1060009, "kSecPackAccompanyFansOrderQueueUpdateNotice");
        new SecPackType(528,1060010, "kSecPackAccompanyFansOrderSettingUpdateNotice");
        new SecPackType(529,1060011, "kSecPackAccompanyFindMasterListNotice");
        new SecPackType(530,1060012, "kSecPackAccompanyMasterProfileChangeNotice");
        new SecPackType(531,1060013, "kSecPackAccompanyIntimacyLevelUpgradeNotice");
        new SecPackType(532,1060014, "kSecPackAccompanyIntimacyMarquee");
        new SecPackType(533,1070001, "kSecPackTypeDebugProxyLoginNotice");
        new SecPackType(534,1080000, "kSecPackTypeWebActMessagePush");
        new SecPackType(535,1090000, "kSecPackMultiPKPanelInfoNotice");
        new SecPackType(536,1090001, "kSecPackMultiPKStartInviteNotice");
        new SecPackType(537,1090002, "kSecPackMultiPKCancelInviteNotice");
        new SecPackType(538,1090003, "kSecPackMultiPKResponseInviteNotice");
        new SecPackType(539,1090004, "kSecPackMultiPKKickMemberNotice");
        new SecPackType(540,1090005, "kSecPackMultiPKStartPKRoundNotice");
        new SecPackType(541,1090006, "kSecPackMultiPKEndPKRoundNotice");
        new SecPackType(542,1090007, "kSecPackMultiPKEndPKNotice");
        new SecPackType(543,1090008, "kSecPackMultiPKMemberQuitNotice");
        new SecPackType(544,1090009, "kSecPackMultiPKMemberInfoNotice");
        new SecPackType(545,1090010, "kSecPackMultiPKNextRoundNotice");
        new SecPackType(546,1090011, "kSecPackMultiPKUpdateContextNotice");
        new SecPackType(547,1090012, "kSecPackMultiPKMatchResultNotice");
        new SecPackType(548,1090013, "kSecPackMultiPK3R2WGameNotice");
        new SecPackType(549,1090014, "kSecPackMultiPKChaosStartNotice");
        new SecPackType(550,1093000, "kSecPackMatchInfoChangeNotice");
        new SecPackType(551,1095000, "kSecPackRenderResultNotice");
        new SecPackType(552,1100000, "kSecPackARDanceMsgNotice");
        new SecPackType(553,1100001, "kSecPackARFaceMsgNotice");
        new SecPackType(554,1100002, "kSecPackVideoBackgroundDetectNotice");
        new SecPackType(555,1100003, "kSecPackVideoAiBarrageNotice");
        new SecPackType(556,1100004, "kSecPackVideoAiHighlightsNotice");
        new SecPackType(557,1100005, "kSecPackVideoAiHighlightsAnchorNotice");
        new SecPackType(558,1100006, "kSecPackVideoHighlightReplayAnchorNotice");
        new SecPackType(559,1110000, "kSecPackAIRecogAppletMsgNotice");
        new SecPackType(560,1120000, "kSecPackPullDynamicConfigNotice");
        new SecPackType(561,1130000, "kSecPackTypeHonourOfKingsBaseData");
        new SecPackType(562,1130001, "kSecPackTypeHonourOfKingsKillAction");
        new SecPackType(563,1130002, "kSecPackTypeHonourOfKingsMapOtherData");
        new SecPackType(564,1130003, "kSecPackTypeHonourOfKingsStatusNotify");
        new SecPackType(565,1130004, "kSecPackTypeHonourOfKingsHeroPositionNotify");
        new SecPackType(566,1130045, "kSecPackTypePushLinkMicMatchNotice");
        new SecPackType(567,1130050, "kSecPackTypeFloatMomentNotice");
        new SecPackType(568,1130052, "kSecPackTypeFloatBallNotice");
        new SecPackType(569,1130055, "kSecPackTypePushUserLevelTaskCompleteNotice");
        new SecPackType(570,1130060, "kSecPackTypePushDirectorNotice");
        new SecPackType(571,1130070, "kSecPackTypePushFaceDirectorCurrentProgram");
        new SecPackType(572,1130072, "kSecPackTypePushPresenterTaskNotice");
        new SecPackType(573,1130075, "kSecPackTypePushMRVoteNotice");
        new SecPackType(574,1130080, "kSecPackTypePushSessionInvitationNotice");
        new SecPackType(575,1130085, "kSecPackTypeAnchorRealtimeTagNotice");
        new SecPackType(576,1130100, "kSecPackTypeHuyaClientInteractiveMsg");
        new SecPackType(577,1130101, "kSecPackTypeHuyaClientP2PMsg");
        new SecPackType(578,1130102, "kSecPackTypeVoiceModelUpdateNotice");
        new SecPackType(579,1140000, "kSecPackTypeAppNobleResourceUpdateNotice");
        new SecPackType(580,1150000, "kSecPackTypeMatchPlaybackPointUpdateNotice");
        new SecPackType(581,1150001, "kSecPackTypeMatchPlaybackPointUpdateNotice2");
        new SecPackType(582,1160000, "kSecPackTypeCabinetUpdateNotice");
        new SecPackType(583,1160001, "kSecPackTypeCabinetDialogGoodsNotice");
        new SecPackType(584,1170000, "kSecPackTypeEventFocusNotice");
        new SecPackType(585,1170001, "kSecPackTypeMatchRoomNotice");
        new SecPackType(586,1180000, "kSecPackTypeFGWelfareNotice");
        new SecPackType(587,1180001, "kSecPackTypeFGUserTaskProgressNotice");
        new SecPackType(588,1190000, "kSecPackTypeTeamRechargeNotice");
        new SecPackType(589,1190001, "kSecPackTypeTeamRechargeTipsNotice");
        new SecPackType(590,1200000, "kSecPackTypeMuteInfoNotice");
        new SecPackType(591,1200001, "kSecPackTypePixelateInfoNotice");
        new SecPackType(592,1210000, "kSecPackTypeCaptionInfoNotice");
        new SecPackType(593,1220000, "kSecPackTypeSubtitlesInfoNotice");
        new SecPackType(594,1230000, "kSecPackTypeBodyDriverInfoNotice");
        new SecPackType(595,1240000, "kSecPackTypeAIVirtualLiveMsgNotice");
        new SecPackType(596,1300000, "kSecPackTypeTVStationProgramNotice");
        new SecPackType(597,1400100, "kSecPackTypeMediaRecSysNotice");
        new SecPackType(598,1410001, "kSecPackTypePopUpScoreExchangeNotice");
        new SecPackType(599,1500001, "kSecPackTypeJoinSplitScreenNotice");
        new SecPackType(600,1500002, "kSecPackTypeLeaveSplitScreenNotice");
        new SecPackType(601,1500003, "kSecPackTypeGroupPlayEventNotice");
        new SecPackType(602,1500004, "kSecPackTypeBindAccountNotice");
        new SecPackType(603,1500005, "kSecPackTypePresenterCrashNotice");
        new SecPackType(604,1500100, "kSecPackTypeAITrackNotice");
        new SecPackType(605,1600000, "kSecPackTypeSmallGameNotice");
        new SecPackType(606,1700000, "kSecPackTypeGiftRelayNotice");
        new SecPackType(607,1800000, "kSecPackTypeGameReleaseRPSingle");
        new SecPackType(608,1800001, "kSecPackTypeGameReleaseRPGroup");
        new SecPackType(609,1800004, "kSecPackTypeGameReleaseRPMultiSingle");
        new SecPackType(610,1800005, "kSecPackTypeGameReleaseGLMAInfoPush");
        new SecPackType(611,1800006, "kSecPackTypeGameReleaseGLMAActPub");
        new SecPackType(612,1800007, "kSecPackTypeGameReleaseUserSysMsg");
        new SecPackType(613,1800008, "kSecPackTypeGameReleaseGLMACardNotice");
        // Codes from position 614 (1900001) to position 638 (1900254) rise in small steps that are
        // grouped by their last three digits: 1900001 to 1900009, then 1900021 to 1900022, 1900051
        // to 1900053, 1900101 to 1900105, 1900201 to 1900202 and 1900251 to 1900254.
        new SecPackType(614,1900001, "kSecPackTypeNewRoomMessageNotice");
        new SecPackType(615,1900002, "kSecPackTypeChannelUpdateNotice");
        new SecPackType(616,1900003, "kSecPackTypeNewChatMessageNotice");
        new SecPackType(617,1900004, "kSecPackTypeNewFriendRequestNotice");
        new SecPackType(618,1900005, "kSecPackTypeTemporaryMessageNotice");
        new SecPackType(619,1900006, "kSecPackTypeRoomMessageWithdrawNotice");
        new SecPackType(620,1900007, "kSecPackTypeDeletePostNotice");
        new SecPackType(621,1900008, "kSecPackTypeDeleteCommentNotice");
        new SecPackType(622,1900009, "kSecPackTypeMessageWithdrawNotice");
        new SecPackType(623,1900021, "kSecPackTypeFriendRequestChangeNotice");
        new SecPackType(624,1900022, "kSecPackTypeFriendChangeNotice");
        new SecPackType(625,1900051, "kSecPackTypeNewPostNotice");
        new SecPackType(626,1900052, "kSecPackTypeNewCommentNotice");
        new SecPackType(627,1900053, "kSecPackTypeCommunityLikeNotice");
        new SecPackType(628,1900101, "kSecPackTypeCreateChannelNotice");
        new SecPackType(629,1900102, "kSecPackTypeUpdateChannelNotice");
        new SecPackType(630,1900103, "kSecPackTypeDeleteChannelNotice");
        new SecPackType(631,1900104, "kSecPackTypeDismissRoomNotice");
        new SecPackType(632,1900105, "kSecPackTypeUpdateRoomNotice");
        new SecPackType(633,1900201, "kSecPackTypeJoinMediaChannelNotice");
        new SecPackType(634,1900202, "kSecPackTypeExitMediaChannelNotice");
        new SecPackType(635,1900251, "kSecPackTypeJoinRoomNotice");
        new SecPackType(636,1900252, "kSecPackTypeExitRoomNotice");
        new SecPackType(637,1900253, "kSecPackTypeRoomMemberRoleChangeNotice");
        new SecPackType(638,1900254, "kSecPackTypeRoomMemberInfoChangeNotice");
        // Positions 639 to 642 take 2000001 to 2000004, and the following entries skip ahead in
        // steps of about ten: 2000011, 2000021, 2000031 and 2000041.
        new SecPackType(639,2000001, "kSecPackTypeMotorcadeGatherBeginNotice");
        new SecPackType(640,2000002, "kSecPackTypeMotorcadeGatherEndNotice");
        new SecPackType(641,2000003, "kSecPackTypeMotorcadeGatherResponseNotice");
        new SecPackType(642,2000004, "kSecPackTypeMotorcadeGatherBeginMemberNotice");
        new SecPackType(643,2000011, "kSecPackTypeMotorcadeRechargeFinishNotice");
        new SecPackType(644,2000021, "kSecPackTypeMotorcadeRaiseFlagNotice");
        new SecPackType(645,2000022, "kSecPackTypeMotorcadePKInviteNotice");
        new SecPackType(646,2000023, "kSecPackTypeMotorcadePKNotice");
        new SecPackType(647,2000031, "kSecPackTypeMotorcadeItemSendNotice");
        new SecPackType(648,2000041, "kSecPackTypeMotorcadeActivityNotice");
        // Position 649 holds 2000032, which is smaller than 2000041 at position 648. It is also
        // only one above 2000031 at position 647.
        new SecPackType(649,2000032, "kSecPackTypeShennongLagSolvedNotice");
        new SecPackType(650,2001001, "kSecPackTypePlayVoiceInteract");
        new SecPackType(651,2001201, "kSecPackTypeMessageEasterEggNotice");
        new SecPackType(652,2001202, "kSecPackTypeMessageEasterEggToastNotice");
        new SecPackType(653,2001203, "kSecPackTypeMessageEasterEggNoticeV2");
        new SecPackType(654,2001231, "kSecPackTypeMessageRichTextNotice");
        new SecPackType(655,2100000, "kSecPackTypeHighlightMarkUpdateNotice");
        new SecPackType(656,2100005, "kSecPackTypeCloudProductNotice");
        new SecPackType(657,2100010, "kSecPackTypeLiveLeafProcessNotice");
        // Position 658 holds 3000001, and positions 659 to 662 fall back to 2100011 through
        // 2100100. The largest seven-digit code therefore does not sit at the end of the array.
        new SecPackType(658,3000001, "kSecPackTypePresenterGuideNotice");
        new SecPackType(659,2100011, "kSecPackGetSpDIYGiftListNotice");
        new SecPackType(660,2100012, "kSecPackSaveSpDIYGiftDefaultNotice");
        new SecPackType(661,2100013, "kSecPackGetSpDIYGiftDefaultNotice");
        // Position 662 is the last index of the length-663 array. A new entry needs the array
        // length raised to match; otherwise its constructor call throws
        // ArrayIndexOutOfBoundsException during class initialization. That surfaces as
        // ExceptionInInitializerError, and every later use of the class then fails with
        // NoClassDefFoundError.
        new SecPackType(662,2100100, "kSecPackReleasingCashCouponNotice");
    }

    /**
     * Builds one entry and registers it in registry. It can be called outside the static block
     * too, since it is public, and every call writes into registry in the same way. index must lie
     * between 0 and registry.length minus 1; penum becomes the code and name becomes the name, and
     * null is stored as given.
     */
    public SecPackType(int index, int penum, String name) {
        // The fields are assigned before the array store, so anything that reads the entry from
        // registry finds both the code and the name already set.
        this.name = name;
        this.code = penum;
        // An out-of-range index throws here after the fields have been set, and the object is then
        // not registered. Reusing an index replaces the earlier entry in the array. Any reference
        // held elsewhere, such as one of the named static fields, keeps pointing to the replaced
        // object, so the field and the array slot can then differ.
        registry[index] = this;
    }

    /**
     * Returns the code field as it stands at the time of the call. For example,
     * registry[0].getCode() is 1000 and hyudbNotifyType.getCode() is 10220051. Because code is
     * public and not final, the result reflects any later assignment to it.
     */
    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the stored name directly, with nothing added. Logging or concatenating
        // uploadLogType therefore shows kSecPackTypeUploadLog. If name has been set to null, this
        // returns null, and string concatenation then inserts the text null.
        return name;
    }
}
