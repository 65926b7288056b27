/*
 * Defines four admin operation constants at indexes 0 to 3, passed values 1 to 4, each registered
 * into the shared values array by its constructor. toString yields the constant's name.
 */
package com.duowan.HUYA;

public final class CloudGameMomentAdminOptType {
    public static CloudGameMomentAdminOptType[] values = new CloudGameMomentAdminOptType[4];
    public String name;

    static {
        new CloudGameMomentAdminOptType(0, 1, "ECGMM_ADM_OPT_TYPE_FORBIDDEN_WORDS");
        new CloudGameMomentAdminOptType(1, 2, "ECGMM_ADM_OPT_TYPE_CANEL_FORBIDDEN_WORDS");
        new CloudGameMomentAdminOptType(2, 3, "ECGMM_ADM_OPT_TYPE_TOPPING_MOMENT");
        new CloudGameMomentAdminOptType(3, 4, "ECGMM_ADM_OPT_TYPE_CANEL_TOPPING_MOMENT");
    }

    public CloudGameMomentAdminOptType(int index, int value, String name) {
        this.name = new String();
        this.name = name;
        // The index must be below 4, the fixed size of values.
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
