/*
 * One payment product constant is created at class load and stored in the single slot values[0];
 * toString returns its name.
 */
package com.duowan.HUYA;

public final class ECloudGamePayProdType {
    public static ECloudGamePayProdType[] values = new ECloudGamePayProdType[1];
    public String constantName = new String();

    static {
        new ECloudGamePayProdType(0, 1, "ECG_PAY_PROD_TYPE_QUEUE_CARD");
    }

    public ECloudGamePayProdType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
