/*
 * Closed set of ninety item-type constants, each pairing an array index (0 to 89) with a numeric
 * code and a label returned by toString. Unlike the smaller constant classes here, index and code
 * diverge from index 24 on, so an array position is not a code. Begin and End pairs bracket the
 * codes of the constants declared between them, for example MainBegin 0 and MainEnd 45 enclose
 * codes 1 to 33. The entries from index 71 on carry large codes that are neither ascending nor
 * inside those brackets.
 */
package com.duowan.HUYA;

public final class ItemType {
	/**
	 * Exactly ninety slots, filled by the first constructor argument and never by code; it must be
	 * declared before the constants because static initializers run in textual order.
	 */
	private static ItemType[] valuesById = new ItemType[90];
	/**
	 * Index and code coincide for indices 0 to 23, so up to GiftGoldenBean the array slot equals
	 * the code.
	 */
	public final static ItemType MainBegin = new ItemType(0, 0,
			"ItemType_Main_Begin");
	public final static ItemType Speaker = new ItemType(1, 1,
			"ItemType_Speaker");
	public final static ItemType BaQi = new ItemType(2, 2, "ItemType_BaQi");
	public final static ItemType Kengdie = new ItemType(3, 3,
			"ItemType_Kengdie");
	public final static ItemType Meng = new ItemType(4, 4, "ItemType_Meng");
	public final static ItemType FreeBaQi = new ItemType(5, 5,
			"ItemType_FreeBaQi");
	public final static ItemType FreeKengdie = new ItemType(6, 6,
			"ItemType_FreeKengdie");
	public final static ItemType FreeMeng = new ItemType(7, 7,
			"ItemType_FreeMeng");
	public final static ItemType WhiteBean = new ItemType(8, 8,
			"ItemType_WhiteBean");
	public final static ItemType GreenBean = new ItemType(9, 9,
			"ItemType_GreenBean");
	public final static ItemType BloodBottle = new ItemType(10, 10,
			"ItemType_BloodBottle");
	public final static ItemType DiaoBao = new ItemType(11, 11,
			"ItemType_DiaoBao");
	public final static ItemType Treasure = new ItemType(12, 12,
			"ItemType_Treasure");
	public final static ItemType BlueHeart = new ItemType(13, 13,
			"ItemType_BlueHeart");
	public final static ItemType V12Speaker = new ItemType(14, 14,
			"ItemType_V12Speaker");
	public final static ItemType V520Speaker = new ItemType(15, 15,
			"ItemType_V520Speaker");
	public final static ItemType BannedSpeaker = new ItemType(16, 16,
			"ItemType_BannedSpeaker");
	public final static ItemType BindingGreenBean = new ItemType(17, 17,
			"ItemType_BindingGreenBean");
	public final static ItemType MoBai = new ItemType(18, 18, "ItemType_MoBai");
	public final static ItemType FreeMoBai = new ItemType(19, 19,
			"ItemType_FreeMoBai");
	public final static ItemType BlueBottle = new ItemType(20, 20,
			"ItemType_BlueBottle");
	public final static ItemType TeaEgg = new ItemType(21, 21, "ItemType_TeaEgg");
	public final static ItemType FunnyBean = new ItemType(22, 22,
			"ItemType_FunnyBean");
	public final static ItemType GiftGoldenBean = new ItemType(23, 23,
			"ItemType_GiftGoldenBean");
	/**
	 * First gap: index 24 maps to code 32, skipping codes 24 to 31, so from here on the array
	 * index cannot stand in for the code.
	 */
	public final static ItemType GoldTicket = new ItemType(24, 32,
			"ItemType_GoldTicket");
	public final static ItemType Vb = new ItemType(25, 33, "ItemType_Vb");
	/**
	 * Code 45 closes the range opened at MainBegin; the next constant starts at 48, leaving 46 and
	 * 47 unassigned.
	 */
	public final static ItemType MainEnd = new ItemType(26, 45,
			"ItemType_Main_End");
	/**
	 * The members that follow use codes 49 to 63 and then 68, all between this marker at 48 and
	 * JieDaiEnd at 200.
	 */
	public final static ItemType JieDaiBegin = new ItemType(27, 48,
			"ItemType_JieDai_Begin");
	public final static ItemType RedHeart = new ItemType(28, 49,
			"ItemType_RedHeart");
	public final static ItemType Lollipop = new ItemType(29, 50,
			"ItemType_Lollipop");
	public final static ItemType Clap = new ItemType(30, 51, "ItemType_Clap");
	public final static ItemType Balloon = new ItemType(31, 52,
			"ItemType_Balloon");
	public final static ItemType LoveLetter = new ItemType(32, 53,
			"ItemType_LoveLetter");
	public final static ItemType MemeDa = new ItemType(33, 54,
			"ItemType_MemeDa");
	public final static ItemType BearHug = new ItemType(34, 55,
			"ItemType_BearHug");
	public final static ItemType Date = new ItemType(35, 56, "ItemType_Date");
	public final static ItemType Banana = new ItemType(36, 57, "ItemType_Banana");
	public final static ItemType Rose = new ItemType(37, 58, "ItemType_Rose");
	public final static ItemType Chocolate = new ItemType(38, 59,
			"ItemType_Chocolate");
	public final static ItemType Perfume = new ItemType(39, 60,
			"ItemType_Perfume");
	public final static ItemType Lipstick = new ItemType(40, 61,
			"ItemType_Lipstick");
	public final static ItemType DiamondRing = new ItemType(41, 62,
			"ItemType_DiamondRing");
	public final static ItemType OceanHeart = new ItemType(42, 63,
			"ItemType_OceanHeart");
	/**
	 * The code jumps from 63 to 68 while the index moves only from 42 to 43.
	 */
	public final static ItemType GameMoney = new ItemType(43, 68,
			"ItemType_GameMoney");
	public final static ItemType JieDaiEnd = new ItemType(44, 200,
			"ItemType_JieDai_End");
	/**
	 * End and Begin are adjacent here: JieDaiEnd is 200 and this is 201, with its members at 202
	 * to 223 and GaiZhangEnd at 300.
	 */
	public final static ItemType GaiZhangBegin = new ItemType(45, 201,
			"ItemType_GaiZhang_Begin");
	public final static ItemType Luoli = new ItemType(46, 202, "ItemType_Luoli");
	public final static ItemType RuanMei = new ItemType(47, 203,
			"ItemType_RuanMei");
	public final static ItemType BaoBei = new ItemType(48, 204,
			"ItemType_BaoBei");
	public final static ItemType Beauty = new ItemType(49, 205,
			"ItemType_Beauty");
	public final static ItemType DiaoShi = new ItemType(50, 206,
			"ItemType_DiaoShi");
	public final static ItemType LaoWang = new ItemType(51, 207,
			"ItemType_LaoWang");
	public final static ItemType Marriage = new ItemType(52, 208,
			"ItemType_Marriage");
	public final static ItemType DouBi = new ItemType(53, 209, "ItemType_DouBi");
	public final static ItemType XiaoQingXin = new ItemType(54, 210,
			"ItemType_XiaoQingXin");
	public final static ItemType Flavors = new ItemType(55, 211,
			"ItemType_Flavors");
	public final static ItemType SmallMeat = new ItemType(56, 212,
			"ItemType_SmallMeat");
	public final static ItemType GuaiShuLi = new ItemType(57, 213,
			"ItemType_GuaiShuLi");
	public final static ItemType TuHao = new ItemType(58, 214, "ItemType_TuHao");
	public final static ItemType Boss = new ItemType(59, 215, "ItemType_Boss");
	public final static ItemType ZhuanShiNan = new ItemType(60, 216,
			"ItemType_ZhuanShiNan");
	public final static ItemType BaiDaoZhongChai = new ItemType(61, 217,
			"ItemType_BaiDaoZhongChai");
	public final static ItemType NanShen = new ItemType(62, 218,
			"ItemType_NanShen");
	public final static ItemType NvShen = new ItemType(63, 219,
			"ItemType_NvShen");
	public final static ItemType GaoFuShuai = new ItemType(64, 220,
			"ItemType_GaoFuShuai");
	public final static ItemType BaiFuMei = new ItemType(65, 221,
			"ItemType_BaiFuMei");
	public final static ItemType Husband = new ItemType(66, 222,
			"ItemType_Husband");
	public final static ItemType Wife = new ItemType(67, 223, "ItemType_Wife");
	public final static ItemType GaiZhangEnd = new ItemType(68, 300,
			"ItemType_GaiZhang_End");
	/**
	 * This outer pair, 301 and 400, encloses no constants in this class.
	 */
	public final static ItemType MainGaiZhangBegin = new ItemType(69, 301,
			"ItemType_Main_GaiZhang_Begin");
	public final static ItemType MainGaiZhangEnd = new ItemType(70, 400,
			"ItemType_Main_GaiZhang_End");

