/*
 * Defines four order payment status constants, each printing as its stored name.
 */
package com.duowan.HUYA;

public final class EAccompanyOrderPayStatus {
    /**
     * The array holds exactly four entries. Adding a constant without growing it would make the
     * constructor's store throw while the class initializes.
     */
    private static EAccompanyOrderPayStatus[] VALUES = new EAccompanyOrderPayStatus[4];
    public static final EAccompanyOrderPayStatus UNKNOWN = new EAccompanyOrderPayStatus(0, 0, "ACCOMPANY_ORDER_PAY_UNKNOWN");
    public static final EAccompanyOrderPayStatus PROCESSING = new EAccompanyOrderPayStatus(1, 1, "ACCOMPANY_ORDER_PAY_PROCESSING");
    public static final EAccompanyOrderPayStatus SUCCESS = new EAccompanyOrderPayStatus(2, 2, "ACCOMPANY_ORDER_PAY_SUCCESS");
    public static final EAccompanyOrderPayStatus FAILED = new EAccompanyOrderPayStatus(3, 3, "ACCOMPANY_ORDER_PAY_FAILED");
    private String name;
    private int value;

    /**
     * Index and value are the same for every constant here, 0 to 3.
     */
    private EAccompanyOrderPayStatus(int index, int value, String name) {
        this.name = new String();
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
