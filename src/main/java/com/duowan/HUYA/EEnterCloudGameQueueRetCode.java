/*
 * Maps each cloud game queue entry result code to a readable name, using a fixed table of thirteen
 * instances built when the class loads. toString returns that name. __values holds each instance
 * at the index given by the first constructor argument, and for every entry here that index equals
 * the second argument.
 */
package com.duowan.HUYA;

public final class EEnterCloudGameQueueRetCode {
    /**
     * Declared before the static block, so the array already exists when the constructors below
     * store into it; its thirteen slots cover indexes 0 through 12.
     */
    public static EEnterCloudGameQueueRetCode[] __values = new EEnterCloudGameQueueRetCode[13];
    public String __T = new String();

    static {
        new EEnterCloudGameQueueRetCode(0, 0, "CGQMS_ENTRER_RETCODE_NONE");
        new EEnterCloudGameQueueRetCode(1, 1, "CGQMS_ENTRER_RETCODE_INQUEUE");
        new EEnterCloudGameQueueRetCode(2, 2, "CGQMS_ENTRER_RETCODE_INGAME");
        new EEnterCloudGameQueueRetCode(3, 3, "CGQMS_ENTRER_RETCODE_NOPRIVILEGE");
        new EEnterCloudGameQueueRetCode(4, 4, "CGQMS_ENTRER_RETCODE_UNKNOWNERR");
        new EEnterCloudGameQueueRetCode(5, 5, "CGQMS_ENTRER_RETCODE_AREA_NO_RESOURCE");
        new EEnterCloudGameQueueRetCode(6, 6, "CGQMS_ENTRER_RETCODE_NO_TRIAL_TIME");
        new EEnterCloudGameQueueRetCode(7, 7, "CGQMS_ENTRER_RETCODE_OVERSEAS_AREA_NO_RESOURCE");
        new EEnterCloudGameQueueRetCode(8, 8, "CGQMS_ENTRER_RETCODE_NETWORK_ERROR");
        new EEnterCloudGameQueueRetCode(9, 9, "CGQMS_ENTRER_RETCODE_NO_AVAILABLE_TIME");
        new EEnterCloudGameQueueRetCode(10, 10, "CGQMS_ENTRER_RETCODE_OLD_VERSION");
        new EEnterCloudGameQueueRetCode(11, 11, "CGQMS_ENTRER_RETCODE_NO_GAME_IDENTITY");
        new EEnterCloudGameQueueRetCode(12, 12, "CGQMS_ENTRER_RETCODE_NO_GAME_CERTIFIED");
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public EEnterCloudGameQueueRetCode(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }
}