	/**
	 * From index 71 the codes leave the bracketed ranges: 20035 is followed by 2001, 2002, 2003,
	 * 2006 and then 20041 and 20042, so code order no longer follows index order.
	 */
	public final static ItemType ActivePropLang = new ItemType(71, 20035,
			"ItemType_ActivePropLang");

	public final static ItemType HuYaTexasPokerSong = new ItemType(72, 2001,
			"ItemType_HuYaTexasPoker_Song");

	public final static ItemType HuYaTexasPokerHao = new ItemType(73, 2002,
			"ItemType_HuYaTexasPoker_Hao");

	public final static ItemType HuYaTexasPokerThanksBoss = new ItemType(74,
			2003, "ItemType_HuYaTexasPoker_ThanksBoss");

	public final static ItemType HuYaTexasPokerBankroll = new ItemType(75, 2006,
			"ItemType_HuYaTexasPoker_Bankroll");

	public final static ItemType HuYaTexasPokerLove = new ItemType(76, 20041,
			"ItemType_HuYaTexasPoker_Love");

	public final static ItemType HuYaTexasPokerGodHand = new ItemType(77, 20042,
			"ItemType_HuYaTexasPoker_GodHand");

	/**
	 * Code 20000 is below 20035, 20041 and 20042 declared before it, and above the codes at
	 * indices 72 to 75.
	 */
	public final static ItemType ActivePropsIdBounds = new ItemType(78, 20000,
			"ItemType_ActivePropsIDBounds");

