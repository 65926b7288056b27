/*
 * Defines a fixed set of named constants, each built through a private constructor that stores a
 * display name and an integer and also records itself in a static array at its own index. The
 * constants are created in declaration order during class initialisation, so the array is fully
 * filled once any constant is first touched, and toString gives back the stored name.
 */
package com.duowan.HUYA;

public final class SeqBusinessType {
    /**
     * Sized 13 to hold exactly the indices 0 through 12 used below, so a constant with index 13 or
     * more would throw ArrayIndexOutOfBoundsException during class initialisation. It is declared
     * before the constants so it already exists when their constructors run.
     */
    private static SeqBusinessType[] valuesArray = new SeqBusinessType[13];
    private String name = new String();
    private int value;
    public static final SeqBusinessType nullType = new SeqBusinessType(0, 0, "BusinessType_Null");
    public static final SeqBusinessType giftType = new SeqBusinessType(1, 1, "BusinessType_Gift");
    public static final SeqBusinessType rechargeType = new SeqBusinessType(2, 2, "BusinessType_Recharge");
    public static final SeqBusinessType gambleType = new SeqBusinessType(3, 3, "BusinessType_Gamble");
    public static final SeqBusinessType firstRechargeType = new SeqBusinessType(4, 4, "BusinessType_FirsrRecharge");
    public static final SeqBusinessType nobleType = new SeqBusinessType(5, 5, "BusinessType_Noble");
    public static final SeqBusinessType guardType = new SeqBusinessType(6, 6, "BusinessType_Guard");
    public static final SeqBusinessType treasureBoxType = new SeqBusinessType(7, 7, "BusinessType_TreasureBox");
    public static final SeqBusinessType matchGambleType = new SeqBusinessType(8, 8, "BusinessType_MatchGamble");
    public static final SeqBusinessType consumeTatterType = new SeqBusinessType(9, 9, "BusinessType_ConsumeTatter");
    public static final SeqBusinessType fansType = new SeqBusinessType(10, 10, "BusinessType_Fans");
    public static final SeqBusinessType lotteryType = new SeqBusinessType(11, 11, "BusinessType_Lottery");
    public static final SeqBusinessType matchGambleDynamicType = new SeqBusinessType(12, 12, "BusinessType_MatchGambleDynamic");

    @Override
    public String toString() {
        return this.name;
    }

    private SeqBusinessType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        valuesArray[index] = this;
    }
}
