package com.dallevex.adbusiness;

/**
 * 广告各对应类型页面的入参
 */
public class HyAdParams {

    public int field1;
    public int field2;
    public int field3;
    public int field4;
    public int field5;
    public int field6;

    public static class Builder {

        /**
         * Copies the six values in argument order with no checks, so zero or negative values are
         * kept.
         */
        public static HyAdParams build(int field1, int field2, int field3, int field4, int field5, int field6) {
            HyAdParams adParams = new HyAdParams();
            adParams.field1 = field1;
            adParams.field2 = field2;
            adParams.field3 = field3;
            adParams.field4 = field4;
            adParams.field5 = field5;
            adParams.field6 = field6;
            return adParams;
        }


    }
}