	/**
	 * 999901 is the largest code in this class and lies far outside every other range.
	 */
	public final static ItemType BoatTicket = new ItemType(79, 999901,
			"ItemType_BoatTicket");

	public final static ItemType WaterArmy = new ItemType(80, 20247,
			"ItemType_WaterArmy");

	public final static ItemType BankNoteGun = new ItemType(81, 20267,
			"ItemType_BankNoteGun");

	public final static ItemType SpaceShuttle = new ItemType(82, 20269,
			"ItemType_SpaceShuttle");

	public final static ItemType Lottery = new ItemType(83, 20261,
			"ItemType_Lottery");

	public final static ItemType NeckLett = new ItemType(84, 20241,
			"ItemType_NeckLett");

	public final static ItemType BiKiNi = new ItemType(85, 20246,
			"ItemType_BiKiNi");

	public final static ItemType FaLaLi = new ItemType(86, 20218,
			"ItemType_FaLaLi");

	public final static ItemType ChafingDish = new ItemType(87, 20273,
			"ItemType_ChafingDish");

	public final static ItemType WallThump = new ItemType(88, 20253,
			"ItemType_WallThump");

	/**
	 * Last slot, index 89; a new constant needs index 90 and a larger valuesById, or the
	 * constructor throws during class initialization.
	 */
	public final static ItemType EnergyBox = new ItemType(89, 20291,
			"ItemType_EnergyBox");

	/**
	 * label starts as a new empty String, but every constructor overwrites it, so toString always
	 * returns the label given at creation.
	 */
	private String label = new String();
	private int code = 0;

	public String toString() {
		return this.label;
	}

	/**
	 * Private, so only the static fields above create instances, and since equals is not
	 * overridden here, == tells them apart; index picks the array slot, while code is stored
	 * separately.
	 */
	private ItemType(int index, int code, String label) {
		this.label = label;
		this.code = code;
		valuesById[index] = this;
	}
}
